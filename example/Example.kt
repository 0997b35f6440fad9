// The library's short example: each job once, with a small tokenizer of words and runs of spaces.
import andel.editor.DocumentMetaKey
import andel.lexer.Tokenizer
import andel.operation.Operation
import andel.text.Text

import fleet.ast.*
import fleet.com.jetbrains.lang.syntax.SyntaxNode
import fleet.util.cancellationToken

import kotlinx.coroutines.Job

/**
 * Follows firstChild then nextSibling until null; an empty text gives an empty list.
 */
fun leaves(root: SyntaxNode): List<SyntaxNode> = generateSequence(root.firstChild()) { it.nextSibling() }.toList()

fun main() {
  // A token runs while characters keep the same spaceness, else to the text end; in "foo bar baz"
  // offset 3 gives SPACE ending at 4.
  val words = Tokenizer { text, offset ->
    val space = text[offset] == ' '
    (if (space) "SPACE" else "WORD") to ((offset until text.length).firstOrNull { (text[it] == ' ') != space } ?: text.length)
  }
  val parser = PlainLexemeParser(words, "FILE")
  val token = cancellationToken(Job())

  val oldText = Text("foo bar baz")
  val ast = parser.parse(oldText, null, token)
  println("parsed: ${ast.root()} ${leaves(ast.root())}")

  val newText = Text("foo b  ar baz")
  // Operation(5, 0, 2) inserts two characters at offset 5, turning bar into b  ar; the adjusted
  // old tree is offered to parse for reuse.
  val reparsed = parser.parse(newText, ast.adjust(oldText, newText, Operation(5, 0, 2)), token)
  println("re-parsed: ${reparsed.root()} ${leaves(reparsed.root())}")

  val job = Job()
  val first = reparsed.root().cancellable(cancellationToken(job)).firstChild()!!
  println("walk: $first ${first.nextSibling()}")
  job.cancel()
  // runCatching keeps the CancellationException from ending main and prints it.
  println("cancelled, the next step throws: ${runCatching { first.nextSibling() }.exceptionOrNull()}")

  val aspects = NodeAspectProvider.empty
  println("empty aspects: ${aspects.getAspect(CommentNodeAspect, "foo")} ${aspects.contains(CommentNodeAspect, "foo")} " +
          "${aspects.getAspectValues(CommentNodeAspect).toList()} ${aspects.getAspectMap(CommentNodeAspect).isNotEmpty()}")

  val meta: Map<DocumentMetaKey<*>, Any> =
    mapOf(NodeAspectProviderMetaKey to aspects, ASTSelectorKey to { node: SyntaxNode -> node.toString().startsWith("WORD") })
  // The map holds its values as Any, so the selector must be cast back to its function type.
  @Suppress("UNCHECKED_CAST")
  val selector = meta[ASTSelectorKey] as (SyntaxNode) -> Boolean
  println("meta: ${meta[NodeAspectProviderMetaKey] === aspects}, words: ${leaves(reparsed.root()).filter(selector)}")
}
