/*
 * Document metadata key holding a predicate that selects syntax nodes.
 */
package fleet.ast

import andel.editor.DocumentMetaKey

import fleet.com.jetbrains.lang.syntax.SyntaxNode

object ASTSelectorKey : DocumentMetaKey<(SyntaxNode) -> Boolean>
