/*
 * Typed identifier that ties an aspect lookup to its aspect type.
 */
package fleet.ast

interface NodeAspectId<A : NodeAspect>
