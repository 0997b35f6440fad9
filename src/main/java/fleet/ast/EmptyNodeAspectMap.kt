/*
 * Aspect map with no entries: lookups return null, membership is false, and keys and values
 * iterate nothing.
 */
package fleet.ast

internal class EmptyNodeAspectMap<A : NodeAspect>(override val aspectId: NodeAspectId<A>) : NodeAspectMap<A> {
  override fun get(key: Any?): A? = null
  override fun isNotEmpty(): Boolean = false
  override val values: Iterable<A> = emptyList()
  override val keys: Iterable<Any> = emptyList()
  override fun containsKey(key: Any): Boolean = false
}
