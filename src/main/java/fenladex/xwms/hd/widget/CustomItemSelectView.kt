/*
 * A labelled row that shows a caption on the left and a chosen value on the right, with an
 * OptionPopup option list anchored on the value. Tapping the value opens or closes the list.
 * Picking an entry writes its text into the value view and records its index, and the arrow icon
 * is swapped as the list opens and is dismissed. Every constructor runs initViews, so left and
 * right exist before any setter or getter is used.
 */
package fenladex.xwms.hd.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zhy.autolayout.AutoLinearLayout
import fenladex.warehouse.handheld.ResourceIds
import unnamed.OptionPopup

class CustomItemSelectView : AutoLinearLayout {

    /**
     * Index of the chosen option, -1 while nothing is chosen. It is set by an item pick or by
     * setItems with one option, and reset by clearSelection.
     */
    private var selectedIndex: Int
    private var spinnerEnabled = true
    /**
     * Created on first use, which needs right to be assigned already; initViews only touches the
     * popup after assigning right.
     */
    private val spinner: OptionPopup by lazy {
        OptionPopup(context, right)
    }

    private lateinit var left: TextView
    private lateinit var right: TextView
    private lateinit var root: View

    init {
        selectedIndex = -1
    }

    constructor(context: Context?) : super(context) {
        initViews(context)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initViews(context)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initViews(context)
    }

    fun getLeftView(): TextView {
        return left
    }

    fun getRightView(): TextView {
        return right
    }

    fun getSelectIndex(): Int {
        // While selection is disabled this returns -1 even if an index was recorded earlier, so
        // callers see no choice for a locked row.
        if (spinnerEnabled) {
            return selectedIndex
        }
        return -1
    }

    fun getSelected(): String {
        // Reads the shown text rather than the index, so after clearSelection it gives an empty
        // string.
        return right.text.toString().trim()
    }

    fun clearSelection() {
        right.text = ""
        selectedIndex = -1
    }

    fun dismissSpinner() {
        spinner.dismiss()
    }

    fun setSpinnerEnabled(spinnerEnabled: Boolean) {
        this.spinnerEnabled = spinnerEnabled
    }

    fun initViews(context: Context?) {
        // With a null context nothing is inflated, and left and right stay uninitialized, so any
        // later access to them throws.
        context ?: return
        val inflater = LayoutInflater.from(getContext())
        root = inflater.inflate(ResourceIds.LayoutRes2.view_select_item1, null)
        addView(root)
        left = root.findViewById(ResourceIds.IdRes.left)
        right = rootView.findViewById(ResourceIds.IdRes.right)
        val arrow = rootView.findViewById<ImageView>(ResourceIds.IdRes.arrow)
        arrow.setImageResource(ResourceIds.DrawableRes.more_fold)
        // Tapping the value opens or closes the option list while selection is enabled
        right.setOnClickListener {
            if (spinnerEnabled) {
                if (spinner.isShowing) spinner.dismiss() else spinner.show()
                arrow.setImageResource(ResourceIds.DrawableRes.more_unfold)
            }
        }
        spinner.setOnDismissListener { arrow.setImageResource(ResourceIds.DrawableRes.more_fold) }
        // Default pick handler; setOnItemSelectedListener replaces it.
        spinner.setOnItemSelected { index ->
            right.text = spinner.getItems()[index]
            selectedIndex = index
            spinner.dismiss()
        }
    }

    fun setLeftText(text: Int) {
        left.setText(text)
    }

    fun setLeftText(text: String) {
        left.text = text
    }

    fun setLeftTextColor(color: String) {
        left.setTextColor(Color.parseColor(color))
    }

    /**
     * This replaces the default handler from initViews, so it repeats the same steps (text, index,
     * dismiss) before func receives the index.
     */
    fun setOnItemSelectedListener(func: (Int) -> Unit) {
        spinner.setOnItemSelected { idx ->
            right.text = spinner.getItems()[idx]
            selectedIndex = idx
            spinner.dismiss()
            func.invoke(idx)
        }
    }

    fun performRightClick(): Boolean {
        // Runs the same toggle as a tap on the value and returns what callOnClick reports.
        return right.callOnClick()
    }

    fun getPopup(): OptionPopup {
        return this.spinner
    }

    fun setItems(list: List<String>) {
        spinner.setItems(list)
        // A single option is selected right away
        if (1 == list.size) {
            selectedIndex = 0
            right.text = list[0]
        }
    }
}
