/*
 * Records the container (LPN) code for a blind-receipt line and confirms it with the server, then
 * routes to grouping, quick putaway or the next planned step. confirmContainer writes the scanned
 * code onto the shared ReceiptEntity, or onto every mixed-receipt line, and for packed goods
 * confirms at most one packing unit per scan. doConfirm posts the confirmation, accumulates
 * returned container ids in ServiceLocator and, with packing, sets pendingConfirm once the last
 * unit is done, so the next confirmContainer call only navigates. refreshRemain shows the quantity
 * still to receive as pallets plus units.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.text.TextUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.checkin.MixReceiptEntity
import fenladex.xwms.hd.entity.checkin.QuickCheckEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.AppConstants
import unnamed.HttpCallback
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.ReceiptEntity
import unnamed.ReceiptKeys
import unnamed.ServiceLocator
import unnamed.Session
import unnamed.Strings
import unnamed.ViewUtils
import unnamed.setOnEnterListener

class ContainerActivity : BlindReceiptBaseActivity() {

    lateinit var toolbar: BaseToolBar
    /**
     * Shared receipt line read from ServiceLocator in initData; doConfirm posts it and resets its
     * quantity.
     */
    var containerEntity: ReceiptEntity? = null
    lateinit var lpn: CustomEditText
    lateinit var remain: TextView
    lateinit var confirmToNext: Button
    /**
     * Set by doConfirm once the final packing unit is confirmed; while true, confirmContainer
     * skips scanning and just moves on.
     */
    var pendingConfirm = false
    /**
     * Container ids gathered over all confirmations of this line, so the grouping page sees every
     * container, not just the last.
     */
    val containerIds = ArrayList<Int>()
    /**
     * -1 means no packing; otherwise the received quantity captured at start, restored onto the
     * line after the last unit.
     */
    var quantityLimit = -1

    override fun onFocusGained() {
        focusEditText(lpn)
    }

    public override fun initData() {
        containerEntity = ServiceLocator.instance().get(ReceiptKeys.RECEIPT_ENTITY) as ReceiptEntity?
        toolbar = findViewById(R.id.toolbar)
        lpn = findViewById(R.id.container_code)
        remain = findViewById(R.id.remain)
        confirmToNext = findViewById(R.id.confirmToNext)
        val session = Session.instance
        val checkInEntity = session.checkInPref()
        val title = checkInEntity?.name ?: Strings.getString(R.string.lpn)
        setupToolBarWithTitle(toolbar, title)

        // Receipt type 2 swaps the LPN hint for the container-code hint; handling is otherwise the
        // same.
        if (session.receiptType() == 2) {
            lpn.setHint(R.string.container_code)
        }

        lpn.setOnEnterListener { confirmContainer(true) }
        confirmToNext.setOnClickListener { confirmContainer(false) }
        if (session.hasPacking() && session.currentPacking() != null) {
            quantityLimit = session.receivedQty()
            refreshRemain()
        }
    }

    /**
     * Clearing forgets the gathered ids and any pending advance, so the next scan starts
     * confirming again.
     */
    fun bindClearButton(clearButton: ImageView?) {
        clearButton!!.setOnClickListener {
            containerIds.clear()
            pendingConfirm = false
            refreshRemain()
        }
    }

    fun confirmContainer(playSound: Boolean) {
        val session = Session.instance
        val hasPacking = session.hasPacking()
        // Containers of the current packing are already confirmed: move on
        if (hasPacking && pendingConfirm) {
            val entity = session.checkInPref()

            if (entity != null && entity.groupPutaway == 1) {
                checkReturnTarget()
            } else {
                val checkInEntity = session.checkInPref()
                if (checkInEntity != null && checkInEntity.useQuickCheckIn == 1) {
                    openActivity(QuickPutawayActivity::class.java)
                } else {
                    val unit = session.inStockDetail()
                    if (unit != null && unit.trackSerialNum == 1) {
                        finish()
                    } else {
                        openNextStep()
                    }
                }
            }
            return
        }
        val container = ViewUtils.textOf(lpn)
        // The field is emptied before validation, so even a rejected scan leaves it ready for the
        // next one.
        lpn.setText("")
        if (TextUtils.isEmpty(container)) {
            if (playSound) {
                SoundPlayer.playError()
            }
            showToast(R.string.lpn_cannot_be_null)
            return
        }
        val checkInEntity = session.checkInPref()
        // lpnReceiving 2 skips the server confirm here: each list element is a map whose first
        // entry holds the line, and that line gets the code before grouping opens.
        if (checkInEntity != null && checkInEntity.lpnReceiving == 2) {
            // Mixed receipt: every line gets the scanned container code
            val localData = ServiceLocator.instance().get(ReceiptKeys.MIX_RECEIPT_LIST) as List<*>?
            if (localData == null || localData.isEmpty()) {
                showToast(R.string.data_error)
                finish()
                return
            }
            for (localDatum in localData) {
                val map = localDatum as Map<String, MixReceiptEntity>?
                if (map == null || map.isEmpty()) continue
                val m = map.entries.iterator().next().value ?: continue
                m.containerCode = container
            }
            checkReturnTarget()
            return
        }
        val containerEntity1 = containerEntity
        if (containerEntity1 == null) {
            showToast(R.string.data_error)
            return
        }
        containerEntity1.containerCode = container

        // allowQuickPutaway confirms the whole line in one go, even when packing is set.
        if (session.checkInPref()?.allowQuickPutaway == 1) {
            doConfirm(true, playSound)
        } else if (session.hasPacking()) {
            val packing = session.currentPacking()
            if (packing == null) {
                doConfirm(true, playSound)
                return
            }
            // Confirm at most one packing unit at a time
            val moq = packing.unitQty
            var moqBase = moq
            val unit = session.inStockDetail()
            val ratio = unit?.qtyRatio ?: 1
            if (ratio > 1) {
                // moqBase is one packing unit in base units: unitQty 10 with qtyRatio 6 gives 60.
                moqBase = moq * ratio
            }
            val receivedQty = session.receivedQty()
            // With 150 received and moqBase 60, 60 is confirmed and advance is false; with 40
            // received, 40 is confirmed and advance is true because this is the last unit.
            val serialQty = Math.min(receivedQty, moqBase)
            session.setPutawayQty(serialQty)
            session.setCheckedQty(serialQty)
            doConfirm(receivedQty == serialQty, playSound)
        } else {
            doConfirm(true, playSound)
        }
    }

    /**
     * advance tells the success handler whether this confirmation finishes the line; it only
     * matters when packing is in use.
     */
    fun doConfirm(advance: Boolean, playSound: Boolean) {
        val container = containerEntity
        if (container == null) {
            if (playSound) {
                SoundPlayer.playError()
            }
            showToast(R.string.data_error)
            return
        }
        val session = Session.instance
        val checkInEntity = session.checkInPref()
        val prefId = checkInEntity?.id ?: 0

        // Serial numbers collected on earlier pages, if any, are sent with the container.
        val serialNums = ServiceLocator.instance().get(ReceiptKeys.SERIAL_NUMS)
        OkHttpCanceller.post()
                .url("wms/rf/checkIn/confirm")
                .tag(requestTag())
                .param("container", container)
                .param("prefId", prefId)
                .param("serialNums", serialNums)
                .execute(object : HttpCallback<QuickCheckEntity>() {
                    override fun onError(msg: String?) {
                        if (playSound) {
                            SoundPlayer.playError()
                        }
                        showError(msg)
                    }

                    override fun onSuccess(entity: QuickCheckEntity?, msg: String?) {
                        if (entity == null) {
                            if (playSound) {
                                SoundPlayer.playError()
                            }
                            showError(msg)
                            return
                        }
                        if (entity.isError) {
                            if (playSound) {
                                SoundPlayer.playError()
                            }
                            showError(entity.msg)
                            return
                        }
                        val session = Session.instance
                        // Without packing the line is done in one confirmation, so the returned
                        // ids are stored directly rather than added to containerIds.
                        if (!session.hasPacking()) {
                            if (playSound) {
                                SoundPlayer.playSuccess()
                            }
                            ListenerRegistry.dispatchEvent(AppConstants.RECEIPT_CONFIRMED)
                            val checkInEntity = session.checkInPref()
                            if (checkInEntity != null && checkInEntity.showReceiptDetail == 1) {
                                ListenerRegistry.dispatchEvent(AppConstants.SHOW_RECEIPT_DETAIL)
                            }
                            // The pallet page that may come next groups this container.
                            ServiceLocator.instance().put(ReceiptKeys.CONTAINER_IDS, entity.data?.containerIds)
                            val prefEntity = session.checkInPref()
                            if (prefEntity != null && prefEntity.useQuickCheckIn == 1) {
                                ServiceLocator.instance().put(ReceiptKeys.QUICK_CHECK_RESULT, entity)
                                // Printing runs first and navigation happens in its completion
                                // block.
                                doPrint { openActivity(QuickPutawayActivity::class.java) }
                            } else {
                                doPrint {
                                    showToast(R.string.action_success)
                                    openNextStep()
                                }
                            }
                            return
                        }
                        if (playSound) {
                            SoundPlayer.playSuccess()
                        }
                        ListenerRegistry.dispatchEvent(AppConstants.RECEIPT_CONFIRMED)
                        val checkInPref = session.checkInPref()
                        if (checkInPref != null && checkInPref.showReceiptDetail == 1) {
                            ListenerRegistry.dispatchEvent(AppConstants.SHOW_RECEIPT_DETAIL)
                        }
                        val quantity = container.getQuantity()
                        // The container's quantity list is handed to the session before the line's
                        // quantity is reset below.
                        session.setSerialNums(quantity)
                        val containerIds = entity.data?.containerIds
                        containerIds?.let { this@ContainerActivity.containerIds.addAll(it) }
                        ServiceLocator.instance().put(ReceiptKeys.CONTAINER_IDS, this@ContainerActivity.containerIds)

                        pendingConfirm = advance
                        if (advance) {
                            if (quantityLimit != -1) {
                                // On the last unit the line's quantity is restored to the amount
                                // captured in initData.
                                container.getQuantity().clear()
                                container.setQuantity(quantityLimit)
                            }
                            // A result is built from all gathered ids so QuickPutawayActivity sees
                            // every container of the line, not just this response.
                            val checkEntity = QuickCheckEntity()
                            checkEntity.data = QuickCheckEntity.Data()
                            checkEntity.data.containerIds = this@ContainerActivity.containerIds
                            ServiceLocator.instance().put(ReceiptKeys.QUICK_CHECK_RESULT, checkEntity)
                        } else {
                            // Lowers the session total by the quantity just confirmed and notifies
                            // listeners so other pages refresh their counts.
                            val received = session.receivedQty() - session.pendingQty()
                            session.setTotalQty(received)
                            ListenerRegistry.dispatchEvent(AppConstants.EVENT_QUANTITY_CHANGED)
                        }
                        refreshRemain()
                        navigateNext(advance)
                    }
                })
    }

    /**
     * With advance false, the page only closes for serial-tracked goods without pre-imported
     * serials when check-in is not by piece; otherwise it stays for the next unit.
     */
    fun navigateNext(advance: Boolean) {
        val session = Session.instance
        if (!advance) {
            val unit = session.inStockDetail()
            if (unit == null || unit.trackSerialNum != 1 || unit.preImportSerialNum != 0) {
                return
            }
            val checkInEntity = session.checkInPref()
            if (checkInEntity != null && checkInEntity.checkinByPiece == 0) {
                finish()
            }
            return
        }
        val checkInEntity = session.checkInPref()
        if (checkInEntity != null && checkInEntity.groupPutaway == 1) {
            checkReturnTarget()
        } else {
            val prefEntity = session.checkInPref()
            if (prefEntity != null && prefEntity.useQuickCheckIn == 1) {
                openActivity(QuickPutawayActivity::class.java)
            } else {
                openNextStep()
            }
        }
    }

    // The next planned page opens (the pallet page after the container with groupPutaway); with
    // none left the line is done.
    private fun openNextStep() {
        val next = Session.nextStep()
        if (next == BlindReceiptBaseActivity::class.java) Session.clearCurrent() else openActivity(next)
    }

    // Shows the remaining quantity as pallets and units
    fun refreshRemain() {
        val session = Session.instance
        if (!session.hasPacking()) {
            return
        }
        val packing = session.currentPacking() ?: return
        val moq = packing.unitQty
        val receivedQty = session.receivedQty()
        val unit = session.inStockDetail()
        if (unit == null) {
            return
        }
        val ratio = unit.qtyRatio
        if (ratio > 1) {
            var ctn = BigDecimal(receivedQty)
                    .divide(BigDecimal(ratio), 6, RoundingMode.HALF_UP)
                    .divide(BigDecimal(moq), 6, RoundingMode.HALF_UP)
            // The added 1 counts a partly filled pallet; the toInt below then drops the fraction,
            // so an exact 2.0 stays 2.
            if (receivedQty % (moq * ratio) != 0) {
                ctn = ctn.add(BigDecimal.ONE)
            }
            val remainQty: BigDecimal = BigDecimal(receivedQty).divide(BigDecimal(ratio), 6, RoundingMode.HALF_UP)
            val ctnText = java.lang.StringBuilder()
                    .append(ctn.toInt())
                    .append(Strings.getString(R.string.pl))
                    .append(" ( ")
                    .append(remainQty.stripTrailingZeros().toPlainString())
                    .append(unit.unitDesc)
                    .append(" )")
                    .toString()
            remain.setText(ctnText)
        } else {
            // Ceiling division without a ratio: 25 received with unitQty 10 gives 2 + 1 = 3
            // pallets.
            val ctn = (receivedQty / moq) + if (receivedQty % moq == 0) 0 else 1
            val remainQty = receivedQty
            val ctnText = java.lang.StringBuilder()
                    .append(ctn)
                    .append(Strings.getString(R.string.pl))
                    .append(" ( ")
                    .append(remainQty)
                    .append(unit.unitDesc)
                    .append(" )")
                    .toString()
            remain.setText(ctnText)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blind_container
    }
}
