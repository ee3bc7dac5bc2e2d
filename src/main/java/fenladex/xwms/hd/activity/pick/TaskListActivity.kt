/*
 * Shows a list of pick tasks, which other screens supply through the companion fields, and reloads
 * it when a pick event arrives. initData binds the toolbar and list, fetches status labels in the
 * background, and fills the adapter from tasks with completed ones removed. Tapping a task fetches
 * its shipment list and hands the result to OrderSelectActivity through that activity's static
 * fields. When the registered event fires, onEvent re-queries selectedCode and either calls
 * finishAllAboveAsync, or replaces tasks, reruns initData and dispatches the reload event.
 */
package fenladex.xwms.hd.activity.pick

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ViewTaskListBinding
import fenladex.xwms.hd.entity.QueryCommonEntity
import fenladex.xwms.hd.entity.pick.PickTaskEntity
import fenladex.xwms.hd.entity.pick.TaskListEntity
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.QueryCommonRequest
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.OptionPopup
import unnamed.HttpCallback

/**
 *
 * 使用说明：捡货任务列表界面
 *
 */
open class TaskListActivity : PickBaseActivity() {
    companion object {
        /**
         * Static handoff shared with other screens: refreshList reads the rows from here, so it
         * must be set before this screen's initData runs.
         */
        var tasks: List<PickTaskEntity.PickTaskItem>? = null
        /**
         * Used as the request URL in onEvent; when it is null or empty, onEvent skips the request
         * and calls finishAllAboveAsync at once.
         */
        var selectedCode: String? = null
    }

    /**
     * Maps a status id to its display label; it stays empty until the label request succeeds, so
     * rows bound earlier show the raw status.
     */
    val labelMap = mutableMapOf<String, String>()
    private val adapter by lazy {
        object : BaseBindingAdapter<PickTaskEntity.PickTaskItem, ViewTaskListBinding>(this) {
            override fun getLayoutId(): Int = R.layout.view_task_list

            override fun bindItem(item: PickTaskEntity.PickTaskItem?, binding: ViewTaskListBinding?, position: Int) {
                // Alternates row backgrounds: positions 1, 3, 5 get spilt_wave and even positions
                // get white_wave, on both the row and the address cell.
                if (position % 2 == 1) {
                    binding?.rootLayout?.setBackgroundResource(R.drawable.spilt_wave)
                    binding?.textView2?.setBackgroundResource(R.drawable.spilt_wave)
                } else {
                    binding?.rootLayout?.setBackgroundResource(R.drawable.white_wave)
                    binding?.textView2?.setBackgroundResource(R.drawable.white_wave)
                }

                binding?.textView1?.text = item?.referenceCode
                binding?.textView2?.text = item?.addressList?.getOrNull(0)?.shipToName
                // Looks up the label by the status text; with no label, for example status 100,
                // the cell shows "100", and a null status shows an empty string.
                binding?.textView3?.text = labelMap[item?.taskStatus?.toString() ?: ""] ?: (item?.taskStatus?.toString() ?: "")
                binding?.textView4?.text = item?.totalCases?.toString()
                // Progress as completed over total lines, with nulls shown as 0, for example "3 /
                // 10".
                binding?.textView5?.text = "${item?.totalCompletedLines ?: 0} / ${item?.totalLines ?: 0}"

                // Tapping the address cell lists every ship-to name of that task in a popup
                // anchored under the cell.
                binding?.textView2?.setOnClickListener {
                    spiner.clear()
                    val list = mutableListOf<String>()
                    item?.addressList?.forEach { address ->
                        list.add(address.shipToName)
                    }
                    spiner.setItems(list)
                    spiner.showAsDropDown(it)
                }
            }
        }
    }
    private lateinit var toolbar: BaseToolBar
    /**
     * Lazy so that toolbar, a lateinit set in initData, is assigned before the popup is built; it
     * is first used on an address tap.
     */
    private val spiner by lazy { OptionPopup(this, toolbar) }

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        setupToolBarWithRes(toolbar, R.string.order_list)

        // Runs asynchronously while the list is filled below; on success, notifyDataSetChanged
        // rebinds the visible rows so the labels replace the raw statuses. A null id is stored
        // under the empty key.
        QueryCommonRequest().withDialog(progressDialog)
            .execute(object : HttpCallback<List<QueryCommonEntity>>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }

                override fun onSuccess(entity: List<QueryCommonEntity>?, msg: String?) {
                    entity?.forEach {
                        labelMap[it.id ?: ""] = it.label ?: ""
                    }
                    adapter.notifyDataSetChanged()
                }
            })
        recyclerView.layoutManager = LinearLayoutManager(this@TaskListActivity)
        recyclerView.adapter = adapter
        refreshList()
        adapter.setOnItemClickListener(::onItemClick)
        // Registers this screen so that the pick task list event reaches onEvent.
        ListenerRegistry.register(AppConstants.EVENT_PICK_TASK_LIST, this)
    }

    override fun onItemClick(position: Int) {
        adapter.data.getOrNull(position)?.also {
            // A completed task only shows a notice and re-filters the list from tasks.
            if (it.taskStatus == 900) {
                showLongToast(R.string.task_completed)
                refreshList()
            } else {
                // The built path is both the request URL and the filter handed to
                // OrderSelectActivity.
                val reportBean = ApiPaths.PickPaths.buildUserPickingShipmentListPath(it)

                OkHttpCanceller.createRequest().url(reportBean)
                    .withDialog(progressDialog)
                    .execute(object : HttpCallback<TaskListEntity>() {
                        override fun onError(msg: String?) {
                            showLongToast(msg)
                        }

                        override fun onSuccess(entity: TaskListEntity?, msg: String?) {
                            if (entity == null) {
                                showLongToast(msg)
                            } else if (entity.code != "0") {
                                showLongToast(entity.msg ?: msg)
                            } else if (entity.data.isNullOrEmpty()) {
                                showLongToast(R.string.data_error)
                            } else {
                                // The static fields must be set before openActivity, because they
                                // are the only data passed to the next screen.
                                OrderSelectActivity.loadCodeFilter = reportBean
                                OrderSelectActivity.cachedTasks = entity.data
                                openActivity(OrderSelectActivity::class.java)
                            }
                        }
                    })
            }
        }
    }

    override fun onEvent(requestCode: Int) {
        // Copied to a local so that the null check and the request use the same value.
        val code = selectedCode
        if (code.isNullOrEmpty()) {
            finishAllAboveAsync(this)
            return
        }
        OkHttpCanceller.createRequest().url(code)
            .withDialog(progressDialog)
            .execute(object : HttpCallback<PickTaskEntity>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }

                override fun onSuccess(entity: PickTaskEntity?, msg: String?) {
                    if (entity == null) {
                        // A null response only shows a message and leaves this screen open.
                        showLongToast(msg)
                    } else if (entity.code != "0") {
                        finishAllAboveAsync(this@TaskListActivity)
                    } else if (entity.data.isNullOrEmpty()) {
                        finishAllAboveAsync(this@TaskListActivity)
                    } else {
                        // Runs only on a non-empty list, so it is true only when every task has
                        // status 900.
                        if (entity.data.orEmpty().all {
                                it.taskStatus == 900
                            }
                        ) {
                            finishAllAboveAsync(this@TaskListActivity)
                        } else {
                            tasks = entity.data
                            // initData runs again: it re-fetches labels, rebuilds the list from
                            // the new tasks and registers the listener again.
                            initData()
                            ListenerRegistry.dispatchEvent(AppConstants.EVENT_PICK_TASK_RELOADED)
                        }
                    }
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.activity_pick_task

    /**
     * Builds the adapter's list from tasks, keeping only tasks not in status 900; a null tasks
     * gives an empty list.
     */
    private fun refreshList() {
        val removeList = mutableListOf<PickTaskEntity.PickTaskItem>()
        // status 900 marks a completed task, which is not listed
        tasks?.forEach {
            if (it.taskStatus != 900) removeList.add(it)
        }
        adapter.setItems(removeList)
    }
}
