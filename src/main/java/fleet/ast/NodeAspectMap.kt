/*
 * Read-only keyed collection of aspects that share one aspect id.
 */
package fleet.ast

interface NodeAspectMap<A : NodeAspect> {
  val aspectId: NodeAspectId<A>

  operator fun get(key: Any?): A?

  fun isNotEmpty(): Boolean

  val values: Iterable<A>
  val keys: Iterable<Any>

  fun containsKey(key: Any): Boolean
}
