package unnamed

import android.app.Activity
import fenladex.xwms.hd.activity.blindReceipt.AttrCollectActivity
import fenladex.xwms.hd.activity.blindReceipt.BatchActivity
import fenladex.xwms.hd.activity.blindReceipt.BlindReceiptBaseActivity
import fenladex.xwms.hd.activity.blindReceipt.CartInputActivity
import fenladex.xwms.hd.activity.blindReceipt.ContainerActivity
import fenladex.xwms.hd.activity.blindReceipt.OneOrderDetailActivity
import fenladex.xwms.hd.activity.blindReceipt.OrderDetailActivity
import fenladex.xwms.hd.activity.blindReceipt.ParentLpnActivity
import fenladex.xwms.hd.activity.blindReceipt.SerialNumActivity
import fenladex.xwms.hd.entity.Packing
import fenladex.xwms.hd.entity.checkin.CheckInPrefEntity
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity
import java.lang.ref.WeakReference

/**
 * State of the blind receipt (RF check-in) flow: the chosen check-in preference, the receipt line
 * being received (stock detail, packing, packing unit, values read from the scanned label,
 * collected serial rows, quantities) and the pages the line still has to pass.
 *
 * The pages of a line follow from the preference and the item: item attributes to collect, the
 * count (piece by piece or as a quantity), batch/lot/dates/attributes, serial numbers, receiving
 * cart, container (LPN) code; after the last page the line is submitted
 * ([BlindReceiptBaseActivity] stands for "submit" in [nextStep]). The preference and the stock
 * detail live in [ServiceLocator] under [ReceiptKeys], so both stores always agree.
 */
class Session private constructor() {
    companion object {
        val instance get() = this

        private var packing: Packing? = null
        private var unit: Packing.PackingUnit? = null
        private var prefilledValues: PrefilledValues? = null
        private val rows: MutableList<MutableMap<String, Any>> = ArrayList()
        private var totalQty = 0
        private var scannedQty = 0
        private var confirmedQty = 0
        private var remainQty = 0
        private var startIndex = 0
        private var putawayQty = 0
        private var checkedQty = 0
        private var serialNums: List<Int>? = null
        private var serialLimit = -1

        /** Pages of the current line, in order. */
        private val pages: MutableList<Class<out Activity>> = ArrayList()

        /** The page on screen, or the screen the line was started from. */
        private var currentPage: Class<out Activity>? = null
        private val attached: MutableList<WeakReference<Activity>> = ArrayList()

        @JvmStatic
        fun checkInPref(): CheckInPrefEntity? = ServiceLocator.instance()[ReceiptKeys.CHECK_IN_PREF] as CheckInPrefEntity?

        /**
         * A new preference starts a new receipt: the previous line is dropped.
         */
        @JvmStatic
        fun setCurrentPref(pref: CheckInPrefEntity?) {
            clearLine()
            prefilledValues = null
            ServiceLocator.instance().put(ReceiptKeys.CHECK_IN_PREF, pref)
        }

        /**
         * Ends the check-in: no preference, no line.
         */
        fun clearCheckInPref() {
            clearCurrent()
            ServiceLocator.instance().put(ReceiptKeys.CHECK_IN_PREF, null)
        }

        /**
         * Several receipts (orders) are received together, or the line is a blind one with no
         * receipt line yet; lines then carry their receipt id.
         */
        val isMulti: Boolean get() = checkInPref()?.consolidateReceiving == 1 || inStockDetail()?.receiptDetailId == null

        fun inStockDetail(): InStockDetailEntity? = ServiceLocator.instance()[ReceiptKeys.IN_STOCK_DETAIL] as InStockDetailEntity?

        /**
         * A new stock detail starts a new line; its pages are planned from the preference and the
         * item.
         */
        fun setInStockDetail(detail: InStockDetailEntity?) {
            clearLine()
            ServiceLocator.instance().put(ReceiptKeys.IN_STOCK_DETAIL, detail)
            if (detail != null) planPages(detail)
        }

        /**
         * Starts a mixed LPN receipt (several lines in one container) from the given screen; its
         * lines need only the cart and the container code.
         */
        fun startInStock(activity: Activity) {
            pages.clear()
            if (needsCart()) pages.add(CartInputActivity::class.java)
            pages.add(ContainerActivity::class.java)
            currentPage = activity.javaClass
        }

        private fun planPages(detail: InStockDetailEntity) {
            val pref = checkInPref()
            pages.clear()
            if ((detail.recordItemSizeWeight == 1 && pref?.checkItemSizeWeight == 1) || detail.collectCsQty == 1) {
                pages.add(AttrCollectActivity::class.java)
            }
            val byPiece = pref?.checkinByPiece == 1
            pages.add(if (byPiece) OneOrderDetailActivity::class.java else OrderDetailActivity::class.java)
            val attributes = listOf(
                detail.batchActive, detail.lotActive, detail.manufactureDateActive, detail.expirationDateActive,
                detail.agingDateActive, detail.active1, detail.active2, detail.active3, detail.active4,
                detail.active5, detail.active6, detail.active7, detail.active8
            )
            if (attributes.any { it == 1 }) pages.add(BatchActivity::class.java)
            // Counting piece by piece collects the serials on the count page itself.
            if (detail.trackSerialNum == 1 && !byPiece) {
                pages.add(SerialNumActivity::class.java)
            }
            if (needsCart()) pages.add(CartInputActivity::class.java)
            // With LPN receiving the container is the scanned LPN; with auto assigned LPNs the
            // server makes it.
            if (pref?.lpnReceiving != 1 && pref?.autoAssignLPN != 1) pages.add(ContainerActivity::class.java)
            // Grouping the confirmed containers onto a pallet follows the container page.
            if (pref?.groupPutaway == 1 && pages.last() == ContainerActivity::class.java) pages.add(ParentLpnActivity::class.java)
            currentPage = null
        }

        private fun needsCart(): Boolean = "CART".equals(checkInPref()?.receivingMethod, ignoreCase = true)

        /**
         * The page that follows the one on screen (the first page when the screen is not one of
         * the line's pages); [BlindReceiptBaseActivity] when none is left, meaning the line is to be
         * submitted.
         */
        fun nextStep(): Class<out Activity> {
            val index = currentPage?.let { pages.indexOf(it) } ?: -1
            return pages.getOrNull(index + 1) ?: BlindReceiptBaseActivity::class.java
        }

        /**
         * Called by every page when it is created; `current` makes it the page on screen.
         */
        fun attach(activity: Activity, current: Boolean) {
            attached.removeAll { it.get() == null }
            attached.add(WeakReference(activity))
            if (current) currentPage = activity.javaClass
        }

        /**
         * Going back to a page makes it the page on screen again.
         */
        fun resume(activity: Activity) {
            currentPage = activity.javaClass
        }

        /**
         * True while the activity is one of the pages of the current line, or the screen the line
         * was started from.
         */
        fun isActive(activity: Activity): Boolean =
            pages.isNotEmpty() && (pages.contains(activity.javaClass) || currentPage == activity.javaClass)

        /**
         * How the receipt line is confirmed: 0 and 3 as one container, 4 split into one container
         * per packing unit.
         */
        fun status(): Int = inStockDetail()?.acceptanceMethod ?: 0

        /**
         * Receipt type 2 receives into containers instead of LPNs.
         */
        fun receiptType(): Int = inStockDetail()?.receiptType?.toIntOrNull() ?: 0

        fun setPacking(packing: Packing?) {
            this.packing = packing
        }

        /**
         * The packing unit chosen for the line (one container takes at most one such unit).
         */
        fun currentPacking(): Packing.PackingUnit? = unit

        fun hasPacking(): Boolean = unit != null

        fun setUnit(unit: Packing.PackingUnit?) {
            this.unit = unit
        }

        fun getPrefilledValues(): PrefilledValues? = prefilledValues

        fun setPrefilledValues(values: PrefilledValues?) {
            prefilledValues = values
        }

        /**
         * Serial rows collected for the line (maps with serialNumber, unitCode, unitQty, ...).
         */
        fun scannedRows(): MutableList<MutableMap<String, Any>> = rows

        fun setTotalQty(qty: Int) {
            totalQty = qty
            serialLimit = -1
        }

        /**
         * Quantity received on the line and not yet put into a container.
         */
        fun receivedQty(): Int = totalQty

        fun setScannedQty(qty: Int) {
            scannedQty = qty
        }

        fun setConfirmedQty(qty: Int) {
            confirmedQty = qty
        }

        fun setRemainQty(qty: Int) {
            remainQty = qty
        }

        fun setStartIndex(index: Int) {
            startIndex = index
        }

        fun setPutawayQty(qty: Int) {
            putawayQty = qty
        }

        fun setCheckedQty(qty: Int) {
            checkedQty = qty
        }

        /**
         * Quantity of the container being confirmed.
         */
        fun pendingQty(): Int = checkedQty

        /**
         * Quantities of the container just confirmed, by receipt detail.
         */
        fun setSerialNums(quantities: List<Int>?) {
            serialNums = quantities
        }

        /**
         * Most serials the line can take: its received quantity.
         */
        fun maxQty(): Int = receivedQty()

        /**
         * Reserves a serial count for the serial page; false when it is not positive or exceeds
         * what the line may still take.
         */
        fun tryAllocate(qty: Int): Boolean {
            val limit = if (serialLimit < 0) maxQty() else serialLimit
            if (qty <= 0 || qty > limit) return false
            serialLimit = limit - qty
            return true
        }

        fun resetLimit(limit: Int) {
            serialLimit = limit
        }

        /**
         * One line describing the item and packing just chosen, e.g. "SKU1 Widget / STD: EA 1,
         * CS 12".
         */
        fun buildSummary(): String {
            val detail = inStockDetail()
            val units = packing?.unitList.orEmpty().joinToString(", ") { "${it.unitCode} ${it.unitQty}" }
            return "${detail?.itemCode.orEmpty()} ${detail?.itemName.orEmpty()} / ${packing?.packingCode.orEmpty()}: $units"
        }

        fun setPendingItem(item: ReceiptEntity?) {
            ServiceLocator.instance().put(ReceiptKeys.RECEIPT_ENTITY, item)
        }

        /**
         * Sets the page the line is on; null goes back to before the first page.
         */
        fun setPendingPage(page: Class<out Activity>?) {
            currentPage = page
        }

        fun setPendingEntity(values: PrefilledValues?) {
            prefilledValues = values
        }

        /**
         * The line is done (submitted): its state is dropped and its pages are closed, which
         * brings back the screen where the next item or LPN is scanned.
         */
        fun clearCurrent() {
            clearLine()
            prefilledValues = null
            for (ref in attached) ref.get()?.takeIf { pages.contains(it.javaClass) }?.finish()
            attached.clear()
            pages.clear()
            currentPage = null
        }

        /**
         * Drops what belongs to the line being received, its stock detail too; the values read
         * from the scanned label stay, because the label is scanned before the line starts.
         */
        private fun clearLine() {
            ServiceLocator.instance().put(ReceiptKeys.IN_STOCK_DETAIL, null)
            packing = null
            unit = null
            rows.clear()
            totalQty = 0
            scannedQty = 0
            confirmedQty = 0
            remainQty = 0
            startIndex = 0
            putawayQty = 0
            checkedQty = 0
            serialNums = null
            serialLimit = -1
        }
    }
}
