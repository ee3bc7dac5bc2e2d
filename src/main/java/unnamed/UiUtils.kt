/*
 * Static helpers that Java can call without INSTANCE; isEmpty is true for a null text as well as
 * an empty one.
 */
package unnamed

import android.text.TextUtils
import android.view.View

/**
 * Visibility and text helpers of the linkage dialog: a hidden view keeps its place in the layout,
 * and a view counts as visible while it holds that place.
 */
object UiUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.INVISIBLE
    }

    /**
     * Only GONE counts as hidden, and hide never sets it.
     */
    @JvmStatic
    fun isVisible(view: View): Boolean = view.visibility != View.GONE
}
