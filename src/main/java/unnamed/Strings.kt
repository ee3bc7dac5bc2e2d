/*
 * Static helpers, callable from Java as Strings.x, that work without a screen's context by going
 * through the WmsApplication instance.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.widget.Toast
import androidx.annotation.StringRes
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.global.WmsApplication

/**
 * String helpers shared by all screens: text of a string resource in the app's current language,
 * null-safe comparison, pattern check and clipboard copy.
 */
object Strings {

    @JvmStatic
    fun getString(@StringRes resId: Int): String = WmsApplication.instance.getString(resId)

    /**
     * Null-safe equality: two nulls are equal, a null and a value are not.
     */
    @JvmStatic
    fun areEqual(a: String?, b: String?): Boolean = TextUtils.equals(a, b)

    /**
     * True when the whole value matches the regular expression. An empty or missing pattern means
     * no rule is configured, so every value passes; a missing value never matches a rule.
     */
    @JvmStatic
    fun matches(value: String?, pattern: String?): Boolean {
        // The pattern check comes first, so matches(null, "") is true.
        if (pattern.isNullOrEmpty()) return true
        if (value == null) return false
        // The whole value must match: with pattern [A-Z]+\d+, AB12 matches and AB12x does not. The
        // pattern is compiled on every call, and an invalid one throws PatternSyntaxException.
        return Regex(pattern).matches(value)
    }

    /**
     * Puts the text on the system clipboard and tells the user.
     */
    @JvmStatic
    fun copyToClipboard(text: String) {
        val context = WmsApplication.instance
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip is given no label; only its plain text is set.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
        // Toast needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, ResourceIds.StringRes2.copyed_to_clipboard, Toast.LENGTH_SHORT).show()
    }
}
