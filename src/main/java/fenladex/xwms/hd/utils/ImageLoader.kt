/*
 * Caches server images on disk, keyed by file id, and shows them in a view. DownloadManager is
 * used only when the cache has no usable file.
 */
package fenladex.xwms.hd.utils

import android.graphics.BitmapFactory
import android.widget.ImageView
import fenladex.xwms.hd.net.DownloadManager
import java.io.File
import unnamed.ApiPaths

/**
 * Shows an image stored on the server by its file id (mongo/file/id/{id}) in an ImageView. The
 * file is downloaded once into the cache folder and reused afterwards. No id clears the view.
 */
object ImageLoader {
    fun load(imageId: String?, imageView: ImageView) {
        if (imageId.isNullOrEmpty()) {
            imageView.setImageDrawable(null)
            return
        }
        val file = File(imageView.context.cacheDir, "image_$imageId")
        // An empty file counts as a miss, so a zero-length leftover is downloaded again.
        if (file.exists() && file.length() > 0) {
            imageView.setImageBitmap(BitmapFactory.decodeFile(file.path))
            return
        }
        DownloadManager.download(ApiPaths.AppPaths.fileByIdPath + imageId, file) { e: Exception? ->
            if (e == null) {
                imageView.setImageBitmap(BitmapFactory.decodeFile(file.path))
            } else {
                // Deleting on error keeps a partly written file from being decoded as a cache hit
                // next time.
                file.delete()
            }
        }
    }
}
