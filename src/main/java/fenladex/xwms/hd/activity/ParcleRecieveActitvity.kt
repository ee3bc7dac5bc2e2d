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
import unnamed.ResultCallback
import unnamed.hide
import unnamed.isEmptyValue
import unnamed.onSubmit
import unnamed.textOf

class ParcleRecieveActitvity : BaseKtActivity() {
    override fun focusReceiptInput() {
        focusInput(receipt_code)
    }

    private lateinit var receipt_code: CustomEditText

    override fun init() {
        receipt_code = findViewById(R.id.receipt_code)
        initToolbar(findViewById<BaseToolBar>(R.id.toolbar), R.string.order_code)
        findViewById<View>(R.id.tv_notice).hide()
        findViewById<TextView>(R.id.notice).setText(R.string.order_code)
        findViewById<ImageView>(R.id.confirmToNext).setOnClickListener {
            submitReceipt()
        }
        receipt_code.onSubmit {
            submitReceipt(true)
        }
    }

    /**
     * fromGun is true only when the input's onSubmit fires, so sounds play for those submissions
     * and button taps stay silent.
     */
    private fun submitReceipt(fromGun: Boolean = false) {
        val orderCode = receipt_code.textOf
        // The field is cleared before validation and sending, so the next scan starts empty. A
        // rejected code is dropped, not kept.
        receipt_code.setText("")
        if (orderCode.isEmptyValue()) {
            if (fromGun) {
               SoundPlayer.playError()
            }
            showToast(R.string.can_not_be_null)
            focusInput(receipt_code)
        } else {
            // submitLock allows one request at a time. A submission made while one is in flight is
            // refused, and its code has already been cleared.
            if (submitLock.get()) {
                if (fromGun) {
                   SoundPlayer.playError()
                }
                showToast(R.string.try_again_later)
            } else {
                submitLock.set(true)
                val progressDialog = createProgressDialog()

                OkHttpCanceller.newRequest()
                    .url("wms/rf/parcel/receive").param("scanCode", orderCode).execute(object : ResultCallback<ResultEntity>() {
                        override fun onSuccess(result: ResultEntity?, json: String) {
                            // Both callbacks release the lock and dismiss the dialog. Missing
                            // either one would block every later submission.
                            submitLock.set(false)
                            progressDialog.dismiss()
                            // With no parsed result, the raw json is shown as the error.
                            if (result == null) {
                                if (fromGun) {
                                   SoundPlayer.playError()
                                }
                                showErrorMessage(json)
                            } else {
                                if (result.isError) {
                                    if (fromGun) {
                                       SoundPlayer.playError()
                                    }
                                    showErrorMessage(result.msg)
                                } else {
                                    if (fromGun) {
                                      SoundPlayer.playSuccess()
                                    }
                                    showSuccessMessage(R.string.action_success)
                                }
                            }
                        }

                        override fun onError(error: String) {
                            if (fromGun) {
                               SoundPlayer.playError()
                            }
                            submitLock.set(false)
                            progressDialog.dismiss()
                            showErrorMessage(error)
                        }
                    })
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_input_receipt_code
    }
}
