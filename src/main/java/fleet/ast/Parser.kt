/*
 * Parses text into a tree, optionally reusing an adjusted tree.
 */
package fleet.ast

import andel.text.Text

import fleet.util.CancellationToken

interface Parser {
  fun parse(text: Text, adjustedTree: AST<*>? = null, cancellationToken: CancellationToken): AST<*>
}
