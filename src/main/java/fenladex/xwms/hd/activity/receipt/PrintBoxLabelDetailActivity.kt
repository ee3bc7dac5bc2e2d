/*
 * Shows container items handed over through sharedItems and lets the user filter them by item
 * code, tick rows and print one label per ticked row. The row checkboxes, the check-all box, reset
 * and search all share one set of adapter positions as the selection. Search clears that set,
 * because the positions shift whenever the shown list changes. On confirm, the inventory status
 * labels are loaded once and cached. Each selected item's status is then replaced by its label, a
 * Zebra connection is opened, and one label is sent per item.
 */
package fenladex.xwms.hd.activity.receipt

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import okhttp3.Request
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ViewPrintBoxLabelItemBinding
import fenladex.xwms.hd.entity.QueryCommonEntity
import fenladex.xwms.hd.utils.ZebraConnection
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.HttpCallback
import unnamed.BaseRequest
import unnamed.LabelBuilder
import unnamed.ParamBuilder
import unnamed.ContainerListEntity

class PrintBoxLabelDetailActivity : BaseKtActivity() {

    private lateinit var checkAllBox: CheckBox
    private lateinit var resetButton: Button

    // Set before the check-all box is changed from code, so its listener skips that change
    private var ignoreCheckChange = false
    /**
     * Holds indexes into the adapter's current list, not into allItems, so it is only valid for
     * the list that is currently shown.
     */
    private val selectedPositions = mutableSetOf<Int>()
    private val allItems = ArrayList<ContainerListEntity.Item>()
    // Only the result of the latest search is shown
    private val searchVersion = AtomicInteger(0)

    /**
     * Caches inventory status id to label, filled on the first confirm and reused after that.
     */
    private val inventoryStsNames = LinkedHashMap<String, String>()

    private val adapter by lazy {
        object : BaseBindingAdapter<ContainerListEntity.Item, ViewPrintBoxLabelItemBinding>(this) {
            override fun getLayoutId() = ResourceIds.LayoutRes2.view_print_box_label_item

            override fun bindItem(item: ContainerListEntity.Item?, holder: ViewPrintBoxLabelItemBinding?, position: Int) {
                // Rows alternate backgrounds: odd positions use spilt_wave and even positions use
                // white_wave.
                if (position % 2 == 1) {
                    holder?.root?.setBackgroundResource(ResourceIds.DrawableRes.spilt_wave)
                } else {
                    holder?.root?.setBackgroundResource(ResourceIds.DrawableRes.white_wave)
                }
                holder?.apply {
                    containerCode.text = item?.containerCode
                    skuName.text = item?.itemName
                    qty.text = item?.convertedQty?.toString()
                    unitOfMeasure.text = item?.displayName
                    lot.text = item?.lot
                    checkBox.setOnClickListener { onItemClick(this, position, it) }
                    // Recycled rows take their checked state from the set on each bind, so a
                    // reused view does not keep the old row's tick.
                    checkBox.isChecked = position in selectedPositions
                }
            }
        }
    }

    override fun initData() {
        checkAllBox = findViewById(ResourceIds.IdRes.checkAll)
        resetButton = findViewById(ResourceIds.IdRes.reset)
        setupToolBarWithRes(findViewById<BaseToolBar>(ResourceIds.IdRes.toolbar), ResourceIds.StringRes2.print_box_label)

        findViewById<RecyclerView>(ResourceIds.IdRes.recyclerView).apply {
            layoutManager = LinearLayoutManager(this@PrintBoxLabelDetailActivity)
            adapter = this@PrintBoxLabelDetailActivity.adapter
        }

        // Copies the static list once; a null list gives an empty screen.
        allItems.addAll(sharedItems ?: emptyList())
        adapter.setItems(allItems)

        checkAllBox.setOnCheckedChangeListener { _, isChecked -> onCheckAllChanged(isChecked) }
        resetButton.setOnClickListener { onResetClicked(it) }
        findViewById<Button>(ResourceIds.IdRes.confirm).setOnClickListener { onConfirmClicked(it) }

        findViewById<CustomEditText>(ResourceIds.IdRes.editSearch).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                search(s?.toString()?.trim() ?: "")
            }
        })
    }

    override fun onConfirm() = doConfirm()

    /**
     * Routes the base class reset through the same path as the reset button.
     */
    override fun onReset() {
        resetButton.callOnClick()
    }

    override fun getLayoutId(): Int = ResourceIds.LayoutRes2.activity_print_box_label_detail

    private fun search(keyword: String) {
        selectedPositions.clear()
        // The flag is only raised when the box is checked, because unchecking an already unchecked
        // box fires no change event and a leftover flag would swallow the user's next real tap.
        ignoreCheckChange = checkAllBox.isChecked
        checkAllBox.isChecked = false
        if (keyword.isEmpty()) {
            // An empty keyword restores the full list straight away on the main thread.
            adapter.setItems(allItems)
        } else {
            Schedulers.io().scheduleDirect { filterByKeyword(keyword) }
        }
    }

    private fun filterByKeyword(keyword: String) {
        // Each filter run takes a new number, which makes older runs stale. For example, if "ab"
        // gets 1 and "abc" gets 2, and the "ab" run finishes last, applyFilterResult sees 1 ≠ 2
        // and drops it.
        val version = searchVersion.incrementAndGet()
        val filtered = ArrayList<ContainerListEntity.Item>()
        for (item in allItems) {
            val code = item.itemCode
            // The match is a case-insensitive substring of itemCode, so "ab" matches "XAB1"; items
            // with a null code never match.
            if (code != null && code.contains(keyword, ignoreCase = true)) {
                filtered.add(item)
            }
        }
        // The adapter is only touched back on the main thread.
        AndroidSchedulers.mainThread().scheduleDirect { applyFilterResult(version, filtered) }
    }

    private fun applyFilterResult(version: Int, filtered: List<ContainerListEntity.Item>) {
        if (version == searchVersion.get()) {
            adapter.setItems(filtered)
        }
    }

    private fun onCheckAllChanged(isChecked: Boolean) {
        if (ignoreCheckChange) {
            ignoreCheckChange = false
            return
        }
        if (isChecked) {
            // Selects positions 0 to size−1 of the list currently shown, not of allItems.
            repeat(adapter.items.size) { selectedPositions.add(it) }
        } else {
            selectedPositions.clear()
        }
        adapter.notifyDataSetChanged()
    }

    private fun onResetClicked(view: View?) {
        selectedPositions.clear()
        ignoreCheckChange = checkAllBox.isChecked
        checkAllBox.isChecked = false
        adapter.notifyDataSetChanged()
    }

    private fun onConfirmClicked(view: View?) = doConfirm()

    private fun onItemClick(viewHolder: ViewPrintBoxLabelItemBinding, position: Int, view: View?) {
        // Each tap flips the row: its new state is the opposite of whether its position is already
        // in the set.
        viewHolder.checkBox.isChecked = position !in selectedPositions
        if (viewHolder.checkBox.isChecked) {
            selectedPositions.add(position)
            // For example, with 3 rows and {0,2} selected, tapping row 1 gives {0,1,2}, so the
            // check-all box is ticked with the flag raised and its listener does not rebuild the
            // set.
            val allDone = (0 until adapter.items.size).all { it in selectedPositions }
            if (allDone) {
                ignoreCheckChange = true
                checkAllBox.isChecked = true
            }
        } else {
            selectedPositions.remove(position)
            // Unticking one row clears the check-all box while the flag keeps the other selections
            // from being cleared.
            ignoreCheckChange = checkAllBox.isChecked
            checkAllBox.isChecked = false
        }
    }

    private fun doConfirm() {
        // At least one row must be ticked before printing.
        if (selectedPositions.isEmpty()) {
            showLongToast(ResourceIds.StringRes2.can_not_be_null)
            return
        }
        // The items come from the shown list in the set's insertion order, which is either the tap
        // order or ascending order after check-all.
        val printData = selectedPositions.map { adapter.getItem(it) }
        withInventoryStsNames { names ->
            printData.forEach { item ->
                item.convertedQtyUm = item.displayName
                // A status id with no known label is left as it is; the items are changed in
                // place.
                item.inventorySts = names[item.inventorySts] ?: item.inventorySts
            }
            // Labels are only sent once the connection completes. Each label gets its place and
            // the total, so with 3 items the calls pass (1,3), (2,3) and (3,3).
            ZebraConnection.connect(this@PrintBoxLabelDetailActivity,
                complete = {
                    printData.forEachIndexed { index, item ->
                        ZebraConnection.sendBytes(LabelBuilder.instance.buildLabel(item, index + 1, printData.size).toByteArray(Charsets.UTF_8))
                    }
                },
                error = { showLongToast(ResourceIds.StringRes2.ble_connect_failed) }
            )
        }
    }

    private fun withInventoryStsNames(block: (Map<String, String>) -> Unit) {
        // When the cache is empty, a request runs behind the progress dialog. On error only a
        // toast is shown and nothing is printed; an empty response leaves the cache empty, so the
        // request runs again on the next confirm.
        if (inventoryStsNames.isEmpty()) {
            ConfigDetailRequest()
                .withDialog(progressDialog)
                .execute(object : HttpCallback<List<QueryCommonEntity>>() {
                    override fun onSuccess(response: List<QueryCommonEntity>?, responseJson: String?) {
                        response?.forEach { entity ->
                            inventoryStsNames[entity.id ?: ""] = entity.label ?: ""
                        }
                        block(inventoryStsNames)
                    }

                    override fun onError(errorMsg: String?) {
                        showLongToast(errorMsg)
                    }
                })
        } else {
            block(inventoryStsNames)
        }
    }

    companion object {
        /**
         * Read once in initData, so it must be set before this activity starts.
         */
        var sharedItems: List<ContainerListEntity.Item>? = null
    }

    class ConfigDetailRequest : BaseRequest() {
        override fun buildRequest(): Request {
            val warehouseCode = MainActivity.currentWarehouse?.code
            // The warehouse code is written into the filter text as it is; a null code becomes the
            // text null.
            param("filter", ParamBuilder.build("recordType='INVENTORY_STS' and warehouseCode = '$warehouseCode'"))
            return super.buildRequest()
        }

        override fun getPath(): String = "rest/cbt/filteringSelect/config_detail"
    }
}
