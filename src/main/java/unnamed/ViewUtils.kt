/*
 * Collects JvmStatic helpers for Java callers and Kotlin extension functions on views. show, hide
 * and invisible set VISIBLE, GONE and INVISIBLE. setOnEnterListener and onFocusLost each set the
 * view's only key, editor-action or focus listener, so calling one again on the same view replaces
 * the earlier listener. onTextChanged instead adds one more watcher on every call.
 */
package unnamed

import android.graphics.Typeface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * View and input helpers shared by the screens: the trimmed text of an input, empty checks, and
 * the small styling resets the list adapters need.
 */
object ViewUtils {

    /**
     * The view's text without leading or trailing blanks; a missing view or text gives "".
     */
    @JvmStatic
    fun textOf(view: TextView?): String = view?.text?.toString()?.trim() ?: ""

    @JvmStatic
    fun isEmptyText(text: CharSequence?): Boolean = TextUtils.isEmpty(text)

    /**
     * True when the view holds nothing but blanks.
     */
    @JvmStatic
    fun isEmptyView(view: TextView?): Boolean = textOf(view).isEmpty()

    @JvmStatic
    fun nullToEmpty(text: String?): String = text ?: ""

    /**
     * Turns a row's action cell into a column title: bold, not clickable, no button background.
     */
    @JvmStatic
    fun styleHeader(view: TextView) {
        // setOnClickListener marks the view clickable even for null, so isClickable has to be set
        // false after it.
        view.setOnClickListener(null)
        view.isClickable = false
        view.background = null
        // Keeps the current typeface family and only adds bold.
        view.setTypeface(view.typeface, Typeface.BOLD)
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // Unlike invisible, GONE also frees the view's space in the layout.
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Runs the block when the user confirms the input: Enter released on a keyboard or sent by the
 * scanner (CustomEditText delivers a scan as an Enter key-up), or the keyboard's action key. The
 * Enter press itself is consumed, so a single-line field gets no newline and no second event.
 */
fun TextView.setOnEnterListener(block: () -> Unit) {
    setOnKeyListener { _, keyCode, event ->
        if (keyCode != KeyEvent.KEYCODE_ENTER) return@setOnKeyListener false
        // ACTION_DOWN is consumed as well but does nothing, so the block runs once per press, on
        // release.
        if (event.action == KeyEvent.ACTION_UP) block()
        true
    }
    setOnEditorActionListener { _, actionId, _ ->
        if (actionId == EditorInfo.IME_NULL) return@setOnEditorActionListener false
        block()
        true
    }
}

/**
 * Runs the block with the new text after every change.
 */
fun TextView.onTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // A null Editable is passed on as an empty string.
            block(s?.toString() ?: "")
        }
    })
}

/**
 * Runs the block when the view loses focus.
 */
fun View.onFocusLost(block: () -> Unit) {
    setOnFocusChangeListener { _, hasFocus ->
        if (!hasFocus) block()
    }
}
