package fleet.ast

/**
 * Marker type with no members; it bounds the aspect generics.
 */
interface NodeAspect
