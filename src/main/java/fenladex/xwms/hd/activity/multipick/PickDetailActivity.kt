/*
 * Shows one pick task, held in the shared currentTask, as a two-column grid of captioned rows, and
 * confirms it after the operator scans the source location. initData builds the fixed rows at
 * once. It adds the batch, lot, date and attribute rows only after loadAttributes returns the
 * item's template, then wires Enter keys and buttons to verifyEditLoc, verifyTransitionLoc and
 * doConfirm. isTwoPhase decides throughout whether confirmation moves stock to a transition
 * location or executes the pick directly. ResultCallback sets confirmed on success so that
 * onDestroy skips completeTaskDetailIds, while events through ListenerRegistry close or refresh
 * screens.
 */
package fenladex.xwms.hd.activity.multipick

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhy.autolayout.AutoLinearLayout
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.activity.pick.PickBaseActivity
import fenladex.xwms.hd.activity.pick.TaskSelectActivity
import fenladex.xwms.hd.activity.receipt.ReceiptDetailActivity.Data
import fenladex.xwms.hd.activity.replish.ReplishDetailActivity
import fenladex.xwms.hd.base.AIBase
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.base.typed.TypedAdapter
import fenladex.xwms.hd.databinding.ReceiptAttrItem2Binding
import fenladex.xwms.hd.entity.AttributeEntity
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.pick.PickTaskDetail
import fenladex.xwms.hd.entity.pick.PickTaskItem
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.HttpCallback
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.ReplishResult
import unnamed.ServiceLocator
import unnamed.Strings
import unnamed.setOnEnterListener
import unnamed.hide
import unnamed.show

class PickDetailActivity : PickBaseActivity() {

    /**
     * Source-location input; its trimmed text must match currentTask.fromLoc, ignoring case,
     * before any confirm request is sent.
     */
    private lateinit var editLoc: CustomEditText
    /**
     * Transition-location input, hidden unless isTwoPhase; any non-empty value is accepted and
     * sent as locationCode.
     */
    private lateinit var transitionLoc: CustomEditText
    private val adapter by lazy {
        AttributeAdapter(this)
    }

    /**
     * Set only by ResultCallback on a "0" result code; while it is false, onDestroy passes the
     * task's detail ids to completeTaskDetailIds.
     */
    private var confirmed = false

    override fun getLayoutId(): Int {
        return R.layout.activity_pick_task_detail
    }

    override fun initData() {
        val toolBar = findViewById<BaseToolBar>(R.id.toolbar)
        editLoc = findViewById(R.id.editLoc)
        transitionLoc = findViewById(R.id.transitionLoc)
        val noticeText = findViewById<TextView>(R.id.notice)

        val cartPlate = findViewById<TextView>(R.id.cart_plate)
        val dockDoor = findViewById<TextView>(R.id.dockDoor)
        val loadCode = findViewById<TextView>(R.id.loadCode)
        val orderCode = findViewById<TextView>(R.id.order_code)

        val listView = findViewById<RecyclerView>(R.id.recyclerView)

        val confirmBtn = findViewById<Button>(R.id.confirm)
        val resetBtn = findViewById<Button>(R.id.reset)

        val container = findViewById<AutoLinearLayout>(R.id.container)


        val skipBtn = findViewById<Button>(R.id.skip)
        val printBtn = findViewById<Button>(R.id.replish)

        setupToolBarWithRes(toolBar, if (isTwoPhase()) R.string.move_to_transition else R.string.task_execute)

        // Single phase: one correct scan of the source location confirms directly, so the notice
        // and the transition field are hidden.
        if (!isTwoPhase()) {
            noticeText.hide()
            transitionLoc.hide()
            editLoc.setOnEnterListener {
                verifyEditLoc {
                    doConfirm()
                }
            }
        } else {
            // Two phase: a correct source scan moves focus to the transition field. That field's
            // Enter listener is attached inside this handler, so it exists only after Enter has
            // been pressed here once, and doConfirm re-checks both fields anyway.
            editLoc.setOnEnterListener {
                verifyEditLoc {
                    transitionLoc.requestFocus()
                }
                transitionLoc.setOnEnterListener {
                    doConfirm()
                }
            }
        }

        // The expected location is shown as a hint, not prefilled, so the operator still has to
        // scan or type it.
        editLoc.hint = currentTask?.fromLoc

        cartPlate.text = currentTask?.trailerPlate

        dockDoor.text = currentTask?.dock

        loadCode.text = currentTask?.loadId

        orderCode.text = currentTask?.referenceCode


        listView.layoutManager = GridLayoutManager(this, 2)
        listView.adapter = adapter


        // Starts from an empty list so rows appear in the order added below: the optional stop and
        // ship-to rows, then item code and name, then quantity and units, then the
        // template-dependent rows once loadAttributes answers.
        adapter.clearItems()


        // Stop sequence and ship-to rows appear only when picking by order. In each Data, value
        // holds the caption shown in titleView and label holds the text shown in valueView.
        if (MultiOwnerPickActivity.pickMode == MultiOwnerPickActivity.TYPE_ORDER) {

            adapter.addItem(Data("", 0).also {
                it.label = (currentTask?.stopSeq?.toString() ?: "")
                it.value = Strings.getString(R.string.shipToseq)
            })


            adapter.addItem(Data("", 0).also {
                it.value = Strings.getString(R.string.ship_to_name)
                // Falls back to the shipTo code when shipToName is null or empty; if both are
                // missing the row is empty.
                it.label = if (!currentTask?.shipToName.isNullOrEmpty()) {
                    (currentTask?.shipToName ?: "")
                } else {
                    (currentTask?.shipTo ?: "")
                }
            })
        }

        adapter.addItem(Data("", 0).also {
            it.value = Strings.getString(R.string.itemCode)
            // pickedCount 1 makes this the only clickable row in AttributeAdapter; a tap copies
            // the item code to the clipboard.
            it.pickedCount = 1
            it.label = (currentTask?.itemCode ?: "")
        })

        adapter.addItem(Data("", 0).also {
            it.label = currentTask?.itemName ?: ""
            it.value = Strings.getString(R.string.itemName)
        })

        var converStr = ""

        // A DetailGroup lets formatQtyWithUnits split its fromQty into a quantity text and a units
        // text. Other tasks need a unit whose unitCode equals convertedQtyUM.
        when (val task = currentTask) {
            is TaskSelectActivity.DetailGroup -> {
                formatQtyWithUnits(task.fromQty, currentTask?.units) { str1, str2 ->
                    adapter.addItem(Data("", 0).also {
                        // converStr is reused later for the message; it keeps its empty start
                        // value unless this lambda has run by then.
                        converStr = str1
                        it.value = Strings.getString(R.string.qty)
                        it.label = str1
                    })

                    adapter.addItem(Data("", 0).also {
                        it.label = str2
                        it.value = Strings.getString(R.string.units)
                    })
                }
            }

            else -> {
                // A null unitCode is compared as an empty string. A null convertedQtyUM therefore
                // matches no unit, and neither the quantity row nor the units row is added.
                val selectedUnit = (task?.units ?: emptyList()).firstOrNull {
                    (it.unitCode ?: "") == task?.convertedQtyUM
                }
                if (selectedUnit != null) {
                    adapter.addItem(Data("", 0).also {

                        it.value = Strings.getString(R.string.qty)
                        // formatFromQty receives the matched unit together with the full unit list
                        // to build the quantity text.
                        converStr = formatFromQty(task, selectedUnit, currentTask?.units)
                        it.label = converStr
                    })

                    adapter.addItem(Data("", 0).also {
                        it.label = selectedUnit.unitName
                        it.value = Strings.getString(R.string.units)
                    })
                }
            }
        }




        // These rows are appended only when the template request succeeds.
        // AttributeCallback.onError just toasts, so on failure batch, lot, dates and attributes
        // are not shown. Each row is added only for a non-empty task field.
        loadAttributes { template ->
            if (!currentTask?.batch.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.batch ?: "")
                    it.value = Strings.getString(R.string.batch)
                })
            }

            if (!currentTask?.lot.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.lot ?: "")
                    it.value = Strings.getString(R.string.lot)
                })
            }

            if (!currentTask?.manufactureDate.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.manufactureDate ?: "")
                    it.value = Strings.getString(R.string.manufacturedate)
                })
            }

            if (!currentTask?.agingDate.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.agingDate ?: "")
                    it.value = Strings.getString(R.string.agingdate)
                })
            }

            if (!currentTask?.expirationDate.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.expirationDate ?: "")
                    it.value = Strings.getString(R.string.expirationdate)
                })
            }

            if (!currentTask?.attribute1.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.attribute1 ?: "")
                    // The caption prefers the template's attributeName1 and falls back to the
                    // generic string when the template is null or the name is empty; attributes 2
                    // to 8 below follow the same rule.
                    it.value = if (!template?.attributeName1.isNullOrEmpty()) (template?.attributeName1 ?: "") else Strings.getString(R.string.attribute1)
                })
            }

            if (!currentTask?.attribute2.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.attribute2 ?: "")
                    it.value = if (!template?.attributeName2.isNullOrEmpty()) (template?.attributeName2 ?: "") else Strings.getString(R.string.attribute2)
                })
            }

            if (!currentTask?.attribute3.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.attribute3 ?: "")
                    it.value = if (!template?.attributeName3.isNullOrEmpty()) (template?.attributeName3 ?: "") else Strings.getString(R.string.attribute3)
                })
            }

            if (!currentTask?.attribute4.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.attribute4 ?: "")
                    it.value = if (!template?.attributeName4.isNullOrEmpty()) (template?.attributeName4 ?: "") else Strings.getString(R.string.attribute4)
                })
            }

            if (!currentTask?.attribute5.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.attribute5 ?: "")
                    it.value = if (!template?.attributeName5.isNullOrEmpty()) (template?.attributeName5 ?: "") else Strings.getString(R.string.attribute5)
                })
            }

            if (!currentTask?.attribute6.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.attribute6 ?: "")
                    it.value = if (!template?.attributeName6.isNullOrEmpty()) (template?.attributeName6 ?: "") else Strings.getString(R.string.attribute6)
                })
            }

            if (!currentTask?.attribute7.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.attribute7 ?: "")
                    it.value = if (!template?.attributeName7.isNullOrEmpty()) (template?.attributeName7 ?: "") else Strings.getString(R.string.attribute7)
                })
            }

            if (!currentTask?.attribute8.isNullOrEmpty()) {

                adapter.addItem(Data("", 0).also {
                    it.label = (currentTask?.attribute8 ?: "")
                    it.value = if (!template?.attributeName8.isNullOrEmpty()) (template?.attributeName8 ?: "") else Strings.getString(R.string.attribute8)
                })
            }
        }


        // The button and the Enter keys all go through doConfirm, which repeats every location
        // check.
        confirmBtn.setOnClickListener {
            doConfirm()
        }

        resetBtn.setOnClickListener {
            resetInputs()
        }

        // The message is built from the item name, the source location and converStr; with no
        // matching unit the quantity part is empty.
        val goods = Strings.getString(R.string.goods)
        val itemName = currentTask?.itemName
        val from_loc = Strings.getString(R.string.from_loc)
        val location = currentTask?.fromLoc
        val picking = Strings.getString(R.string.picking)
        val qty = converStr


        AIBase.showMessage(
            "$goods $itemName" +
                    " $from_loc $location" +
                    " $picking $qty"
        )


        // Skip and replenish buttons are shown and wired only in multi mode, and only when the
        // task's source location equals this fixed code. Otherwise the container keeps the
        // visibility set by the layout.
        if (MultiOwnerPickActivity.isMultiMode()) {
            if ("JHZC-01" == currentTask?.fromLoc) {
                container.show()


                skipBtn.setOnClickListener {
                    onSkipClick(it)
                }

                printBtn.setOnClickListener {
                    onReplishClick(it)
                }
            }
        }


        // Registers this activity for task-updated events; onEvent finishes the screen whatever
        // the code, so any such dispatch can close it.
        ListenerRegistry.register(AppConstants.EVENT_TASK_UPDATED, this)
    }

    /**
     * Returns the cursor to the source-location field whenever the base class reports focus.
     */
    override fun onFocusGained() {
        editLoc.requestFocus()
    }

    private fun loadAttributes(callback: ((AttributeEntity.AttributeTemplate?) -> Unit)) {
        // Template lookup keyed by the warehouse, company and item of currentTask; the request is
        // tagged with progressDialog and the result reaches callback through AttributeCallback.
        OkHttpCanceller.createRequest().url(ApiPaths.itemAndTemplatePath).tag(progressDialog)
            .param("warehouseCode", currentTask?.warehouseCode)
            .param("companyCode", currentTask?.companyCode)
            .param("itemCode", currentTask?.itemCode)
            .execute(AttributeCallback(callback, this@PickDetailActivity))
    }


    /**
     * Runs callback only when the trimmed input equals currentTask.fromLoc ignoring case; for
     * fromLoc "A-01", input " a-01 " passes. A mismatch clears the field while an empty one is
     * kept; both cases refocus the field and toast.
     */
    fun verifyEditLoc(callback: (() -> Unit)) {
        val input = editLoc.text.toString().trim()
        if (input.isNotEmpty()) {
            if (input.equals(currentTask?.fromLoc, true)) {
                callback()
            } else {
                editLoc.setText("")
                editLoc.requestFocus()

                showLongToast(R.string.location_verify_error)
            }
        } else {
            showLongToast(R.string.location_code_cant_be_null)
            editLoc.requestFocus()
        }
    }

    //找到transitionLoc后执行具体业务操作
    fun verifyTransitionLoc(callback: ((String?) -> Unit)) {
        // Only two-phase tasks need a transition location; otherwise callback gets null, which
        // doConfirm never reads in its single-phase branch.
        if (isTwoPhase()) {
            val input = transitionLoc.text.toString().trim()
            if (input.isNotEmpty()) {
                callback(input)
            } else {
                showLongToast(R.string.transitionLoc_cant_be_null)
                transitionLoc.requestFocus()
            }
        } else {
            callback(null)
        }
    }

    /**
     * True only when twoPhaseFlag is exactly "1" and hasTransitLoc is null or "N" in any case.
     * Flag "1" with null gives true, flag "1" with "Y" gives false, and flag "0" gives false. A
     * null task gives false.
     */
    private fun isTwoPhase(): Boolean {
        currentTask?.apply {
            if (twoPhaseFlag == "1") {
                return (hasTransitLoc ?: "N").equals("N", true)
            }
        }
        return false
    }


    /**
     * Nests both checks, so nothing is sent unless editLoc matches and, in two-phase mode,
     * transitionLoc is filled. isTwoPhase picks the endpoint and parameters, and ResultCallback
     * handles the answer.
     */
    private fun doConfirm() {
        verifyEditLoc {
            verifyTransitionLoc { transitionLoc ->
                OkHttpCanceller.createRequest().url(if (isTwoPhase()) ApiPaths.PickPaths.putTaskOnTransitLocationBatchPath else ApiPaths.PickPaths.partialExecutePath)
                    .tag(progressDialog)
                    .params {
                        if (isTwoPhase()) {
                            it.put("locationCode", transitionLoc)
                            it.put("taskDetailIds", currentTask?.id)
                            // A DetailGroup sends the ids of all its grouped tasks; a single task
                            // sends a one-element list with its own id.
                            when (val task = currentTask) {
                                is TaskSelectActivity.DetailGroup -> {
                                    val list = arrayListOf<Int>()
                                    task.tasks.forEach { item ->
                                        list.add(item.id)
                                    }
                                    it.put("taskDetailIds", list)
                                }

                                else -> it.put("taskDetailIds", listOf(currentTask?.id))
                            }
                            it.put("warehouseCode", MainActivity.currentWarehouse?.code)
                            it.put("userCode", ServiceLocator.instance().currentUser()?.session?.user)
                        } else {
                            // Single phase sends the whole fromQty, so the task's full quantity is
                            // executed, together with the current tab as the listing preference.
                            it.put("pickMethod", "DEFAULT")
                            it.put("pickedTaskListingPref", MultiOwnerPickActivity.currentTab)
                            when (val task = currentTask) {
                                is TaskSelectActivity.DetailGroup -> {
                                    val list = arrayListOf<Int>()
                                    task.tasks.forEach { item ->
                                        list.add(item.id)
                                    }
                                    it.put("taskDetailIds", list)
                                    it.put("qty", task.fromQty)
                                }

                                else -> {
                                    it.put("taskDetailIds", listOf(currentTask?.id))
                                    it.put("qty", currentTask?.fromQty)
                                }
                            }
                        }
                    }
                    .execute(ResultCallback(this@PickDetailActivity))
            }
        }
    }

    /**
     * Clears both fields and refocuses the source field; called after a rejected result and by the
     * reset actions.
     */
    private fun resetInputs() {
        editLoc.setText("")
        transitionLoc.setText("")
        editLoc.requestFocus()
    }

    /**
     * The onConfirm and onReset hooks route to the same paths as the on-screen buttons.
     */
    override fun onConfirm() {
        doConfirm()
    }

    override fun onReset() {
        resetInputs()
    }

    /**
     * Dispatches task-updated on every destroy. When confirmed is still false, as after
     * onSkipClick, back navigation or a failed confirm, the task's detail ids go to
     * completeTaskDetailIds with an empty callback; a DetailGroup sends all its grouped ids.
     */
    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.dispatchEvent(AppConstants.EVENT_TASK_UPDATED)
        if (!confirmed) {
            currentTask?.apply {
                this@PickDetailActivity.completeTaskDetailIds(if (this is TaskSelectActivity.DetailGroup) {
                    val ids = arrayListOf<Int>()
                    tasks.forEach { item ->
                        ids.add(item.id)
                    }
                    ids
                } else {
                    listOf(id)
                }, {

                })
            }
        }
    }

    /**
     * Reached through ListenerRegistry; the result code is ignored and the screen always closes.
     */
    override fun onEvent(resultCode: Int) {
        finish()
    }

    /**
     * Requests replenishment details for the task's item, attribute and fromQty; ReplishCallback
     * then either shows a toast or opens the replenish screen.
     */
    fun onReplishClick(view: View) {
        OkHttpCanceller.createRequest().url(ApiPaths.PickPaths.xbkOpenReplDtlsFromPickPath)
            .param("warehouseCode", currentTask?.warehouseCode)
            .param("companyCode", currentTask?.companyCode)
            .param("itemCode", currentTask?.itemCode)
            .param("attributeId", currentTask?.attributeId)
            .param("fromQty", currentTask?.fromQty)
            .execute(ReplishCallback(this))
    }

    /**
     * Announces the next-task event before closing; because confirmed stays false, onDestroy then
     * passes this task's ids to completeTaskDetailIds.
     */
    fun onSkipClick(view: View) {
        ListenerRegistry.dispatchEvent(AppConstants.EVENT_NEXT_TASK)
        finish()
    }

    /**
     * Binds each Data to the same two-text layout. Rows with pickedCount 0 get the shared
     * long-click listener and no background; any other value gets a click that copies the item
     * code, plus the theme's selectable background.
     */
    class AttributeAdapter(private val activity: PickDetailActivity) : TypedAdapter<Data>(activity) {
        override fun getLayoutRes(position: Int): Int {
            return R.layout.receipt_attr_item2
        }

        override fun bindItem(position: Int, viewType: Int, binding: ViewDataBinding, t: Data) {
            if (binding is ReceiptAttrItem2Binding) {
                if (t.pickedCount == 0) {
                    binding.valueView?.setOnLongClickListener(longClickListener)
                    binding.valueView?.setBackgroundColor(Color.TRANSPARENT)
                } else {
                    binding.valueView?.setOnClickListener(this::onInfoClick)
                    val outValue = TypedValue()
                    activity.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
                    binding.valueView?.setBackgroundResource(outValue.resourceId)
                }


                binding.titleView?.text = t.value
                binding.valueView?.text = t.label
            }
        }

        private fun onInfoClick(view: View) {
            // Reads the static currentTask, not the row, so it copies the item code whichever
            // clickable row is tapped; a null task or code gives an empty string.
            Strings.copyToClipboard(currentTask?.itemCode ?: "")
        }
    }

    class ReplishCallback(private val activity: PickDetailActivity) : HttpCallback<ReplishResult>() {

        override fun onSuccess(vo: ReplishResult?, message: String?) {
            // A null body shows the message string; a code other than "0" toasts vo.msg, falling
            // back to that message.
            if (vo == null) {
                activity.showLongToast(message)
            } else {
                if (vo.code != "0") {
                    activity.showLongToast(vo.msg ?: message)


                    // Dispatches task-updated, which also reaches this activity's onEvent.
                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_TASK_UPDATED)
                } else {
                    val bundle = Bundle()
                    bundle.putBoolean("fromPick", true)

                    bundle.putBoolean("fromMultiPick", true)

                    // ReplishDetailActivity reads its data from this static field, so it must be
                    // set before openActivity; the two flags mark the launch as coming from multi
                    // pick.
                    ReplishDetailActivity.ctx = vo.data
                    activity.openActivity(ReplishDetailActivity::class.java, bundle)
                }
            }
        }

        override fun onError(s: String?) {
            activity.showLongToast(s)
        }
    }

    class ResultCallback(private val activity: PickDetailActivity) : HttpCallback<ResultEntity>() {
        override fun onSuccess(entity: ResultEntity?, s: String?) {
            // Null or non-"0" results toast and clear the inputs for a new scan; onError only
            // toasts and leaves the inputs as they are.
            if (entity == null) {
                activity.showLongToast(s)
                activity.resetInputs()
            } else {
                if (entity.code != "0") {
                    activity.showLongToast(entity.msg ?: s)
                    activity.resetInputs()
                } else {
                    // confirmed must be set before finish so that onDestroy does not pass the ids
                    // to completeTaskDetailIds; the confirmed event is dispatched after finish is
                    // requested.
                    activity.confirmed = true
                    activity.showLongToast(R.string.action_success)
                    activity.finish()

                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_PICK_CONFIRMED)
                }
            }
        }

        override fun onError(s: String?) {
            activity.showLongToast(s)
        }

    }

    companion object {

        // Does not consume the long press
        val longClickListener = View.OnLongClickListener { v: View? ->
            false
        }

        /**
         * Shared task for this screen, assigned before launch. Every field read here and in
         * AttributeAdapter comes from it, and null fields render as empty or are skipped.
         */
        var currentTask: PickTaskItem? = null
    }
}
