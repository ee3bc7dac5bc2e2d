/*
 * Builds the body that confirms one receipt line. The entered inputs are copied into an
 * insertion-ordered map and the line's identifiers, quantity and unit are written over them. That
 * map is sent as the container, next to the preference id and an empty serial-number list. getPath
 * fixes the endpoint.
 */
package fenladex.xwms.hd.activity.receipt

import java.math.BigDecimal

import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity.ReceiptDetailData

import unnamed.BaseRequest

/**
 * The check-in confirm of one receipt line (wms/tm/checkIn/confirm): the check-in preference, the
 * serial numbers (none on this screen) and the container to receive.
 */
class ReceiptDetailRequest : BaseRequest() {
    override fun getPath(): String {
        return "wms/tm/checkIn/confirm"
    }

    companion object {
        /**
         * The container holds the entered attributes (batch, lot, dates, attributes, inventory
         * status), the quantity in the chosen unit and the receipt line it belongs to. Every
         * confirm uses the fixed source location "RECV-01".
         */
        fun buildRequest(
            entity: ReceiptDetailData,
            inputs: Map<String, Any>,
            unitCode: String,
            qty: BigDecimal
        ): ReceiptDetailRequest {
            // Copying leaves the caller's map untouched. Keys written after the copy override
            // inputs with the same name; for example, an input named convertedQty is replaced by
            // qty.
            val container = LinkedHashMap<String, Any?>(inputs)
            container["convertedQty"] = qty
            container["convertedQtyUm"] = unitCode
            container["receiptId"] = entity.receiptId
            container["receiptDetailId"] = entity.id
            container["fromLocation"] = "RECV-01"
            container["receiptCode"] = entity.receiptCode
            container["warehouseCode"] = entity.warehouseCode
            container["companyCode"] = entity.companyCode
            container["itemCode"] = entity.itemCode
            container["itemName"] = entity.itemName
            val request = ReceiptDetailRequest()
            // Taken from ReceiptCodeActivity's shared preference entity, and null when that holds
            // no entity.
            request.param("prefId", ReceiptCodeActivity.prefEntity?.id)
            request.param("serialNums", emptyList<Any>())
            request.param("container", container)
            return request
        }
    }
}
