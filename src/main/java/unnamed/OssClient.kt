/*
 * Subclasses implement upload and isBatchSupported and use the shared helpers: buildKey names each
 * stored object, submit runs work off the main thread, and callOnMain posts listener calls back.
 * ossInfo stays null until configure is called.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import fenladex.xwms.hd.entity.OssInfoEntity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * An image store the app uploads files to (Aliyun OSS, Qiniu, the backend's own store, or none).
 * Subclasses upload; the base keeps the store configuration, names the stored objects and moves
 * work between threads.
 */
abstract class OssClient {
    /**
     * The store configuration given to configure.
     */
    var ossInfo: OssInfoEntity? = null
        private set

    /**
     * Bound to the main looper, so blocks posted through callOnMain run on the main thread
     * whichever thread posts them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    abstract fun isBatchSupported(): Boolean

    /**
     * Uploads the files and reports to the listener on the main thread: onStart, then onFinish
     * with the files that failed and the stored name of each uploaded file by its local name.
     */
    abstract fun upload(files: List<File>, listener: UploadListener?)

    fun configure(info: OssInfoEntity) {
        ossInfo = info
    }

    /**
     * Stored name of a file: a day folder and a random name that keeps the file's extension, e.g.
     * "20240131/3f2b...9c.jpg".
     */
    fun buildKey(fileName: String): String {
        val dot = fileName.lastIndexOf('.')
        // Only the text after the last dot is kept, so "photo.tar.gz" keeps ".gz" and a name
        // without a dot keeps no extension.
        val extension = if (dot >= 0) fileName.substring(dot) else ""
        // SimpleDateFormat is not thread-safe, so a fresh one per call keeps concurrent calls
        // apart. The day is taken in the device's default time zone.
        val day = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        // A UUID without dashes is 32 hex characters, so every key is 41 characters plus the
        // extension.
        return day + "/" + UUID.randomUUID().toString().replace("-", "") + extension
    }

    fun callOnMain(block: () -> Unit) {
        mainHandler.post(block)
    }

    /**
     * Runs the work on the io threads; disposing the result cancels it if it has not started.
     */
    fun submit(block: () -> Unit): Disposable = Schedulers.io().scheduleDirect(block)
}
