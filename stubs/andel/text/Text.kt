// Stand-in for the editor's andel text library: an immutable text.
package andel.text

class Text(chars: CharSequence) {
  private val string = chars.toString()

  fun charSequence(): CharSequence = string
}
