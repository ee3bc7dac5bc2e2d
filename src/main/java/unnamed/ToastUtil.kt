/*
 * Shows toasts through one shared instance, and every call from any thread is posted to the main
 * looper. Inside the posted block the previous toast is cancelled and the new one is made with the
 * application context. current is only touched inside that block, so it is only read and written
 * on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import fenladex.xwms.hd.global.WmsApplication

/**
 * Short and long toasts from any thread. Only the latest message stays on screen: showing a new
 * one cancels the one before, so quick successive scans do not queue up old messages.
 */
class ToastUtil private constructor() {
    private val mainHandler = Handler(Looper.getMainLooper())
    private var current: Toast? = null

    /**
     * The resource is resolved through Strings on the calling thread; only the display is posted.
     */
    fun show(@StringRes resId: Int) = show(Strings.getString(resId))

    fun show(msg: String?) = post(msg, Toast.LENGTH_SHORT)

    fun showLong(@StringRes resId: Int) = showLong(Strings.getString(resId))

    fun showLong(msg: String?) = post(msg, Toast.LENGTH_LONG)

    /**
     * A missing or empty message shows nothing.
     */
    private fun post(msg: String?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        mainHandler.post {
            current?.cancel()
            current = Toast.makeText(WmsApplication.instance, msg, duration).also { it.show() }
        }
    }

    companion object {
        @JvmStatic
        val instance = ToastUtil()
    }
}
