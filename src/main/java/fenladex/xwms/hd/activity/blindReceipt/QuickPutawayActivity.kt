/*
 * Reads the container ids that the quick check-in left in the ServiceLocator, asks the server for
 * those containers, and fills in the container list and the proposed location from the reply.
 * Pressing Enter on the location field and pressing the confirm button both call putaway. putaway
 * sends the same ids together with the entered location. On success it clears the session's
 * current line and closes the screen. Both requests carry the screen's request tag, and only the
 * putaway shows the progress dialog.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.text.TextUtils
import android.widget.Button
import android.widget.TextView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.checkin.QuickCheckEntity
import fenladex.xwms.hd.entity.quickPutaway.QuickPutAwayLpnResultEntity
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.ApiPaths
import unnamed.HttpCallback
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.ServiceLocator
import unnamed.Session
import unnamed.ViewUtils
import unnamed.setOnEnterListener

/**
 * Quick putaway after a quick check-in: the containers the check-in reply named (QUICK_CHECK_RESULT)
 * are listed with the recommended location, then all of them are put away at the scanned location.
 */
class QuickPutawayActivity : BlindReceiptBaseActivity() {
    lateinit var containers: TextView
    lateinit var location: CustomEditText
    /**
     * Read once in initData and passed unchanged to both requests. It is null when no check-in
     * result is stored or that result has no data.
     */
    var containerIds: List<Int>? = null

    override fun getLayoutId(): Int = R.layout.activity_blind_quick_putaway

    /**
     * Focus always returns to the location field, so the next scan lands there.
     */
    override fun onFocusGained() {
        focusEditText(location)
    }

    override fun initData() {
        containers = findViewById(R.id.container)
        location = findViewById(R.id.toLocation)
        setupToolBarWithRes(findViewById<BaseToolBar>(R.id.toolbar), R.string.quick_putaway)
        // The cast to a nullable type turns a missing entry into null rather than an exception. A
        // stored object of another type would still throw ClassCastException.
        containerIds = (ServiceLocator.instance().get(ReceiptKeys.QUICK_CHECK_RESULT) as QuickCheckEntity?)?.data?.containerIds
        // Enter and the button run the same putaway, so a scan followed by Enter confirms without
        // a tap.
        location.setOnEnterListener { putaway() }
        findViewById<Button>(R.id.confirmToNext).setOnClickListener { putaway() }
        OkHttpCanceller.createRequest().url(ApiPaths.CheckInPaths.findContainersByIdsPath)
            .param("containerIds", containerIds)
            .tag(requestTag())
            .execute(object : HttpCallback<QuickPutAwayLpnResultEntity>() {
                override fun onError(msg: String?) {
                    showErrorMsg(msg)
                }

                override fun onSuccess(data: QuickPutAwayLpnResultEntity?, msg: String?) {
                    // A missing body or an error body shows the server's message when there is
                    // one, otherwise the raw message passed alongside it.
                    if (data == null || data.isError) {
                        showErrorMsg(data?.msg ?: msg)
                        return
                    }
                    // Each container becomes one line. For example, item "Bolt", quantity 12 and
                    // unit "PCS" give "Bolt 12 PCS". A null list sets null text, which leaves the
                    // view empty.
                    containers.text = data.data?.container?.joinToString("\n") { "${it.itemName} ${it.quantity} ${it.unitDesc}" }
                    // Only the first recommended location is proposed, read by its locationCode
                    // key. The field stays editable, so a scan replaces it.
                    location.setText(data.data?.recommendedLoc?.firstOrNull()?.get("locationCode"))
                }
            })
    }

    private fun putaway() {
        val locationCode = ViewUtils.textOf(location)
        // A blank location stops here, before any request. TextUtils.isEmpty treats null and ""
        // alike.
        if (TextUtils.isEmpty(locationCode)) {
            showErrorMsgRes(R.string.location_code_cant_be_null)
            return
        }
        OkHttpCanceller.createRequest().url(ApiPaths.CheckInPaths.rfQuickPutawayPath)
            .param("containerIds", containerIds)
            .param("locationCode", locationCode)
            .tag(requestTag())
            .withDialog(progressDialog)
            .execute(object : HttpCallback<ResultEntity>() {
                override fun onError(msg: String?) {
                    showErrorMsg(msg)
                }

                override fun onSuccess(data: ResultEntity?, msg: String?) {
                    if (data == null || data.isError) {
                        showErrorMsg(data?.msg ?: msg)
                        return
                    }
                    showToast(R.string.action_success)
                    // The line is done: its step screens close, as after a traditional check-in.
                    Session.clearCurrent()
                    finish()
                }
            })
    }
}
