/*
 * Document metadata key under which a NodeAspectProvider is stored.
 */
package fleet.ast

import andel.editor.DocumentMetaKey

object NodeAspectProviderMetaKey : DocumentMetaKey<NodeAspectProvider>
