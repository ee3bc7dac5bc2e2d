/*
 * Forwards to the utf8Size extension functions, which count the bytes a string takes in UTF-8
 * without encoding it.
 */
package okio

@Deprecated("changed in Okio 2.x")
object _DeprecatedUtf8 {
  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("string.utf8Size()", "okio.utf8Size"),
      message = "moved to extension function")
  fun size(string: String) = string.utf8Size()

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("string.utf8Size(beginIndex, endIndex)", "okio.utf8Size"),
      message = "moved to extension function")
  /**
   * Counts only the characters from beginIndex up to endIndex.
   */
  fun size(string: String, beginIndex: Int, endIndex: Int) =
      string.utf8Size(beginIndex, endIndex)
}
