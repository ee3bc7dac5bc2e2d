/*
 * A popup list of strings where each tap toggles a check mark on a row, and the checked rows are
 * reported as a list when the popup closes. Checked state lives in map, keyed by row position, and
 * the adapter reads it while binding each row. setItems resets the checks and sizes the popup
 * height to the items, so it should run before the popup is shown.
 */
package fenladex.xwms.hd.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhy.autolayout.utils.AutoUtils
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.databinding.ViewMultiSpinnerItemBinding
import unnamed.SelectionCallback

class MultiSpinner : PopupWindow {

    private val anchor: View
    private var adapter: BaseBindingAdapter<String, ViewMultiSpinnerItemBinding>? = null
    private var selectionListener: SelectionCallback? = null
    private var dismissListener: PopupWindow.OnDismissListener? = null
    /**
     * Maps row position to checked flag. LinkedHashMap keeps first-tap order, so the report
     * follows that order rather than list order. For example, tapping rows 2 then 0 reports item 2
     * before item 0.
     */
    private val map: MutableMap<Int, Boolean> by lazy {
        LinkedHashMap<Int, Boolean>()
    }
    private val context: Context

    constructor(ctxt: Context, anchor: View) {
        context = ctxt
        this.anchor = anchor

        val inflater = LayoutInflater.from(ctxt)
        val view = inflater.inflate(ResourceIds.LayoutRes2.popmenu, null)
        val recyclerView = view.findViewById<RecyclerView>(ResourceIds.IdRes.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(ctxt)
        recyclerView.addItemDecoration(
            RecyclerViewDivider(
                ctxt,
                "#e1e1e1"
            )
        )
        recyclerView.adapter = getAdapter()
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable())
        // Each tap flips the checked state of the row
        getAdapter().setOnItemClickListener { idx ->
            map[idx] = map[idx] != true
            getAdapter().notifyDataSetChanged()
        }
        // The checked items are reported once the popup closes
        setOnDismissListener {
            if (selectionListener == null) {
                return@setOnDismissListener
            }
            val list = ArrayList<String>()
            // A row tapped twice stays in map with false and is left out. Each key indexes into
            // the data from the last setItems.
            for ((key, value) in map.entries) {
                if (value) {
                    val item = getAdapter().data[key]
                    list.add(item)
                }
            }
            selectionListener?.onSelectionChanged(list)
            dismissListener?.onDismiss()
        }
    }


    /**
     * Builds the adapter once and returns the same one afterwards; it is synchronized, so
     * concurrent first calls cannot create two.
     */
    @Synchronized
    fun getAdapter(): BaseBindingAdapter<String, ViewMultiSpinnerItemBinding> {
        if (adapter == null) {
            adapter = object : BaseBindingAdapter<String, ViewMultiSpinnerItemBinding>(context) {
                override fun getLayoutId(): Int {
                    return ResourceIds.LayoutRes2.view_multi_spinner_item
                }

                override fun bindItem(s: String?, binding: ViewMultiSpinnerItemBinding?, i: Int) {
                    // Checked rows show the circle image and all others show none, so a recycled
                    // row takes its mark from map and not from its previous item.
                    val checked = this@MultiSpinner.map[i]
                    if (checked == true) {
                        binding?.imageView?.setImageResource(ResourceIds.DrawableRes.circle)
                    } else {
                        binding?.imageView?.setImageDrawable(null)
                    }
                    binding?.textView?.text = s
                }
            }
        }
        return adapter!!
    }

    /**
     * Each row counts as the scaled height of 51 plus a one-pixel divider between rows. For
     * example, 3 items give 3 row heights plus 2 divider pixels, and no items give 0.
     */
    fun getContentHeight(): Int {
        val count = getAdapter().data.size
        if (count == 0) {
            return 0
        }
        val result =
            count * AutoUtils.getPercentHeightSize(51) + AutoUtils.getPercentHeight1px() * (count - 1)
        return result.toInt()
    }

    fun setItems(list: List<String>) {
        // Checks are cleared first because the old positions would point at rows of the new list.
        map.clear()
        getAdapter().setItems(list)
        // The height is the smaller of the content height and the space getMaxAvailableHeight
        // reports for anchor, capped at the scaled 580, so long lists scroll inside the popup.
        var maxHeight = getMaxAvailableHeight(anchor)
        val payload = AutoUtils.getPercentHeightSize(580)
        if (maxHeight > payload) {
            maxHeight = payload
        }
        val contentHeight = getContentHeight()
        if (contentHeight > maxHeight) {
            height = maxHeight
        } else {
            height = contentHeight
        }
        // Applies the new height to a popup that is already showing.
        update()
    }

    fun setSelectionCallback(listener: SelectionCallback?) {
        selectionListener = listener
    }

    fun showDropDown() {
        // Does nothing when the popup is already open. The x offset is anchor.width minus the
        // popup width.
        if (isShowing) {
            return
        }
        showAsDropDown(anchor, anchor.width - width, 0)
    }

    fun toggleDropDown() {
        if (isShowing) {
            dismiss()
        } else {
            showAsDropDown(anchor, anchor.width - width, 0)
        }
    }

    fun setDismissListsner(listener: PopupWindow.OnDismissListener?) {
        dismissListener = listener
    }
}
