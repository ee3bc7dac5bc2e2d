/*
 * Remembers the last orientation seen for each activity so a configuration change can be compared
 * against it.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration
import java.util.WeakHashMap

/**
 * Tells whether a configuration change turned the screen of an activity.
 */
object ScreenUtil {
    /**
     * Weak keys let an activity that is gone drop out of the map without being removed here.
     */
    private val orientations = WeakHashMap<Activity, Int>()

    /**
     * True when the new orientation differs from the one the activity last had; the first call for
     * an activity compares with its orientation at that time.
     */
    @JvmStatic
    fun isScreenChanged(activity: Activity, newConfig: Configuration): Boolean {
        // put returns the previously stored orientation; on the first call it returns null, and
        // the activity's own configuration is used instead. Stored portrait followed by landscape
        // gives true.
        val last = orientations.put(activity, newConfig.orientation) ?: activity.resources.configuration.orientation
        return last != newConfig.orientation
    }
}
