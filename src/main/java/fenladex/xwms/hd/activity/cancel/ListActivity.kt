/*
 * Lists the lines of one receipt, taken from the companion's items, and lets the user pick a line
 * by tapping it, typing its item code or scanning a barcode. It then fetches that line's
 * containers and opens CancelDetailActivity. initData builds two case-insensitive indexes from
 * items, wires the list, text field and buttons, and passes this activity to ListenerRegistry
 * under AppConstants.CANCEL_RECEIPT. On confirm, doConfirm tries the selected line first, then the
 * item-code index, then the barcode index. One open match loads its containers, while several
 * matches replace the list with just those lines. onEvent reloads the receipt by its code and
 * reruns initData.
 */
package fenladex.xwms.hd.activity.cancel

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.TreeMap
import java.util.TreeSet
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.activity.receipt.ReceiptListActivity
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ReceiptDetailItemBinding
import fenladex.xwms.hd.entity.checkin.ContainerEntity
import fenladex.xwms.hd.entity.checkin.InstockEntity
import fenladex.xwms.hd.entity.checkin.InstockEntity.Item
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.HttpCallback
import unnamed.onTextChanged
import unnamed.QuantityText
import unnamed.ViewUtils

/**
 * 收货单明细列表，扫码后查询对应的容器
 */
class ListActivity : BaseKtActivity() {

    private lateinit var editText: CustomEditText
    private lateinit var reset: Button
    /**
     * Binds one Item per row. A missing code or name shows as empty text, and quantities go
     * through QuantityText.toPlainText. Odd positions get spilt_wave and even positions get
     * white_wave, so rows 0, 1, 2 show white, split, white.
     */
    private val adapter: BaseBindingAdapter<InstockEntity.Item, ReceiptDetailItemBinding> by lazy {
        object : BaseBindingAdapter<InstockEntity.Item, ReceiptDetailItemBinding>(this@ListActivity) {

            override fun getLayoutId(): Int {
                return ResourceIds.LayoutRes2.receipt_detail_item
            }

            override fun bindItem(item: Item?, binding: ReceiptDetailItemBinding?, i: Int) {
                binding?.skuCode?.text = item?.itemCode ?: ""
                binding?.skuName?.text = item?.itemName ?: ""
                binding?.qty?.text = item?.totalQty?.let(QuantityText.INSTANCE::toPlainText)
                binding?.openQty?.text = item?.openQty?.let(QuantityText.INSTANCE::toPlainText)
                if (i % 2 == 1) {
                    binding?.root?.setBackgroundResource(ResourceIds.DrawableRes.spilt_wave)
                } else {
                    binding?.root?.setBackgroundResource(ResourceIds.DrawableRes.white_wave)
                }
            }

        }
    }
    /**
     * Set to true only while code writes an item code into editText, so the text listener keeps
     * selectedItem instead of clearing it.
     */
    private var ignoreTextChange = false;
    /**
     * Line chosen by tapping. doConfirm uses it directly only while the field still holds its item
     * code, compared ignoring case.
     */
    private var selectedItem: Item? = null
    /**
     * Maps each item code to every line with that code. CASE_INSENSITIVE_ORDER makes "ab1" and
     * "AB1" the same key.
     */
    private val skuCache by lazy {
        TreeMap<String, MutableList<Item>>(String.CASE_INSENSITIVE_ORDER)
    }
    /**
     * Maps each barcode to the item codes that carry it. Keys and set members are both compared
     * ignoring case.
     */
    private val barcodeCache by lazy {
        TreeMap<String, MutableSet<String>>(String.CASE_INSENSITIVE_ORDER)
    }

    private fun selectItem(i: Int) {
        val item = adapter.data[i]
        ignoreTextChange = true
        editText.setText(item.itemCode)
        editText.setSelection(item.itemCode?.length ?: 0)
        selectedItem = item
        ignoreTextChange = false
    }

    /**
     * Clearing the text fires the text listener, which restores the full list because the field is
     * now blank.
     */
    private fun onResetClick(view: View) {
        editText.setText("")
        selectedItem = null
    }

    private fun onConfirmClick(view: View) {
        doConfirm()
    }

    /**
     * 检查在次单据中是否存在给出的码
     */
    private fun resolveBarcode(code: String, onNotFound: () -> Unit) {
        // With exactly one item code, this delegates to resolveItemCode, which applies the
        // open-quantity filter. With several codes, every line whose code is in the set is
        // scanned. For example, a barcode maps to {A, B}, A has openQty 2 and B has 0, so only A
        // is kept and its containers load.
        val tempSet = barcodeCache[code]
        if (null != tempSet && tempSet.isNotEmpty()) {
            if (tempSet.size == 1) {
                resolveItemCode(tempSet.iterator().next(), onNotFound)
            } else {
                val result = arrayListOf<InstockEntity.Item>()
                items?.forEach { entry ->
                    if(tempSet.contains(entry.itemCode) && entry.openQty>BigDecimal.ZERO){
                        result.add(entry);
                    }
                }
                // Same outcome rules as resolveItemCode: no open line means onNotFound, one line
                // loads its containers, and more lines narrow the list for the user to tap.
                if(result.isEmpty()){
                    onNotFound()
                }else if(1==result.size){
                    loadContainer(result[0])
                }else{
                    adapter.setItems(result)
                }
            }
        } else {
            onNotFound()
        }
    }
    /**
     * 通过sku进行展示
     */
    private fun resolveItemCode(code: String, onNotFound: () -> Unit) {
        // Only lines with openQty above zero count, so a fully received line never matches. Lookup
        // and comparison both ignore case.
        val result = arrayListOf<InstockEntity.Item>()
        skuCache[code]?.forEach { entry ->
            if(code.equals(entry.itemCode, true) &&entry.openQty>BigDecimal.ZERO){
                result.add(entry)
            }
        }
        if(result.isEmpty()){
            onNotFound()
        }else if(1==result.size){
            loadContainer(result[0])
        }else{
            adapter.setItems(result)
        }
    }

    /**
     * Both maps are cleared first, so running initData again after a reload leaves no lines from
     * the old data.
     */
    private fun buildIndexes(){
        val skuKeys = HashSet<String>()
        skuCache.clear()
        barcodeCache.clear()
        items?.forEach { item ->
            skuCache.getOrPut(item.itemCode) { arrayListOf() }.add(item)
            // Barcodes are indexed once per item code plus company code pair. Two lines of X for
            // company C1 add barcodes from the first line only, while a line of X for C2 adds its
            // barcodes again; the set drops the repeated code.
            val key = "${item.itemCode}-${item.companyCode}" ///货主相同的sku组合
            if (!skuKeys.contains(key)) {
                item.barcodes?.forEach { entry ->
                    barcodeCache.getOrPut(entry.barcode) { TreeSet(String.CASE_INSENSITIVE_ORDER) }.add(item.itemCode)
                }
                skuKeys.add(key)
            }
        }
    }
    /**
     * 查询容器
     */
    fun loadContainer(item: InstockEntity.Item) {
        // Asks for the containers of item.id behind the progress dialog. A null entity shows msg,
        // and a code other than "0" shows the server's msg or falls back to msg.
        OkHttpCanceller.createRequest().url(ApiPaths.CheckInPaths.buildContainerPath(item.id)).withDialog(progressDialog).execute(object : HttpCallback<ContainerEntity>() {

            override fun onError(msg: String?) {
                showLongToast(msg)
            }

            override fun onSuccess(entity: ContainerEntity?, msg: String?) {
                if (null == entity) {
                    showLongToast(msg)
                } else if (entity.code != "0") {
                    showLongToast(entity.msg ?: msg)
                } else {
                    // The data is stored on CancelDetailActivity before opening it, so that screen
                    // can read the data when it starts.
                    CancelDetailActivity.containerList = entity.data
                    openActivity(CancelDetailActivity::class.java)
                }
            }
        })
    }

    override fun onFocusGained() {
        focusEditText(editText)
    }

    /**
     * buildIndexes must run before any lookup. onEvent calls this method again after a reload,
     * which rebuilds the indexes, views and listeners from the new items.
     */
    override fun initData() {
        buildIndexes()
        editText = findViewById<CustomEditText>(ResourceIds.IdRes.editText)
        reset = findViewById<Button>(ResourceIds.IdRes.reset)
        val toolBar = findViewById<BaseToolBar>(ResourceIds.IdRes.toolbar)
        setupToolBarWithRes(toolBar, ResourceIds.StringRes2.detail_list)

        val recyclerView: RecyclerView = findViewById<RecyclerView>(ResourceIds.IdRes.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { selectItem(it) }
        // Any user edit drops the tapped selection. Blank text puts back the full list after a
        // search has narrowed it.
        editText.onTextChanged {
            if (!ignoreTextChange) {
                selectedItem = null
            }
            if (it.toString().trim().isEmpty()) {
                adapter.setItems(items ?: emptyList())
            }
        }
        reset.setOnClickListener(::onResetClick)
        adapter.setItems(items ?: emptyList())
        val confirmButton = findViewById<Button>(ResourceIds.IdRes.confirm)
        confirmButton.setOnClickListener(::onConfirmClick)

        ListenerRegistry.register(AppConstants.CANCEL_RECEIPT, this)
    }

    override fun onConfirm() {
        doConfirm()
    }

    override fun onReset() {
        reset.callOnClick()
    }

    /**
     * Same steps as selectItem: the flag keeps the text listener from clearing the selection that
     * is set right after.
     */
    override fun onItemClick(i: Int) {
        val item = adapter.data[i]
        ignoreTextChange = true
        editText.setText(item.itemCode)
        editText.setSelection(item.itemCode?.length ?: 0)
        selectedItem = item
        ignoreTextChange = false
    }

    /**
     * Uses the receipt code of the first line. No lines or an empty code closes the screen. A
     * reply code other than "0" also closes it, while success replaces items and reruns initData.
     */
    override fun onEvent(i: Int) {
        val receiptCode = items?.getOrNull(0)?.receiptCode ?: ""
        if (receiptCode.isEmpty()) {
            finish()
            return
        }
        OkHttpCanceller.get().url("wms/tm/receiving/getReceiptInContainer").withDialog(progressDialog).param("receiptCode", receiptCode).param("showReceiptDetail", 1).execute(object : HttpCallback<InstockEntity>() {
            override fun onError(msg: String?) {
                showLongToast(msg)
            }

            override fun onSuccess(entity: InstockEntity?, msg: String?) {
                if (null == entity) {
                    showLongToast(msg)
                } else if (entity.code != "0") {
                    finish()
                } else {
                    items = entity.data
                    initData()
                }
            }

        })
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_cancel_list
    }
    /**
     * The input and the selection are read before the field is cleared, because clearing fires the
     * text listener and nulls selectedItem. Order: selected line, then item code, then barcode,
     * then the cant_find_the_code toast.
     */
    fun doConfirm() {
        val input = ViewUtils.textOf(editText)
        val tItem = selectedItem
        editText.setText("")
        if (input.isNullOrEmpty()) {
            showLongToast(ResourceIds.StringRes2.can_not_be_null)
        } else if (null != tItem && input.equals(tItem.itemCode,true)) {
            loadContainer(tItem)
        } else {
            resolveItemCode(input) {
                resolveBarcode(input) {
                    showLongToast(ResourceIds.StringRes2.cant_find_the_code)
                }
            }
        }
    }

    /**
     * Static hand-off of receipt lines. ReceiptCodeActivity and onEvent set items before this
     * screen reads them in initData.
     */
    companion object{
        private var pendingItems: List<Item>? = null
        var items: List<Item>?
            get() = pendingItems
            set(value) {
                pendingItems=value
            }

    }
}
