/*
 * Looks up aspects by id in three ways: one aspect by key, all values, or a whole map.
 */
package fleet.ast

interface NodeAspectProvider {
  fun <A : NodeAspect> getAspect(aspect: NodeAspectId<A>, key: Any): A?

  fun <A : NodeAspect> getAspectValues(aspect: NodeAspectId<A>): Iterable<A>

  fun <A : NodeAspect> getAspectMap(aspect: NodeAspectId<A>): NodeAspectMap<A>

  companion object {
    // Provider with no aspects; its maps are EmptyNodeAspectMap instances that carry the requested
    // id.
    val empty = object : NodeAspectProvider {
      override fun <A : NodeAspect> getAspect(aspect: NodeAspectId<A>, key: Any): A? = null

      override fun <A : NodeAspect> getAspectValues(aspect: NodeAspectId<A>): Iterable<A> = emptyList<A>()

      override fun <A : NodeAspect> getAspectMap(aspect: NodeAspectId<A>): NodeAspectMap<A> = EmptyNodeAspectMap(aspect)
    }
  }
}
