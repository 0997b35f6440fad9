// Stand-in for the editor's fleet.util library: a cancellation check tied to a coroutine job.
package fleet.util

import kotlin.coroutines.cancellation.CancellationException

import kotlinx.coroutines.Job

fun interface CancellationToken {
  fun checkCancelled()
}

fun cancellationToken(job: Job): CancellationToken =
  CancellationToken { if (job.isCancelled) throw CancellationException("$job is cancelled") }
