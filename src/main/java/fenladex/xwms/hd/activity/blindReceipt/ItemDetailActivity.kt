/*
 * Shows the lines of one blind receipt and lets the operator pick one, either by tapping it or by
 * typing or scanning an item code or barcode. It then fetches that line's detail and settles a
 * packing before moving to the next step. initData wires the views and calls loadReceipt, whose
 * ReceiptLoadCallback stores the lines, rebuilds two case-insensitive lookup maps and fills the
 * list. confirmInput checks the input against the tapped line first, then the item-code map, then
 * the barcode map. A single open line goes to loadReceiptDetail, and several lines replace the
 * list for a tap. The detail is stored in ServiceLocator and Session, and a packing is chosen from
 * the barcode, the only packing, or a LinkageDialog before applyPackage opens Session.nextStep().
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.util.TreeMap
import java.util.TreeSet
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.base.LinkageDialog
import fenladex.xwms.hd.databinding.BlindItemDetailItemBinding
import fenladex.xwms.hd.entity.Packing
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity
import fenladex.xwms.hd.entity.checkin.InstockDetailWrapperEntity
import fenladex.xwms.hd.entity.checkin.InstockEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import fenladex.xwms.hd.widget.ProgressDialog
import unnamed.HttpCallback
import unnamed.ServiceLocator
import unnamed.OkHttpCanceller
import unnamed.PackingHelper
import unnamed.ReceiptKeys
import unnamed.Session
import unnamed.onTextChanged
import unnamed.QuantityText
import unnamed.setOnEnterListener
import unnamed.ViewUtils

class ItemDetailActivity : BaseKtActivity() {

    private lateinit var toolbar: BaseToolBar
    private lateinit var editText: CustomEditText
    private lateinit var recyclerView: RecyclerView
    private lateinit var instockCodeView: TextView
    private lateinit var confirmButton: Button
    private lateinit var resetButton: Button

    /**
     * Holds every line from the last successful load; the caches are built from it, barcode
     * lookups filter it, and the list is restored from it when the input field goes blank.
     */
    private var items: List<InstockEntity.Item> = emptyList()
    /**
     * Set only by a tap in selectItem; any later edit to the text clears it, so a tapped line
     * counts only if its code is confirmed unchanged.
     */
    private var selectedItem: InstockEntity.Item? = null
    /**
     * Raised around the setText in selectItem so the text watcher does not clear the line that was
     * just tapped.
     */
    private var ignoreTextChange = false

    // item code -> receipt lines with that code
    private val skuCache: TreeMap<String, MutableList<InstockEntity.Item>> by lazy {
        TreeMap(String.CASE_INSENSITIVE_ORDER)
    }

    // barcode -> item codes carrying that barcode
    private val barcodeCache: TreeMap<String, MutableSet<String>> by lazy {
        TreeMap(String.CASE_INSENSITIVE_ORDER)
    }

    private val adapter: BaseBindingAdapter<InstockEntity.Item, BlindItemDetailItemBinding> by lazy {
        object : BaseBindingAdapter<InstockEntity.Item, BlindItemDetailItemBinding>(this) {
            override fun getLayoutId(): Int = R.layout.blind_item_detail_item

            /**
             * Rows alternate backgrounds: odd positions get spilt_wave and even positions get
             * white_wave; a null open quantity shows as empty text.
             */
            override fun bindItem(item: InstockEntity.Item?, binding: BlindItemDetailItemBinding?, position: Int) {
                binding?.skuCode?.text = item?.itemCode.orEmpty()
                binding?.skuName?.text = item?.itemName.orEmpty()
                binding?.openQty?.text = item?.openQty?.let(QuantityText.INSTANCE::toPlainText).orEmpty()

                if (0 != (position % 2)) {
                    binding?.rootLayout?.setBackgroundResource(R.drawable.spilt_wave)
                } else {
                    binding?.rootLayout?.setBackgroundResource(R.drawable.white_wave)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_blind_item_detail

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        instockCodeView = findViewById(R.id.instockCode)
        editText = findViewById(R.id.editText)
        resetButton = findViewById(R.id.reset)
        confirmButton = findViewById(R.id.confirm)
        recyclerView = findViewById(R.id.recyclerView)

        setupToolBarWithTitle(toolbar, Session.checkInPref()?.name.orEmpty())
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { selectItem(it) }


        // A blank field, after trimming, brings back the full list, which undoes a filtered list
        // left by a lookup with several matches.
        editText.onTextChanged {
            if (!ignoreTextChange) {
                selectedItem = null
            }
            if (it.toString().trim().isEmpty()) {
                adapter.setItems(items)
            }
        }
        // Enter passes fromKeyBoard as true and the confirm button passes false; only the true
        // path plays success or error sounds.
        editText.setOnEnterListener { confirmInput(true) }

        resetButton.setOnClickListener { resetInput() }
        confirmButton.setOnClickListener { confirmInput(false) }

        instockCodeView.text = ServiceLocator.instance().get(ReceiptKeys.RECEIPT_CODE) as CharSequence?

        loadReceipt()
    }

    override fun onFocusGained() {
        focusEditText(editText)
    }

    private fun loadReceipt() {
        val receiptCode = ServiceLocator.instance().get(ReceiptKeys.RECEIPT_CODE) as String?
        if (receiptCode.isNullOrEmpty()) {
            showLongToast(R.string.data_error)
            finish()
            return
        }

        // The returned dialog is dismissed by the callback, while the request is tagged with the
        // base class's progressDialog field.
        val dialog = showProgressDialog()
        OkHttpCanceller.createRequest()
            .url("wms/rf/checkIn/getReceipt?receiptCode=$receiptCode")
            .tag(progressDialog)
            .execute(ReceiptLoadCallback(dialog, this))
    }

    private fun selectItem(position: Int) {
        // The position indexes the adapter's current data, which may be a filtered list, so items
        // is not used here; getOrNull ignores positions that are out of range.
        val target = adapter.getData().getOrNull(position) ?: return
        ignoreTextChange = true
        editText.setText(target.itemCode.orEmpty())
        editText.setSelection(target.itemCode?.length ?: 0)
        selectedItem = target
        ignoreTextChange = false
    }

    private fun resetInput() {
        editText.setText("")
        selectedItem = null
    }

    private fun confirmInput(fromKeyBoard: Boolean) {
        val text = ViewUtils.textOf(editText)
        // current is captured before the field is cleared, because the field's text-change handler
        // resets selectedItem.
        val current = selectedItem
        editText.setText("")

        if (text.isNullOrEmpty()) {
            if (fromKeyBoard) SoundPlayer.playError()
            showLongToast(R.string.itemCode_cant_be_null)
            return
        }

        // The tapped line is loaded even when its open quantity is zero, unlike the map lookups;
        // for example, tapping AB1 with openQty 0 and confirming "ab1" still loads it.
        if (current != null && matchesItem(current, text)) {
            loadReceiptDetail(current, fromKeyBoard, text)
            return
        }

        // try the input as an item code first, then as a barcode
        handleCodeLookup(text) {
            handleBarcodeLookup(text) {
                if (fromKeyBoard) SoundPlayer.playError()
                showLongToast(R.string.cant_find_the_code)
            }
        }
    }

    private fun matchesItem(item: InstockEntity.Item, text: String): Boolean {
        if (text.equals(item.itemCode, ignoreCase = true)) return true
        return item.barcodes.orEmpty().any { text.equals(it.barcode, ignoreCase = true) }
    }

    /**
     * For example, if barcode B maps to {AB1}, the lookup goes through the item-code path; if it
     * maps to {AB1, AB2}, open lines of both codes are collected in receipt order.
     */
    private fun handleBarcodeLookup(text: String, onFailed: () -> Unit) {
        val matchedSkuCodes = barcodeCache[text]
            ?.takeIf { it.isNotEmpty() }
            ?: run {
                onFailed()
                return
            }

        if (matchedSkuCodes.size == 1) {
            // The scanned barcode is passed along so the detail step can try to match it to a
            // packing.
            handleCodeLookup(matchedSkuCodes.first(), text, onFailed)
            return
        }

        val matchedItems = ArrayList<InstockEntity.Item>()
        for (item in items) {
            if (item.itemCode !in matchedSkuCodes) {
                continue
            }
            if ((item.openQty?.signum() ?: 0) > 0) {
                matchedItems.add(item)
            }
        }

        // No open line fails, one line loads directly, and several lines replace the list for the
        // operator to tap.
        when (matchedItems.size) {
            0 -> onFailed()
            // Both lookups load with fromKeyBoard false, so no sound is played on this path even
            // after Enter.
            1 -> loadReceiptDetail(matchedItems[0], false, text)
            else -> adapter.setItems(matchedItems)
        }
    }

    /**
     * scanned defaults to the input itself; a barcode resolved to a code passes the barcode here
     * instead.
     */
    private fun handleCodeLookup(text: String, scanned: String = text, onFailed: () -> Unit) {
        val matchedItems = ArrayList<InstockEntity.Item>()
        skuCache[text].orEmpty().forEach { item ->
            if (!text.equals(item.itemCode, ignoreCase = true)) return@forEach
            // Only lines with a positive open quantity qualify, and null counts as zero; for
            // example, openQty 0 or -1 is skipped.
            if ((item.openQty?.signum() ?: 0) > 0) {
                matchedItems.add(item)
            }
        }

        when (matchedItems.size) {
            0 -> onFailed()
            1 -> loadReceiptDetail(matchedItems[0], false, scanned)
            else -> adapter.setItems(matchedItems)
        }
    }

    /**
     * maybeBarcode is the raw input; when it is empty or equals the item code, the packing is
     * chosen by selectPackage, otherwise it is tried as a packing barcode.
     */
    private fun loadReceiptDetail(item: InstockEntity.Item, fromKeyBoard: Boolean, maybeBarcode: String) {
        // Only one detail request may run at a time; a second confirm made during the request is
        // rejected with a toast.
        if (doingTask.get()) {
            if (fromKeyBoard) SoundPlayer.playError()
            showLongToast(R.string.try_again_later)
            return
        }
        doingTask.set(true)

        // A null id sends no request, so the flag must be cleared here or later requests would be
        // refused.
        val itemId = item.id ?: run {
            doingTask.set(false)
            showLongToast(R.string.data_error)
            return
        }

        // Every callback branch clears doingTask before anything else, so a failure does not block
        // later scans.
        OkHttpCanceller.createRequest()
            .url("wms/rf/checkIn/getReceiptDetail/$itemId")
            .tag(progressDialog)
            .execute(object : HttpCallback<InstockDetailWrapperEntity>() {
                override fun onError(msg: String?) {
                    doingTask.set(false)
                    if (fromKeyBoard) SoundPlayer.playError()
                    showLongToast(msg)
                }

                override fun onSuccess(t: InstockDetailWrapperEntity?, msg: String?) {
                    doingTask.set(false)
                    if (t == null) {
                        if (fromKeyBoard) SoundPlayer.playError()
                        showLongToast(msg)
                        return
                    }
                    if (t.isError) {
                        if (fromKeyBoard) SoundPlayer.playError()
                        showLongToast(t.msg)
                        return
                    }
                    val detail = t.data ?: run {
                        if (fromKeyBoard) SoundPlayer.playError()
                        showLongToast(R.string.data_error)
                        return
                    }

                    // The packing and unit from a previous line are cleared before the new detail
                    // is handled.
                    Session.setPacking(null)
                    Session.setUnit(null)
                    // dates are sent as yyyyMMdd
                    detail.apply {
                        if (!agingDate.isNullOrEmpty()) {
                            agingDate = agingDate!!.replace("-", "")
                        }
                        if (!manufactureDate.isNullOrEmpty()) {
                            manufactureDate = manufactureDate!!.replace("-", "")
                        }
                        if (!expirationDate.isNullOrEmpty()) {
                            expirationDate = expirationDate!!.replace("-", "")
                        }
                        // receiptDetailId takes the detail's own id.
                        receiptDetailId = id
                    }
                    ServiceLocator.instance().put(ReceiptKeys.RECEIPT_DETAIL, detail)

                    val skuCode = detail.itemCode
                    // This comparison is case-sensitive, unlike the lookups: typing "ab1" for item
                    // code "AB1" is treated as a barcode and searched among the packings.
                    if (maybeBarcode.isEmpty() || maybeBarcode == skuCode) {
                        selectPackage(detail, fromKeyBoard)
                        return
                    }

                    val matchedPacking = QuantityText.INSTANCE.findPackingByBarcode(maybeBarcode, detail)
                    if (matchedPacking == null) {
                        // OK falls back to choosing a packing by hand; Cancel stops here, leaving
                        // the detail already stored in ServiceLocator.
                        AlertDialog.Builder(this@ItemDetailActivity)
                            .setMessage(R.string.cant_not_find_package_by_barcode)
                            .setPositiveButton(R.string.ok) { dialog, _ ->
                                dialog.dismiss()
                                selectPackage(detail, fromKeyBoard)
                            }
                            .setNegativeButton(R.string.cancle) { dialog, _ ->
                                dialog.dismiss()
                            }
                            .show()
                    } else {
                        applyPackage(detail, matchedPacking, fromKeyBoard)
                    }
                }
            })
    }

    /**
     * No packing shows a toast, one packing is applied directly, and more than one opens a
     * LinkageDialog given the list and the detail's packingCode.
     */
    private fun selectPackage(detail: InStockDetailEntity, fromKeyBoard: Boolean) {
        val packing = detail.packingList
        if (packing.isNullOrEmpty()) {
            showLongToast(R.string.no_package_data)
            return
        }

        if (packing.size == 1) {
            applyPackage(detail, packing[0], fromKeyBoard)
            return
        }

        val dialog = LinkageDialog(this)
        dialog.setData(packing, detail.packingCode)
        dialog.setOnConfirmListener(object : LinkageDialog.OnConfirmListener {
            override fun onConfirm(
                currentStep: LinkageDialog.PackingItem.UnitItem?,
                selected: List<LinkageDialog.PackingItem.UnitItem>
            ) {
                // The callback's arguments are not used; the dialog's selected item is matched by
                // code, and no match gives null, which applyPackage reports as no package data.
                applyPackage(
                    detail,
                    findPackingByCode(detail.packingList, dialog.getSelectedItem()),
                    fromKeyBoard
                )
            }
        })
        dialog.setTitleText(getString(R.string.please_select_package))
        dialog.show()
    }

    private fun applyPackage(
        detail: InStockDetailEntity,
        packing: Packing?,
        fromKeyBoard: Boolean
    ) {
        // Session is left untouched when no packing resolved, so the next step is only opened with
        // a packing set.
        if (packing == null) {
            showLongToast(R.string.no_package_data)
            return
        }

        // The detail is stored before the units and packing, and the next screen opens only after
        // all of them are set.
        Session.setInStockDetail(detail)
        PackingHelper.applyUnits(detail, packing.unitList)
        Session.setPacking(packing)
        detail.packingCode = packing.packingCode
        if (fromKeyBoard) {
            SoundPlayer.playSuccess()
        }
        openActivity(Session.nextStep())
    }

    private fun findPackingByCode(
        list: List<Packing>?,
        item: LinkageDialog.PackingItem?
    ): Packing? {
        // An empty or null list, or no selection, gives null.
        if (list.isNullOrEmpty() || item == null) return null
        return list.firstOrNull { it.packingCode == item.code }
    }

    /**
     * Runs after each load and clears both maps first, so entries from earlier data do not remain.
     */
    private fun rebuildCaches() {
        skuCache.clear()
        barcodeCache.clear()

        // barcodes are indexed once per item code and company
        val barcodeSeen = HashSet<String>()

        for (item in items) {
            // Every line is added here, including repeated codes, so one code can map to several
            // lines.
            skuCache.getOrPut(item.itemCode.orEmpty()) { ArrayList() }.add(item)

            if (!barcodeSeen.add("${item.itemCode}-${item.companyCode}")) {
                continue
            }

            item.barcodes.orEmpty().forEach { barcode ->
                barcodeCache
                    .getOrPut(barcode.barcode.orEmpty()) { TreeSet(String.CASE_INSENSITIVE_ORDER) }
                    .add(item.itemCode.orEmpty())
            }
        }
    }

    /**
     * Any failure shows a message and closes the screen; the progress dialog is dismissed first in
     * every branch.
     */
    private class ReceiptLoadCallback(
        private val dialog: ProgressDialog,
        private val activity: ItemDetailActivity
    ) : HttpCallback<InstockEntity>() {
        override fun onError(msg: String?) {
            dialog.dismiss()
            activity.showLongToast(msg)
            activity.finish()
        }

        override fun onSuccess(t: InstockEntity?, msg: String?) {
            dialog.dismiss()
            if (t == null) {
                activity.showLongToast(msg)
                activity.finish()
                return
            }
            if (t.isError) {
                activity.showLongToast(t.msg)
                activity.finish()
                return
            }
            val data = t.data
            if (data.isNullOrEmpty()) {
                activity.showLongToast(R.string.data_error)
                activity.finish()
                return
            }

            // items is assigned before rebuildCaches, which reads it, and the adapter is filled
            // last.
            activity.items = data
            activity.rebuildCaches()
            activity.adapter.setItems(activity.items)
        }
    }
}
