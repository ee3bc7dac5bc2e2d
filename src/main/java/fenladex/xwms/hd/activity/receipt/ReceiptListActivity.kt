/*
 * Lists the line items of a receipt held in the shared companion list and lets the user pick one
 * by typing, scanning or tapping a code, then loads and opens that line's detail screen. initData
 * builds two case-insensitive lookup tables from the list, one from item code to lines and one
 * from barcode to item codes, and wires up the list, text box and buttons. Confirming first reuses
 * a tapped row if the typed text still matches it, otherwise searches by item code and then by
 * barcode. A single open line opens directly, while several replace the list. On onEvent the
 * receipt is fetched again and initData rebuilds everything.
 */
package fenladex.xwms.hd.activity.receipt

import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import java.util.TreeMap
import java.util.TreeSet
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ReceiptDetailItemBinding
import fenladex.xwms.hd.entity.checkin.InstockEntity
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.AppConstants
import unnamed.HttpCallback
import unnamed.OkHttpCanceller
import unnamed.ListenerRegistry
import unnamed.ViewUtils
import unnamed.setOnEnterListener
import unnamed.onTextChanged
import unnamed.QuantityText

class ReceiptListActivity : ReceiptBaseActivity() {
    companion object {
        /**
         * Must be set before this screen starts; null is treated as an empty list everywhere it is
         * read.
         */
        var receiptList: List<InstockEntity.Item>? = null
    }

    /**
     * Keys ignore case, so "ab1" and "AB1" share one bucket; one code can hold several lines, for
     * example the same item under different company codes.
     */
    private val skuCache: TreeMap<String, MutableList<InstockEntity.Item>> by lazy { TreeMap<String, MutableList<InstockEntity.Item>>(String.CASE_INSENSITIVE_ORDER) }
    /**
     * Maps a barcode to the item codes that carry it; the inner TreeSet also ignores case, so
     * repeated codes collapse into one entry.
     */
    private val barcodeCache: TreeMap<String, MutableSet<String>> by lazy { TreeMap<String, MutableSet<String>>(String.CASE_INSENSITIVE_ORDER) }
    private val adapter: BaseBindingAdapter<InstockEntity.Item, ReceiptDetailItemBinding> by lazy {
        object : BaseBindingAdapter<InstockEntity.Item, ReceiptDetailItemBinding>(this@ReceiptListActivity) {
            override fun getLayoutId(): Int {
                return R.layout.receipt_detail_item
            }

            override fun bindItem(item: InstockEntity.Item?, binding: ReceiptDetailItemBinding?, position: Int) {
                binding?.skuCode?.text = item?.itemCode ?: ""
                binding?.skuName?.text = item?.itemName ?: ""
                binding?.qty?.text = item?.totalQty?.let(QuantityText.INSTANCE::toPlainText)
                binding?.openQty?.text = item?.openQty?.let(QuantityText.INSTANCE::toPlainText)
                if (position % 2 == 1) {
                    binding?.root?.setBackgroundResource(R.drawable.spilt_wave)
                } else {
                    binding?.root?.setBackgroundResource(R.drawable.white_wave)
                }
            }
        }
    }

    /**
     * Set while the code itself writes an item code into the box, so the text listener does not
     * treat that write as a user edit.
     */
    private var ignoreTextChange = false
    /**
     * The row last chosen by tap or selection; any user edit or reset clears it.
     */
    private var selectedEntity: InstockEntity.Item? = null

    private lateinit var editText: CustomEditText
    private lateinit var resetButton: Button

    override fun onFocusGained() {
        focusEditText(editText)
    }

    override fun initData() {
        //缓存列表数据，方便搜索
        skuCache.clear()
        barcodeCache.clear()
        // Barcodes are indexed once per item-code and company-code pair, so repeated lines of the
        // same pair skip the barcode loop.
        val cachePairs = mutableSetOf<String>()
        receiptList?.forEach {
            skuCache.getOrPut(it.itemCode) {
                mutableListOf()
            }.add(it)
            if (!cachePairs.contains("${it.itemCode}-${it.companyCode}")) {
                it.barcodes?.forEach { barcode ->
                    barcodeCache.getOrPut(barcode.barcode) {
                        TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }.add(it.itemCode)
                }
                cachePairs.add("${it.itemCode}-${it.companyCode}")
            }

        }

        editText = findViewById(R.id.editText)
        resetButton = findViewById(R.id.reset)
        setupToolBarWithRes(findViewById<BaseToolBar>(R.id.toolbar), R.string.detail_list)

        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        adapter.setOnItemClickListener(base_on_adapter_item_click@{ position ->
            val item = adapter.getData()[position]
            // The flag wraps setText, and selectedEntity is assigned after it, so the selection
            // survives even if the listener runs during setText.
            ignoreTextChange = true
            editText.setText(item.itemCode)
            editText.setSelection(item.itemCode?.length ?: 0)
            selectedEntity = item
            ignoreTextChange = false
        })  //单击条目则选中
        editText.onTextChanged(editText_on_text_change@{
            if (!ignoreTextChange) { //文本变化清空选择
                selectedEntity = null
            }
            // Blanking the box restores the full list, undoing a filtered list shown after a
            // search with several matches.
            if (it.toString().trim().isEmpty()) {
                adapter.setItems(receiptList.orEmpty())
            }
        })
        editText.setOnEnterListener editText_on_editor_action@{
            confirmInput()
        }
        resetButton.setOnClickListener {  //重置
            editText.setText("")
            selectedEntity = null
        }
        adapter.setItems(receiptList.orEmpty())
        findViewById<Button>(R.id.confirm).setOnClickListener {
            confirmInput()
        }
        ListenerRegistry.register(AppConstants.RECEIPT_UPDATED, this)
    }

    override fun onConfirm() {
        confirmInput()
    }

    override fun onReset() {
        resetButton.callOnClick()
    }

    /**
     * True when the value equals the item code or any of its barcodes, ignoring case; "a1" matches
     * an item coded "A1".
     */
    private fun matchesInput(item: InstockEntity.Item, value: String): Boolean {
        return value.equals(item.itemCode, true) || item.barcodes.orEmpty().any { value.equals(it.barcode, true) }
    }

    private fun searchByBarcode(value: String, notFound: () -> Unit) {
        val codes = barcodeCache[value]
        if (codes.isNullOrEmpty()) {
            notFound()
            return
        }
        // One item code behind the barcode hands off to the code search, which applies its own
        // code and open-quantity checks.
        if (codes.size == 1) {
            searchBySku(codes.iterator().next(), notFound)
            return
        }
        val items = mutableListOf<InstockEntity.Item>()
        // Lines qualify if their code is in the set (compared ignoring case by the TreeSet) and
        // their openQty is above zero.
        receiptList.orEmpty().filter { codes.contains(it.itemCode) && it.openQty > BigDecimal.ZERO }.forEach {
            items.add(it)
        }
        if (items.isEmpty()) {
            notFound()
            return
        }
        // One open line opens directly, several are shown for the user to choose, and none falls
        // through to notFound.
        if (1 == items.size) {
            openReceiptDetail(items[0])
            return
        }
        adapter.setItems(items)
    }

    private fun searchBySku(value: String, notFound: () -> Unit) {
        val items = mutableListOf<InstockEntity.Item>()
        skuCache[value].orEmpty().forEach {
            // Like the cache lookup, the comparison ignores case. Lines with openQty of zero or
            // less are skipped.
            if (value.equals(it.itemCode, true) && it.openQty > BigDecimal.ZERO) {
                items.add(it)
            }
        }
        // Same three outcomes as the barcode search: none calls notFound, one opens, several fill
        // the list.
        if (items.isEmpty()) {
            notFound()
            return
        }
        if (1 == items.size) {
            openReceiptDetail(items[0])
            return
        }
        adapter.setItems(items)
    }

    private fun openReceiptDetail(item: InstockEntity.Item) {
        // The loaded detail is passed through the static currentEntity, which must be set before
        // the activity starts.
        loadReceiptDetail(item) {
            ReceiptDetailActivity.currentEntity = it
            openActivity(ReceiptDetailActivity::class.java)
        }
    }

    private fun confirmInput() {
        val value = ViewUtils.textOf(editText)
        // Value and selection are read before the box is cleared, because clearing fires the text
        // listener, which drops the selection and restores the full list.
        val selectedItem = selectedEntity
        editText.setText("")
        if (value.isEmpty()) {
            showToast(R.string.can_not_be_null)
            return
        }
        // A tapped row wins only while the input still fits it, such as a tap on line A1 followed
        // by a scan of one of A1's barcodes.
        if (selectedItem != null && matchesInput(selectedItem, value)) {
            openReceiptDetail(selectedItem)
            return
        }
        // Fallback chain: item code first, then barcode, then a toast; input "123" that is no item
        // code goes on to the barcode lookup.
        searchBySku(value) {
            searchByBarcode(value) {
                showToast(R.string.cant_find_the_code)
            }
        }
    }

    /**
     * Acts like a tap followed by confirm; because selectedEntity matches the code just written,
     * confirmInput opens this exact line.
     */
    override fun onItemSelected(position: Int) {
        val item = adapter.getData()[position]
        ignoreTextChange = true
        editText.setText(item.itemCode)
        editText.setSelection(item.itemCode?.length ?: 0)
        selectedEntity = item
        ignoreTextChange = false
        confirmInput()
    }

    override fun onEvent(position: Int) {
        // The receipt code comes from the first line; with no list or a blank code the screen
        // closes.
        val item = receiptList?.getOrNull(0)
        val receiptCode = item?.receiptCode.orEmpty()
        if (receiptCode.isEmpty()) {
            finish()
            return
        }
        OkHttpCanceller.createRequest()
            .url("wms/tm/receiving/getReceipt")
            .tag(requestTag())
            .param("receiptCode", receiptCode)
            .param("showReceiptDetail", 1)
            .execute(object : HttpCallback<InstockEntity>() {
                override fun onError(message: String?) {
                    showMessage(message)
                }

                override fun onSuccess(entity: InstockEntity?, message: String?) {
                    if (entity == null) {
                        showMessage(message)
                    } else if (entity.code != "0") {
                        finish()
                    } else {
                        // Replaces the shared list, then rebuilds both caches and the adapter from
                        // it.
                        receiptList = entity.data
                        initData()
                    }
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.activity_receipt_list
}
