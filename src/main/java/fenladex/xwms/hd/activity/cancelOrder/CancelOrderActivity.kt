/*
 * Looks up a scanned or typed code on the server and, when matching items come back, stores the
 * response in ServiceLocator and opens CancelItemListActivity. Every entry path ends in
 * submitCode: pressing enter in the edit text, tapping confirm, or the base class's onConfirm
 * hook, which clicks the confirm button. Only the enter path passes playSound = true, so scans get
 * audible feedback while button taps stay silent. The inherited doingTask flag is set before the
 * request and cleared in both callbacks, and the progress dialog is dismissed in the same places.
 */
package fenladex.xwms.hd.activity.cancelOrder

import android.widget.Button
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.cancelOrder.CancelOrderEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.HttpCallback
import unnamed.ViewUtils
import unnamed.setOnEnterListener
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.ServiceLocator

class CancelOrderActivity : BaseKtActivity() {
    lateinit var editText: CustomEditText
    lateinit var confirmButton: Button
    lateinit var resetButton: Button

    private fun submitCode(playSound: Boolean = false) {
        val code = ViewUtils.textOf(editText)
        // The field is cleared before any check, so the next scan starts from empty even when this
        // one is rejected or a request is still running.
        editText.setText("")
        if (ViewUtils.isEmptyText(code)) {
            if (playSound) {
                SoundPlayer.playError()
            }
            showToast(ResourceIds.StringRes2.can_not_be_null)
            return
        }
        // Only one lookup may run at a time
        if (doingTask.get()) {
            showToast(ResourceIds.StringRes2.try_again_later)
            if (playSound) {
                SoundPlayer.playError()
            }
            return
        }
        // Set before the request is built and reset in both onError and onSuccess, so a later scan
        // is accepted once either callback has run.
        doingTask.set(true)
        val dialog = showProgressDialog()
        OkHttpCanceller.createRequest().url("wms/rf/cancelOrder/findItemByCode")
            .param("code", code)
            .execute(object : HttpCallback<CancelOrderEntity>() {
                override fun onError(msg: String) {
                    doingTask.set(false)
                    dialog.dismiss()
                    if (playSound) {
                        SoundPlayer.playError()
                    }
                    showToast(msg)
                }

                override fun onSuccess(result: CancelOrderEntity?, msg: String?) {
                    doingTask.set(false)
                    dialog.dismiss()
                    // Three failure shapes are told apart: no parsed body shows the callback's
                    // msg, a body flagged isError shows its own msg, and a good body without items
                    // is handled below.
                    if (result == null) {
                        if (playSound) {
                            SoundPlayer.playError()
                        }
                        showToast(msg)
                    } else if (result.isError()) {
                        if (playSound) {
                            SoundPlayer.playError()
                        }
                        showToast(result.msg)
                    } else {
                        // A null or zero-size data list counts as a failure, so an empty list
                        // never reaches the item screen.
                        if (result.data == null || result.data.size == 0) {
                            if (playSound) {
                                SoundPlayer.playError()
                            }
                            showToast(ResourceIds.StringRes2.shipDock_isnull)
                        } else {
                            if (playSound) {
                                SoundPlayer.playSuccess()
                            }
                            // The entity is stored before openActivity so it is already in
                            // ServiceLocator when the next screen starts.
                            ServiceLocator.instance().put(ReceiptKeys.CANCEL_ORDER_ENTITY, result)
                            openActivity(CancelItemListActivity::class.java)
                        }
                    }
                }
            })
    }

    override fun initData() {
        editText = findViewById(ResourceIds.IdRes.editText)
        val toolbar = findViewById<BaseToolBar>(ResourceIds.IdRes.toolbar)
        confirmButton = findViewById(ResourceIds.IdRes.confirm)
        resetButton = findViewById(ResourceIds.IdRes.reset)

        setupToolBarWithRes(toolbar, ResourceIds.StringRes2.cancelOrder)

        editText.setOnEnterListener {
            submitCode(playSound = true)
        }
        confirmButton.setOnClickListener {
            submitCode()
        }
        resetButton.setOnClickListener {
            editText.setText("")
        }
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_cancelorder
    }

    override fun onFocusGained() {
        focusEditText(editText)
    }

    override fun onConfirm() {
        // Going through the button makes the base-class confirm act exactly like a tap, with no
        // sounds.
        confirmButton.callOnClick()
    }

    override fun onReset() {
        resetButton.callOnClick()
    }
}
