/*
 * Wraps a syntax node so that each navigation call first checks a cancellation token. Every
 * non-null node it returns is wrapped with the same token. A walk started from a wrapped node is
 * therefore checked against the token before each move.
 */
package fleet.ast

import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.util.CancellationToken
import fleet.util.cancellationToken

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.job

/**
 * Builds the token from the current coroutine's job.
 */
@Suppress("unused")
private suspend fun SyntaxNode.cancellable(): SyntaxNode =
  cancellable(cancellationToken(coroutineContext.job))

fun SyntaxNode.cancellable(cancellationToken: CancellationToken): SyntaxNode {
  val self = this
  // Delegation forwards all other SyntaxNode members unchanged, so only the six overridden
  // navigation calls check the token.
  return object : SyntaxNode by this {
    override fun parent(): SyntaxNode? {
      cancellationToken.checkCancelled()
      return self.parent()?.cancellable(cancellationToken)
    }

    override fun firstChild(): SyntaxNode? {
      cancellationToken.checkCancelled()
      return self.firstChild()?.cancellable(cancellationToken)
    }

    override fun lastChild(): SyntaxNode? {
      cancellationToken.checkCancelled()
      return self.lastChild()?.cancellable(cancellationToken)
    }

    override fun nextSibling(): SyntaxNode? {
      cancellationToken.checkCancelled()
      return self.nextSibling()?.cancellable(cancellationToken)
    }

    override fun prevSibling(): SyntaxNode? {
      cancellationToken.checkCancelled()
      return self.prevSibling()?.cancellable(cancellationToken)
    }

    override fun childByOffset(offset: Long): SyntaxNode? {
      cancellationToken.checkCancelled()
      return self.childByOffset(offset)?.cancellable(cancellationToken)
    }

    override fun toString(): String =
      "cancellable($self)"
  }
}
