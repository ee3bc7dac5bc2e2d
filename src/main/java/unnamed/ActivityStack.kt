/*
 * Tracks created activities as weak references in creation order, adding on create and dropping on
 * destroy, and answers lookups by class from the newest end. Weak references let a destroyed
 * screen be garbage-collected even before its entry is swept.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import fenladex.xwms.hd.global.WmsApplication
import java.lang.ref.WeakReference

/**
 * The app's live activities, oldest first, so a screen can reach one further down its task (for
 * example to drop an entry from a list it opened). It follows the activity lifecycle from its first
 * use on; touch it when the application starts to see every activity.
 */
object ActivityStack : Application.ActivityLifecycleCallbacks {
    private val activities = ArrayList<WeakReference<Activity>>()

    init {
        // This runs on first access to the object, so WmsApplication.instance must already be set
        // by then.
        WmsApplication.instance.registerActivityLifecycleCallbacks(this)
    }

    /**
     * The newest live activity of the class, or null.
     */
    @JvmStatic
    fun <T : Activity> find(cls: Class<T>): T? {
        activities.removeAll { it.get() == null }
        for (i in activities.indices.reversed()) {
            val activity = activities[i].get()
            // Finishing activities are skipped, so a screen on its way out is never returned;
            // isInstance also matches subclasses of cls.
            if (activity != null && !activity.isFinishing && cls.isInstance(activity)) return cls.cast(activity)
        }
        return null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(WeakReference(activity))
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared references are swept here as well, so dead entries do not pile up.
        activities.removeAll { it.get() == null || it.get() === activity }
    }

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
