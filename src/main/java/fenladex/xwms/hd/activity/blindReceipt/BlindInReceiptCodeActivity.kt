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
import unnamed.ViewUtils

class BlindInReceiptCodeActivity : BaseKtActivity() {

    lateinit var editText: CustomEditText
    lateinit var reset: Button

    override fun focusEditText() {
        showSoftInput(editText)
    }

    public override fun initData() {
        editText = findViewById(R.id.editText)
        val toolbar = findViewById<BaseToolBar>(R.id.toolbar)
        reset = findViewById(R.id.reset)
        val confirmButton = findViewById<Button>(R.id.confirm)
        setupToolBarWithRes(toolbar, R.string.receipt_code)
        reset.setOnClickListener { editText.setText("") }
        confirmButton.setOnClickListener { queryReceipt(false) }
        ViewUtils.setOnEnterListener(editText) { queryReceipt(true) }
        loadReceiptNo()
    }

    private fun queryReceipt(playSound: Boolean) {
        val code = ViewUtils.textOf(editText)
        // An empty code never reaches the server. The sound plays only for scanner Enter; the
        // confirm button passes false.
        if (code.isEmpty()) {
            if (playSound) {
                SoundPlayer.instance.playError()
            }
            showToast(R.string.can_not_be_null)
            showSoftInput(editText)
            return
        }
        // A request is still running
        if (busyFlag.get()) {
            if (playSound) {
                SoundPlayer.instance.playError()
            }
            showToast(R.string.try_again_later)
            return
        }
        busyFlag.set(true)
        val dialog = showLoadingDialog()
        // The scanned code is captured into the callback, so later edits to the field do not
        // change what is stored on success.
        OkHttpCanceller.post()
                .url("wms/rf/checkIn/receiptHeader")
                .param("code", code)
                .enqueue(CreateReceiptCallback(dialog, this, playSound, code))
    }

    /**
     * Holds the activity and dialog until the response arrives. Every outcome clears the input so
     * the next scan starts empty.
     */
    internal class CreateReceiptCallback(private val dialog: ProgressDialog, private val activity: BlindInReceiptCodeActivity, private val playSound: Boolean, private val code: String) : HttpCallback<ReceiptCodeCreatResultEntity>() {
        override fun onError(msg: String?) {
            if (playSound) {
                SoundPlayer.instance.playError()
            }
            dialog.dismiss()
            activity.editText.setText("")
            activity.busyFlag.set(false)
            activity.showError(msg)
        }

        override fun onComplete(entity: ReceiptCodeCreatResultEntity?, msg: String?) {
            dialog.dismiss()
            // The flag is cleared before the result is checked, so null, error and success all
            // allow a new request.
            activity.busyFlag.set(false)
            if (entity == null) {
                if (playSound) {
                    SoundPlayer.instance.playError()
                }
                activity.showError(msg)
                activity.editText.setText("")
            } else if (entity.isError) {
                if (playSound) {
                    SoundPlayer.instance.playError()
                }
                activity.showError(entity.msg)
                activity.editText.setText("")
            } else {
                if (playSound) {
                    SoundPlayer.instance.playSuccess()
                }
                // The receipt and its code are stored before opening BlindPreparationActivity,
                // which is opened in the next step.
                ServiceLocator.instance().put(ReceiptKeys.RECEIPT_ENTITY, entity)
                ServiceLocator.instance().put(ReceiptKeys.RECEIPT_CODE, code)
                activity.editText.setText("")
                activity.openActivity(BlindPreparationActivity::class.java)
            }
        }
    }

    /**
     * This request does not set busyFlag and has no loading dialog. A suggested number fills the
     * field and is selected, so the next scan replaces it.
     */
    fun loadReceiptNo() {
        OkHttpCanceller.get().url("wms/rf/checkIn/receiptNo")
                .enqueue(object : HttpCallback<RecommendReceiptEntity>() {
                    override fun onError(msg: String?) {
                        showError(msg)
                    }

                    override fun onComplete(entity: RecommendReceiptEntity?, msg: String?) {
                        if (entity == null) {
                            showError(msg)
                        } else if (entity.isError) {
                            showError(entity.msg)
                        } else {
                            val data = entity.data
                            // A success without data leaves the field unchanged.
                            if (data != null) {
                                editText.setText(data)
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
