/*
 * Lists the container details held in the companion's containerList, with quantities written out
 * in packing units fetched from the receipt detail of the first container. initData first loads
 * that receipt, and only on success sets up the RecyclerView and fills the adapter. Tapping a row,
 * or onItemSelected, builds a confirm dialog whose actions are stored in funcCancel and
 * funcConfirm, which onCancel and onConfirm also call. Confirming posts a cancel request for that
 * row, removes it, dispatches CANCEL_RECEIPT, and closes the screen once no rows remain.
 */
package fenladex.xwms.hd.activity.cancel

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ReceiptCancelItemBinding
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.checkin.ContainerEntity
import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity
import unnamed.HttpCallback
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.RequestFactory

class CancelDetailActivity : BaseKtActivity() {

    /**
     * Packing units of the receipt's packing; stays null until loadReceipt succeeds, and
     * formatQuantity then falls back to the plain number.
     */
    private var units: List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit>? = null

    fun loadReceipt(callback: () -> (Unit)) {
        // A missing list or first element gives an empty id in the path. The callback runs only
        // when the response code is "0", so on any error the list is never shown.
        OkHttpCanceller.get().url(ApiPaths.CheckInPaths.buildReceiptDetailPath(containerList?.getOrNull(0)?.receiptDetailId ?: "")).withDialog(progressDialog).execute(object : HttpCallback<ReceiptDetailEntity>() {
            override fun onError(errorMsg: String?) {
                showLongToast(errorMsg)
            }

            override fun onSuccess(response: ReceiptDetailEntity?, errorMsg: String?) {
                if (response == null) {
                    showLongToast(errorMsg)
                } else if (response.code != "0") {
                    showLongToast(response.msg ?: errorMsg)
                } else {
                    val data = response.data
                    units = data.findUnits()
                    callback.invoke()
                }
            }
        })
    }

    private val adapter: BaseBindingAdapter<ContainerEntity.ContainerDetail, ReceiptCancelItemBinding> by lazy {
        object : BaseBindingAdapter<ContainerEntity.ContainerDetail, ReceiptCancelItemBinding>(this) {
            override fun getLayoutId(): Int {
                return R.layout.receipt_cancel_item
            }

            override fun bindItem(item: ContainerEntity.ContainerDetail?, binding: ReceiptCancelItemBinding?, position: Int) {
                binding?.lpn?.text = item?.containerCode
                binding?.lot?.text = item?.lot
                binding?.itemName?.text = item?.itemName
                binding?.qty?.text = formatQuantity(item)
                binding?.status?.text = item?.status

                // Odd positions get the striped background and even ones white, so rows alternate.
                if (position % 2 == 1) {
                    binding?.root?.setBackgroundResource(R.drawable.spilt_wave)
                } else {
                    binding?.root?.setBackgroundResource(R.drawable.white_wave)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_cancel_detail
    }

    override fun initData() {
        val toolbar = findViewById<BaseToolBar>(R.id.toolbar)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        setupToolBarWithRes(toolbar, R.string.receipt_container_list)

        // The adapter is attached inside the callback so that units is already set when rows bind.
        loadReceipt {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
            adapter.setItems(containerList)
        }

        adapter.setOnItemClickListener {
            creatDialog(it)?.show()
        }
    }

    var funcCancel: () -> Unit = {}

    var funcConfirm: () -> Unit = {}

    override fun onCancel() {
        funcCancel.invoke()
    }

    override fun onConfirm() {
        funcConfirm.invoke()
    }

    /**
     * Returns null when pos is outside the adapter's data. Each call replaces funcCancel and
     * funcConfirm, so they always act on the latest dialog.
     */
    fun creatDialog(pos: Int): AlertDialog? {
        val data = adapter.data
        val item = data.getOrNull(pos) ?: return null

        val alertDialog = AlertDialog.Builder(this)
                .setTitle(R.string.if_confirm)
                .setMessage(R.string.if_confirm_cancel_receipt)
                .setPositiveButton(R.string.confirm) { _, _ ->
                    funcConfirm.invoke()
                }
                .setNegativeButton(R.string.cancle) { _, _ ->
                    funcCancel.invoke()
                }
                .setOnCancelListener {
                    funcCancel.invoke()
                }.create()

        // Dismisses the dialog and resets both actions to no-ops, so a later onCancel or onConfirm
        // does nothing.
        funcCancel = {
            alertDialog.dismiss()
            funcConfirm = {}
            funcCancel = {}
        }

        // pos and item are captured here. On success the row at pos is removed from the adapter's
        // data.
        funcConfirm = {
            alertDialog.dismiss()
            OkHttpCanceller.post().url(ApiPaths.CheckInPaths.cancelCheckInPath).body(RequestFactory.createIdBody(item.id)).withDialog(progressDialog).execute(object : HttpCallback<ResultEntity>() {
                override fun onError(errorMsg: String?) {
                    showLongToast(errorMsg)
                }

                override fun onSuccess(response: ResultEntity?, errorMsg: String?) {
                    if (response == null) {
                        showLongToast(errorMsg)
                    } else if (response.code != "0") {
                        showLongToast(response.msg ?: errorMsg)
                    } else {
                        showLongToast(R.string.action_success)
                        adapter.data.removeAt(pos)
                        adapter.notifyDataSetChanged()
                        ListenerRegistry.dispatchEvent(AppConstants.CANCEL_RECEIPT)
                        // Clears both actions after a successful cancel so the same row cannot be
                        // cancelled twice.
                        funcCancel = {}
                        funcConfirm = {}
                        if (adapter.data.isEmpty()) {
                            finish()
                        }
                    }
                }
            })
        }

        return alertDialog
    }

    override fun onItemSelected(position: Int) {
        creatDialog(position)?.show()
    }

    /**
     * Picks the first packing whose code equals the data's packingCode, with null read as "".
     * Gives an empty list when none matches.
     */
    fun ReceiptDetailEntity.ReceiptDetailData.findUnits(): List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit> {
        for (item in packingList) {
            if ((packingCode ?: "") == item.packingCode) {
                return item.unitList
            }
        }
        return emptyList()
    }

    // Splits the quantity over the units, starting at the unit with the given code
    fun formatUnits(quantity: Int, unitList: List<ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit>,
                    convertedQtyUm: String): String {
        // Example: for units piece×1, pack×6, box×24 (reversed: box, pack, piece), quantity 30 and
        // code box, 30≥24 gives "1box" with 6 left. Then 6≥6 gives "1pack" and 0 left, so the loop
        // stops with "1box1pack". A code that matches no unit gives "".
        var qty = quantity
        val buffer = StringBuffer()
        var match = false
        for (unit in unitList.reversed()) {
            if (!match && convertedQtyUm == unit.unitCode) {
                match = true
            }
            // Units before the match, and units larger than what is left, add nothing.
            if (match && qty >= unit.unitQty) {
                buffer.append(qty / unit.unitQty).append(unit.unitName)
                qty %= unit.unitQty
                if (qty == 0) {
                    break
                }
            }
        }
        return buffer.toString()
    }

    fun formatQuantity(containerDetail: ContainerEntity.ContainerDetail?): String {
        if (containerDetail == null) return ""
        // The search below only calls formatUnits with a code taken from unitList, so the match in
        // formatUnits is always found. When no unit matches, the raw quantity is returned.
        val unitList = units ?: return containerDetail.quantity.toString()
        unitList.forEach {
            if (it.unitCode.equals(containerDetail.convertedQtyUm)) {
                return formatUnits(containerDetail.quantity, unitList, it.unitCode)
            }
        }
        return containerDetail.quantity.toString()
    }

    companion object {
        /**
         * Shared static input that must be filled before this screen opens. Rows removed after a
         * cancel are taken from the adapter's data.
         */
        var containerList: List<ContainerEntity.ContainerDetail>? = null
    }

}
