// Stand-in for the editor's andel editor library: the typed key of a document's metadata.
package andel.editor

interface DocumentMetaKey<T>
