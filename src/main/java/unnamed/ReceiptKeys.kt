/*
 * String keys for the ServiceLocator hand-off store. A screen puts a value under a key and the
 * next screen reads it back with the same key. Changing a key's text breaks any reader that still
 * uses the old text.
 */
package unnamed

/**
 * Keys of the values screens hand to each other through [ServiceLocator].
 */
object ReceiptKeys {
    const val PHOTO_PATH = "photoPath"
    /**
     * Session reads and writes the check-in preference under this key.
     */
    const val CHECK_IN_PREF = "checkInPref"
    const val RECEIPT_CODE = "receiptCode"
    /** Result of creating the receipt header (ReceiptCodeCreatResultEntity). */
    const val RECEIPT_RESULT = "receiptResult"
    /** The receipt line being built in the blind receipt flow (ReceiptEntity). */
    const val RECEIPT_ENTITY = "receiptEntity"
    const val RECEIPT_DETAIL = "receiptDetail"
    /**
     * Session keeps the stock detail of the line being received under this key.
     */
    const val IN_STOCK_DETAIL = "inStockDetail"
    const val QRCODE_RULES = "qrcodeRules"
    const val SERIAL_NUMS = "serialNums"
    const val BATCH_DATA = "batchData"
    const val QUICK_CHECK_RESULT = "quickCheckResult"
    const val CART_MAP = "cartMap"
    const val MIX_RECEIPT_LIST = "mixReceiptList"
    const val CONTAINER_IDS = "containerIds"
    const val PARENT_LPN = "parentLpn"
    const val CANCEL_ORDER_ENTITY = "cancelOrderEntity"
    const val DOCK_STAGE_ENTITY = "dockStageEntity"
    const val LOAD_ENTITY = "loadEntity"
    const val LOAD_CARRIER = "loadCarrier"
    const val QUICK_SHIPMENT_DETAIL = "quickShipmentDetail"
    /**
     * secondUser and secondPassword are key names like the rest; the constants hold only those
     * names.
     */
    const val secondUser = "secondUser"
    const val secondPassword = "secondPassword"
}
