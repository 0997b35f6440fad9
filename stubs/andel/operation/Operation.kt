// Stand-in for the editor's andel operation library: one edit of a text as a single replacement.
package andel.operation

data class Operation(val offset: Int, val deleted: Int, val inserted: Int)
