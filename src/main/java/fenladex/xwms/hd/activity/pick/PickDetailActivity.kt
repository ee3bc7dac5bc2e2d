/*
 * Shows one pick task, held in the companion's shared selectedTask, checks the scanned source
 * location and submits the pick to the server. initData binds the views and fills a two-column
 * grid with task fields. It then appends batch, date and attribute rows once the item's attribute
 * template has loaded. Confirming runs verifyLoc, then verifyTransitLoc, then a JSON request.
 * needsTransitLoc picks between the transit-location path and the partial-execute path, and
 * between the payloads sent to each. A successful submit sets confirmed and finishes. Any other
 * exit hands the task IDs to completeTaskDetailIds in onDestroy.
 */
package fenladex.xwms.hd.activity.pick

import android.content.res.Resources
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
import java.math.BigDecimal
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.activity.multipick.PickDetailActivity as MultiPickDetailActivity
import fenladex.xwms.hd.activity.receipt.ReceiptDetailActivity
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
import unnamed.hide
import unnamed.setOnEnterListener
import unnamed.show

/**
 * 拣货详情
 */
class PickDetailActivity : PickBaseActivity() {

    /**
     * Static and shared across screens, so the caller must set it before starting this activity;
     * every field, request and the onDestroy cleanup reads it directly.
     */
    companion object {
        var selectedTask: PickTaskItem? = null
    }
    /**
     * Each row is a ReceiptDetailActivity.Data whose value holds the title and whose label holds
     * the content; pickedCount is used only as a flag choosing how the row reacts to touch.
     */
    private val adapter: TypedAdapter<ReceiptDetailActivity.Data> by lazy {
        object : TypedAdapter<ReceiptDetailActivity.Data>(this@PickDetailActivity) {
            override fun getLayoutRes(viewType: Int): Int {
                return R.layout.receipt_attr_item2
            }

            override fun bindItem(
                position: Int,
                viewType: Int,
                binding: ViewDataBinding,
                item: ReceiptDetailActivity.Data
            ) {
                // getLayoutRes returns receipt_attr_item2 for every view type, so any other
                // binding is simply not filled.
                if (binding is ReceiptAttrItem2Binding) {
                    // Rows with pickedCount 0 get the long-click listener from the multi-pick
                    // screen and a transparent background; only the item-code row sets pickedCount
                    // to 1 and becomes tap-to-copy.
                    if (item.pickedCount == 0) {
                        binding.valueView?.setOnLongClickListener(MultiPickDetailActivity.longClickListener)
                        binding.valueView?.setBackgroundColor(Color.TRANSPARENT)
                    } else {
                        binding.valueView?.setOnClickListener(::copyItemCode)
                        val typedValue = TypedValue()
                        val theme: Resources.Theme = this@PickDetailActivity.theme
                        // Resolves the theme's selectableItemBackground to a resource id so the
                        // tappable row shows touch feedback.
                        theme.resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true)
                        binding.valueView?.setBackgroundResource(typedValue.resourceId)
                    }
                    // The title view shows value and the value view shows label, matching how
                    // every row is built below.
                    binding.titleView?.text = item.value
                    binding.valueView?.text = item.label
                }
            }

            /**
             * Copies the current task's item code rather than the row's text; with no task it
             * copies an empty string.
             */
            private fun copyItemCode(view: View?) {
                val itemCode = selectedTask?.itemCode ?: ""
                Strings.copyToClipboard(itemCode)
            }
        }
    }

    /**
     * Null or empty values add no row, so optional fields leave no blank cells.
     */
    private fun addDataItem(value: String?, titleResId: Int) {
        if (value.isNullOrEmpty()) return
        adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
            label = value
            this.value = Strings.getString(titleResId)
        })
    }

    override fun getLayoutId(): Int
        = R.layout.activity_pick_task_detail

    lateinit var toolbar: BaseToolBar
    lateinit var recyclerView: RecyclerView

    private lateinit var cartPlate: TextView

    private lateinit var dockDoor: TextView

    private lateinit var loadCode: TextView
    private lateinit var orderCode: TextView

    private lateinit var editLoc: CustomEditText

    private lateinit var notice: TextView
    private lateinit var transitionLoc: CustomEditText
    private lateinit var confirm: Button
    private lateinit var reset: Button
    private lateinit var container: AutoLinearLayout
    private lateinit var skip: Button
    private lateinit var replish: Button

    /**
     * Set only after a successful submit; onDestroy uses it to decide whether the task IDs still
     * need completing.
     */
    private var confirmed = false

    /**
     * Returns the cursor to the location field whenever the screen regains focus, so the scanner
     * writes there.
     */
    override fun onFocusGained() {
        editLoc.requestFocus()
    }

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recyclerView)
        cartPlate = findViewById(R.id.cart_plate)
        dockDoor = findViewById(R.id.dockDoor)
        loadCode = findViewById(R.id.loadCode)
        orderCode = findViewById(R.id.order_code)
        editLoc = findViewById(R.id.editLoc)
        notice = findViewById(R.id.notice)
        transitionLoc = findViewById(R.id.transitionLoc)
        confirm = findViewById(R.id.confirm)
        reset = findViewById(R.id.reset)
        container = findViewById(R.id.container)
        skip = findViewById(R.id.skip)
        replish = findViewById(R.id.replish)

        setupToolBarWithRes(
            toolbar, if (needsTransitLoc()) R.string.move_to_transition else R.string.task_execute
        )

        // Single-phase: Enter on the location field verifies and submits at once. Two-phase: Enter
        // verifies, moves focus to the transit field and arms its Enter key to submit.
        if (!needsTransitLoc()) {
            notice.hide()
            transitionLoc.hide()
            editLoc.setOnEnterListener {
                verifyLoc {
                    doConfirm()
                }
            }
        } else {
            editLoc.setOnEnterListener {
                verifyLoc {
                    transitionLoc.requestFocus()
                }
                // doConfirm re-runs verifyLoc, so Enter on the transit field still rejects a wrong
                // source location.
                transitionLoc.setOnEnterListener {
                    doConfirm()
                }
            }
        }
        // The hint shows the expected source location, which verifyLoc later compares against the
        // scan.
        editLoc.hint = selectedTask?.fromLoc
        cartPlate.text = selectedTask?.trailerPlate
        dockDoor.text = selectedTask?.dock
        loadCode.text = selectedTask?.loadId
        orderCode.text = selectedTask?.referenceCode

        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = adapter
        // Cleared before rebuilding so a repeated initData does not duplicate rows.
        adapter.clearItems()

        var convertedStr = ""

        // Stop sequence and ship-to rows appear only for the customer and order listing types; the
        // ship-to name falls back to the shipTo value when the name is empty.
        if (TypeActivity.selectedIndex == TypeActivity.TYPE_CUSTOMER || TypeActivity.selectedIndex == TypeActivity.TYPE_ORDER) {
            adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                label = selectedTask?.stopSeq?.toString() ?: ""
                value = Strings.getString(R.string.shipToseq)
            })
            adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                value = Strings.getString(R.string.ship_to_name)
                label = if (selectedTask?.shipToName.isNullOrEmpty()) {
                    selectedTask?.shipTo ?: ""
                } else {
                    selectedTask?.shipToName ?: ""
                }
            })
        }
        // pickedCount = 1 makes this the only row that copies the item code on tap.
        adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
            value = Strings.getString(R.string.itemCode)
            pickedCount = 1
            label = selectedTask?.itemCode ?: ""
        })
        adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
            label = selectedTask?.itemName ?: ""
            value = Strings.getString(R.string.itemName)
        })

        // For a single task, the unit row is the one whose unitCode (null read as "") equals
        // convertedQtyUM. If none matches, no quantity or unit row is added and convertedStr stays
        // empty.
        if (selectedTask !is TaskSelectActivity.DetailGroup) {
            val units = (selectedTask?.units ?: listOf())
            val item = units.firstOrNull { ( it.unitCode ?: "" ) == selectedTask?.convertedQtyUM }
            if (item != null) {
                val qtyStr = formatFromQty(selectedTask, item, selectedTask?.units)
                convertedStr = qtyStr
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    value = Strings.getString(R.string.qty)
                    label = qtyStr
                })
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = item.unitName
                    value = Strings.getString(R.string.units)
                })
            }
        } else {
            // For a group, the quantity and unit strings come from formatQtyWithUnits applied to
            // the group's fromQty, with 0 when null.
            formatQtyWithUnits(selectedTask?.fromQty ?: 0, selectedTask?.units) { str, util ->
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = str
                    value = Strings.getString(R.string.qty)
                })
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = util
                    value = Strings.getString(R.string.units)
                })
                convertedStr = str
            }
        }

        // These rows are added only when the template request succeeds, so they land after the
        // rows above; on error only a toast appears.
        loadAttributes {
            addDataItem(selectedTask?.batch, R.string.batch)
            addDataItem(selectedTask?.lot, R.string.lot)
            addDataItem(selectedTask?.manufactureDate, R.string.manufacturedate)
            addDataItem(selectedTask?.agingDate, R.string.agingdate)
            addDataItem(selectedTask?.expirationDate, R.string.expirationdate)

            // Each attribute row uses the task's value as content and the template's matching
            // attributeName as title. A generic string is used when the name is empty or the
            // template is null; attributes 2 to 8 follow the same rule.
            val attribute1 = selectedTask?.attribute1
            if (!attribute1.isNullOrEmpty()) {
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = attribute1
                    value = if (it?.attributeName1.isNullOrEmpty()) {
                        Strings.getString(R.string.attribute1)
                    } else {
                        it?.attributeName1 ?: ""
                    }
                })
            }
            val attribute2 = selectedTask?.attribute2
            if (!attribute2.isNullOrEmpty()) {
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = attribute2
                    value = if (it?.attributeName2.isNullOrEmpty()) {
                        Strings.getString(R.string.attribute2)
                    } else {
                        it?.attributeName2 ?: ""
                    }
                })
            }
            val attribute3 = selectedTask?.attribute3
            if (!attribute3.isNullOrEmpty()) {
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = attribute3
                    value = if (it?.attributeName3.isNullOrEmpty()) {
                        Strings.getString(R.string.attribute3)
                    } else {
                        it?.attributeName3 ?: ""
                    }
                })
            }
            val attribute4 = selectedTask?.attribute4
            if (!attribute4.isNullOrEmpty()) {
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = attribute4
                    value = if (it?.attributeName4.isNullOrEmpty()) {
                        Strings.getString(R.string.attribute4)
                    } else {
                        it?.attributeName4 ?: ""
                    }
                })
            }
            val attribute5 = selectedTask?.attribute5
            if (!attribute5.isNullOrEmpty()) {
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = attribute5
                    value = if (it?.attributeName5.isNullOrEmpty()) {
                        Strings.getString(R.string.attribute5)
                    } else {
                        it?.attributeName5 ?: ""
                    }
                })
            }
            val attribute6 = selectedTask?.attribute6
            if (!attribute6.isNullOrEmpty()) {
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = attribute6
                    value = if (it?.attributeName6.isNullOrEmpty()) {
                        Strings.getString(R.string.attribute6)
                    } else {
                        it?.attributeName6 ?: ""
                    }
                })
            }
            val attribute7 = selectedTask?.attribute7
            if (!attribute7.isNullOrEmpty()) {
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = attribute7
                    value = if (it?.attributeName7.isNullOrEmpty()) {
                        Strings.getString(R.string.attribute7)
                    } else {
                        it?.attributeName7 ?: ""
                    }
                })
            }
            val attribute8 = selectedTask?.attribute8
            if (!attribute8.isNullOrEmpty()) {
                adapter.addItem(ReceiptDetailActivity.Data("", 0).apply {
                    label = attribute8
                    value = if (it?.attributeName8.isNullOrEmpty()) {
                        Strings.getString(R.string.attribute8)
                    } else {
                        it?.attributeName8 ?: ""
                    }
                })
            }
        }

        confirm.setOnClickListener {
            doConfirm()
        }
        reset.setOnClickListener {
            resetInputs()
        }
        // convertedStr holds the quantity text built above; it stays empty when no unit row was
        // added.
        AIBase.showMessage(Strings.getString(R.string.goods) + " " + selectedTask?.itemName + " " + Strings.getString(
            R.string.from_loc
        ) + " " + selectedTask?.fromLoc + " " + Strings.getString(R.string.picking) + " " + convertedStr
        )

        // The skip and replenish buttons are offered only when the source location equals this
        // exact code, compared case-sensitively, and the listing type is customer or load.
        if ("JHZC-01" == selectedTask?.fromLoc) {
            if (TypeActivity.selectedIndex == TypeActivity.TYPE_CUSTOMER
                || TypeActivity.selectedIndex == TypeActivity.TYPE_LOAD
            ) {
                val company = CompanyActivity.selectedCompany
                OkHttpCanceller.createRequest().url(ApiPaths.PickPaths.companyByCodePath).param("companyCode", company?.companyCode)
                    .tag(progressDialog).execute(object : HttpCallback<Map<String, Any?>>() {
                    override fun onError(error: String?) {
                        showLongToast(error)
                    }

                    override fun onSuccess(vo: Map<String, Any?>?, message: String?) {
                        // rfPickMode is read through toString into a BigDecimal. compareTo ignores
                        // scale, so "1", "1.0" and "1.00" all match ONE, which equals would not.
                        val pickMode = vo?.get("rfPickMode")?.toString()?.let {
                            BigDecimal(it)
                        }
                        if (pickMode != null && BigDecimal.ONE.compareTo(pickMode) == 0) {
                            container.show()
                            // Skipping dispatches EVENT_NEXT_TASK and finishes with confirmed
                            // still false, so onDestroy passes these task IDs to
                            // completeTaskDetailIds.
                            skip.setOnClickListener {
                                ListenerRegistry.dispatchEvent(AppConstants.EVENT_NEXT_TASK)
                                finish()
                            }

                            replish.setOnClickListener {
                                // Read into a local once so every parameter of this request comes
                                // from the same task.
                                val selectedTask1 = selectedTask
                                OkHttpCanceller.createRequest()
                                    .url(ApiPaths.PickPaths.xbkOpenReplDtlsFromPickPath)
                                    .param("warehouseCode", selectedTask1?.warehouseCode)
                                    .param("companyCode", selectedTask1?.companyCode)
                                    .param("itemCode", selectedTask1?.itemCode)
                                    .param("attributeId", selectedTask1?.attributeId)
                                    .param("fromQty", selectedTask1?.fromQty)
                                    .execute(object : HttpCallback<ReplishResult>() {
                                        override fun onError(error: String?) {
                                            showLongToast(error)
                                        }

                                        // A null body shows the transport message. A code other
                                        // than "0" shows msg, or that message, and dispatches
                                        // EVENT_PICK_DETAIL. Otherwise the replenish data goes
                                        // through ReplishDetailActivity.ctx and the screen opens
                                        // with fromPick set.
                                        override fun onSuccess(vo: ReplishResult?, message: String?) {
                                            if (vo == null) {
                                                showLongToast(message)
                                            } else {
                                                if (vo.code != "0") {
                                                    showLongToast(vo.msg ?: message)
                                                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_PICK_DETAIL)
                                                    return
                                                }

                                                val bundle = Bundle()
                                                bundle.putBoolean("fromPick", true)
                                                ReplishDetailActivity.ctx = vo.data
                                                openActivity(ReplishDetailActivity::class.java, bundle)
                                            }
                                        }
                                    })
                            }
                        }
                    }
                })
            }
        }
        // Registered for EVENT_PICK_DETAIL; onEvent finishes this screen whatever code arrives.
        ListenerRegistry.register(AppConstants.EVENT_PICK_DETAIL, this)
    }

    /**
     * Requests the item and its attribute template for the task's warehouse, company and item. The
     * callback receives the template, possibly null, and runs only on success.
     */
    private fun loadAttributes(callback: ((AttributeEntity.AttributeTemplate?) -> Unit)) {
        OkHttpCanceller.createRequest().url(ApiPaths.itemAndTemplatePath).tag(progressDialog)
            .param("warehouseCode", selectedTask?.warehouseCode)
            .param("companyCode", selectedTask?.companyCode)
            .param("itemCode", selectedTask?.itemCode)
            .execute(object : HttpCallback<AttributeEntity>() {
                override fun onError(error: String?) {
                    showLongToast(error)
                }

                override fun onSuccess(vo: AttributeEntity?, message: String?) {
                    callback(vo?.template)
                }
            })
    }

    /**
     * Trims the input and compares it to fromLoc ignoring case, so " a-01 " matches "A-01". A
     * mismatch clears the field and refocuses it. When fromLoc is null, every non-empty input
     * fails.
     */
    private fun verifyLoc(callback: (() -> Unit)) {
        val locCode = editLoc.text.toString().trim()
        if (locCode.isNotEmpty()) {
            if (locCode.equals(selectedTask?.fromLoc, true)) {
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

    /**
     * In two-phase mode the trimmed transit code must be non-empty but is not checked against any
     * value; otherwise the callback gets null.
     */
    private fun verifyTransitLoc(callback: ((locCode: String?) -> Unit)) {
        if (needsTransitLoc()) {
            val locCode = transitionLoc.text.toString().trim()
            if (locCode.isNotEmpty()) {
                callback(locCode)
            } else {
                showLongToast(R.string.transitionLoc_cant_be_null)
                transitionLoc.requestFocus()
            }
        } else {
            callback(null)
        }
    }

    /**
     * Lets the base class trigger the same submit path as the button and the Enter keys.
     */
    override fun onConfirm() = doConfirm()

    /**
     * Submits only after both checks pass. The path and payload depend on needsTransitLoc, which
     * is evaluated again here rather than cached.
     */
    private fun doConfirm() {
        verifyLoc {
            verifyTransitLoc {locCode->
                val url =
                    if (needsTransitLoc()) ApiPaths.PickPaths.putTaskOnTransitLocationBatchPath else ApiPaths.PickPaths.partialExecutePath
                OkHttpCanceller.createJsonRequest().url(url).tag(progressDialog).params { with(it) {
                    val selectedTask1 = selectedTask
                    // The transit payload carries the scanned transit location, the task IDs, the
                    // current warehouse code and the logged-in user code.
                    if (needsTransitLoc()) {
                        put("locationCode", locCode)
                        put("taskDetailIds", selectedTask1?.id)
                        // A group sends the IDs of all its member tasks; a single task sends a
                        // one-element list.
                        if (selectedTask1 is TaskSelectActivity.DetailGroup) {
                            put("taskDetailIds", (selectedTask1 as? TaskSelectActivity.DetailGroup)?.tasks?.map {
                                it.id
                            })
                        } else {
                            put("taskDetailIds", listOf(selectedTask1?.id))
                        }
                        put(
                            "warehouseCode", MainActivity.currentWarehouse?.code
                        )
                        put("userCode", ServiceLocator.instance().currentUser()?.session?.user)
                    } else {
                        // The partial-execute payload sends the task's full fromQty as the picked
                        // quantity, along with the listing name chosen on the type screen.
                        put("pickMethod", "DEFAULT")
                        put("pickedTaskListingPref", TypeActivity.selectedName)
                        if (selectedTask1 is TaskSelectActivity.DetailGroup) {
                            put("taskDetailIds", (selectedTask1 as? TaskSelectActivity.DetailGroup)?.tasks?.map {
                                it.id
                            })
                            put("qty", (selectedTask1 as? TaskSelectActivity.DetailGroup)?.fromQty)
                        } else {
                            put("taskDetailIds", listOf(selectedTask1?.id))
                            put("qty", selectedTask1?.fromQty)
                        }
                    }
                }}.execute(object : HttpCallback<ResultEntity>() {
                    override fun onError(error: String?) {
                        showLongToast(error)
                    }

                    // A null body or a code other than "0" shows msg, or the transport message,
                    // and clears the inputs for a rescan. On success confirmed is set before
                    // finish so that onDestroy does not complete the task a second time.
                    override fun onSuccess(vo: ResultEntity?, message: String?) {
                        if (vo == null || vo.code != "0") {
                            showLongToast(vo?.msg ?: message)
                            resetInputs()
                        } else {
                            confirmed = true
                            showLongToast(R.string.action_success)
                            finish()
                            ListenerRegistry.dispatchEvent(AppConstants.EVENT_PICK_CONFIRMED)
                        }
                    }
                })
            }
        }
    }

    /**
     * Clears both scan fields and puts focus back on the location field, the first step of the
     * flow.
     */
    private fun resetInputs() {
        editLoc.setText("")
        transitionLoc.setText("")
        editLoc.requestFocus()
    }

    override fun onReset() = resetInputs()

    /**
     * Any registered event closes the screen; the code is ignored.
     */
    override fun onEvent(code: Int) = finish()

    /**
     * Builds the same ID list as the submit payload: all member IDs for a group, otherwise the
     * single task ID.
     */
    private fun buildTaskIds(selectedTaskDetail: PickTaskItem) : List<Int> {
        return if (selectedTaskDetail is TaskSelectActivity.DetailGroup) {
            selectedTaskDetail.tasks.map {
                it.id
            }
        } else {
            listOf(selectedTaskDetail.id)
        }
    }

    /**
     * Always broadcasts EVENT_PICK_DETAIL on close. When nothing was confirmed (back, skip or
     * failed submit), the task IDs go to completeTaskDetailIds with an empty callback, and only if
     * a task is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        ListenerRegistry.dispatchEvent(AppConstants.EVENT_PICK_DETAIL)
        if (!confirmed) {
            selectedTask?.run {
                completeTaskDetailIds(buildTaskIds(this)) {}
            }

        }
    }

    /**
     * True only when twoPhaseFlag is exactly "1" and hasTransitLoc is "N" in any case, or null,
     * which defaults to "N". So flag "1" with null gives true, flag "1" with "Y" gives false, and
     * flag "0" always gives false.
     */
    private fun needsTransitLoc(): Boolean {
        if (selectedTask?.twoPhaseFlag != "1") return false
        return "N".equals(selectedTask?.hasTransitLoc ?: "N", true)
    }
}
