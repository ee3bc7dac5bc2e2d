/*
 * Shows the pick tasks held in the shared pendingTasks list, leaving out tasks whose status is
 * 900, and lets the user tick rows through each row's checkbox, a row tap, the select-all box or
 * the reset button. A popup filter narrows the list by task id on a background thread. Confirming
 * builds one path per selected task, fetches the details and hands the merged result to
 * TaskSelectActivity through its static fields. Selection is kept as adapter positions, so every
 * path that replaces the list contents also clears it.
 */
package fenladex.xwms.hd.activity.pick

import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.databinding.ViewLoadList2Binding
import fenladex.xwms.hd.entity.pick.PickTaskDetail
import fenladex.xwms.hd.entity.pick.PickTaskItem as PickTaskDetailItem
import fenladex.xwms.hd.entity.pick.PickTaskEntity
import fenladex.xwms.hd.entity.pick.PickTaskEntity.PickTaskItem
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.HttpCallback
import unnamed.hide
import unnamed.show

class PickCustomerSelectActivity : PickBaseActivity() {

    companion object {
        /**
         * Shared by every instance of this screen; refreshTasks and the id filter read it, and
         * onEvent replaces it after a reload.
         */
        var pendingTasks: List<PickTaskItem>? = null
        /**
         * Used directly as the request URL in onEvent; when null or empty, onEvent closes the
         * screens instead of reloading.
         */
        var loadCode: String? = null
    }

    // Set before selectAll is changed from code, so that its listener ignores that change
    private var suppressCheckEvents = false
    /**
     * Holds indexes into adapter.data, not task ids, so a stale set would point at different tasks
     * once setItems swaps the list.
     */
    private val selectedPositions = mutableSetOf<Int>()
    private lateinit var selectAll: CheckBox
    private lateinit var reset: Button

    private val adapter: BaseBindingAdapter<PickTaskItem, ViewLoadList2Binding> by lazy {
        object : BaseBindingAdapter<PickTaskItem, ViewLoadList2Binding>(this@PickCustomerSelectActivity) {
            override fun getLayoutId(): Int {
                return ResourceIds.LayoutRes2.view_load_list2
            }

            override fun bindItem(item: PickTaskItem?, binding: ViewLoadList2Binding?, position: Int) {
                // Odd rows get the spilt_wave background and even rows the white one, giving
                // alternating stripes.
                if (position % 2 == 1) {
                    binding?.itemLayout?.setBackgroundResource(ResourceIds.DrawableRes.spilt_wave)
                } else {
                    binding?.itemLayout?.setBackgroundResource(ResourceIds.DrawableRes.white_wave)
                }
                binding?.idText?.text = item?.id?.toString()
                binding?.trailerPlateText?.text = item?.trailerPlate
                binding?.dockText?.text = item?.dock
                binding?.trailerRunsText?.text = item?.trailerRuns?.toString()
                binding?.shipToNameText?.text = item?.addressList?.getOrNull(0)?.shipToName
                // High cart only when category1 is "1" and hasTransitLoc equals "N" ignoring case,
                // so "n" also counts; anything else shows low cart.
                binding?.cartTypeText?.setText(if (item?.category1 == "1" && "N".equals(item.hasTransitLoc, true)) {
                    ResourceIds.StringRes2.high_cart
                } else {
                    ResourceIds.StringRes2.low_cart
                })
                binding?.totalCasesText?.text = item?.totalCases?.toString()
                binding?.lineProgressText?.text = "${item?.totalCompletedLines ?: 0} / ${item?.totalLines ?: 0}"

                // Status 900 rows are dropped from the selection and return before the click
                // listener is set, so they cannot be ticked.
                if (item?.taskStatus == 900) {
                    selectedPositions.remove(position)
                    binding?.checkBox?.hide()
                    return
                }

                binding?.checkBox?.show()
                binding?.checkBox?.setOnClickListener {
                    // The new state comes from the set rather than the widget's own toggle, so the
                    // box always flips whatever the set held for this position.
                    binding.checkBox?.isChecked = !selectedPositions.contains(position)
                    if (binding.checkBox?.isChecked == true) {
                        selectedPositions.add(position)
                        var allChecked = true
                        // Checks every index; with three rows and {0, 1} already selected, ticking
                        // row 2 makes allChecked true.
                        for (index in adapter.data.indices) {
                            if (!selectedPositions.contains(index)) {
                                allChecked = false
                                break
                            }
                        }
                        if (allChecked) {
                            // The flag is raised only if selectAll will really change; setting a
                            // CompoundButton to its current state fires no listener, so a raised
                            // flag would otherwise swallow the user's next real tap.
                            suppressCheckEvents = !selectAll.isChecked
                            selectAll.isChecked = allChecked
                        }
                    } else {
                        selectedPositions.remove(position)
                        suppressCheckEvents = selectAll.isChecked
                        selectAll.isChecked = false
                    }
                }
                // Set on every bind because views are recycled; the box must show this position's
                // state, not the last row's.
                binding?.checkBox?.isChecked = selectedPositions.contains(position)
            }
        }
    }

    override fun initData() {
        val toolbar = findViewById<BaseToolBar>(ResourceIds.IdRes.toolbar)
        setupToolBarWithRes(toolbar, ResourceIds.StringRes2.select_load)

        val recyclerView = findViewById<RecyclerView>(ResourceIds.IdRes.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        refreshTasks()

        ListenerRegistry.register(AppConstants.TASK_LIST_RELOAD, this)
        adapter.setOnItemClickListener {
            onItemSelected(it)
        }

        findViewById<Button>(ResourceIds.IdRes.confirm).setOnClickListener {
            confirmSelection()
        }

        // Must be assigned here because onReset triggers this button's listener.
        reset = findViewById(ResourceIds.IdRes.reset)
        reset.setOnClickListener {
            selectedPositions.clear()
            suppressCheckEvents = selectAll.isChecked
            selectAll.isChecked = false
            adapter.notifyDataSetChanged()
        }

        selectAll = findViewById(ResourceIds.IdRes.selectAll)
        selectAll.setOnCheckedChangeListener { _, isChecked ->
            if (!suppressCheckEvents) {
                if (isChecked) {
                    // Adds every index; confirmSelection and bindItem skip status 900 rows anyway.
                    for (index in adapter.data.indices) {
                        selectedPositions.add(index)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    selectedPositions.clear()
                    adapter.notifyDataSetChanged()
                }
            } else {
                suppressCheckEvents = false
            }
        }

        // Counts searches so that only the latest one updates the list
        val loadCodeHash = AtomicInteger(0)
        val loadCodeView = findViewById<TextView>(ResourceIds.IdRes.loadCode)
        loadCodeView.setOnClickListener {
            showFilterPopup(loadCodeView) { code ->
                selectedPositions.clear()
                suppressCheckEvents = selectAll.isChecked
                selectAll.isChecked = false

                // An empty filter restores the full list instead of matching everything by
                // substring.
                if (code.isEmpty()) {
                    refreshTasks()
                    return@showFilterPopup
                }

                Schedulers.io().scheduleDirect {
                    // Each run takes a new number; its result is applied only if no later run has
                    // started, so with searches "1" then "12" the first result is dropped.
                    val hashCode = loadCodeHash.incrementAndGet()
                    val filtered = mutableListOf<PickTaskItem>()
                    pendingTasks?.forEach {
                        // Substring match on the decimal id, so "12" matches id 3125.
                        if (it.taskStatus != 900 && it.id.toString().contains(code)) {
                            filtered.add(it)
                        }
                    }
                    AndroidSchedulers.mainThread().scheduleDirect {
                        if (hashCode == loadCodeHash.get()) {
                            adapter.setItems(filtered)
                        }
                    }
                }
            }
        }
    }

    override fun onConfirm() {
        confirmSelection()
    }

    override fun onReset() {
        // Reuses the button's listener so both reset paths clear the selection the same way.
        reset.callOnClick()
    }

    override fun onItemSelected(position: Int) {
        val item = adapter.data.getOrNull(position) ?: return
        if (item.taskStatus == 900) return
        if (selectedPositions.contains(position)) {
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        // Redraws every row because any row's checkbox may reflect the change.
        adapter.notifyDataSetChanged()
    }

    override fun onEvent(code: Int) {
        val currentLoadCode = loadCode
        // Without a load code there is nothing to reload, so the screens above are closed.
        if (currentLoadCode.isNullOrEmpty()) {
            finishAllAboveAsync(this)
            return
        }

        val api = OkHttpCanceller.createRequest()
        api.url(currentLoadCode)
            .bindLifecycle(this)
            .execute(object : HttpCallback<PickTaskEntity>() {
                override fun onError(msg: String?) {
                    showError(msg)
                }

                override fun onParse(data: PickTaskEntity?) {
                    // Rewrites data.data in place, removing status 900 tasks.
                    val filtered = mutableListOf<PickTaskItem>()
                    data?.data?.forEach {
                        if (it.taskStatus != 900) {
                            filtered.add(it)
                        }
                    }
                    data?.data = filtered
                }

                override fun onSuccess(data: PickTaskEntity?, msg: String?) {
                    if (data == null) {
                        showError(msg)
                        finishAllAboveAsync(this@PickCustomerSelectActivity)
                        return
                    }
                    // Any code other than "0" is treated as failure and closes the screens without
                    // showing a message.
                    if (data.code != "0") {
                        finishAllAboveAsync(this@PickCustomerSelectActivity)
                        return
                    }
                    if (data.data.isNullOrEmpty()) {
                        finishAllAboveAsync(this@PickCustomerSelectActivity)
                        return
                    }

                    // Stores the new list, drops the old positions and unticks selectAll, then
                    // initData rebuilds the list and listeners before TASK_LIST_LOADED is
                    // announced.
                    pendingTasks = data.data
                    selectedPositions.clear()
                    suppressCheckEvents = selectAll.isChecked
                    selectAll.isChecked = false
                    initData()
                    ListenerRegistry.dispatchEvent(AppConstants.TASK_LIST_LOADED)
                }
            })
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_pick_customer_select
    }

    private fun confirmSelection() {
        // Confirming with nothing selected does nothing.
        if (selectedPositions.isEmpty()) {
            return
        }

        val selectedTasks = mutableListOf<PickTaskItem>()
        // mutableSetOf keeps insertion order, so the paths follow the order in which rows were
        // ticked.
        selectedPositions.forEach {
            adapter.data.getOrNull(it)?.let { task ->
                if (task.taskStatus != 900) {
                    selectedTasks.add(task)
                }
            }
        }
        // Every selected position may have pointed past the list or at a status 900 task; then
        // nothing is fetched.
        if (selectedTasks.isEmpty()) {
            return
        }

        val taskNos = mutableListOf<String>()
        selectedTasks.forEach {
            taskNos.add(ApiPaths.PickPaths.buildPickingTaskOnCustomerPath(it))
        }

        // One PickTaskDetail comes back per path; their data lists are merged into one flat list.
        fetchEntities<PickTaskDetail>(taskNos, PickTaskDetail::class.java) { dataList ->
            val allDetails = mutableListOf<PickTaskDetailItem>()
            dataList.forEach {
                allDetails.addAll(it.data)
            }

            // The next screen is fed through static fields: the merged details and the path list
            // are set, while header and single task number are cleared.
            TaskSelectActivity.taskDetails = allDetails
            TaskSelectActivity.taskHeader = null
            TaskSelectActivity.taskNo = null
            TaskSelectActivity.taskNos = taskNos
            openActivity(TaskSelectActivity::class.java)
        }
    }

    private fun refreshTasks() {
        val visibleTasks = mutableListOf<PickTaskItem>()
        // A null pendingTasks yields an empty list rather than leaving the old rows in place.
        pendingTasks?.forEach {
            if (it.taskStatus != 900) {
                visibleTasks.add(it)
            }
        }
        adapter.setItems(visibleTasks)
    }
}
