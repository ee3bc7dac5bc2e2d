/*
 * Resolves a file name to a location the app owns, creating the storage folder when needed.
 */
package unnamed

import fenladex.xwms.hd.global.WmsApplication
import java.io.File

/**
 * Files the app keeps for itself (downloads, scaled photo copies, the PDF being shown).
 */
object FileUtils {

    /**
     * An absolute path is taken as it is; a bare name is placed in the app's external files
     * folder (internal files folder when no external storage is mounted). Returns null when that
     * folder cannot be created.
     */
    @JvmStatic
    fun getFile(name: String): File? {
        val file = File(name)
        if (file.isAbsolute) return file
        val context = WmsApplication.instance
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        // mkdirs returns false for a folder that already exists, so existence is checked first;
        // null then means the folder could not be created.
        if (!dir.exists() && !dir.mkdirs()) return null
        return File(dir, name)
    }
}
