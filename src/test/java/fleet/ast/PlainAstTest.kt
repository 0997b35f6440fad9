/*
 * Tests the plain lexeme parser with a tokenizer that splits text into WORD and SPACE runs and
 * counts its own calls. Tests parse with a token that is never cancelled unless they check
 * cancellation, and compare nodes by their strings, which give type and half-open range.
 */
package fleet.ast

import andel.lexer.Tokenizer
import andel.operation.Operation
import andel.text.Text

import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.util.cancellationToken

import kotlin.coroutines.cancellation.CancellationException
import kotlin.test.*

import kotlinx.coroutines.Job

class PlainAstTest {
  /**
   * Raised on every tokenizer call; reset before a reparse so the count shows how many lexemes
   * were not reused.
   */
  private var tokens = 0
  private val words = Tokenizer { text, offset ->
    tokens++
    val space = text[offset] == ' '
    (if (space) "SPACE" else "WORD") to ((offset until text.length).firstOrNull { (text[it] == ' ') != space } ?: text.length)
  }
  private val parser = PlainLexemeParser(words, "FILE")
  private val live = cancellationToken(Job())

  private fun leaves(root: SyntaxNode) = generateSequence(root.firstChild()) { it.nextSibling() }.map { it.toString() }.toList()

  @Test
  fun parseGivesRootOverLeavesInOrder() {
    val ast = parser.parse(Text("foo  bar"), null, live)
    val root = ast.root()
    assertEquals("FILE[0, 8)", root.toString())
    assertEquals(listOf("WORD[0, 3)", "SPACE[3, 5)", "WORD[5, 8)"), leaves(root))
    assertEquals("SPACE[3, 5)", root.lastChild()?.prevSibling().toString())
    assertEquals(root, root.lastChild()?.parent())
    // Each elvis falls through only on null, so this passes only if all three are null.
    assertNull(root.firstChild()?.prevSibling() ?: root.firstChild()?.firstChild() ?: root.parent())
    assertEquals("FILE[0, 8)", ast.rootForHighlighting().toString())
  }

  @Test
  fun childByOffsetHoldsStartNotEndAndEmptyTextHasNoLeaves() {
    val root = parser.parse(Text("foo  bar"), null, live).root()
    // Offset 3 is both the end of WORD[0, 3) and the start of SPACE[3, 5); the start wins.
    assertEquals("SPACE[3, 5)", root.childByOffset(3).toString())
    assertNull(root.childByOffset(8))
    assertNull(root.childByOffset(-1))
    val empty = parser.parse(Text(""), null, live).root()
    assertEquals("FILE[0, 0)", empty.toString())
    assertNull(empty.firstChild() ?: empty.lastChild() ?: empty.childByOffset(0))
  }

  @Test
  fun adjustedTreeIsReusedByReparse() {
    val oldText = Text("foo bar baz")
    val newText = Text("foo b  ar baz")
    val adjusted = parser.parse(oldText, null, live).adjust(oldText, newText, Operation(5, 0, 2))
    tokens = 0
    val reparsed = parser.parse(newText, adjusted, live)
    // Only WORD[4, 5), SPACE[5, 7) and WORD[7, 9) are new; the other four lexemes match the old
    // ones, the last two shifted by 2, so three calls mean those four were reused.
    assertEquals(3, tokens)
    assertEquals(leaves(parser.parse(newText, null, live).root()), leaves(reparsed.root()))
  }

  @Test
  fun treeThatIsNotPlainAstIsRejected() {
    // Delegates every AST member to a real parse result but is a different class, which parse
    // rejects as a previous tree.
    val other = object : AST<String> by parser.parse(Text("foo"), null, live) {}
    assertFailsWith<ClassCastException> { parser.parse(Text("foo"), other, live) }
  }

  @Test
  fun cancelledTokenStopsParse() {
    assertFailsWith<CancellationException> { parser.parse(Text("foo"), null, cancellationToken(Job().apply { cancel() })) }
  }

  @Test
  fun cancellableWalkThrowsOnceJobIsCancelled() {
    val job = Job()
    val first = parser.parse(Text("foo bar"), null, live).root().cancellable(cancellationToken(job)).firstChild()!!
    assertEquals("cancellable(WORD[0, 3))", first.toString())
    assertEquals("cancellable(SPACE[3, 4))", first.nextSibling().toString())
    job.cancel()
    assertFailsWith<CancellationException> { first.nextSibling() }
  }

  @Test
  fun emptyProviderHasNoAspects() {
    val provider = NodeAspectProvider.empty
    assertNull(provider.getAspect(CommentNodeAspect, "foo"))
    assertFalse(provider.contains(CommentNodeAspect, "foo"))
    assertTrue(provider.getAspectValues(CommentNodeAspect).none())
    assertFalse(provider.getAspectMap(CommentNodeAspect).isNotEmpty())
  }
}
