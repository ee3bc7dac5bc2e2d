/*
 * Holds forwarding functions for callers of the older object-style API, and each member only calls
 * the extension function named in its ReplaceWith. DeprecationLevel.ERROR makes Kotlin code that
 * calls them fail to compile, and ReplaceWith gives the IDE a ready replacement along with its
 * import. The functions take a File, stream, Path or Socket, turn it into a Source or Sink, or
 * wrap one in a buffer.
 */
package okio

import java.io.File
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.file.OpenOption
import java.nio.file.Path

@Deprecated("changed in Okio 2.x")
object _DeprecatedOkio {
  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("file.appendingSink()", "okio.appendingSink"),
      message = "moved to extension function")
  /**
   * Appends to the file rather than truncating it.
   */
  fun appendingSink(file: File) = file.appendingSink()

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("blackholeSink()", "okio.blackholeSink"),
      message = "moved to extension function")
  fun blackhole() = blackholeSink()

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("sink.buffer()", "okio.buffer"),
      message = "moved to extension function")
  /**
   * This overload and buffer(source) are chosen by argument type, Sink or Source.
   */
  fun buffer(sink: Sink) = sink.buffer()

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("file.sink()", "okio.sink"),
      message = "moved to extension function")
  fun sink(file: File) = file.sink()

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("file.source()", "okio.source"),
      message = "moved to extension function")
  fun source(file: File) = file.source()

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("source.buffer()", "okio.buffer"),
      message = "moved to extension function")
  fun buffer(source: Source) = source.buffer()

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("outputStream.sink()", "okio.sink"),
      message = "moved to extension function")
  fun sink(outputStream: OutputStream) = outputStream.sink()

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("inputStream.source()", "okio.source"),
      message = "moved to extension function")
  fun source(inputStream: InputStream) = inputStream.source()

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("path.sink(*options)", "okio.sink"),
      message = "moved to extension function")
  /**
   * The vararg options are spread with * so each open option reaches path.sink unchanged.
   */
  fun sink(path: Path, vararg options: OpenOption) = path.sink(*options)

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("path.source(*options)", "okio.source"),
      message = "moved to extension function")
  fun source(path: Path, vararg options: OpenOption) = path.source(*options)

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("socket.sink()", "okio.sink"),
      message = "moved to extension function")
  /**
   * Writes go to the socket's output stream through the extension.
   */
  fun sink(socket: Socket) = socket.sink()

  @Deprecated(
      level = DeprecationLevel.ERROR,
      replaceWith = ReplaceWith("socket.source()", "okio.source"),
      message = "moved to extension function")
  fun source(socket: Socket) = socket.source()
}
