/*
 * Adds no members; exposes the FilesKt__UtilsKt utilities under this class name.
 */
package unnamed;

import kotlin.io.FilesKt__UtilsKt;

public final class FilesKt extends FilesKt__UtilsKt {
}
