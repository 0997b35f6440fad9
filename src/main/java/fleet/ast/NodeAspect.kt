/*
 * Marker type for node aspects, plus a presence check through getAspect.
 */
package fleet.ast

interface NodeAspect

fun <A : NodeAspect> NodeAspectProvider.contains(aspect: NodeAspectId<A>, key: Any): Boolean = getAspect(aspect, key) != null
