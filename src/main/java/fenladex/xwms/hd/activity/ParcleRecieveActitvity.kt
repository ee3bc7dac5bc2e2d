/*
 * Screen for receiving parcels by code: the code is typed or scanned into receipt_code and sent as
 * scanCode to "wms/rf/parcel/receive". The confirm button submits with fromGun false, while the
 * enter key submits with fromGun true, and only then are success and error sounds played. The
 * doingTask flag from the base class blocks a new submission while one is in flight, and every
 * callback path clears it and dismisses the progress dialog.
 */
package fenladex.xwms.hd.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.OkHttpCanceller
import unnamed.HttpCallback
import unnamed.hide
import unnamed.ViewUtils
import unnamed.setOnEnterListener

class ParcleRecieveActitvity : BaseKtActivity() {
    /**
     * Focus returns to the code field whenever the screen regains focus.
     */
    override fun onFocusGained() {
        focusEditText(receipt_code)
    }

    /**
     * Assigned in initData; touching it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var receipt_code: CustomEditText

    override fun initData() {
        receipt_code = findViewById(R.id.receipt_code)
        setupToolBarWithRes(findViewById<BaseToolBar>(R.id.toolbar), R.string.order_code)
        findViewById<View>(R.id.tv_notice).hide()
        findViewById<TextView>(R.id.notice).setText(R.string.order_code)
        findViewById<ImageView>(R.id.confirmToNext).setOnClickListener {
            submitReceipt()
        }
        // Enter from the field is treated as scanner input, which enables the sounds.
        receipt_code.setOnEnterListener {
            submitReceipt(true)
        }
    }

    private fun submitReceipt(fromGun: Boolean = false) {
        val orderCode = ViewUtils.textOf(receipt_code)
        // The field is cleared before validation, so the next scan starts empty even when this one
        // is rejected.
        receipt_code.setText("")
        if (ViewUtils.isEmptyText(orderCode)) {
            if (fromGun) {
               SoundPlayer.playError()
            }
            showToast(R.string.can_not_be_null)
            focusEditText(receipt_code)
        } else {
            // While a request is running the code is dropped, since the field was already cleared;
            // the user must submit it again.
            if (doingTask.get()) {
                if (fromGun) {
                   SoundPlayer.playError()
                }
                showToast(R.string.try_again_later)
            } else {
                // Set before the request is sent; both onSuccess and onError reset it.
                doingTask.set(true)
                val progressDialog = showProgressDialog()

                OkHttpCanceller.createRequest()
                    .url("wms/rf/parcel/receive").param("scanCode", orderCode).execute(object : HttpCallback<ResultEntity>() {
                        override fun onSuccess(result: ResultEntity?, json: String) {
                            doingTask.set(false)
                            progressDialog.dismiss()
                            // With no parsed result, the raw json text is shown as the error.
                            if (result == null) {
                                if (fromGun) {
                                   SoundPlayer.playError()
                                }
                                showErrorMsg(json)
                            } else {
                                if (result.isError) {
                                    if (fromGun) {
                                       SoundPlayer.playError()
                                    }
                                    showErrorMsg(result.msg)
                                } else {
                                    if (fromGun) {
                                      SoundPlayer.playSuccess()
                                    }
                                    showToast(R.string.action_success)
                                }
                            }
                        }

                        // Resets the flag and dismisses the dialog just as onSuccess does, so a
                        // failed request does not block later ones.
                        override fun onError(error: String) {
                            if (fromGun) {
                               SoundPlayer.playError()
                            }
                            doingTask.set(false)
                            progressDialog.dismiss()
                            showErrorMsg(error)
                        }
                    })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_input_receipt_code
    }
}
