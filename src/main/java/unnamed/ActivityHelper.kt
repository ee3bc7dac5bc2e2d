/*
 * Holds a screen's activity until it is released, and locks a screen to the orientation it opened
 * in.
 */
package unnamed

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.Configuration

/**
 * Per-activity helper of the plain activities; it holds its activity until released in onDestroy.
 */
class ActivityHelper(activity: Activity) {
    var activity: Activity? = activity
        private set

    fun release() {
        // Clearing the reference on destroy lets the activity be garbage-collected even if the
        // helper itself is still referenced.
        activity = null
    }

    companion object {
        /**
         * Keeps a screen in the orientation the device has when it opens, so a form does not turn
         * (and rebuild) while it is being filled in.
         */
        @JvmStatic
        fun applyLayout(activity: Activity) {
            // Any orientation that is not landscape, including an undefined one, is locked to
            // portrait.
            val landscape = activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            activity.requestedOrientation =
                if (landscape) ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }
}
