/*
 * Streams an HTTP response body into a local file on OkHttp's background thread and reports the
 * outcome on the main thread. A request that cannot be built, a transport failure, a non-2xx reply
 * and a write error all end in the same done callback, once per call.
 */
package fenladex.xwms.hd.net

import android.os.Handler
import android.os.Looper
import java.io.File
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import unnamed.HttpClientHolder
import unnamed.OkHttpCanceller

/** Downloads a file from the backend. */
object DownloadManager {

    /**
     * Saves what url (a path is joined to ApiPaths.serverUrl) returns into target. done runs on
     * the main thread, with null on success or the failure.
     */
    fun download(url: String, target: File, done: (Exception?) -> Unit) {
        val main = Handler(Looper.getMainLooper())
        val request = try {
            OkHttpCanceller.get().url(url).buildRequest()
        } catch (e: Exception) {
            // Even a URL that cannot be built is posted rather than passed to done directly, so
            // done never runs before download returns.
            main.post { done(e) }
            return
        }
        HttpClientHolder.getInstance().client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { done(e) }
            }

            override fun onResponse(call: Call, response: Response) {
                val error: Exception? = try {
                    // use closes the response, and with it the body, on every path, including a
                    // failed status and a failed copy.
                    response.use {
                        if (!it.isSuccessful) {
                            // A non-2xx status becomes an IOException carrying the code and
                            // message, such as "404 Not Found"; target is not opened in that case.
                            IOException("${it.code} ${it.message}")
                        } else {
                            // Opening target creates or truncates it; if the copy fails partway,
                            // whatever was written stays, and ImageLoader deletes it on error.
                            target.outputStream().use { out -> it.body!!.byteStream().copyTo(out) }
                            null
                        }
                    }
                } catch (e: Exception) {
                    e
                }
                main.post { done(error) }
            }
        })
    }
}
