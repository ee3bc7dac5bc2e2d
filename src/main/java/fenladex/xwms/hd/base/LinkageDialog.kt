/*
 * Shows a bottom-anchored dialog with two linked lists: packings on the left and the units of the
 * chosen packing on the right. loadData turns Packing entities into PackingItem and UnitItem rows,
 * marks the default packing and unit, and fills the right list from the marked packing. A tap on
 * the left replaces the right list, and in unit mode a tap on the right records selectedUnit. The
 * listener gets selectedUnit together with the current right-list data. setTitleText and
 * setUnitMode may run before the view exists, because onViewCreated re-applies the stored title
 * and unitMode.
 */
package fenladex.xwms.hd.base

import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.entity.Packing
import fenladex.xwms.hd.widget.RecyclerViewDivider
import fenladex.xwms.hd.widget.holder.Holder

import unnamed.BaseDialog
import unnamed.Strings
import unnamed.UiUtils

class LinkageDialog constructor(ctxt: Context) :
    BaseDialog(ctxt) {
    /**
     * These stay null until onViewCreated binds them, which is why every setter reaches them
     * through a safe call.
     */
    private var confirmButton: TextView? = null
    private var titleView: TextView? = null
    private var leftList: RecyclerView? = null
    private var rightList: RecyclerView? = null

    private var listener: OnConfirmListener? = null

    /**
     * When true, taps on the right list pick a unit and the confirm button is hidden. When false,
     * taps on the right list are ignored.
     */
    private var unitMode = false

    /**
     * Written by loadData and by both selection handlers, then handed to the listener. It is never
     * read back from the row flags.
     */
    private var selectedUnit: LinkageDialog.PackingItem.UnitItem? = null

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(true)
    }

    /**
     * Built lazily on first access to leftAdapter. Both adapters inflate the same item layout.
     */
    private val leftAdapterHolder = kotlin.lazy {
        object : BaseAdapter<Holder, LinkageDialog.PackingItem>(context) {
            override fun getItemLayout() = ResourceIds.LayoutRes2.popitem

            override fun convert(viewHolder: Holder?, linkageItem: LinkageDialog.PackingItem) {
                viewHolder?.setText(linkageItem.name)
                viewHolder?.setChecked(linkageItem.isSelected)
            }

            override fun createHolder(itemView: View?) = Holder(itemView)
        }
    }

    private val rightAdapterHolder = kotlin.lazy {
        object : BaseAdapter<Holder, LinkageDialog.PackingItem.UnitItem>(context) {
            override fun getItemLayout() = ResourceIds.LayoutRes2.popitem

            override fun convert(
                viewHolder: Holder?,
                unitItem: LinkageDialog.PackingItem.UnitItem
            ) {
                viewHolder?.setText(unitItem.name.toString() + "(" + unitItem.qty + ")")
                // Rows appear checked only in unit mode, so a unit flagged by default matching
                // still shows unchecked in packing-only mode.
                viewHolder?.setChecked(unitMode && unitItem.isSelected)
            }

            override fun createHolder(itemView: View?) = Holder(itemView)
        }
    }

    private var title: String = ""

    override fun getLayoutId() = ResourceIds.LayoutRes2.view_linkage_menu

    override fun onViewCreated(view: View?) {
        // Stretches the dialog to the full display width and keeps the layout's height.
        window!!.run {
            setGravity(Gravity.BOTTOM)
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            setLayout(dm.widthPixels, attributes.height)
        }

        confirmButton = view?.findViewById(ResourceIds.IdRes.btn)
        titleView = view?.findViewById(ResourceIds.IdRes.title)
        leftList = view?.findViewById(ResourceIds.IdRes.left)
        rightList = view?.findViewById(ResourceIds.IdRes.right)

        confirmButton?.setOnClickListener { onConfirmClick(it) }
        leftList?.layoutManager = LinearLayoutManager(view!!.context)
        leftList?.addItemDecoration(RecyclerViewDivider(view!!.context,"#979797"))
        leftList?.adapter = leftAdapter
        rightList?.layoutManager = LinearLayoutManager(view!!.context)
        rightList?.addItemDecoration(RecyclerViewDivider(view!!.context,"#979797"))
        rightList?.adapter = rightAdapter
        leftAdapter.setOnItemSelectedListener { onLeftItemSelected(it) }
        rightAdapter.setOnItemSelectedListener { onRightItemSelected(it) }
        // Applies a title stored by setTitleText before the views existed. An empty title leaves
        // the view's visibility as the layout defines it.
        if (!UiUtils.isEmpty(title)) {
            titleView?.let { UiUtils.show(it) }
            titleView?.text = title
        }
        if (!unitMode) {
            confirmButton?.let { UiUtils.show(it) }
        } else {
            confirmButton?.let { UiUtils.hide(it) }
        }
    }

    val leftAdapter: BaseAdapter<Holder, PackingItem> get() = leftAdapterHolder.value

    /**
     * Returns the first packing whose flag is set, or null when the list is empty or nothing is
     * flagged.
     */
    fun getSelectedItem(): LinkageDialog.PackingItem? {
        if (leftAdapter.data.size == 0) {
            return null
        }
        leftAdapter.data.forEach {
            if (it.isSelected) {
                return it
            }
        }
        return null
    }

    /**
     * Reads the row flags directly rather than the selectedUnit field, and returns the first
     * flagged unit of the first flagged packing.
     */
    fun getSelectedUnit(): PackingItem.UnitItem? {
        if (!unitMode) {
            return null
        }
        if (leftAdapter.data.size == 0) {
            return null
        }
        leftAdapter.data.forEach {
            if (it.isSelected) {
                it.units.orEmpty().forEach { u ->
                    if (u.isSelected) {
                        return u
                    }
                }
            }
        }
        return null
    }

    val rightAdapter: BaseAdapter<Holder, PackingItem.UnitItem> get() = rightAdapterHolder.value

    /**
     * The dialog is dismissed before the listener runs, so a listener that reopens the dialog is
     * not undone here.
     */
    private fun onConfirmClick(view: View) {
        dismiss()
        listener?.onConfirm(selectedUnit, rightAdapter.data)
    }

    fun setOnConfirmListener(listener: OnConfirmListener?) {
        this.listener = listener
    }

    /**
     * Keeps at most one packing flagged: tapping index 2 clears rows 0, 1 and 3, flags row 2 and
     * shows row 2's units, which may be null. In unit mode selectedUnit becomes the last flagged
     * unit of that list. If none is flagged, the previous selectedUnit is kept.
     */
    private fun onLeftItemSelected(index: Int) {
        leftAdapter.data.forEach {
            it.isSelected = false
        }
        leftAdapter.data[index].isSelected = true
        rightAdapter.data = leftAdapter.data[index].units
        leftAdapter.notifyDataSetChanged()

        if (unitMode) {
            for (unit in rightAdapter.data.orEmpty()) {
                if (unit.isSelected) selectedUnit = unit
            }
        }

        // In packing mode with the button showing, a left tap closes and reports at once, passing
        // whatever selectedUnit already held.
        if (confirmButton?.let { UiUtils.isVisible(it) } == true && !unitMode) {
            dismiss()
            listener?.onConfirm(selectedUnit, rightAdapter.data)
        }
    }

    private fun onRightItemSelected(index: Int) {
        if (!unitMode) return

        rightAdapter.data.forEach {
            it.isSelected = false
        }
        rightAdapter.data[index].isSelected = true
        rightAdapter.notifyDataSetChanged()

        selectedUnit = rightAdapter.data[index]

        // The pick is reported and the dialog closed while the confirm button keeps its place, as
        // in unit mode, which only hides it; a button gone from the layout just records the choice.
        if (confirmButton?.let { UiUtils.isVisible(it) } == true) {
            dismiss()
            listener?.onConfirm(selectedUnit, rightAdapter.data)
        }
    }

    /**
     * Loads the list with the unit code "EA" as the default unit.
     */
    fun setData(list: List<Packing>?, defaultPacking: String?) {
        loadData(list, defaultPacking, "EA")
    }

    fun loadData(list: List<Packing>?, defaultPacking: String?, defaultUnit: String?) {
        // A null or empty list resets both adapters and the selection, then returns.
        if (list == null || list.size == 0) {
            leftAdapter.clear()
            rightAdapter.clear()
            selectedUnit = null
            return
        }
        // Empty defaults fall back to "EA" for the unit and "STD" for the packing.
        var defaultUnit = defaultUnit
        if (UiUtils.isEmpty(defaultUnit)) defaultUnit = "EA"
        val oblist = arrayListOf<PackingItem>()
        var defaultPacking = defaultPacking
        if (UiUtils.isEmpty(defaultPacking)) defaultPacking = "STD"
        for (packing in list) {
            // A packing is flagged when its code matches defaultPacking. Units are matched the
            // other way round, with defaultUnit as the first argument.
            val item = PackingItem(
                code = packing.packingCode,
                name = packing.packingName,
                units = null,
                isSelected = Strings.matches(packing.packingCode, defaultPacking)
            )
            oblist.add(item)
            // A packing without units keeps units as null, so picking it leaves the right list
            // null.
            packing.unitList.orEmpty().let {
                if (it.size == 0) {
                    return@let
                }
                item.units = it.map { u ->
                    PackingItem.UnitItem(u.unitCode, u.unitName, u.unitQty,Strings.matches(defaultUnit, u.unitCode),u.isSplit)
                }
            }
        }
        leftAdapter.data = oblist
        selectedUnit = null
        rightAdapter.data?.clear()
        // If several packings match the default, the last one supplies the right list and the last
        // flagged unit within it becomes selectedUnit. If none match, the right list stays cleared
        // and selectedUnit stays null.
        for (item in oblist) {
            if (item.isSelected) {
                rightAdapter.data = item.units
                for (unit in rightAdapter.data.orEmpty()) {
                    if (unit.isSelected) {
                        selectedUnit = unit
                    }
                }
            }
        }
    }

    /**
     * The title is stored in every case, so onViewCreated can apply it when the views do not exist
     * yet.
     */
    fun setTitleText(str: String) {
        if (UiUtils.isEmpty(str)) {
            titleView?.let { UiUtils.hide(it) }
            title = str
        } else {
            titleView?.let { UiUtils.show(it) }
            titleView?.text = str
            title = str
        }
    }

    /**
     * The fields are mutable because the selection handlers flip isSelected in place and replace
     * units.
     */
    class PackingItem(
        var code: String?,
        var name: String?,
        var units: List<UnitItem>?,
        var isSelected: Boolean
    ) {

        open class UnitItem(
            var code: String?,
            var name: String?,
            var qty: Int,
            var isSelected: Boolean,
            var isSplit: Boolean
        ) {
            /**
             * Gives the same text as a right-list row, for example "Box(12)".
             */
            override fun toString(): String {
                return "$name($qty)"
            }
        }
    }

    /**
     * selected is null when no unit was flagged or picked. list is the right adapter's current
     * data.
     */
    interface OnConfirmListener {
        fun onConfirm(selected: PackingItem.UnitItem?, list: List<PackingItem.UnitItem>)
    }

    /**
     * Before onViewCreated the button is null, so only the flag is stored. Any exception thrown
     * while showing or hiding the button is discarded, and unitMode stays set.
     */
    fun setUnitMode(v: Boolean) {
        unitMode = v
        try {
            if (!unitMode) {
                confirmButton?.let { UiUtils.show(it) }
            } else {
                confirmButton?.let { UiUtils.hide(it) }
            }
        } catch (e: java.lang.Exception) {
        }
    }
}
