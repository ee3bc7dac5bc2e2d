/*
 * Runs the final confirmation of a blind receipt: subclasses call checkReturnTarget, which either
 * opens the next page chosen by Session or posts the receipt to the server. submitReceipt picks a
 * path from Session.status(). One path confirms the ReceiptEntity stored in ServiceLocator on its
 * own. The other splits its quantities into packing-unit containers, pairs serial numbers with
 * them and sends them together to batchConfirm. The doingTask flag is set when a submission starts
 * and cleared on each error exit and when a response arrives, so repeated scans cannot post twice.
 * Results pass through ServiceLocator and ListenerRegistry events, then lead to
 * QuickPutawayActivity or Session.clearCurrent depending on useQuickCheckIn.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.os.Bundle
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.entity.checkin.CheckInPrefEntity
import fenladex.xwms.hd.entity.checkin.MixReceiptEntity
import fenladex.xwms.hd.entity.checkin.QuickCheckEntity
import fenladex.xwms.hd.entity.checkin.ReceiptResultEntity
import fenladex.xwms.hd.utils.SoundPlayer
import unnamed.HttpCallback
import unnamed.AppConstants
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.ReceiptEntity
import unnamed.ReceiptKeys
import unnamed.ServiceLocator
import unnamed.Session

abstract class BlindReceiptBaseActivity() : BaseKtActivity() {
    /**
     * Every SoundPlayer call in this class is gated by this flag; it starts false, so nothing
     * plays unless it is set to true.
     */
    var soundEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The page is made current before initData runs, which may already move on.
        Session.attach(this, true)
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        // Session.resume is called on each resume, after the base class has handled it.
        super.onResume()
        Session.resume(this)
    }

    // 核查入口
    fun checkReturnTarget() {
        // When Session is not active the receipt is submitted at once. Otherwise nextStep decides,
        // and only a step equal to BlindReceiptBaseActivity::class.java itself means submit; a
        // subclass's class is not equal to it, so such a step opens that page instead.
        if (Session.isActive(this)) {
            val clazz = Session.nextStep()
            if (clazz == BlindReceiptBaseActivity::class.java) {
                submitReceipt()
            } else {
                if (soundEnabled) {
                    SoundPlayer.playSuccess()
                }
                openActivity(clazz)
            }
        } else {
            submitReceipt()
        }
    }

    protected fun submitReceipt() {
        // doingTask blocks a second submission while one is running; every path below must clear
        // it on failure or when the server answers, or later submissions return here and are
        // ignored.
        if (doingTask.get())
            return
        doingTask.set(true)
        // Status 0 and 3 share the single confirm and 4 takes the multi path; any other value
        // fails at once and frees the flag.
        when (Session.status()) {
            0 -> {
                confirmSingleReceipt()
            }

            3 -> {
                confirmSingleReceipt()
            }

            4 -> {
                confirmAsMulti()
            }
            else -> {
                if (soundEnabled) {
                    SoundPlayer.playError()
                }
                doingTask.set(false)
                showErrorMsgRes(R.string.unknow_error)
            }
        }
    }

    /**
     * 当前状态为确认操作
     */
    private fun confirmSingleReceipt() {
        val checkIn: CheckInPrefEntity? = Session.checkInPref()
        // lpnReceiving 2 skips the single entity and sends whatever list is already stored under
        // MIX_RECEIPT_LIST through batchConfirm.
        if (checkIn != null && checkIn.lpnReceiving == 2) {
            confirmLpnMulti()
            return
        }
        val d = ServiceLocator.instance()[ReceiptKeys.RECEIPT_ENTITY] as ReceiptEntity?
        if (d == null) {
            doingTask.set(false)
            if (soundEnabled) {
                SoundPlayer.playError()
            }
            showErrorMsgRes(R.string.data_error)
            return
        }
        val pref: CheckInPrefEntity? = Session.checkInPref()
        val sn = ServiceLocator.instance()[ReceiptKeys.SERIAL_NUMS]
        // prefId falls back to 0 when no preference is set; serialNums is passed as fetched,
        // without the matching that confirmAsMulti applies.
        val p = OkHttpCanceller.createRequest()
            .url("wms/rf/checkIn/confirm")
            .tag(requestTag())
            .param("container", d)
            .param("prefId", pref?.id ?: 0)
            .param("serialNums", sn)
        // The two callbacks differ after success: the quick one opens QuickPutawayActivity, the
        // traditional one clears the current session state.
        if (Session.checkInPref()?.useQuickCheckIn == 1) {
            p.execute(createQuickCallback())
        } else {
            p.execute(createTraditionalCallback())
        }
    }

    /**
     * 当前状态为计划多点收货
     */
    private fun confirmAsMulti() {
        val checkIn: CheckInPrefEntity? = Session.checkInPref()
        if (checkIn != null && checkIn.lpnReceiving == 2) {
            confirmLpnMulti()
            return
        }
        val d = ServiceLocator.instance()[ReceiptKeys.RECEIPT_ENTITY] as ReceiptEntity?
        if (d == null) {
            doingTask.set(false)
            if (soundEnabled) {
                SoundPlayer.playError()
            }
            showErrorMsgRes(R.string.data_error)
            return
        }
        val packingUnit = Session.currentPacking()
        // Without a packing unit there is nothing to split by, so the entity is confirmed as one
        // container.
        if (packingUnit == null) {
            confirmSingleReceipt()
            return
        }
        // The splitting runs in scheduleIo; each exit from that block dismisses loading inside
        // scheduleMainThread.
        val loading = showProgressDialog()
        this.scheduleIo {
            val list = mutableListOf<HashMap<String, Any>>()
            var serialQty = 0
            // Each detail line is cut into containers of at most unitQty. Example: quantity 25
            // with unitQty 10 gives containers of 10, 10 and 5 for that receiptDetailId, while a
            // quantity of 0 adds none.
            for (i in 0 until d.receiptDetailId.size) {
                val r = d.receiptDetailId[i]
                var c = d.quantity[i]
                if (c == 0) {
                    continue
                }
                while (true) {
                    // c!! and r!! require the quantity and receiptDetailId lists to hold no null
                    // at this index.
                    val qty = Math.min(c!!, packingUnit.unitQty)
                    // A fresh copy is made per container because each item carries its own
                    // receiptDetailId and quantity.
                    val container = this.toMixReceiptEntity(d)
                    container.receiptDetailId = r!!
                    container.quantity = qty
                    val item = HashMap<String, Any>()
                    item["container"] = container
                    list += item
                    c -= qty
                    if (c == 0) {
                        break
                    }
                }
            }
            // Serial entries are taken in order and given to each container until their unitQty
            // values add up exactly to its quantity; entries without an Int unitQty are skipped.
            // Example: a container of 10 takes entries of 4, 4 and 2, but with 4, 4 and 4 the
            // remainder reaches -2 and the whole batch fails.
            val sn = ServiceLocator.instance()[ReceiptKeys.SERIAL_NUMS] as List<*>?
            if (!sn.isNullOrEmpty()) {
                var totalQty = 0
                var c = 0
                for (i in list) {
                    val serialNums = mutableListOf<Any?>()
                    i["serialNums"] = serialNums
                    var qty = (i["container"] as MixReceiptEntity).quantity
                    totalQty += qty
                    while (c < sn.size) {
                        val r = (sn[c] as Map<*, *>)["unitQty"] as? Int
                        if (r == null) {
                            c += 1
                            continue
                        }
                        serialNums += sn[c]
                        qty -= r
                        serialQty += r
                        c += 1
                        if (qty == 0) {
                            break
                        } else if (qty < 0) {
                            this.scheduleMainThread {
                                loading.dismiss()
                                doingTask.set(false)
                                if (soundEnabled) {
                                    SoundPlayer.playError()
                                }
                                this.showErrorMsgRes(R.string.serial_not_match)
                            }
                            return@scheduleIo
                        }
                    }
                }
                // This catches too few serials: entries summing to 8 for a total of 10 end the
                // loop without going negative, so only this check rejects them.
                if (serialQty != totalQty) {
                    this.scheduleMainThread {
                        loading.dismiss()
                        doingTask.set(false)
                        if (soundEnabled) {
                            SoundPlayer.playError()
                        }
                        showErrorMsgRes(R.string.serial_not_match)
                    }
                    return@scheduleIo
                }
            }
            this.scheduleMainThread {
                loading.dismiss()
                // A single container is confirmed through the normal path with the original
                // entity. An empty list, where every quantity was 0, reaches confirmLpnMulti and
                // fails there with data_error. doingTask stays set across this hand-off.
                if (list.size == 1) {
                    this.confirmSingleReceipt()
                } else {
                    // Stored here because confirmLpnMulti reads its input only from
                    // ServiceLocator.
                    ServiceLocator.instance()[ReceiptKeys.MIX_RECEIPT_LIST] = list
                    this.confirmLpnMulti()
                }
            }
        }
    }

    /**
     * 执行LPN收货确认
     */
    private fun confirmLpnMulti() {
        // Reads the list built by confirmAsMulti, or the one already present when lpnReceiving is
        // 2.
        val list = ServiceLocator.instance()[ReceiptKeys.MIX_RECEIPT_LIST] as List<*>?
        if (list.isNullOrEmpty()) {
            doingTask.set(false)
            if (soundEnabled) {
                SoundPlayer.playError()
            }
            showErrorMsgRes(R.string.data_error)
            return
        }
        val pref: CheckInPrefEntity? = Session.checkInPref()
        // Both callbacks are typed QuickCheckEntity. Only the quick one stores the result and
        // opens QuickPutawayActivity; the other shows a toast and clears the session. Unlike the
        // single-confirm callbacks, neither dispatches RECEIPT_CONFIRMED, and the success sound
        // plays inside doPrint.
        val callback: HttpCallback<QuickCheckEntity> = if (Session.checkInPref()?.useQuickCheckIn == 1) {
            object : HttpCallback<QuickCheckEntity>() {
                override fun onSuccess(response: QuickCheckEntity?, errorMsg: String?) {
                    // The flag is cleared before the outcome is handled, so a new submission can
                    // start while the doPrint follow-up is still pending.
                    doingTask.set(false)
                    if (response == null) {
                        if (soundEnabled) {
                            SoundPlayer.playError()
                        }
                        showError(errorMsg)
                    } else if (response.isError) {
                        if (soundEnabled) {
                            SoundPlayer.playError()
                        }
                        showError(response.msg)
                    } else {
                        if (Session.checkInPref()?.showReceiptDetail == 1) {
                            ListenerRegistry.dispatchEvent(AppConstants.SHOW_RECEIPT_DETAIL)
                        }
                        doPrint {
                            if (soundEnabled) {
                                SoundPlayer.playSuccess()
                            }
                            ServiceLocator.instance()[ReceiptKeys.QUICK_CHECK_RESULT] = response
                            openActivity(QuickPutawayActivity::class.java)
                        }
                    }
                }

                override fun onError(t: String?) {
                    if (soundEnabled) {
                        SoundPlayer.playError()
                    }
                    doingTask.set(false)
                    showError(t)
                }
            }
        } else {
            object : HttpCallback<QuickCheckEntity>() {
                override fun onSuccess(response: QuickCheckEntity?, errorMsg: String?) {
                    doingTask.set(false)
                    if (response == null) {
                        if (soundEnabled) {
                            SoundPlayer.playError()
                        }
                        showError(errorMsg)
                    } else if (response.isError) {
                        if (soundEnabled) {
                            SoundPlayer.playError()
                        }
                        showError(response.msg)
                    } else {
                        if (Session.checkInPref()?.showReceiptDetail == 1) {
                            ListenerRegistry.dispatchEvent(AppConstants.SHOW_RECEIPT_DETAIL)
                        }
                        doPrint {
                            if (soundEnabled) {
                                SoundPlayer.playSuccess()
                            }
                            showToast(R.string.action_success)
                            Session.clearCurrent()
                        }
                    }
                }

                override fun onError(t: String?) {
                    if (soundEnabled) {
                        SoundPlayer.playError()
                    }
                    doingTask.set(false)
                    showError(t)
                }
            }
        }
        // The whole container list goes out as data in one batchConfirm request with the same
        // prefId fallback of 0.
        OkHttpCanceller.createRequest()
            .url("wms/rf/checkIn/batchConfirm")
            .tag(requestTag())
            .param("data", list)
            .param("prefId", pref?.id ?: 0)
            .execute(callback)
    }

    /**
     * Success plays the sound first, dispatches RECEIPT_CONFIRMED and stores the result under
     * QUICK_CHECK_RESULT before doPrint opens QuickPutawayActivity.
     */
    protected fun createQuickCallback(): HttpCallback<QuickCheckEntity> {
        return object : HttpCallback<QuickCheckEntity>() {
            override fun onSuccess(response: QuickCheckEntity?, errorMsg: String?) {
                doingTask.set(false)
                if (response == null) {
                    if (soundEnabled) {
                        SoundPlayer.playError()
                    }
                    showError(errorMsg)
                } else if (response.isError) {
                    if (soundEnabled) {
                        SoundPlayer.playError()
                    }
                    showError(response.msg)
                } else {
                    if (soundEnabled) {
                        SoundPlayer.playSuccess()
                    }
                    ListenerRegistry.dispatchEvent(AppConstants.RECEIPT_CONFIRMED)
                    ServiceLocator.instance()[ReceiptKeys.QUICK_CHECK_RESULT] = response
                    if (Session.checkInPref()?.showReceiptDetail == 1) {
                        ListenerRegistry.dispatchEvent(AppConstants.SHOW_RECEIPT_DETAIL)
                    }
                    doPrint {
                        openActivity(QuickPutawayActivity::class.java)
                    }
                }
            }

            /**
             * Network failures here show the message without a sound, unlike the batch callbacks.
             */
            override fun onError(t: String?) {
                showError(t)
                doingTask.set(false)
            }
        }
    }

    /**
     * Success dispatches RECEIPT_CONFIRMED, plus SHOW_RECEIPT_DETAIL when showReceiptDetail is 1,
     * then after doPrint shows a toast and calls Session.clearCurrent.
     */
    protected fun createTraditionalCallback(): HttpCallback<ReceiptResultEntity> {
        return object : HttpCallback<ReceiptResultEntity>() {
            override fun onSuccess(response: ReceiptResultEntity?, errorMsg: String?) {
                doingTask.set(false)
                if (response == null) {
                    if (soundEnabled) {
                        SoundPlayer.playError()
                    }
                    showError(errorMsg)
                } else if (response.isError) {
                    if (soundEnabled) {
                        SoundPlayer.playError()
                    }
                    showError(response.msg)
                } else {
                    ListenerRegistry.dispatchEvent(AppConstants.RECEIPT_CONFIRMED)
                    if (soundEnabled) {
                        SoundPlayer.playSuccess()
                    }
                    if (Session.checkInPref()?.showReceiptDetail == 1) {
                        ListenerRegistry.dispatchEvent(AppConstants.SHOW_RECEIPT_DETAIL)
                    }
                    doPrint {
                        showToast(R.string.action_success)
                        Session.clearCurrent()
                    }
                }
            }

            override fun onError(t: String?) {
                showError(t)
                doingTask.set(false)
            }
        }
    }

    /**
     * 核查打印
     * @param after 流程
     */
    protected fun doPrint(after: () -> Unit) {
        // after is handed to scheduleMainThread rather than called directly.
        this.scheduleMainThread {
            after()
        }
    }

    /**
     * Copies the header fields shared by every split container; receiptDetailId and quantity are
     * left for the caller to set.
     */
    private fun toMixReceiptEntity(source: ReceiptEntity): MixReceiptEntity {
        val entity = MixReceiptEntity()
        entity.parentLpn = source.parentLpn
        entity.companyCode = source.companyCode
        entity.itemCode = source.itemCode
        entity.itemName = source.itemName
        entity.packingCode = source.packingCode
        // receiptId is converted with toInt for MixReceiptEntity.
        entity.receiptId = source.receiptId.toInt()
        entity.receivingCartId = source.receivingCartId
        entity.receivingCartPos = source.receivingCartPos
        entity.inventorySts = source.inventorySts
        // Every split container gets the fixed fromLocation RECV-01 instead of a value from
        // source.
        entity.fromLocation = "RECV-01"
        entity.warehouseCode = source.warehouseCode
        entity.attribute1 = source.attribute1
        entity.attribute2 = source.attribute2
        entity.attribute3 = source.attribute3
        entity.attribute4 = source.attribute4
        entity.attribute5 = source.attribute5
        entity.attribute6 = source.attribute6
        entity.attribute7 = source.attribute7
        entity.attribute8 = source.attribute8
        entity.agingDate = source.agingDate
        entity.expirationDate = source.expirationDate
        entity.manufactureDate = source.manufactureDate
        return entity
    }
}
