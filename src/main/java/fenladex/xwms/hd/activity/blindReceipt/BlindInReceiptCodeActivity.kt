/*
 * Lets the operator enter or scan a receipt code, posts it to the server to create a receipt
 * header, and on success hands the result on to the next receiving page. initData wires the reset,
 * confirm and Enter-key actions, then prefills the field with a recommended receipt number fetched
 * from the server. queryReceipt rejects empty input and overlapping requests through the shared
 * doingTask flag, which CreateReceiptCallback clears again on every outcome. A successful result
 * and the entered code are stored in ServiceLocator before the next page opens.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.widget.Button
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.checkin.ReceiptCodeCreatResultEntity
import fenladex.xwms.hd.entity.checkin.RecommendReceiptEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import fenladex.xwms.hd.widget.ProgressDialog
import unnamed.HttpCallback
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.ServiceLocator
import unnamed.Session
import unnamed.ViewUtils
import unnamed.setOnEnterListener

class BlindInReceiptCodeActivity : BaseKtActivity() {

    lateinit var editText: CustomEditText
    lateinit var reset: Button

    override fun onFocusGained() {
        focusEditText(editText)
    }

    public override fun initData() {
        editText = findViewById(R.id.editText)
        val toolbar = findViewById<BaseToolBar>(R.id.toolbar)
        reset = findViewById(R.id.reset)
        val confirmButton = findViewById<Button>(R.id.confirm)
        setupToolBarWithRes(toolbar, R.string.receipt_code)
        reset.setOnClickListener { editText.setText("") }
        confirmButton.setOnClickListener { queryReceipt(false) }
        // Only the Enter path passes true, so sounds play for scans and keyboard entry while a
        // button press confirms silently.
        editText.setOnEnterListener { queryReceipt(true) }
        loadReceiptNo()
    }

    /**
     * playSound only decides whether error and success sounds play; the validation and the request
     * are the same either way.
     */
    private fun queryReceipt(playSound: Boolean) {
        val code = ViewUtils.textOf(editText)
        if (code.isEmpty()) {
            if (playSound) {
                SoundPlayer.playError()
            }
            showToast(R.string.can_not_be_null)
            focusEditText(editText)
            return
        }
        // A request is still running
        if (doingTask.get()) {
            if (playSound) {
                SoundPlayer.playError()
            }
            showToast(R.string.try_again_later)
            return
        }
        // The flag is raised before the request starts and lowered in every branch of
        // CreateReceiptCallback, so a second Enter while the dialog is up is answered with a toast
        // instead of a duplicate post.
        doingTask.set(true)
        val dialog = showProgressDialog()
        OkHttpCanceller.post()
                .url("wms/rf/checkIn/receiptHeader")
                .param("code", code)
                .execute(CreateReceiptCallback(dialog, this, playSound, code))
    }

    /**
     * Holds the dialog, the activity, the sound choice and the submitted code so the response can
     * be handled after queryReceipt has returned.
     */
    internal class CreateReceiptCallback(private val dialog: ProgressDialog, private val activity: BlindInReceiptCodeActivity, private val playSound: Boolean, private val code: String) : HttpCallback<ReceiptCodeCreatResultEntity>() {
        override fun onError(msg: String?) {
            if (playSound) {
                SoundPlayer.playError()
            }
            dialog.dismiss()
            // The field is emptied after a failure so the next scan does not append to the
            // rejected code.
            activity.editText.setText("")
            activity.doingTask.set(false)
            showError(msg)
        }

        override fun onSuccess(entity: ReceiptCodeCreatResultEntity?, msg: String?) {
            dialog.dismiss()
            activity.doingTask.set(false)
            if (entity == null) {
                if (playSound) {
                    SoundPlayer.playError()
                }
                showError(msg)
                activity.editText.setText("")
            } else if (entity.isError) {
                if (playSound) {
                    SoundPlayer.playError()
                }
                showError(entity.msg)
                activity.editText.setText("")
            } else {
                if (playSound) {
                    SoundPlayer.playSuccess()
                }
                // Both values are left in ServiceLocator for the page opened below to read;
                // nothing is passed in the intent.
                ServiceLocator.instance().put(ReceiptKeys.RECEIPT_RESULT, entity)
                ServiceLocator.instance().put(ReceiptKeys.RECEIPT_CODE, code)
                activity.editText.setText("")
                // The safe call makes a missing preference yield null, and null in 1..2 is false,
                // so values 1 and 2 open LpnReceivingActivity, while 0 or no preference opens
                // BlindPreparationActivity.
                activity.openActivity(if (Session.checkInPref()?.lpnReceiving in 1..2) LpnReceivingActivity::class.java else BlindPreparationActivity::class.java)
            }
        }
    }

    /**
     * Fetches a suggested receipt number; errors only show a message and leave the field as it
     * was.
     */
    fun loadReceiptNo() {
        OkHttpCanceller.get().url("wms/rf/checkIn/receiptNo")
                .execute(object : HttpCallback<RecommendReceiptEntity>() {
                    override fun onError(msg: String?) {
                        showError(msg)
                    }

                    override fun onSuccess(entity: RecommendReceiptEntity?, msg: String?) {
                        if (entity == null) {
                            showError(msg)
                        } else if (entity.isError) {
                            showError(entity.msg)
                        } else {
                            val data = entity.data
                            if (data != null) {
                                editText.setText(data)
                                // Selecting the suggestion lets a following scan or typed code
                                // replace it instead of appending to it.
                                editText.selectAll()
                            }
                        }
                    }
                })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blind_in_receipt_code
    }
}
