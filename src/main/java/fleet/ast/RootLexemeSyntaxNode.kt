/*
 * Builds a flat tree whose leaves are all created once, at construction, each holding its index
 * into the root's list. Leaves move to siblings by that index and reach the root directly; the
 * root finds a leaf by offset with a binary search, which relies on the lexemes being sorted and
 * not overlapping.
 */
package fleet.ast

import andel.lexer.LexRope
import andel.lexer.Lexeme
import andel.text.Text

import fleet.com.jetbrains.lang.syntax.SyntaxNode

/**
 * Root of a flat tree over the lexemes of fullText: one leaf per lexeme, in order.
 */
class RootLexemeSyntaxNode<T : Any>(val lexemeStore: LexRope<T>, val fullText: Text, val rootType: T) : SyntaxNode {
  private val leaves = lexemeStore.lexemes.mapIndexed { index, lexeme -> LexemeSyntaxNode(this, index, lexeme) }

  override fun parent(): SyntaxNode? = null
  override fun firstChild(): SyntaxNode? = leaves.firstOrNull()
  override fun lastChild(): SyntaxNode? = leaves.lastOrNull()
  override fun nextSibling(): SyntaxNode? = null
  override fun prevSibling(): SyntaxNode? = null

  // The leaf whose range holds offset: a range holds its start, not its end.
  override fun childByOffset(offset: Long): SyntaxNode? =
    leaves.getOrNull(leaves.binarySearch {
      // A miss yields a negative insertion point, which getOrNull turns into null; for "foo  bar",
      // offsets 8 and -1 both miss.
      when {
        it.lexeme.end <= offset -> -1
        it.lexeme.start > offset -> 1
        else -> 0
      }
    })

  override fun toString(): String = "$rootType[0, ${fullText.charSequence().length})"

  private class LexemeSyntaxNode<T : Any>(val root: RootLexemeSyntaxNode<T>, val index: Int, val lexeme: Lexeme<T>) : SyntaxNode {
    override fun parent(): SyntaxNode = root
    override fun firstChild(): SyntaxNode? = null
    override fun lastChild(): SyntaxNode? = null
    /**
     * getOrNull gives null past either end of the list.
     */
    override fun nextSibling(): SyntaxNode? = root.leaves.getOrNull(index + 1)
    override fun prevSibling(): SyntaxNode? = root.leaves.getOrNull(index - 1)
    override fun childByOffset(offset: Long): SyntaxNode? = null
    override fun toString(): String = "${lexeme.type}[${lexeme.start}, ${lexeme.end})"
  }
}
