/*
 * Node aspect whose companion object is itself its aspect id.
 */
package fleet.ast

interface CommentNodeAspect : NodeAspect {
  companion object : NodeAspectId<CommentNodeAspect>
}
