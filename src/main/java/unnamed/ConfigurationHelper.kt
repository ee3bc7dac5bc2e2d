/*
 * Forces a font scale of 1 on an activity's resources whenever the given configuration has a
 * different value.
 */
package unnamed

import android.app.Activity
import android.content.res.Configuration

/**
 * Keeps the app's screens at the text size they were designed for: a system font scale other
 * than 1 is reset for the activity's resources.
 */
object ConfigurationHelper {
    @JvmStatic
    fun applyConfiguration(activity: Activity, config: Configuration) {
        if (config.fontScale == 1f) return
        // This works on a copy, so the caller's Configuration object is left unchanged.
        val fixed = Configuration(config)
        fixed.fontScale = 1f
        @Suppress("DEPRECATION")
        activity.resources.updateConfiguration(fixed, activity.resources.displayMetrics)
    }
}
