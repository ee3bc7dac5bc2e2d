/*
 * Sends a scanned parent LPN to the check-in locate endpoint and reports the result as a toast or
 * an error message. Enter on the input submits with sounds and the button submits silently. The
 * input is cleared as soon as a request is sent, and there is no busy flag, so each submit sends
 * its own request. Responses go to a nested callback class that holds the activity and that
 * request's sound choice.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.widget.Button
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.OkHttpCanceller
import unnamed.HttpCallback
import unnamed.ViewUtils
import unnamed.setOnEnterListener

/**
 * 定位父LPN
 * */
class ParentLpnLocateActivity : BaseKtActivity() {

    lateinit var toolbar: BaseToolBar

    /** 父LPN输入框 */
    lateinit var lpnInput: CustomEditText

    lateinit var confirm: Button

    override fun getLayoutId(): Int
        = R.layout.activity_blind_parent_lpn_locate

    override fun onFocusGained() {
        focusEditText(lpnInput)
    }

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        lpnInput = findViewById(R.id.lpn_code)
        confirm = findViewById(R.id.confirmToNext)

        setupToolBarWithRes(toolbar, R.string.locate_parent_lpn)
        lpnInput.setOnEnterListener { locateParentLpn(true) }
        this.confirm.setOnClickListener { locateParentLpn(false) }
    }

    private fun locateParentLpn(playSound: Boolean) {
        val parentLpnCode = ViewUtils.textOf(lpnInput)
        // An empty code shows an error and sends nothing; the input is left as it is.
        if (parentLpnCode.isEmpty()) {
            showErrorMsgRes(R.string.parent_lpn_cannot_be_null)
            if (playSound) {
                SoundPlayer.playError()
            }
            return
        }
        // Cleared before the response arrives, so on failure the user must scan the code again.
        this.lpnInput.setText("")
        OkHttpCanceller.createRequest()
            .url("wms/rf/checkIn/locateParentLpn")
            .param("parentLpn", parentLpnCode)
            .tag(requestTag())
            .execute(LocateResultCallback(playSound, this))
    }

    /**
     * A nested, not inner, class, so the activity is passed in explicitly; each request gets its
     * own instance carrying its playSound value.
     */
    private class LocateResultCallback(
        private val playSound: Boolean,
        private val activity: ParentLpnLocateActivity
    ) : HttpCallback<ResultEntity?>() {

        override fun onError(msg: String?) {
            if (playSound) {
                SoundPlayer.playError()
            }
            activity.showErrorMsg(msg)
        }

        override fun onSuccess(data: ResultEntity?, msg: String?) {
            if (data == null) {
                if (playSound) {
                    SoundPlayer.playError()
                }
                activity.showErrorMsg(msg)
            } else {
                if (data.isError) {
                    if (playSound) {
                        SoundPlayer.playError()
                    }
                    activity.showErrorMsg(data.msg)
                } else {
                    // Success shows the generic action_success toast rather than a locate-specific
                    // message.
                    activity.showToast(R.string.action_success)
                    if (playSound) {
                        SoundPlayer.playSuccess()
                    }
                }
            }
        }
    }
}
