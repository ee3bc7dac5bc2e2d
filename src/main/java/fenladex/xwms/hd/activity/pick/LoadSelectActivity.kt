/*
 * Shows the selected load tasks and lets the user filter them by id and open one. initData binds
 * the views, registers for EVENT_LOAD_SELECT, requests status labels and fills the list from the
 * companion's selectedTasks without status 900. A click loads the task's shipment list, hands the
 * path and data to OrderSelectActivity's companion and opens it. onEvent reloads tasks from
 * selectedTaskId and then either rebuilds this screen or calls finishAllAboveAsync.
 */
package fenladex.xwms.hd.activity.pick

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import java.util.concurrent.atomic.AtomicInteger
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.QueryCommonEntity
import fenladex.xwms.hd.entity.pick.PickTaskEntity
import fenladex.xwms.hd.entity.pick.PickTaskEntity.PickTaskItem
import fenladex.xwms.hd.entity.pick.TaskListEntity
import unnamed.AppConstants
import unnamed.ApiPaths
import unnamed.HttpCallback
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.OptionPopup
import unnamed.QueryCommonRequest

/**
 * 装载选择页面
 */
open class LoadSelectActivity : TaskListActivity() {
    lateinit var toolbar: BaseToolBar
    private lateinit var loadCode: TextView
    lateinit var recyclerView: RecyclerView
    /**
     * Open so that subclasses can supply another adapter, and lazy so that one instance is shared
     * by refreshList, the search handler and the click lookup.
     */
    internal open val adapter: fenladex.xwms.hd.base.BaseBindingAdapter<PickTaskItem, *> by lazy { LoadSelectAdapter(this) }
    /**
     * A single popup anchored on the toolbar, created on first use and reused by the adapter for
     * every address dropdown.
     */
    internal open val spiner: OptionPopup by lazy { OptionPopup(this, toolbar) }

    /**
     * A null selectedTasks yields an empty list. Items with status 900 are dropped, so statuses
     * 100, 900 and 200 give two rows.
     */
    internal fun refreshList() {
        // 刷新列表
        val listShow = mutableListOf<PickTaskItem>()

        selectedTasks?.forEach {
            if (it.taskStatus != 900) {
                listShow.add(it)
            }

        }

        adapter.setItems(listShow)
    }

    override fun initData() {
        //加载布局
        toolbar = findViewById(R.id.toolbar)
        loadCode = findViewById(R.id.loadCode)
        recyclerView = findViewById(R.id.recyclerView)

        //注册全局事件监听器
        ListenerRegistry.register(AppConstants.EVENT_LOAD_SELECT, this)
        //设置头部标题
        setupToolBarWithRes(toolbar, R.string.select_load)

        //加载任务状态名称
        QueryCommonRequest()
                .withDialog(progressDialog)
            .execute(object : HttpCallback<List<QueryCommonEntity>>() {
                override fun onError(errorMsg: String?) {
                    showLongToast(errorMsg)
                }

                // Null ids or labels are stored as empty strings. The adapter is redrawn even when
                // no entities arrive, so rows bound before this reply pick up their labels.
                override fun onSuccess(entities: List<QueryCommonEntity>?, msg: String?) {
                    if (entities != null) {
                        entities.forEach {
                            labelMap[it.id ?: ""] = it.label ?: ""
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            })


        // 布局适配器
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Rows appear at once from selectedTasks, and the labels arrive later through the callback
        // above.
        refreshList()

        adapter.setOnItemClickListener { i: Int -> onItemClick(i) }

        // One counter per initData run is shared by the handlers from every later click, so a
        // stale result from an earlier popup is also discarded.
        val atom = AtomicInteger(0)

        loadCode.setOnClickListener {
            showFilterPopup(loadCode, LoadSearchHandler(this, atom))
        }
    }

    override fun onItemClick(i: Int) {

        val task = adapter.data.getOrNull(i) ?: return

        // A status 900 task opens nothing, and the list is rebuilt without it.
        if (task.taskStatus == 900) {
            showLongToast(R.string.task_completed)

            refreshList()
        } else {

            val path = ApiPaths.PickPaths.buildUserShipmentListPath(task) // 查询order列表

            OkHttpCanceller.createRequest()
                .url(path)
                .withDialog(progressDialog)
                .execute(object : HttpCallback<TaskListEntity>() {
                    override fun onError(errorMsg: String?) {
                        showLongToast(errorMsg)
                    }

                    override fun onSuccess(entity: TaskListEntity?, msg: String?) {
                        if (entity == null) {
                            showLongToast(msg)
                        } else {
                            if (entity.code != "0") {
                                showLongToast(entity.msg ?: msg)
                            } else {
                                if (entity.data?.isNotEmpty() == true) {
                                    // Both companion fields are set before openActivity, so they
                                    // hold this task's path and data when OrderSelectActivity
                                    // opens.
                                    OrderSelectActivity.loadCodeFilter = path
                                    OrderSelectActivity.cachedTasks = entity.data

                                    openActivity(OrderSelectActivity::class.java)
                                } else {
                                    showLongToast(R.string.data_error)
                                }
                            }
                        }

                    }
                })
        }
    }

    override fun onEvent(resultCode: Int) {
        // selectedTaskId serves directly as the request URL. A null or empty value goes straight
        // to finishAllAboveAsync.
        val id = selectedTaskId

        if (id.isNullOrEmpty()) {

            finishAllAboveAsync(this)

        } else {
            OkHttpCanceller.createRequest()
                .url(id)
                .withDialog(progressDialog)
                .execute(object: HttpCallback<PickTaskEntity>() {
                    override fun onError(errorMsg: String?) {
                        showLongToast(errorMsg)
                    }

                    override fun onSuccess(entity: PickTaskEntity?, msg: String?) {
                        if (entity == null) {
                            showLongToast(msg)
                        } else {
                            if (entity.code != "0") {
                                finishAllAboveAsync(this@LoadSelectActivity)
                            } else {
                                if (entity.data?.isNotEmpty() == true) {

                                    // The first task whose status isn't 900 makes the whole
                                    // returned list the new selectedTasks, reruns initData and
                                    // dispatches EVENT_TASK_UPDATED. If every task is 900,
                                    // finishAllAboveAsync runs instead, as it does for empty data
                                    // or a non-"0" code.
                                    for (it in entity.data.orEmpty()) {
                                        if (it.taskStatus != 900) {
                                            selectedTasks = entity.data
                                            initData()

                                            ListenerRegistry.dispatchEvent(AppConstants.EVENT_TASK_UPDATED)
                                            return
                                        }
                                    }

                                    finishAllAboveAsync(this@LoadSelectActivity)
                                } else {
                                    finishAllAboveAsync(this@LoadSelectActivity)
                                }
                            }
                        }
                    }
                })
        }
    }

    companion object {
        var selectedTaskId: String? = null

        var selectedTasks: List<PickTaskItem>? = null
    }

    override fun getLayoutId(): Int {
        //定义 xml父容器
        return R.layout.activity_load_select
    }
}
