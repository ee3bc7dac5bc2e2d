/*
 * Builds a labelled selection row: a left label, a right value text and an arrow, backed by an
 * OptionPopup. A row is either inflated from view_select_item in setup or bound to an existing
 * view. Tapping the value opens the popup when expandable is set and unfolds the arrow. Dismissing
 * folds it again. Picking an item closes the popup, copies that item into the value text and
 * passes its index to the callback.
 */
package fenladex.xwms.hd.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import fenladex.warehouse.handheld.R
import unnamed.OptionPopup

class CustomItemSelect {
    lateinit var rootView: View
    lateinit var right: TextView
    lateinit var spinner: OptionPopup
    /**
     * Checked on every tap, so turning it off stops the popup from opening but leaves the current
     * value in place.
     */
    private var expandable = true
    /**
     * The default does nothing; the listener calls func when a selection happens, so a later
     * setOnItemSelected still takes effect.
     */
    private var func: (Int) -> Unit = {}

    fun setExpandable(expandable: Boolean) {
        this.expandable = expandable
    }

    fun setOnItemSelected(func: (Int) -> Unit) {
        this.func = func
    }

    fun setItems(l: List<String>) {
        spinner.setItems(l)
        // A single option is shown straight away, because there is nothing to choose.
        if (l.size == 1) {
            right.text = spinner.getItems()[0]
        }
    }

    constructor(context: Context, i: Int, list: List<String>?) {
        setup(context, i, list)
    }

    constructor(context: Context, i: Int) {
        setup(context, i, null)
    }

    /**
     * Binds the row to views already in the given layout instead of inflating one, and sets up the
     * same listeners as setup.
     */
    constructor(view: View, @StringRes i: Int) {
        rootView = view
        rootView.findViewById<TextView>(R.id.left).setText(i)
        val arrow = rootView.findViewById<ImageView>(R.id.arrow)
        this.right = rootView.findViewById(R.id.right)
        arrow.setImageResource(R.drawable.more_fold)
        this.spinner = OptionPopup(view.context, right)
        right.setOnClickListener { view2 ->
            if (this@CustomItemSelect.expandable) {
                this@CustomItemSelect.spinner.show()
                arrow.setImageResource(R.drawable.more_unfold)

            }
        }
        this.spinner.setOnDismissListener {
            arrow.setImageResource(R.drawable.more_fold)
        }
        spinner.setOnItemSelected { i ->
            spinner.dismiss()
            right.text = spinner.getItems()[i]
            func(i)
        }
    }

    fun setup(context: Context, i: Int, list: List<String>?) {
        // Inflated without a parent, so the caller must attach rootView to a layout.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_select_item, null)
        rootView.findViewById<TextView>(R.id.left).setText(i)
        val arrow = rootView.findViewById<ImageView>(R.id.arrow)
        right = rootView.findViewById(R.id.right)
        arrow.setImageResource(R.drawable.more_fold)
        spinner = OptionPopup(context, right)
        right.setOnClickListener { view ->
            if (expandable) {
                spinner.show()
                arrow.setImageResource(R.drawable.more_unfold)
            }
        }
        spinner.setOnDismissListener {
            arrow.setImageResource(R.drawable.more_fold)
        }
        spinner.setOnItemSelected { i ->
            spinner.dismiss()
            right.text = spinner.getItems()[i]
            func(i)
        }

        if (list != null) {
            setItems(list)
        }
    }
}
