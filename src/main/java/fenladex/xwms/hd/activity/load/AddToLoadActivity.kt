/*
 * Drives a handheld screen that adds scanned items to a chosen load, or removes them from it, by
 * posting to the warehouse server. The load IDs and the carrier are read once from the service
 * locator. The carrier is shown as text, and the load IDs feed a popup that fills the load code
 * label. Four scan fields take a cage, waybill, container or transport container code, and Enter
 * or confirm runs submitLoad, which sends the first non-empty code. When the server reports an
 * unclosed cage with a nonzero ID, a dialog offers to close that cage and then resend the same
 * request.
 */
package fenladex.xwms.hd.activity.load

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat

import com.zhy.autolayout.AutoLinearLayout

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.IntResultEntity
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.load.LoadCarrierEntity
import fenladex.xwms.hd.entity.load.LoadEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText

import unnamed.BaseRequest
import unnamed.HttpCallback
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.ServiceLocator
import unnamed.OptionPopup
import unnamed.Strings
import unnamed.ViewUtils
import unnamed.hide
import unnamed.onTextChanged
import unnamed.setOnEnterListener
import unnamed.show

/**
 * The lateinit views are assigned in initData, so nothing may read them before initData runs.
 */
class AddToLoadActivity : BaseKtActivity() {
    lateinit var cageCode: CustomEditText
    lateinit var waybillCode: CustomEditText
    lateinit var containerCode: CustomEditText
    lateinit var transContCode: CustomEditText
    private lateinit var loadCode: TextView
    /**
     * The field that onFocusGained hands focus to; refreshFocusedEdit replaces it once it becomes
     * disabled or null.
     */
    var focusedEdit: EditText? = null
    // when set, scanned codes are removed from the load instead of added
    var antiScan = false

    /**
     * Built on first access, so it must not be touched before initData assigns the four fields it
     * captures.
     */
    private val inputViews by lazy { arrayListOf(cageCode, waybillCode, containerCode, transContCode) }
    /**
     * A nullable cast, so a missing load entity leaves the load label empty and builds no popup.
     */
    private val loadIdEntity by lazy { ServiceLocator.instance().get(ReceiptKeys.LOAD_ENTITY) as LoadEntity? }
    private val dataBean by lazy {ServiceLocator.instance().get(ReceiptKeys.LOAD_CARRIER) as LoadCarrierEntity.Carrier}

    /**
     * Picks a new focus target only when the current one is null or disabled, preferring an
     * enabled field that already has focus.
     */
    private fun refreshFocusedEdit() {
        if (focusedEdit?.isEnabled != true) {
            var target: CustomEditText? = null

            for (inputView in inputViews) {
                if (inputView.isEnabled) {
                    // Remembers the first enabled field in list order as the fallback target.
                    if (target == null) {
                        target = inputView
                    }
                    if (inputView.hasFocus()) {
                        focusedEdit = inputView
                        return
                    }
                }
            }

            // If every field is disabled, this sets focusedEdit to null.
            focusedEdit = target
        }
    }

    override fun initData() {
        val toolBar = findViewById<BaseToolBar>(R.id.toolbar)
        loadCode = findViewById<TextView>(R.id.loadCode)
        val carrierView = findViewById<TextView>(R.id.carrier)
        cageCode = findViewById<CustomEditText>(R.id.cageCode)
        waybillCode = findViewById<CustomEditText>(R.id.waybillCode)
        containerCode = findViewById<CustomEditText>(R.id.containerCode)
        transContCode = findViewById<CustomEditText>(R.id.transContCode)
        val cage = findViewById<AutoLinearLayout>(R.id.cage)
        val type = findViewById<ImageView>(R.id.type)
        val notice = findViewById<TextView>(R.id.notice)
        val complete = findViewById<Button>(R.id.complete)
        val confirm = findViewById<Button>(R.id.confirm)

        setupToolBarWithRes(toolBar, R.string.load)

        // Shows the first load ID by default; the popup below can replace it with another ID.
        loadCode.text = loadIdEntity?.data?.firstOrNull()?.toString()
        val loadIdList: List<String>? = loadIdEntity?.data?.map { it.toString() }
        // The popup is created only when at least one load ID exists, so an empty list leaves the
        // label without a click handler.
        if (loadIdList != null && loadIdList.isNotEmpty()) {
            OptionPopup(this, loadCode).apply {
                setItems(loadIdList)
                loadCode.setOnClickListener { openLoadSpinner(this, it) }
                // Choosing entry index 2 of ["11","12","13"] puts "13" in the label, which
                // submitLoad later parses as the loadId parameter.
                setOnItemSelected({index -> onLoadIdSelected(this@AddToLoadActivity,loadIdList, this, index)})
            }
        }

        // A carrier named North with code N01 shows as "North (N01)".
        carrierView.text = "${dataBean.name} (${dataBean.code})"

        type.setOnClickListener {onAntiScanToggle(this@AddToLoadActivity, type, notice, toolBar, cage, it)}
        // Tapping the notice text forwards to the checkbox, so both views toggle anti-scan mode.
        notice.setOnClickListener { onTypeClick(type, it) }
        complete.setOnClickListener { onBackClick(it) }

        for (edit in inputViews) {
            // while one field holds text, only that field stays enabled
            edit.onTextChanged { s ->
                if (ViewUtils.isEmptyText(s)) {
                    for (inputView in inputViews) {
                        // In anti-scan mode the cage field stays disabled even when an emptied
                        // field reopens the others.
                        if (antiScan) {
                            if (inputView == cageCode) {
                                if (inputView.isEnabled)
                                    inputView.isEnabled = false
                            } else if (!inputView.isEnabled) {
                                inputView.isEnabled = true
                            }
                        } else if (!inputView.isEnabled) {
                            inputView.isEnabled = true
                        }
                    }
                } else {
                    // Example: typing W123 into the waybill field disables the cage, container and
                    // transport container fields until it is emptied.
                    for (inputView in inputViews) {
                        inputView.isEnabled = (inputView == edit)
                    }
                }
            }
            // Records the scanned field so that later onFocusGained calls return focus to it; this
            // path plays sounds, unlike the confirm button.
            edit.setOnEnterListener {
                focusedEdit = edit
                submitLoad(playSound = true)
            }
        }
        confirm.setOnClickListener { onConfirmClick(it) }

        // Chooses the initial focus target before focus is first requested.
        refreshFocusedEdit()
        onFocusGained()
    }

    /**
     * Flips anti-scan mode and updates the checkbox, text colour, toolbar title and cage row to
     * match. Because the cage field's enabled state changes, focus is recomputed in both branches.
     */
    private fun onAntiScanToggle(me: AddToLoadActivity, type: ImageView, notice: TextView, toolBar: BaseToolBar, cage: AutoLinearLayout, it: View?) {
        val anti = !me.antiScan
        me.antiScan = anti
        if (anti) {
            type.setImageResource(R.drawable.checkbox_selected)
            notice.setTextColor(ContextCompat.getColor(me, R.color.toolbarColor))
            toolBar.setTitle("${Strings.getString(R.string.load)} ( ${Strings.getString(R.string.anti_scan)} )")
            cage.hide()
            me.cageCode.isEnabled = false
            // Clearing the cage text means submitLoad reads the cage field as empty while
            // anti-scan mode is on.
            me.cageCode.setText("")
            me.refreshFocusedEdit()
            me.onFocusGained()
        } else {
            type.setImageResource(R.drawable.checkbox_unselected)
            notice.setTextColor(ContextCompat.getColor(me, R.color.black))
            toolBar.setTitleRes(R.string.load)
            cage.show()
            me.cageCode.isEnabled = true
            me.refreshFocusedEdit()
            me.onFocusGained()
        }
    }

    private fun onTypeClick(type: ImageView, it: View?) {
        type.callOnClick()
    }

    private fun onBackClick(it: View?) {
        finish()
    }

    private fun onConfirmClick(it: View?) {
        submitLoad(playSound = false)
    }

    private fun openLoadSpinner(spinner: OptionPopup, it: View?) {
        spinner.show()
    }

    /**
     * Copies the chosen ID into the label and closes the popup.
     */
    private fun onLoadIdSelected(me: AddToLoadActivity, loadIdList: List<String>, spinner: OptionPopup, index: Int) {
        me.loadCode.text = loadIdList[index]
        spinner.dismiss()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loadproperty
    }

    override fun onFocusGained() {
        focusEditText(focusedEdit)
    }

    override fun exit() {
        finish()
    }

    override fun onConfirm() {
        submitLoad(playSound = false)
    }

    /**
     * Chains two calls: it first closes cage cageId, and only if that succeeds without an error
     * flag does it run the earlier load request c again. A null entity or error at either step
     * shows the message and stops the chain.
     */
    private fun closeCage(cageId: Int, c: BaseRequest) {
        OkHttpCanceller.createRequest().url("wms/rf/cage/close")
                .param("id", cageId)
                .tag(requestTag())
                .execute(object : HttpCallback<ResultEntity>() {
                    override fun onError(response: String?) {
                        showError(response)
                    }

                    override fun onSuccess(entity: ResultEntity?, response: String?) {
                        if (null == entity) {
                            showError(response)
                            return
                        }
                        if (entity.isError) {
                            showError(entity.msg)
                            return
                        }
                        // Re-tags the earlier request with the current request tag before sending
                        // it a second time.
                        c.tag(requestTag())
                                .execute(object : HttpCallback<ResultEntity>() {
                                    override fun onError(response: String?) {
                                        showError(response)
                                    }

                                    override fun onSuccess(entity: ResultEntity?, response: String?) {
                                        if (null == entity) {
                                            showError(response)
                                            return
                                        }

                                        if (entity.isError) {
                                            showError(entity.msg)
                                            return
                                        }

                                        showToast(R.string.complete)
                                    }
                                })

                    }
                })
    }

    /**
     * Reads all four fields first, then clears them, so the captured values are what gets sent and
     * the fields are ready for the next scan.
     */
    private fun submitLoad(playSound: Boolean = false) {
        val cage = ViewUtils.textOf(cageCode)
        val waybill = ViewUtils.textOf(waybillCode)
        val container = ViewUtils.textOf(containerCode)
        val trenscont = ViewUtils.textOf(transContCode)
        for (inputView in inputViews) {
            inputView.setText("")
        }
        // When all four fields are empty, it shows an error and sends nothing; the error sound
        // plays only on the scanning path.
        if (ViewUtils.isEmptyText(waybill) &&
                ViewUtils.isEmptyText(cage) &&
                ViewUtils.isEmptyText(container) &&
                ViewUtils.isEmptyText(trenscont)) {

            showErrorMsgRes(R.string.can_not_be_null)
            if (playSound) {
                SoundPlayer.Companion.playError()
            }
            return
        }

        // Returns early when checkDoingTask reports true; doingTask is passed to busyFlag below.
        if (checkDoingTask(playSound)) {
            return
        }
        // Anti-scan mode switches the endpoint from addToLoad to removeFromLoad, and the
        // parameters are the same either way.
        val c = OkHttpCanceller.createRequest()
                .url(if (antiScan) "wms/rf/load/removeFromLoad" else "wms/rf/load/addToLoad")
                .params({ paramMap ->
                    val loadId = loadCode.text.toString().trim()
                    // loadId is sent only when the label has text, as an integer parsed from that
                    // text.
                    if (!ViewUtils.isEmptyText(loadId)) {
                        paramMap["loadId"] = Integer.parseInt(loadId)
                    }
                    // Only one code is sent, checked in the order waybill, cage, container,
                    // transport container. If both waybill W1 and container C9 were filled, only
                    // code=W1 with fieldName=waybillCode would go out. A cage is sent under
                    // cageCode with no fieldName.
                    if (!ViewUtils.isEmptyText(waybill)) {
                        paramMap["code"] = waybill
                        paramMap["fieldName"] = "waybillCode"
                    } else if (!ViewUtils.isEmptyText(cage)) {
                        paramMap["cageCode"] = cage
                    } else if (!ViewUtils.isEmptyText(container)) {
                        paramMap["code"] = container
                        paramMap["fieldName"] = "code"
                    } else if (!ViewUtils.isEmptyText(trenscont)) {
                        paramMap["code"] = trenscont
                        paramMap["fieldName"] = "transContCode"
                    }
                })
                .tag(requestTag())
                .withDialog(progressDialog)
                .busyFlag(doingTask)
        // On every failure path the error sound plays when playSound is true.
        c.execute(object : HttpCallback<IntResultEntity>() {
            override fun onError(response: String?) {
                if (playSound) {
                    SoundPlayer.Companion.playError()
                }
                showError(response)
            }

            override fun onSuccess(entity: IntResultEntity?, response: String?) {
                if (null == entity) {
                    if (playSound) {
                        SoundPlayer.Companion.playError()
                    }
                    showError(response)
                    return
                }
                if (entity.isError) {
                    // 托盘未关闭,弹出提示框
                    if (playSound) {
                        SoundPlayer.Companion.playError()
                    }
                    // A data value of 0 is handled as a plain error. Any other value is passed to
                    // closeCage as the cage ID.
                    if (entity.data == 0) {
                        showError(entity.msg)
                        return
                    }
                    // The dialog cannot be dismissed by tapping outside it. The positive button
                    // closes the cage and resends, and the negative button only dismisses.
                    AlertDialog.Builder(this@AddToLoadActivity)
                            .setTitle(R.string.cageNotClose)
                            .setMessage(R.string.cloaseCageAndLoad)
                            .setPositiveButton(R.string.ok, { dialog, which ->
                                dialog.dismiss()
                                // Example: data 42 closes cage 42, then resends the same add or
                                // remove request.
                                closeCage(entity.data, c)
                            }).setNegativeButton(R.string.cancle, { dialog, which ->
                                dialog.dismiss()
                            }).setCancelable(false)
                            .show()
                    return
                }

                // The success sound plays only for Enter-triggered submissions; the completion
                // toast appears in both cases.
                if (playSound) {
                    SoundPlayer.Companion.playSuccess()
                }
                showToast(R.string.complete)
            }
        })

    }
}
