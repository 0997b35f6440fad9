/*
 * Flat tree backed by a lexeme rope. An edit adjusts the rope and keeps the new text. Each root()
 * call builds a new root node from the rope, text and root type.
 */
package fleet.ast

import andel.lexer.LexRope
import andel.lexer.adjust
import andel.operation.Operation
import andel.text.Text

import fleet.com.jetbrains.lang.syntax.SyntaxNode

data class PlainAst<T : Any>(val lexemeStore: LexRope<T>, val fullText: Text, val rootType: T) : AST<T> {

  override fun adjust(oldText: Text, newText: Text, edit: Operation): AST<T> =
    PlainAst(adjust(lexemeStore, oldText, edit), newText, rootType)

  override fun root(): SyntaxNode =
    RootLexemeSyntaxNode(lexemeStore, fullText, rootType)
}
