/*
 * Confirms one replenishment task detail, which is held in the static ctx and must be set before
 * this screen starts. The screen shows the item, lot, zones and a pallet/case/each quantity, then
 * asks the user to scan the source and destination locations. Those scans are checked by
 * checkFromLocation and checkToLocation when focus leaves a field, when the confirm button is
 * pressed or when the hardware confirm key is used. doConfirm first locks the detail if nobody is
 * assigned, then submitReplish posts it to one of two endpoints. The done flag records success so
 * that onDestroy does not release the detail.
 */
package fenladex.xwms.hd.activity.replish

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.multipick.PickDetailActivity
import fenladex.xwms.hd.activity.pick.TaskSelectActivity
import fenladex.xwms.hd.base.AIBase
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import unnamed.ActivityStack
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.TaskDetailResponse
import unnamed.HttpCallback
import unnamed.Strings
import unnamed.onFocusLost
import unnamed.ViewUtils

class ReplishDetailActivity : BaseKtActivity() {
    /**
     * Read from intent extras at the end of initData. fromPick relaxes the destination check and
     * changes which endpoint is used; fromMultiPick only picks which pick screen supplies the
     * source ids.
     */
    var fromPick = false
    var fromMultiPick = false
    /**
     * True when TaskListActivity.mode is 1. Like fromPick, it accepts any non-empty destination
     * and sends the request to the pick-and-override endpoint.
     */
    var fromTaskList = false
    /**
     * Becomes true only after a submit succeeds. While it is false, onDestroy sends a release
     * request for ctx.
     */
    private var done = false

    private lateinit var toolbar: BaseToolBar
    private lateinit var itemCodeView: TextView
    private lateinit var itemNameView: TextView
    private lateinit var qtyView: TextView
    private lateinit var lotView: TextView
    private lateinit var fromZoneView: TextView
    private lateinit var toZoneView: TextView
    private lateinit var editLoc: EditText
    private lateinit var toloc: EditText
    private lateinit var resetButton: Button
    private lateinit var confirmButton: Button

    override fun getLayoutId(): Int = R.layout.activity_replish_task_detail

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        itemCodeView = findViewById(R.id.itemCode)
        itemNameView = findViewById(R.id.itemName)
        qtyView = findViewById(R.id.qty)
        lotView = findViewById(R.id.lot)
        fromZoneView = findViewById(R.id.fromZone)
        toZoneView = findViewById(R.id.toZoen)
        editLoc = findViewById(R.id.editLoc)
        toloc = findViewById(R.id.toloc)
        resetButton = findViewById(R.id.reset)
        confirmButton = findViewById(R.id.confirm)
        setupToolBarWithRes(toolbar, R.string.replish_confirm)

        // All values come from the shared ctx, so a null ctx leaves these views without text.
        itemCodeView.text = ctx?.itemCode
        itemNameView.text = ctx?.itemName
        val retailQty = formatQty(ctx)
        qtyView.text = retailQty
        lotView.text = ctx?.lot
        fromZoneView.text = ctx?.fromZone
        toZoneView.text = ctx?.toZone
        // The hints show the locations the user is expected to scan. The checks compare input
        // against these same ctx values.
        editLoc.hint = ctx?.fromLoc
        toloc.hint = ctx?.toLoc

        resetButton.setOnClickListener {
            editLoc.setText("")
            toloc.setText("")
        }
        confirmButton.setOnClickListener {
            // Both checks run with silent set to false, so a failure shows a toast. Because of the
            // short-circuit, the destination is checked only after the source passes.
            if (checkFromLocation(false) && checkToLocation(false)) {
                doConfirm()
            }
        }
        // Leaving the source field with a matching value moves the cursor on to the destination
        // field.
        editLoc.onFocusLost {
            if (checkFromLocation(false)) {
                toloc.requestFocus()
            }
        }
        // Leaving the destination field with a valid value submits at once, without pressing
        // confirm.
        toloc.onFocusLost {
            if (checkToLocation(false)) {
                doConfirm()
            }
        }
        AIBase.showMessage("${Strings.getString(R.string.replish)} ${ctx?.itemName} $retailQty ${Strings.getString(R.string.from_loc)} ${ctx?.fromLoc} ${Strings.getString(R.string.toloc)} ${ctx?.toLoc}")
        // These flags are read after the listeners are attached. That is fine because the
        // listeners only read them later, on user events.
        fromPick = intent.getBooleanExtra("fromPick", false)
        fromMultiPick = intent.getBooleanExtra("fromMultiPick", false)
        fromTaskList = TaskListActivity.mode == 1
    }

    override fun onConfirm() {
        if (checkFromLocation(false) && checkToLocation(false)) {
            doConfirm()
        }
    }

    override fun onReset() {
        // Reuses the reset button's listener, which clears both location fields.
        resetButton.callOnClick()
    }

    override fun onDestroy() {
        // If no submit succeeded, the detail is released whether or not this screen locked it, and
        // the response is ignored.
        if (!done) {
            ctx?.let {
                releaseTaskDetail(it)
            }
        }
        super.onDestroy()
    }

    override fun onFocusGained() {
        // Returns the cursor to the source field.
        editLoc.requestFocus()
    }

    /**
     * Posts the detail id to the acquire path and runs c only when the result code is "0". A null
     * result toasts the raw response string, another code toasts msg or the raw string, and a
     * transport error toasts its message.
     */
    private fun lockTaskDetail(detail: TaskDetailResponse.Detail, c: () -> Unit) {
        OkHttpCanceller.createRequest()
                .url(ApiPaths.PickPaths.acquireTaskDetailPath)
                .tag(progressDialog)
                .param("taskDetailIds", detail.id.toString())
                .execute(object : HttpCallback<ResultEntity>() {
                    override fun onError(message: String?) {
                        showLongToast(message)
                    }

                    override fun onSuccess(result: ResultEntity?, resultString: String?) {
                        if (result == null) {
                            showLongToast(resultString)
                        } else if ("0" != result.code) {
                            showLongToast(result.msg ?: resultString)
                        } else {
                            c()
                        }
                    }
                })
    }

    private fun releaseTaskDetail(detail: TaskDetailResponse.Detail) {
        // This request has no progressDialog tag, and its callback discards the result, since it
        // is sent while the screen is being destroyed.
        OkHttpCanceller.createRequest()
                .url(ApiPaths.PickPaths.cancelAcquireTaskDetailPath)
                .param("taskDetailIds", detail.id.toString())
                .execute(EmptyResultCallback())
    }

    // Ignores the outcome of the release request
    class EmptyResultCallback : HttpCallback<ResultEntity>() {
        override fun onError(message: String?) {

        }

        override fun onSuccess(result: ResultEntity?, resultString: String?) {

        }
    }

    /**
     * An empty field only toasts and refocuses when not silent, and the field is kept as it is. A
     * mismatch clears the field and refocuses even when silent. The comparison ignores case, so
     * "a-01" matches "A-01". If ctx is null, any non-empty input is a mismatch.
     */
    private fun checkFromLocation(silent: Boolean): Boolean {
        val location = ViewUtils.textOf(editLoc)
        if (location.isNullOrEmpty()) {
            if (!silent) {
                showLongToast(R.string.from_loc_cant_be_null)
                editLoc.requestFocus()
            }
            return false
        }

        if (location.equals(ctx?.fromLoc, true).not()) {
            if (!silent) {
                showLongToast(R.string.from_loc_not_match)
            }
            editLoc.setText("")
            editLoc.requestFocus()
            return false
        }
        return true
    }

    /**
     * The empty rule is the same as for the source. In task-list or pick mode any non-empty
     * destination passes, because submitReplish then sends the typed toLoc. Otherwise the value
     * must equal ctx.toLoc, ignoring case.
     */
    private fun checkToLocation(silent: Boolean): Boolean {
        val location = ViewUtils.textOf(toloc)
        if (location.isNullOrEmpty()) {
            if (!silent) {
                showLongToast(R.string.to_loc_cant_be_null)
                toloc.requestFocus()
            }
            return false
        }
        if (fromTaskList) {
            return true
        }
        if (fromPick) {
            return true
        }
        if (location.equals(ctx?.toLoc, true).not()) {
            if (!silent) {
                showLongToast(R.string.to_loc_not_match)
            }
            toloc.setText("")
            toloc.requestFocus()
            return false
        }
        return true
    }

    /**
     * Splits totalQty into pallets, then cases, then eaches, and skips a tier whose unit size is
     * 0. For totalQty 130, plQty 48 and csQty 12 it gives 2 pallets with 34 left, then 2 cases
     * with 10 left, then 10 eaches. An exact multiple returns early, and a zero totalQty gives "".
     */
    private fun formatQty(taskDetail: TaskDetailResponse.Detail?): String {
        taskDetail ?: return ""
        var restQty = taskDetail.totalQty
        val csQty = taskDetail.csQty
        val plQty = taskDetail.plQty
        val buffer = StringBuffer()
        if (restQty >= plQty && plQty != 0) {
            buffer.append(restQty / plQty).append(Strings.getString(R.string.pl))
            restQty %= plQty
            if (restQty == 0) {
                return buffer.toString()
            }
        }
        if (restQty >= csQty && csQty != 0) {
            buffer.append(restQty / csQty).append(Strings.getString(R.string.cs))
            restQty %= csQty
            if (restQty == 0) {
                return buffer.toString()
            }
        }
        if (restQty != 0)
            buffer.append(restQty).append(Strings.getString(R.string.ea))
        return buffer.toString()
    }

    companion object {
        /**
         * The detail this screen works on. It is static, so it is shared by all instances and is
         * read again in onDestroy and doConfirm.
         */
        var ctx: TaskDetailResponse.Detail? = null
    }

    /**
     * Both the field checks and focus loss can call this, and so can the hardware confirm key,
     * after the same location checks.
     */
    private fun doConfirm() {
        // With no detail there is nothing to submit, so the screen simply closes.
        val task: TaskDetailResponse.Detail = ctx ?: run {
            finish()
            return
        }
        // An unassigned detail is locked first, then submitted. An assigned one is submitted
        // directly. Both paths end the same way: mark done, toast, remove the task from
        // ReplishDetailListActivity if that screen is on the stack, and finish.
        if (task.assignedUser.isNullOrEmpty()) {
            lockTaskDetail(task) {
                submitReplish(task) {
                    done = true
                    showLongToast(R.string.action_success)
                    ActivityStack.find(ReplishDetailListActivity::class.java)?.removeTask(task)
                    finish()
                }
            }
        } else {
            submitReplish(task) {
                done = true
                showLongToast(R.string.action_success)
                ActivityStack.find(ReplishDetailListActivity::class.java)?.removeTask(task)
                finish()
            }
        }
    }

    private fun submitReplish(task: TaskDetailResponse.Detail, c: () -> Unit) {
        // Task-list and pick flows post the scanned toLoc to the pick-and-override endpoint. All
        // other flows post the pref id, the detail id and the full totalQty to the execute
        // endpoint.
        if (fromTaskList || fromPick) {
            OkHttpCanceller.createRequest()
                    .url(ApiPaths.ReplenishmentPaths.pickAndOverridePutawayPath)
                    .tag(progressDialog)
                    .params { map ->
                        map!!.put("replDetailId", task.id)
                        map.put("toLoc", ViewUtils.textOf(toloc))
                        if (fromPick) {
                            // A set, so duplicate ids collapse. It goes into the map before it is
                            // filled, and because the map holds this same object, the ids added
                            // below are part of the map.
                            val details: MutableCollection<Any> = mutableSetOf()
                            map.put("fromPickDetailIds", details)
                            // The multi-pick flow reads currentTask from the multipick screen. The
                            // single-pick flow reads selectedTask from the pick screen.
                            val pickTaskDetail = if (fromMultiPick) {
                                PickDetailActivity.currentTask
                            } else {
                                fenladex.xwms.hd.activity.pick.PickDetailActivity.selectedTask
                            }
                            // A group contributes the id of each of its tasks. Any other selection
                            // contributes its own id, or 0 when nothing is selected.
                            if (pickTaskDetail is TaskSelectActivity.DetailGroup) {
                                pickTaskDetail.tasks.forEach {
                                    details.add(it.id)
                                }
                            } else {
                                details.add(pickTaskDetail?.id ?: 0)
                            }
                        }
                    }
                    .execute(object : HttpCallback<ResultEntity>() {
                        override fun onError(message: String?) {
                            showLongToast(message)
                        }

                        override fun onSuccess(result: ResultEntity?, resultString: String?) {
                            if (result == null) {
                                showLongToast(resultString)
                            } else if ("0" != result.code) {
                                showLongToast(result.msg ?: resultString)
                            } else {
                                // After a successful pick-flow submit, listeners receive
                                // EVENT_TASK_REFRESH. Then done is set and c runs.
                                if (fromPick) {
                                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_TASK_REFRESH)
                                }
                                done = true
                                c()
                            }
                        }
                    })
        } else {
            OkHttpCanceller.createRequest()
                    .url(ApiPaths.ReplenishmentPaths.executePath)
                    .tag(progressDialog)
                    .params { map ->
                        val pref = PrefActivity.selectedPref
                        map!!.put("prefId", pref?.id)
                        map.put("id", task.id)
                        // The whole totalQty is sent, not the pallet/case/each breakdown shown on
                        // screen.
                        map.put("qty", task.totalQty)
                    }
                    .execute(object : HttpCallback<ResultEntity>() {
                        override fun onError(message: String?) {
                            showLongToast(message)
                        }

                        override fun onSuccess(result: ResultEntity?, resultString: String?) {
                            if (result == null) {
                                showLongToast(resultString)
                            } else if ("0" != result.code) {
                                showLongToast(result.msg ?: resultString)
                            } else {
                                if (fromPick) {
                                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_TASK_REFRESH)
                                }
                                done = true
                                c()
                            }
                        }
                    })
        }
    }
}
