/*
 * Lists the multi-item pick tasks held in the companion taskList, keeps their remaining quantities
 * in step with the server and sends the user to PickDetailActivity for a task. initData fills the
 * header from the first task, loads status labels into unitNames, moves finished tasks (status
 * 900) to the end and binds the list. Tapping a row, or the automatic chain, passes one task id to
 * submitTaskDetailIds. A true result refreshes quantities or moves on to the next task, and a
 * false result opens the detail screen. The activity finishes once every task is finished.
 * selectedIndex and autoAdvance carry position and mode between these callbacks.
 */
package fenladex.xwms.hd.activity.multipick

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.ResourceIds.DrawableRes
import fenladex.warehouse.handheld.ResourceIds.IdRes
import fenladex.warehouse.handheld.ResourceIds.LayoutRes2
import fenladex.warehouse.handheld.ResourceIds.StringRes2
import fenladex.xwms.hd.activity.pick.PickBaseActivity
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.TaskDetailItem2Binding
import fenladex.xwms.hd.entity.QueryCommonEntity
import fenladex.xwms.hd.entity.pick.PickTaskDetail
import fenladex.xwms.hd.entity.pick.PickTaskItem
import fenladex.xwms.hd.global.Config
import unnamed.AppConstants
import unnamed.ApiPaths
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.QueryCommonRequest
import unnamed.HttpCallback
import unnamed.Strings
import unnamed.TaskDetailQtyResult

/**
 * WMS收拣明细界面2
 */
class TaskSelect2Activity : PickBaseActivity() {

    /**
     * 适配器
     */
    private val adapter: BaseBindingAdapter<PickTaskItem, TaskDetailItem2Binding> by lazy {
        object : BaseBindingAdapter<PickTaskItem, TaskDetailItem2Binding>(this) {
            /**
             * 布局
             */
            override fun getLayoutId() = LayoutRes2.task_detail_item2

            /**
             * 初始化和展示控件
             */
            override fun bindItem(
                item: PickTaskItem?,
                binding: TaskDetailItem2Binding?,
                position: Int
            ) {

                // Odd positions get the spilt_wave background and even positions get white_wave,
                // so rows alternate.
                if ( position % 2 == 1) {
                    binding?.root?.setBackgroundResource(DrawableRes.spilt_wave)
                } else {
                    binding?.root?.setBackgroundResource(DrawableRes.white_wave)
                }
                binding?.tv1?.text = item?.assignedUser
                // unitNames is filled asynchronously in initData, which then calls
                // notifyDataSetChanged. Until a label arrives, the raw status shows, for example
                // "300".
                binding?.tv2?.text = unitNames[item?.status?.toString()] ?: item?.status?.toString()
                binding?.tv3?.text = item?.fromLoc
                binding?.tv4?.text = item?.itemCode
                binding?.tv5?.text = item?.itemName
                // The bound item is stored as the view's tag so the asynchronous loadUnits
                // callback can tell whether this recycled view now shows another item.
                binding?.tv6?.tag = item
                // Status 900 means finished everywhere in this class, so no units are loaded and
                // the quantity and unit columns stay blank.
                if (item?.status == 900) {
                    binding?.tv6?.text = ""
                    binding?.tv7?.text = ""
                } else {
                    // The columns are cleared before the asynchronous load, so a recycled view
                    // does not keep showing the previous row's quantity.
                    binding?.tv6?.text = ""
                    binding?.tv7?.text = ""
                    loadUnits(item) {
                        // Units are cached on the item even if the view has moved on to another
                        // row.
                        item?.units = it
                        // An identity check: if the tag now holds a different item, the view was
                        // rebound and writing to it would show the wrong row's data.
                        if (binding?.tv6?.tag !== item) return@loadUnits
                        for (unitItem in it) {
                            // Only the unit whose code matches convertedQtyUM fills the quantity
                            // and unit columns. If no unit matches, those views stay empty.
                            if (unitItem.unitCode == item?.convertedQtyUM) {
                                binding?.tv6?.text = formatFromQty(item, unitItem, it)
                                binding?.tv7?.text = unitItem.unitName
                                break
                            }
                        }
                    }
                }
                binding?.tv8?.text = item?.lot
            }
        }
    }

    /**
     * 自动收拣开关状态
     */
    private var autoAdvance = false

    /**
     * 当前列表下标
     */
    private var selectedIndex = -1
    /**
     * 存储请求接口后使用的信息
     */
    private val unitNames = mutableMapOf<String, String>()

    companion object {
        /**
         * 多品任务列表
         */
        var taskList: List<PickTaskItem>? = null
    }

    /**
     * 自动执行下一个未完成的任务
     */
   private fun autoExecuteNext() {
        // The search starts at 0 when nothing is selected and skips finished rows. With statuses
        // [900, 300], selectedIndex ends at 1.
        if (selectedIndex < 0) selectedIndex = 0
        while (selectedIndex < adapter.data.size) {
            if (adapter.data[selectedIndex].status == 900) {
                ++selectedIndex
            } else {
                break
            }
        }
        // At the end of the list, auto mode turns off, so later events do not restart the chain.
        if (selectedIndex >= adapter.data.size) {
            autoAdvance = false
            return
        }
        val pickTaskItem = adapter.data[selectedIndex]
        // A true result moves past this task and recurses through the callback. A false result
        // stops the chain and opens the detail screen for this task.
        submitTaskDetailIds(listOf(pickTaskItem.id)) { state: Boolean ->
            if (state) {
                ++selectedIndex
                autoExecuteNext()
            } else {
                PickDetailActivity.currentTask = pickTaskItem
                openActivity(PickDetailActivity::class.java)
            }
        }
    }

    /**
     * 提交任务明细并刷新数量与状态
     */
    private fun submitTaskDetails() {
        // A null taskList reaches the run block and finishes. An empty list also finishes.
        taskList?.let {
            if (it.isEmpty()) {
                finish()
                return
            }
            val sentIds = mutableListOf<Int>()
            for (i in taskList!!) {
                sentIds.add(i.id)
            }
            // Asks for the current quantity of every task id in one request. Errors, a null body
            // or an empty map all close the screen.
            OkHttpCanceller.createRequest()
                .tag(requestTag())
                .url(ApiPaths.PickPaths.getTaskDetailQtyPath())
                .param("taskDetailIds", sentIds)
                .execute(object : HttpCallback<TaskDetailQtyResult?>() {
                    override fun onError(msg: String?) {
                        showMessage(msg)
                        finish()
                    }

                    override fun onSuccess(data: TaskDetailQtyResult?, message: String?) {
                        if (data == null) {
                            showMessage(message)
                            finish()
                        } else {
                            if (data.data.isNullOrEmpty()) {
                                showMessage(message)
                                finish()
                                return
                            }
                            // 按返回的数量更新任务状态
                            taskList?.forEach {
                                // Ids missing from the result are left unchanged. Zero marks a
                                // task finished. A different quantity sets status 300 and stores
                                // it, so fromQty 10 with server 4 becomes status 300, fromQty 4.
                                // An equal quantity changes nothing.
                                data.data[it.id]?.toInt()?.let { qty ->
                                    if (qty == 0) {
                                        it.status = 900
                                        it.fromQty = 0
                                    } else if (qty != it.fromQty) {
                                        it.status = 300
                                        it.fromQty = qty
                                    }
                                }
                            }
                            val pendingTasks = taskList ?: mutableListOf()
                            // initData rebuilds the view, which re-sorts finished tasks to the end
                            // before autoExecuteNext scans adapter.data.
                            if (pendingTasks.any { it.status != 900 }) {
                                initData()

                                if (autoAdvance) {
                                    autoExecuteNext()
                                }
                            } else {
                                finish()
                            }
                        }
                    }

                })
        } ?: run { finish() }
    }

    /**
     * 将已完成的任务移到列表末尾
     */
    private fun moveCompletedToEnd() {
        // Splits the tasks into unfinished and finished while keeping the order inside each group.
        // For example, [A:900, B:300, C:900, D:100] becomes [B, D, A, C].
        val activeTasks = mutableListOf<PickTaskItem>()
        val completedTasks = mutableListOf<PickTaskItem>()
        taskList?.forEach {
            if (it.status == 900) {
                completedTasks.add(it)
            } else {
                activeTasks.add(it)
            }
        }
        activeTasks.addAll(completedTasks)
        // Replaces the companion list with a new list, but the task objects are the same shared
        // instances.
        taskList = activeTasks
    }

    /**
     * 初始化控件
     */
    override fun initData() {
        val toolbar1 = findViewById<BaseToolBar>(IdRes.toolbar)
        val recyclerView1 = findViewById<RecyclerView>(IdRes.recyclerView)
        val tv1 = findViewById<TextView>(IdRes.tv1)
        val tv2 = findViewById<TextView>(IdRes.tv2)
        val tv3 = findViewById<TextView>(IdRes.tv3)
        val tv4 = findViewById<TextView>(IdRes.tv4)
        val tv5 = findViewById<TextView>(IdRes.tv5)
        setupToolBarWithRes(toolbar1, StringRes2.select_task)
        recyclerView1.layoutManager = LinearLayoutManager(this)
        recyclerView1.adapter = adapter
        // Takes the first task before reordering. With an empty or null list every header field
        // shows the label followed by "null", because a null is concatenated into the string.
        var currentPickTaskItem: PickTaskItem? = taskList?.getOrNull(0)
        tv1.text = Strings.getString(StringRes2.loadCode) + "\n" + currentPickTaskItem?.loadId?.toString()
        tv2.text = Strings.getString(StringRes2.trailer_plate) + "\n" + currentPickTaskItem?.trailerPlate?.toString()
        tv3.text = Strings.getString(StringRes2.dockDoor) + "\n" + currentPickTaskItem?.dock?.toString()
        tv4.text = Strings.getString(StringRes2.orderCode) + "\n" + currentPickTaskItem?.code?.toString()
        tv5.text = Strings.getString(StringRes2.ship_to_name) + "\n" + currentPickTaskItem?.shipToAddress1?.toString()

        QueryCommonRequest().tag(requestTag()).execute(object : HttpCallback<List<QueryCommonEntity>>() {
            override fun onError(p0: String?) {
                showMessage(p0)
            }

            override fun onSuccess(p0: List<QueryCommonEntity>?, p1: String?) {
                p0?.forEach {
                    // Status codes map to labels. A null id or label is stored as an empty string.
                    unitNames[it.id ?: ""] = it.label ?: ""
                }
                adapter.notifyDataSetChanged()
            }

        })
        // Must run before setItems, because selectedIndex and onItemSelected index adapter.data in
        // this reordered order.
        moveCompletedToEnd()
        adapter.setItems(taskList)

        adapter.setOnItemClickListener {
            // Storing the tapped index lets autoExecuteNext resume from this row when auto mode is
            // on.
            this@TaskSelect2Activity.selectedIndex = it
            onItemSelected(it)
        }
        ListenerRegistry.register(AppConstants.EVENT_PICK_AUTO_NEXT, this)
    }

    /**
     * 任务组件选中
     */
    override fun onItemSelected(index: Int) {
        // Indexes outside the list and finished tasks are ignored.
        val list = adapter.data
        if (index in list.indices) {
            val it = list[index]
            if (it.status != 900) {
                // True refreshes all quantities. False opens the detail screen for this task.
                submitTaskDetailIds(listOf(it.id)) { state: Boolean ->
                    if (state) {
                        submitTaskDetails()
                    } else {
                        PickDetailActivity.currentTask = it
                        openActivity(PickDetailActivity::class.java)
                    }
                }
            }
        }
    }

    /**
     * 监听事件触发提交，连续收拣事件时同步开关状态
     */
    override fun onEvent(resultCode: Int) {
        if (resultCode == AppConstants.EVENT_PICK_AUTO_NEXT) {
            // Only this event re-reads the auto-advance setting. Every event then refreshes
            // quantities, which continues the automatic chain if the setting is on.
            Config.checkPickAutoNext(null) { state: Boolean -> this.autoAdvance = state }
        }
        submitTaskDetails()
    }


    /**
     * 布局
     */
    override fun getLayoutId() = LayoutRes2.activity_task_select2
}
