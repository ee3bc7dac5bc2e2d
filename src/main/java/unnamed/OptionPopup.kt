/*
 * The content is built once in init as a vertical stack: an optional title, a single-choice list
 * and an optional confirm button. The list is filled through an adapter backed by items. Callers
 * chain setItems, setTitleRes, setConfirmText and setSelectedIndex, then call show. The listener
 * is called both on row taps and on the confirm button.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Pick one text from a list. Anchored to a view it drops down under it, as wide as the view;
 * without an anchor it opens in the middle of the screen as a small dialog, optionally with a
 * title and a confirm button that picks the checked row. Tapping a row checks it and tells the
 * listener its position; callers dismiss the popup themselves.
 */
class OptionPopup @JvmOverloads constructor(private val context: Context?, private val anchor: View? = null) :
    PopupWindow(context) {
    /**
     * The adapter's backing list. It is changed in place so the adapter keeps the same list, and
     * setItems notifies the adapter after every change.
     */
    private val items = ArrayList<String>()
    /**
     * The constructor accepts a null context, but !! throws NullPointerException here, so a
     * context is always required.
     */
    private val adapter = ArrayAdapter<String>(context!!, android.R.layout.simple_list_item_single_choice, items)
    private val titleView = TextView(context)
    private val listView = ListView(context)
    private val confirmView = TextView(context)
    private var listener: OnItemSelectListener? = null

    init {
        // 12 dp converted to pixels for the screen density; for example 36 px at density 3.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, context!!.resources.displayMetrics).toInt()
        titleView.setPadding(padding, padding, padding, padding)
        titleView.visibility = View.GONE
        confirmView.setPadding(padding, padding, padding, padding)
        confirmView.gravity = Gravity.CENTER
        confirmView.visibility = View.GONE
        confirmView.setOnClickListener {
            // checkedItemPosition is -1 when no row is checked, so the listener is called only for
            // a real row. The popup is dismissed either way, whereas row taps leave it open.
            val checked = listView.checkedItemPosition
            if (checked in items.indices) listener?.onItemSelected(checked)
            dismiss()
        }
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.adapter = adapter
        // A tap also marks the row as checked under CHOICE_MODE_SINGLE, so a later confirm picks
        // the same row.
        listView.setOnItemClickListener { _, _, position, _ -> listener?.onItemSelected(position) }
        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(listView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(confirmView)
        }
        setBackgroundDrawable(ColorDrawable(Color.WHITE))
        // Focusable, so the list and button receive touches and the back key; with outside touch
        // enabled, a touch outside the popup then closes it.
        isFocusable = true
        isOutsideTouchable = true
    }

    /**
     * Replaces the list.
     */
    fun setItems(list: List<String>?): OptionPopup {
        // Clearing first means a null list leaves the popup empty, which clear() relies on.
        items.clear()
        if (list != null) items.addAll(list)
        adapter.notifyDataSetChanged()
        return this
    }

    /**
     * Returns the live backing list, not a copy.
     */
    fun getItems(): List<String> = items

    fun clear() = setItems(null)

    fun setOnItemSelected(listener: OnItemSelectListener?) {
        this.listener = listener
    }

    fun setTitleRes(@StringRes title: Int): OptionPopup {
        titleView.setText(title)
        titleView.visibility = View.VISIBLE
        return this
    }

    /**
     * Shows a confirm button with this text; it picks the checked row.
     */
    fun setConfirmText(text: String?): OptionPopup {
        confirmView.text = text
        confirmView.visibility = View.VISIBLE
        return this
    }

    /**
     * Checks the row at the position (none when it is outside the list).
     */
    fun setSelectedIndex(position: Int): OptionPopup {
        // Out-of-range positions, including -1 and any index into an empty list, clear the check
        // instead.
        if (position in items.indices) listView.setItemChecked(position, true) else listView.clearChoices()
        return this
    }

    fun show() {
        if (anchor != null) {
            // An anchor's width is 0 until it has been laid out, so the anchor must be laid out
            // before show is called.
            width = anchor.width
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            showAsDropDown(anchor)
        } else {
            val metrics = context!!.resources.displayMetrics
            // Four fifths of the screen width; for example 864 px on a 1080 px screen.
            width = metrics.widthPixels * 4 / 5
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // A context that is not an activity has no window to attach to, so show returns
            // without showing anything.
            val root = (context as? android.app.Activity)?.window?.decorView ?: return
            showAtLocation(root, Gravity.CENTER, 0, 0)
        }
    }
}
