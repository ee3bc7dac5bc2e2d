/*
 * Groups containers onto a scanned cart (托盘) by posting the container ids and the cart code to the
 * check-in group endpoint. initData takes the toolbar title from the session's check-in
 * preference, reads the container ids from ServiceLocator and wires both the Enter key and the
 * button to submitGroupCart. The inherited doingTask flag is set before each request and cleared
 * in both callbacks, so only one request runs at a time. A successful response clears the
 * session's check-in preference.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.text.TextUtils
import android.widget.Button
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.HttpCallback
import unnamed.ServiceLocator
import unnamed.Session
import unnamed.Strings
import unnamed.ViewUtils
import unnamed.setOnEnterListener

/**
 * 组托
 * */
class ParentLpnActivity : BlindReceiptBaseActivity() {

    lateinit var toolbar: BaseToolBar

    /** 托盘码 */
    lateinit var editText: CustomEditText

    lateinit var confirmToNext: Button

    /**
     * Read once in initData from ServiceLocator under CONTAINER_IDS; it may be null and is sent as
     * the containerIds parameter as it stands.
     */
    var containerIds: MutableList<Int>? = null

    override fun getLayoutId(): Int
        = R.layout.activity_blind_parent_lpn

    override fun onFocusGained() {
        focusEditText(editText)
    }

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        editText = findViewById(R.id.cart_code)
        confirmToNext = findViewById(R.id.confirmToNext)

        val cartPref = Session.instance.checkInPref()
        // With no check-in preference in the session, the title falls back to the group_cart
        // string.
        val title = cartPref?.name ?: Strings.getString(R.string.group_cart)
        setupToolBarWithTitle(toolbar, title)

        containerIds = ServiceLocator.instance().get(ReceiptKeys.CONTAINER_IDS) as MutableList<Int>?
        editText.setOnEnterListener { submitGroupCart(true) }
        this.confirmToNext.setOnClickListener { submitGroupCart(false) }
    }

    /**
     * 请求组托接口
     * @param playSound 操作结果是否播放操作失败和成功提示音
     * */
    private fun submitGroupCart(playSound: Boolean) {
        // 托盘
        val cartCode = ViewUtils.textOf(editText)
        // An empty code is rejected before the busy check, so it never sets doingTask.
        if (TextUtils.isEmpty(cartCode)) {
            if (playSound) {
                SoundPlayer.playError()
            }
            showErrorMsgRes(R.string.cartCode_can_not_be_null)
            return
        }
        // A second submit while a request is pending is refused; without this guard the same cart
        // could be grouped twice.
        if (doingTask.get()) {
            if (playSound) {
                SoundPlayer.playError()
            }
            showErrorMsgRes(R.string.try_again_later)
            return
        }
        doingTask.set(true)

        OkHttpCanceller.createRequest()
            .url("wms/rf/checkIn/groupCart")
            .param("containerIds", containerIds)
            .param("cartCode", cartCode)
            .tag(requestTag())
            .execute(object : HttpCallback<ResultEntity?>() {
                override fun onError(msg: String?) {
                    if (playSound) {
                        SoundPlayer.playError()
                    }
                    doingTask.set(false)
                    showErrorMsg(msg)
                }

                override fun onSuccess(data: ResultEntity?, msg: String?) {
                    // The flag is cleared before branching so every successful response, even an
                    // error result, lets the user submit again.
                    doingTask.set(false)
                    if (data == null) {
                        if (playSound) {
                            SoundPlayer.playError()
                        }
                        showErrorMsg(msg)
                    } else {
                        if (data.isError) {
                            if (playSound) {
                                SoundPlayer.playError()
                            }
                            showErrorMsg(data.msg)
                        } else {
                            // 成功后直接清除pref
                            if (playSound) {
                                SoundPlayer.playSuccess()
                            }
                            showToast(R.string.cart_group_success)
                            // Only the preference is cleared; the containerIds field keeps its
                            // value while this screen stays open.
                            Session.instance.clearCheckInPref()
                        }
                    }
                }
            })
    }
}
