/*
 * Pairs a syntax node with one aspect attached to it.
 */
package fleet.ast

import fleet.com.jetbrains.lang.syntax.SyntaxNode

interface NodeWithAspect<A : NodeAspect> {
  val node: SyntaxNode
  val aspect: A
}
