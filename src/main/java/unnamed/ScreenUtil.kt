package unnamed

import android.app.Activity
import android.content.res.Configuration
import java.util.WeakHashMap

/**
 * Tells whether a configuration change turned the screen of an activity.
 */
object ScreenUtil {
    private val orientations = WeakHashMap<Activity, Int>()

    /**
     * True when the new orientation differs from the one the activity last had; the first call for
     * an activity compares with the shape of its window as last laid out, which the change has not
     * redone yet (its resources already hold the new configuration).
     */
    @JvmStatic
    fun isScreenChanged(activity: Activity, newConfig: Configuration): Boolean {
        val last = orientations.put(activity, newConfig.orientation) ?: activity.window.decorView.let {
            if (it.width > it.height) Configuration.ORIENTATION_LANDSCAPE else Configuration.ORIENTATION_PORTRAIT
        }
        return last != newConfig.orientation
    }
}
