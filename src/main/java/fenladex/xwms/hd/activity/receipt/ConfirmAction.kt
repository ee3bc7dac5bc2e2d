/*
 * Confirms a receipt check-in for the given quantity and unit, then may hand off to quick putaway.
 * invoke writes the quantity, the unit and fields of ReceiptDetailActivity.currentEntity into the
 * caller's extra map, posts that map as the container of a confirm request, and shows any failure
 * as a toast. On a "0" code it runs the activity's autoPrint with the new container id. Its
 * completion callback refreshes the detail and, when quick check-in is enabled for this company,
 * builds a putaway request and opens QuickPutDetailActivity through a static field.
 */
package fenladex.xwms.hd.activity.receipt

import java.math.BigDecimal
import fenladex.xwms.hd.activity.quickputaway.QuickPutDetailActivity
import fenladex.xwms.hd.entity.checkin.PutawayEntity
import fenladex.xwms.hd.entity.checkin.ReceiptResultEntity
import unnamed.HttpCallback
import unnamed.OkHttpCanceller

internal class ConfirmAction(
    private val self: ReceiptDetailActivity,
    private val extra: MutableMap<String, Any?>,
    private val qty: BigDecimal,
    private val unit: String
) : () -> Unit {
    override fun invoke() {
        // The quantity field is cleared before the request is sent, so it stays empty even when
        // confirmation fails.
        self.receiptQty.setText("")
        // extra is the caller's map and is changed in place; batch, lot, date and attribute keys
        // already in it are read again after success. Fields of a null currentEntity are stored as
        // null.
        extra["convertedQty"] = qty
        extra["convertedQtyUm"] = unit
        extra["receiptId"] = ReceiptDetailActivity.currentEntity?.receiptId
        extra["receiptDetailId"] = ReceiptDetailActivity.currentEntity?.id
        extra["fromLocation"] = "RECV-01"
        extra["receiptCode"] = ReceiptDetailActivity.currentEntity?.receiptCode
        extra["warehouseCode"] = ReceiptDetailActivity.currentEntity?.warehouseCode
        extra["companyCode"] = ReceiptDetailActivity.currentEntity?.companyCode
        extra["itemCode"] = ReceiptDetailActivity.currentEntity?.itemCode
        extra["itemName"] = ReceiptDetailActivity.currentEntity?.itemName

        // The call is tied to the progress dialog, the pref id comes from ReceiptCodeActivity's
        // shared prefEntity, and serialNums is always sent empty.
        OkHttpCanceller.createRequest().url("wms/tm/checkIn/confirm")
            .withDialog(self.progressDialog)
            .param("prefId", ReceiptCodeActivity.Companion.prefEntity?.id)
            .param("serialNums", emptyList<Any>())
            .param("container", extra)
            .execute(object : HttpCallback<ReceiptResultEntity>() {
                override fun onError(errMsg: String?) {
                    self.showLongToast(errMsg)
                }

                override fun onSuccess(result: ReceiptResultEntity?, msg: String?) {
                    // A null body shows the transport message; a non-"0" code shows the server
                    // message, falling back to the transport one.
                    if (result == null) {
                        self.showLongToast(msg)
                        return
                    }
                    if (result.code != "0") {
                        self.showLongToast(result.msg ?: msg)
                        return
                    }
                    // Refresh and quick putaway run only from autoPrint's completion callback,
                    // after a successful confirmation.
                    self.autoPrint(result.data?.containerId) {
                        self.refreshDetail()
                        val it = ReceiptCodeActivity.Companion.prefEntity
                        // Quick putaway needs a preference with useQuickCheckIn equal to 1 and the
                        // company in quickPutawayCompanies; a null company list counts as no
                        // match.
                        if (it != null && it.useQuickCheckIn == 1 && it.quickPutawayCompanies?.contains(ReceiptDetailActivity.currentEntity?.companyCode) == true) {
                            // Converts to base units: qty times the factor of the activity's
                            // currentUnit, cut to an Int by dropping the fraction, e.g. 2.5 × 12 =
                            // 30 but 2.5 × 1 = 2. The inner qty shadows the constructor value.
                            qty.multiply(BigDecimal.valueOf(self.getUnitQtyFactor(self.currentUnit).toLong())).toInt().let { qty ->
                                val entity = PutawayEntity.PutawayRequest()
                                entity.container = PutawayEntity.PutawayRequest.Container()
                                entity.container.quantity = qty
                                entity.container.containerCode = result.data?.containerCode
                                // A missing container id becomes 0, and a missing qtyRatio becomes
                                // 1 below.
                                entity.container.id = result.data?.containerId ?: 0
                                entity.container.warehouseCode = ReceiptDetailActivity.currentEntity?.warehouseCode
                                entity.container.itemCode = ReceiptDetailActivity.currentEntity?.itemCode
                                entity.container.itemName = ReceiptDetailActivity.currentEntity?.itemName
                                entity.container.companyCode = ReceiptDetailActivity.currentEntity?.companyCode
                                entity.container.packingCode = ReceiptDetailActivity.currentEntity?.packingCode
                                entity.container.convertedQtyUm = self.currentUnit?.unitCode
                                entity.container.qtyRatio = ReceiptDetailActivity.currentEntity?.qtyRatio
                                    ?: 1
                                // Keys absent from extra or holding null are sent as empty
                                // strings.
                                entity.container.batch = extra["batch"]?.toString() ?: ""
                                entity.container.lot = extra["lot"]?.toString() ?: ""
                                entity.container.manufactureDate = extra["manufactureDate"]?.toString() ?: ""
                                entity.container.expirationDate = extra["expirationDate"]?.toString() ?: ""
                                entity.container.agingDate = extra["agingDate"]?.toString() ?: ""
                                entity.container.attribute1 = extra["attribute1"]?.toString() ?: ""
                                entity.container.attribute2 = extra["attribute2"]?.toString() ?: ""
                                entity.container.attribute3 = extra["attribute3"]?.toString() ?: ""
                                entity.container.attribute4 = extra["attribute4"]?.toString() ?: ""
                                entity.container.attribute5 = extra["attribute5"]?.toString() ?: ""
                                entity.container.attribute6 = extra["attribute6"]?.toString() ?: ""
                                entity.container.attribute7 = extra["attribute7"]?.toString() ?: ""
                                entity.container.attribute8 = extra["attribute8"]?.toString() ?: ""
                                // The request reaches the next screen only through the static
                                // currentPutaway field, so it must be set before the activity
                                // opens.
                                QuickPutDetailActivity.currentPutaway = entity
                                self.openActivity(QuickPutDetailActivity::class.java)
                            }
                        }
                    }
                }
            })
    }
}
