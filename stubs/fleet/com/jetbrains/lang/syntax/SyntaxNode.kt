// Stand-in for the editor's syntax library: a node of a syntax tree and its navigation.
package fleet.com.jetbrains.lang.syntax

interface SyntaxNode {
  fun parent(): SyntaxNode?
  fun firstChild(): SyntaxNode?
  fun lastChild(): SyntaxNode?
  fun nextSibling(): SyntaxNode?
  fun prevSibling(): SyntaxNode?
  fun childByOffset(offset: Long): SyntaxNode?
}
