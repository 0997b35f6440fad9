/*
 * A syntax tree that is carried across text edits and exposes its root node.
 */
package fleet.ast

import andel.operation.Operation
import andel.text.Text

import fleet.com.jetbrains.lang.syntax.SyntaxNode

interface AST<T> {

  fun adjust(oldText: Text, newText: Text, edit: Operation): AST<*>

  fun root(): SyntaxNode

  fun rootForHighlighting(): SyntaxNode = root()
}
