/*
 * Builds an explicit intent for the class, adds extras when given, and starts it from the context.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * Opens screens. A context that is not an activity starts the screen in a new task.
 */
object Navigator {
    @JvmStatic
    fun startActivity(context: Context, cls: Class<*>?) = startActivityWithExtras(context, cls, null)

    @JvmStatic
    fun startActivityWithExtras(context: Context, cls: Class<*>?, extras: Bundle?) {
        // A null class returns before any intent is built, so nothing is started.
        val intent = Intent(context, cls ?: return)
        if (extras != null) intent.putExtras(extras)
        // Android requires a new task when an activity is started from a context that is not an
        // activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
