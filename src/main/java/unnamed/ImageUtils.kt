/*
 * Shows a picture file in an ImageView, decoding it at a reduced size chosen from the view's size
 * so that a large photo is never loaded at full resolution.
 */
package unnamed

import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.File

/**
 * Shows local picture files (photos taken on the device) in an image view.
 */
object ImageUtils {

    /**
     * Decodes the file scaled down by powers of two until it is no more than twice the view's size
     * (the screen's size while the view is not laid out yet), so large camera photos fit in memory.
     */
    @JvmStatic
    fun loadImage(view: ImageView, file: File) {
        // The first pass reads only the pixel size into bounds and does not allocate a bitmap.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        val metrics = view.resources.displayMetrics
        val width = if (view.width > 0) view.width else metrics.widthPixels
        val height = if (view.height > 0) view.height else metrics.heightPixels
        var sample = 1
        // Example: a 4000×3000 photo in a 1000×700 view doubles to 2, then to 4, and stops because
        // 4000/8 = 500 is below 1000, so about 1000×750 is decoded.
        while (bounds.outWidth / (sample * 2) >= width && bounds.outHeight / (sample * 2) >= height) {
            sample *= 2
        }
        val options = BitmapFactory.Options().apply { inSampleSize = sample }
        view.setImageBitmap(BitmapFactory.decodeFile(file.path, options))
    }
}
