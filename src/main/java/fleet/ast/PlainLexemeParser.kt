/*
 * Tokenizes the whole text and hands the lexemes of a previous PlainAst, if given, to the
 * tokenizer. Any other non-null adjusted tree fails the cast.
 */
package fleet.ast

import andel.lexer.Tokenizer
import andel.lexer.tokenize
import andel.text.Text

import fleet.util.CancellationToken

data class PlainLexemeParser<T : Any>(val lexer: Tokenizer<T>, val rootType: T) : Parser {

  override fun parse(text: Text, adjustedTree: AST<*>?, cancellationToken: CancellationToken): PlainAst<T> {
    @Suppress("UNCHECKED_CAST")
    val ast = adjustedTree as PlainAst<T>?
    return PlainAst(tokenize(ast?.lexemeStore, text.charSequence(), rootType, lexer, cancellationToken), text, rootType)
  }
}
