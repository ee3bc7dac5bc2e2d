/*
 * Lets the user split one shipment line's requested quantity across the inventory locations the
 * server returns, showing one location per page, and then submit that split. initData checks the
 * shipment line taken from ServiceLocator, wires the three buttons and loads the locations into
 * locList. refreshUi rebuilds the page for locList[locIndex]. Entered quantities are kept in
 * countMap by location id, with their total in pickedCount, so they survive paging back and forth.
 * onConfirm posts only when the nonzero entries add up exactly to requestQty.
 */
package fenladex.xwms.hd.activity.quickShipment

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import java.math.BigDecimal
import kotlin.math.min
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.quickShipment.QuickShipmentLocEntity
import fenladex.xwms.hd.entity.quickShipment.ShipmentCodeEntity
import unnamed.AppConstants
import unnamed.CountInputRow
import unnamed.HttpCallback
import unnamed.LabelValueRow
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.QuantityText
import unnamed.ReceiptKeys
import unnamed.ServiceLocator
import unnamed.ViewUtils
import unnamed.onTextChanged

/**
 * 快捷出货库存选择和确认页面
 */
class QucikShipmentLocActivity : BaseKtActivity() {
    /**
     * Read lazily from ServiceLocator. A null value makes initData finish the page at once, and
     * the later code relies on that when it uses !!.
     */
    private val shipmentCode by lazy { ServiceLocator.instance().get(ReceiptKeys.QUICK_SHIPMENT_DETAIL) as ShipmentCodeEntity.ShipmentLine? }
    private val locList by lazy { ArrayList<QuickShipmentLocEntity.LocLine>() }
    /**
     * Maps a location's id to the quantity typed for it. Entries stay when the user pages away, so
     * the totals cover every location, not just the visible one.
     */
    private val countMap by lazy { mutableMapOf<Int, Int>() }
    private lateinit var container: LinearLayout
    private lateinit var indexView: TextView
    /**
     * Value view of the current page's to-pick row, replaced on every refreshUi. It is null until
     * the first page is drawn, so the update in initData sets nothing.
     */
    private var toPickView: TextView? = null
    /**
     * Prev and next may push this below zero or past the end; refreshUi wraps it back into range.
     */
    private var locIndex = 0
    /**
     * Always the sum of all countMap values, recomputed on each edit.
     */
    private var pickedCount = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_quick_shipment_loc
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // With no shipment line there is nothing to pick, so the page closes before any view or
        // request is set up.
        if (shipmentCode == null) {
            showToast(R.string.data_error)
            finish()
            return
        }
        setupToolBarWithRes(findViewById<BaseToolBar>(R.id.toolbar), R.string.quick_shipment)
        container = findViewById(R.id.container)
        indexView = findViewById(R.id.index)

        findViewById<Button>(R.id.previous_item).setOnClickListener(::onPrevClick)
        findViewById<Button>(R.id.next_item).setOnClickListener(::onNextClick)
        findViewById<Button>(R.id.confirm).setOnClickListener(::onConfirmClick)

        updateToPickText()
        // Asks for the inventory of this single detail line, sending its id as a one-element list.
        // The tag ties the request to this page's requestTag.
        OkHttpCanceller.createRequest()
                .url("wms/rf/quickShipment/getInventoryByDetailId")
                .param("shipmentId", shipmentCode?.shipmentId)
                .param("detailIds", listOf(shipmentCode?.id))
                .tag(requestTag())
                .withDialog(progressDialog)
                .execute(object : HttpCallback<QuickShipmentLocEntity>() {
                    override fun onError(s: String?) {
                        showErrorMsg(s)
                    }

                    override fun onSuccess(response: QuickShipmentLocEntity?, s: String?) {
                        val data = response?.data
                        if (response == null) {
                            showErrorMsg(s)
                        } else if (response.isError) {
                            showErrorMsg(response.msg)
                        } else {
                            // An empty or missing list closes the page, since no location can
                            // supply the quantity.
                            if (data == null || data.size == 0) {
                                showErrorMsgRes(R.string.no_available_inv)
                                finish()
                                return
                            }
                            locList.clear()
                            locList.addAll(data)
                            refreshUi()
                        }
                    }

                })
    }

    private fun updateToPickText() {
        // Remaining quantity is requestQty minus pickedCount, formatted with the line's qtyRatio,
        // or 0 if that is absent.
        toPickView?.text = QuantityText.INSTANCE.formatRatio(shipmentCode!!.requestQty - pickedCount, shipmentCode?.qtyRatio ?: 0)
    }


    @SuppressLint("SetTextI18n")
    private fun refreshUi() {
        // Every row is rebuilt from scratch for the selected location.
        container.removeAllViews();
        if (locList.size == 0) {
            indexView.text = ""
            return;
        }
        // Wraps the index. With 3 locations, -1 becomes 2 and 3 becomes 0. Paging moves one step
        // at a time, so one addition is enough.
        if (locIndex < 0) locIndex += locList.size;
        locIndex %= locList.size;

        val locLine = locList[locIndex]
        addInfoRow(R.string.itemCode, locLine.itemCode)
        addInfoRow(R.string.itemName, locLine.itemName)
        addInfoRow(R.string.locationCode, locLine.locationCode)
        addInfoRow(R.string.inventorySts, locLine.inventorySts)
        addInfoRow(R.string.requestQty, QuantityText.INSTANCE.formatRatio(shipmentCode?.requestQty ?: 0, shipmentCode?.qtyRatio ?: 0))
        // Quantity already typed for other locations. For example, with requestQty 10 and
        // pickedCount 7, of which 3 is here, count is 4 and maxQty is min(availableQty, 6).
        val count = pickedCount - (countMap[locLine.id] ?: 0)
        val maxQty = min(locLine.availableQty, shipmentCode!!.requestQty - count)
        addInfoRow(R.string.available_quantity, QuantityText.INSTANCE.formatRatio(locLine.availableQty, locLine.qtyRatio))
        // The to-pick row is placed before the input row and its value view is kept, so typing can
        // update it without a rebuild.
        toPickView = LabelValueRow(this, R.string.toPickQty, QuantityText.INSTANCE.formatRatio(shipmentCode!!.requestQty - pickedCount, shipmentCode?.qtyRatio ?: 0))
                .apply {
                    container.addView(getView())
                }
                .getValueView()
        val countRow = object : CountInputRow(this, R.string.pick_qty) {
            override fun isEditable(): Boolean {
                return true;
            }
        }
        container.addView(countRow.getView())
        countRow.getCountInputView().apply {
            applyQtyRatio(locLine.qtyRatio)
            maxCount = BigDecimal(maxQty)
            // Restores the value typed earlier for this location when the user returns to it.
            if (countMap.containsKey(locLine.id)) {
                countMap[locLine.id]?.let { count -> setCount(count) }
            }
            // Each edit stores inputCount, including 0, and re-sums all entries, so pickedCount
            // and the to-pick text follow the input live.
            onTextChanged {
                countMap[locLine.id] = inputCount
                pickedCount = countMap.entries.map {
                    val count = it.value
                    count
                }.fold(0) { acc, i -> acc + i }
                updateToPickText()
            }
            focusEditText(this)
        }
        addInfoRow(R.string.itemStyle, locLine.itemStyle)
        addInfoRow(R.string.batch, locLine.batch)
        addInfoRow(R.string.lot, locLine.lot)
        addInfoRow(R.string.manufacturedate, locLine.manufactureDate)
        addInfoRow(R.string.agingdate, locLine.agingDate)
        addInfoRow(R.string.expirationdate, locLine.expirationDate)
        addInfoRow(R.string.attribute1, locLine.attribute1)
        addInfoRow(R.string.attribute2, locLine.attribute2)
        addInfoRow(R.string.attribute3, locLine.attribute3)
        addInfoRow(R.string.attribute4, locLine.attribute4)
        addInfoRow(R.string.attribute5, locLine.attribute5)
        addInfoRow(R.string.attribute6, locLine.attribute6)
        addInfoRow(R.string.attribute7, locLine.attribute7)
        addInfoRow(R.string.attribute8, locLine.attribute8)

        indexView.text = "${(locIndex + 1)} / ${locList.size}"
    }

    /**
     * Empty values get no row, so pages show only the fields a location has.
     */
    private fun addInfoRow(@StringRes labelId: Int, value: String?) {
        if (!ViewUtils.isEmptyText(value)) {
            container.addView(LabelValueRow(this, labelId, value).getView())
        }
    }

    override fun onConfirm() {
        // Zero entries are dropped so that locations where 0 was typed are not sent. The remaining
        // sum must equal requestQty exactly; for example, 4 + 6 passes for a request of 10, but 4
        // + 5 shows an error.
        val countMap = countMap.toMutableMap().filter { it.value != 0 }
        if (countMap.values.sum() != shipmentCode!!.requestQty) {
            showToast(R.string.countInputError)
            return
        }

        // The busy flag is set only after validation passes, and both callbacks clear it, so a
        // second tap is ignored while a submit is running.
        if (doingTask.get()) return
        doingTask.set(true)
        val detailList = mutableListOf<Map<String, Any?>>();
        // Builds one entry per location with a nonzero quantity, in the order of locList.
        locList.forEach {
            if (countMap.containsKey(it.id)) {
                detailList.add(mapOf("invId" to it.id,
                        "itemCode" to it.itemCode,
                        "requestQty" to countMap[it.id]!!
                ))
            }
        }

        OkHttpCanceller.createRequest()
                .url("wms/rf/quickShipment/confirmQuickShipByDetail")
                .param("shipmentId", shipmentCode?.shipmentId)
                .param("detailId", shipmentCode!!.id)
                .param("detailList", detailList)
                .withDialog(progressDialog)
                .tag(requestTag())
                .execute(object : HttpCallback<ResultEntity>() {
                    override fun onError(s: String?) {
                        doingTask.set(false)
                        showErrorMsg(s)
                    }

                    override fun onSuccess(response: ResultEntity?, s: String?) {
                        doingTask.set(false)
                        when {
                            response == null -> showErrorMsg(s)
                            response.isError -> showErrorMsg(response.msg)
                            else -> {
                                showToast(R.string.action_success)
                                finish()
                                // After success the page closes, and listeners registered for
                                // QUICK_SHIPMENT_CONFIRMED are notified.
                                ListenerRegistry.dispatchEvent(AppConstants.QUICK_SHIPMENT_CONFIRMED)
                            }
                        }
                    }

                })
    }

    fun onPrevClick(view: View) {
        // With one location or none, paging would redraw the same page, so it is skipped.
        if (locList.size <= 1) return
        locIndex--
        refreshUi()
    }

    fun onNextClick(view: View) {
        if (locList.size <= 1) return
        locIndex++
        refreshUi()
    }

    /**
     * The confirm button goes through onConfirm, which does all validation and submission.
     */
    fun onConfirmClick(view: View) {
        onConfirm()
    }

}
