// Stand-in for the editor's andel lexer library: the lexemes of a text, a tokenizer, lexing that
// reuses earlier lexemes, and adjusting lexemes to an edit.
package andel.lexer

import andel.operation.Operation
import andel.text.Text

import fleet.util.CancellationToken

data class Lexeme<T>(val type: T, val start: Int, val end: Int)

class LexRope<T>(val lexemes: List<Lexeme<T>>)

fun interface Tokenizer<T> {
  /** Reads the token that starts at offset of text: its type and its end. */
  fun token(text: CharSequence, offset: Int): Pair<T, Int>
}

/** Lexes all of text; a previous lexeme that starts where lexing has reached is taken over. */
fun <T> tokenize(previous: LexRope<T>?, text: CharSequence, rootType: T, lexer: Tokenizer<T>,
                 cancellationToken: CancellationToken): LexRope<T> {
  val reusable = previous?.lexemes.orEmpty().associateBy { it.start }
  val lexemes = ArrayList<Lexeme<T>>()
  var offset = 0
  while (offset < text.length) {
    cancellationToken.checkCancelled()
    val lexeme = reusable[offset] ?: lexer.token(text, offset).let { (type, end) -> Lexeme(type, offset, end) }
    lexemes.add(lexeme)
    offset = lexeme.end
  }
  return LexRope(lexemes)
}

/** Drops the lexemes that the edit touches and shifts those after it by the change in length. */
fun <T> adjust(rope: LexRope<T>, oldText: Text, edit: Operation): LexRope<T> {
  val editEnd = edit.offset + edit.deleted
  val shift = edit.inserted - edit.deleted
  return LexRope(rope.lexemes.mapNotNull {
    when {
      it.end < edit.offset -> it
      it.start > editEnd -> it.copy(start = it.start + shift, end = it.end + shift)
      else -> null
    }
  })
}
