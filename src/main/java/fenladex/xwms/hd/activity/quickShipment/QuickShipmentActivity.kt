/*
 * Looks up a shipment by the code typed or scanned into the field. When exactly one line comes
 * back, it stores that line in ServiceLocator under QUICK_SHIPMENT_DETAIL and opens
 * QucikShipmentLocActivity; when several come back, it lists them under a header row for the user
 * to pick. If the server flags an error with no message but still returns records, those records
 * are treated as candidates and resolved by id through loadShipmentDetail. The adapter and the
 * ServiceLocator entry are the state shared by the query, item clicks and the
 * QUICK_SHIPMENT_CONFIRMED event, which reloads the last stored shipment silently.
 */
package fenladex.xwms.hd.activity.quickShipment

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ViewDisplay2ItemBinding
import fenladex.xwms.hd.entity.quickShipment.ShipmentCodeEntity
import fenladex.xwms.hd.widget.CustomEditText
import fenladex.xwms.hd.widget.RecyclerViewDivider
import unnamed.AppConstants
import unnamed.ReceiptKeys
import unnamed.ServiceLocator
import unnamed.HttpCallback
import unnamed.OkHttpCanceller
import unnamed.QuantityText
import unnamed.OptionPopup
import unnamed.ViewUtils.isEmptyText
import unnamed.setOnEnterListener
import unnamed.ViewUtils

class QuickShipmentActivity : BaseKtActivity() {
    lateinit var receiptCode: CustomEditText
    /**
     * A blank line object that always sits at position 0 of the list, so that bindItem's i == 0
     * branch draws column titles instead of its fields.
     */
    private val header by lazy { ShipmentCodeEntity.ShipmentLine() }
    private val adapter by lazy {
        object : BaseBindingAdapter<ShipmentCodeEntity.ShipmentLine, ViewDisplay2ItemBinding>(this) {
            override fun getLayoutId(): Int {
                return R.layout.view_display2_item
            }

            /**
             * Rows are told apart by position only: index 0 gets the item and quantity titles, and
             * every other index shows code and name on two lines.
             */
            override fun bindItem(item: ShipmentCodeEntity.ShipmentLine?, binding: ViewDisplay2ItemBinding?, i: Int) {
                // Row 0 is the column header
                if (i == 0) {
                    binding?.left?.setText(R.string.item)
                    binding?.right?.setText(R.string.quantity)
                } else {
                    binding?.left?.setText(item?.itemCode + "\n" + item?.itemName)
                    // A missing requestQty or qtyRatio is formatted as 0 rather than failing.
                    binding?.right?.setText(QuantityText.INSTANCE.formatRatio(item?.requestQty ?: 0, item?.qtyRatio
                            ?: 0))
                }
            }
        }
    }

    fun queryShipmentCode(fromScan: Boolean = false) {
        // The list and the field are both cleared before the text is checked, so even a blank
        // submit wipes the previous results and input.
        adapter.clearItems()
        val s = ViewUtils.textOf(receiptCode)
        receiptCode.setText("")
        if (isEmptyText(s)) {
            showErrorMsgRes(R.string.shipmentCode_cant_be_null, fromScan)
            return
        }
        // Returns early when checkDoingTask is true. The request below hands doingTask to
        // busyFlag.
        if (checkDoingTask(fromScan)) {
            return
        }
        OkHttpCanceller.createRequest()
                .url("wms/rf/quickShipment/getShipmentDetail")
                .param("shipmentCode", s)
                .withDialog(progressDialog)
                .busyFlag(doingTask)
                .tag(requestTag())
                .execute(object : HttpCallback<ShipmentCodeEntity>() {
                    override fun onError(msg: String?) {
                        showErrorMsg(msg, fromScan)
                    }

                    override fun onSuccess(entity: ShipmentCodeEntity?, msg: String?) {
                        if (entity == null) {
                            showErrorMsg(msg, fromScan)
                        } else if (entity.isError) {
                            // An error with a blank message or the literal text "null" is not
                            // reported straight away: any records in data are treated as candidate
                            // shipments to resolve by id.
                            if (isEmptyText(entity.msg) || entity.msg == "null") {
                                if (entity.data == null || entity.data!!.size == 0) {
                                    showErrorMsgRes(R.string.data_error, fromScan)
                                } else {
                                    if (1 == entity.data!!.size) {
                                        // With one candidate it loads by that id at once, without
                                        // asking.
                                        loadShipmentDetail(entity.data!![0].id, fromScan, false)
                                    } else {
                                        // Several companies share this code: let the user pick one
                                        val dialog = OptionPopup(this@QuickShipmentActivity)
                                        dialog.setTitleRes(R.string.please_select_company)
                                        // Company codes are added in the same order as
                                        // entity.data, so the index the picker returns points back
                                        // at the matching record.
                                        val list = ArrayList<String>()
                                        for (item in entity.data!!) {
                                            val companyCode = item.companyCode
                                            list.add(companyCode)
                                        }
                                        dialog.setItems(list)
                                        dialog.setOnItemSelected { i ->
                                            dialog.dismiss()
                                            // Passes fromScan as false because this load starts
                                            // from a tap in the picker, not from the scan.
                                            loadShipmentDetail(entity.data!![i].id, false, false)
                                        }
                                        dialog.show()
                                    }
                                }
                            } else {
                                showErrorMsg(entity.msg, fromScan)
                            }
                        } else {
                            if (entity.data == null || entity.data!!.size == 0) {
                                showErrorMsgRes(R.string.data_error, fromScan)
                            } else {
                                if (1 == entity.data!!.size) {
                                    // The line is stored before the next screen opens, so that
                                    // screen can read it from ServiceLocator.
                                    ServiceLocator.instance().put(ReceiptKeys.QUICK_SHIPMENT_DETAIL, entity.data!![0])
                                    openActivity(QucikShipmentLocActivity::class.java)
                                } else {
                                    // The header goes in first, so shipment lines take positions
                                    // 1..n. For example, 3 lines give 4 rows, and tapping row 2
                                    // opens the second line.
                                    adapter.appendItem(header)
                                    adapter.addAll(entity.data!!)
                                }
                            }
                        }
                    }
                })
    }

    // silent: report no errors, used when reloading after returning to this screen
    private fun loadShipmentDetail(id: Int, fromScan: Boolean, silent: Boolean) {
        adapter.clearItems()
        OkHttpCanceller.createRequest()
                .url("wms/rf/quickShipment/getShipmentDetail")
                .param("shipmentId", id)
                .tag(requestTag())
                .withDialog(progressDialog)
                .execute(object : HttpCallback<ShipmentCodeEntity>() {
                    override fun onError(msg: String?) {
                        if (!silent) {
                            showErrorMsg(msg, fromScan)
                        }
                    }

                    override fun onSuccess(entity: ShipmentCodeEntity?, msg: String?) {
                        if (entity == null) {
                            if (!silent)
                                showErrorMsg(msg, fromScan)
                        } else if (entity.isError) {
                            if (!silent)
                                showErrorMsg(entity.msg, fromScan)
                        } else {
                            if (entity.data == null || entity.data!!.size == 0) {
                                if (!silent)
                                    showErrorMsgRes(R.string.data_error, fromScan)
                            } else {
                                if (1 == entity.data!!.size) {
                                    ServiceLocator.instance().put(ReceiptKeys.QUICK_SHIPMENT_DETAIL, entity.data!![0])
                                    openActivity(QucikShipmentLocActivity::class.java)
                                } else {
                                    // Clears again just before filling, so the list ends up
                                    // holding only the header plus this response.
                                    adapter.clearItems()
                                    adapter.appendItem(header)
                                    adapter.addAll(entity.data!!)
                                }
                            }
                        }
                    }
                })
    }

    override fun onFocusGained() {
        focusEditText(receiptCode)
    }

    override fun initData() {
        setupToolBarWithRes(findViewById<BaseToolBar>(R.id.toolbar), R.string.quick_shipment)
        receiptCode = findViewById(R.id.receipt_code)
        // Reset only empties the field and leaves any listed results in place.
        findViewById<Button>(R.id.reset).setOnClickListener(this::onResetClicked)
        findViewById<Button>(R.id.confirm).setOnClickListener(this::onConfirmClicked)

        // Pressing enter in the field counts as a scan, so its errors are reported with fromScan
        // true.
        receiptCode.setOnEnterListener {
            queryShipmentCode(fromScan = true)
        }

        val view = findViewById<RecyclerView>(R.id.recyclerView)
        view.setLayoutManager(LinearLayoutManager(this))
        view.addItemDecoration(RecyclerViewDivider(this))
        view.setAdapter(adapter)
        adapter.setOnItemClickListener(this::onItemClicked)
        // Subscribes to the confirmation event so onEvent runs after a shipment is confirmed.
        registerEvent(AppConstants.QUICK_SHIPMENT_CONFIRMED)
    }

    private fun onResetClicked(v: View) {
        receiptCode.setText("")
    }

    private fun onConfirmClicked(v: View) {
        queryShipmentCode(fromScan = false)
    }

    private fun onItemClicked(position: Int) {
        // Row 0 is the header row
        if (position == 0) return
        // adapter.data holds the header at index 0, so the click position indexes it directly
        // without an offset.
        ServiceLocator.instance().put(ReceiptKeys.QUICK_SHIPMENT_DETAIL, adapter.data[position])
        openActivity(QucikShipmentLocActivity::class.java)
    }

    /**
     * Empties the list, then reloads the shipment of the last stored line. If nothing is stored,
     * the list stays empty. A reload that returns one line reopens the location screen, and one
     * that returns several repopulates the list.
     */
    override fun onEvent(i: Int) {
        adapter.clearItems()
        val data = ServiceLocator.instance().get(ReceiptKeys.QUICK_SHIPMENT_DETAIL) as ShipmentCodeEntity.ShipmentLine?
                ?: return
        loadShipmentDetail(data.shipmentId, false, true)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_quick_shipment
    }
}
