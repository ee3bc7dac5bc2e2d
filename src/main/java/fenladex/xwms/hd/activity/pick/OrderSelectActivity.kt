/*
 * Lists the orders of a pick batch from the shared companion cache, lets the user narrow them by
 * load id, order code or completion status, and opens the picking screen for a tapped order.
 * initData loads cachedTasks into the adapter and sorts it. Each filter rebuilds the list from
 * cachedTasks. A row tap goes through loadTaskDetail, which fetches the task lines, checks who
 * they are assigned to, and hands the results to TaskSelectActivity through its static fields.
 * onEvent reloads the batch from loadCodeFilter, replaces cachedTasks and reruns initData, or
 * closes the screen when nothing is left.
 */
package fenladex.xwms.hd.activity.pick

import android.content.DialogInterface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zhy.autolayout.AutoLinearLayout
import java.util.concurrent.atomic.AtomicInteger
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.OrderDetailItemBinding
import fenladex.xwms.hd.entity.pick.PickTaskDetail
import fenladex.xwms.hd.entity.pick.TaskListEntity
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.OptionPopup
import unnamed.FragmentUtils
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.HttpCallback
import unnamed.ServiceLocator
import unnamed.Strings

/**
 * 订单选择界面
 *
 * 支持按批次号或订单号过滤, 按状态过滤, 显示订单详情列表.
 *
 * @property cachedTasks 批次下所有订单列表
 * @property loadCodeFilter 批次订单列表的请求地址
 */
class OrderSelectActivity : PickBaseActivity() {
    /**
     * Row binder for the order list; it is lazy, so it is built on first use in initData.
     */
    private val adapter by lazy { object : BaseBindingAdapter<TaskListEntity.TaskListItem, OrderDetailItemBinding>(this) {
        override fun bindItem(item: TaskListEntity.TaskListItem?, binding: OrderDetailItemBinding?, position: Int) {
            binding?.tv1?.text = item?.code
            binding?.tv2?.text = item?.trailerPlate ?: ""
            binding?.tv3?.text = item?.dock ?: ""
            binding?.tv4?.text = item?.loadId ?: ""
            // The cell shows only the first assigned user; tapping it lists every assigned user in
            // userSpinner, and an empty or null list does nothing.
            binding?.tv5?.text = item?.assignedUserList?.getOrNull(0)
            binding?.tv5?.setOnClickListener {
                val list = ArrayList<String>()
                list.addAll(item?.assignedUserList ?: listOf())
                if (list.isNotEmpty()) {
                    userSpinner.clear()
                    userSpinner.setItems(list)
                    userSpinner.showAsDropDown(it)
                }
            }
            binding?.tv6?.text = item?.shipToName
            binding?.tv7?.text = item?.totalCases?.toString() ?: ""
            // A null status counts as 900, so it shows completed; for example, 899 shows
            // un_complete and 900 or more shows completed.
            binding?.tv8?.setText(if ((item?.taskStatus ?: 900) >= 900) R.string.completed else R.string.un_complete)
            // Progress reads like "3 / 10"; null counts show as 0.
            binding?.tv9?.text = "${item?.totalCompletedLines ?: 0} / ${item?.totalLines ?: 0}"
            // High cart only when category1 is "1" and hasTransitLoc is N in any letter case;
            // every other combination, nulls included, shows low cart.
            binding?.tv10?.setText(if ("1" == item?.category1 && "N".equals(item?.hasTransitLoc, true)) R.string.high_cart else R.string.low_cart)

            // Odd positions get spilt_wave and even ones white_wave, and tv5 gets the same
            // drawable so the clickable cell matches its row.
            val bg = if (position % 2 == 1) R.drawable.spilt_wave else R.drawable.white_wave
            binding?.root?.setBackgroundResource(bg)
            binding?.tv5?.setBackgroundResource(bg)
        }

        override fun getLayoutId(): Int {
            return R.layout.order_detail_item
        }
    } }
    /**
     * Assigned in initData; both popups are lazy and take it as their anchor, so they must not be
     * touched before that assignment.
     */
    private lateinit var statusView: TextView
    private val statusSpinner: OptionPopup by lazy { OptionPopup(this, statusView) }
    /**
     * Selecting a user only closes the popup.
     */
    private val userSpinner by lazy { OptionPopup(this, statusView).apply { setOnItemSelected{dismiss()} } }
    override fun getLayoutId(): Int {
        return R.layout.activity_order_select
    }

    /**
     * 加载订单详细信息, 并打开拣货任务界面
     */
    private fun loadTaskDetail(item: TaskListEntity.TaskListItem) {
        // Falls back to an empty company code when no company is selected.
        val company = CompanyActivity.selectedCompany?.companyCode ?: ""
        val url = ApiPaths.PickPaths.buildShipmentPickingTaskPath(item, company)
        OkHttpCanceller.createRequest().url(url)
            .tag(progressDialog)
            .execute(object : HttpCallback<PickTaskDetail>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }

                override fun onSuccess(data: PickTaskDetail?, msg: String?) {
                    if (data == null) {
                        showLongToast(msg)
                        return
                    }
                    // "0" is the success code; any other code shows the server message, or the
                    // callback message when that is null.
                    if (data.code != "0") {
                        showLongToast(data.msg ?: msg)
                        return
                    }
                    if (data.data.isNullOrEmpty()) {
                        showLongToast(R.string.data_error)
                        return
                    }

                    // Lines are checked in order, and lines with a null or empty assignedUser
                    // pass. The first line assigned to someone other than the session user stops
                    // the loop and asks: "yes" only dismisses and stays here, while "no" opens the
                    // picking screen anyway.
                    for (taskLine in data.data!!) {
                        if (taskLine.assignedUser?.isNotEmpty() == true && taskLine.assignedUser != ServiceLocator.instance().currentUser()?.session?.user) {
                            // 当前登录用户不是指定用户
                            AlertDialog.Builder(this@OrderSelectActivity)
                                .setMessage(
                                    String.format(
                                        Strings.getString(R.string.if_cancel_as_default_user_work_at),
                                        taskLine.assignedUser
                                    )
                                )
                                .setPositiveButton(R.string.yes) { dialog: DialogInterface, which: Int ->
                                    dialog.dismiss()
                                }
                                .setNegativeButton(R.string.no) { dialog: DialogInterface, which: Int ->
                                    dialog.dismiss()
                                    TaskSelectActivity.taskHeader = item
                                    // taskNo receives the request URL built above, not an order
                                    // number.
                                    TaskSelectActivity.taskNo = url
                                    TaskSelectActivity.taskDetails = data.data
                                    // Only this branch resets taskNos; the direct path below
                                    // leaves it as it was.
                                    TaskSelectActivity.taskNos = null
                                    openActivity(TaskSelectActivity::class.java)
                                }
                                .show()
                            return
                        }
                    }

                    // 所有任务都未指定其他用户, 直接打开拣货任务界面
                    TaskSelectActivity.taskHeader = item
                    TaskSelectActivity.taskNo = url
                    TaskSelectActivity.taskDetails = data.data
                    openActivity(TaskSelectActivity::class.java)
                }

                // Copies the clicked order's shipToName onto every returned line with the same
                // shipTo, so the next screen can show the customer name.
                override fun onParse(data: PickTaskDetail?) {
                    // 在此更新订单的客户名称
                    if (data?.data?.isNotEmpty() == true) {
                        for (taskLine in data.data!!) {
                            if (taskLine.shipTo == item.shipTo) {
                                taskLine.shipToName = item.shipToName
                            }
                        }
                    }
                }
            })
    }

    /**
     * 对订单列表进行排序, 全部打完的客户单放到最后
     */
    private fun sortAndRefresh() {
        // Only a status of exactly 900 counts as complete in this split; any other value goes to
        // the unfinished list.
        val unComp = ArrayList<TaskListEntity.TaskListItem>()
        val comp = ArrayList<TaskListEntity.TaskListItem>()
        for (task in adapter.data) {
            if (task.taskStatus == 900) {
                comp.add(task)
            } else {
                unComp.add(task)
            }
        }

        // Sorts by stopSeq descending, with ties broken by code ascending. For example,
        // (3,B),(1,A),(3,A) becomes (3,A),(3,B),(1,A). Because the comparison is reversed, a null
        // stopSeq sorts last.
        unComp.sortWith { o1, o2 ->
            val c = compareValues(o2.stopSeq, o1.stopSeq)
            if (c == 0) {
                compareValues(o1.code, o2.code)
            } else {
                c
            }
        }

        // Completed orders are appended after the sorted unfinished ones and keep their original
        // relative order.
        adapter.clearItems()
        adapter.addAll(unComp)
        adapter.addAll(comp)
    }

    /**
     * Wires up the filters, the list and the event registration; onEvent calls it again after a
     * reload to rebuild the list from the new cache.
     */
    override fun initData() {
        setupToolBarWithRes(findViewById<BaseToolBar>(R.id.toolbar), R.string.select_order)
        // 初始化过滤条件数据源
        val list = ArrayList<String>()
        // Index order 0 all, 1 completed, 2 un_complete must match the branches in
        // onStatusFiltered.
        list.add(Strings.getString(R.string.all))
        list.add(Strings.getString(R.string.completed))
        list.add(Strings.getString(R.string.un_complete))
        statusView = findViewById(R.id.status)

        // 初始化订单完成状态选择对话框
        statusSpinner.setItems(list)
        statusView.setOnClickListener { statusSpinner.show() }
        // 点击更新订单过滤状态, 并关闭对话框
        statusSpinner.setOnItemSelected {
            onStatusFiltered(it)
        }

        /**
         * 顺序处理请求. 只读取最新的请求过来的结果, 抛弃前面异步执行的结果, 避免复写
         */
        val counter = AtomicInteger(0)

        /**
         * 初始化批次号过滤按钮
         */
        val loadCode = findViewById<TextView>(R.id.loadCode)
        loadCode.setOnClickListener {
            showFilterPopupWithHint(loadCode, Strings.getString(R.string.loadcode_part_match)) { str ->
                if (str.isEmpty()) {
                    // Empty input restores the whole cached list as it is in the cache, without
                    // the sort from sortAndRefresh.
                    adapter.setItems(cachedTasks ?: listOf())
                } else {
                    val list = ArrayList<TaskListEntity.TaskListItem>()
                    // 多线程异步处理请求
                    Schedulers.io().scheduleDirect {
                        val t = counter.incrementAndGet()
                        cachedTasks?.forEach { task ->
                            if ((task.loadId ?: "").contains(str)) {
                                list.add(task)
                            }
                        }
                        AndroidSchedulers.mainThread().scheduleDirect {
                            if (t == counter.get()) adapter.setItems(list)
                        }
                    }
                }
            }
        }

        /**
         * 初始化订单号过滤功能
         */
        val orderCode = findViewById<TextView>(R.id.orderCode)
        orderCode.setOnClickListener {
            // Same flow as the load-code filter but matches order codes; both filters share
            // counter, so a newer search from either one supersedes an older search from the
            // other.
            showFilterPopupWithHint(loadCode, Strings.getString(R.string.ordercode_part_match)) { str ->
                if (str.isEmpty()) {
                    adapter.setItems(cachedTasks ?: listOf())
                } else {
                    val list = ArrayList<TaskListEntity.TaskListItem>()
                    Schedulers.io().scheduleDirect {
                        val t = counter.incrementAndGet()
                        cachedTasks?.forEach { task ->
                            if ((task.code ?: "").contains(str)) {
                                list.add(task)
                            }
                        }
                        AndroidSchedulers.mainThread().scheduleDirect {
                            if (t == counter.get()) adapter.setItems(list)
                        }
                    }
                }
            }
        }

        /**
         * 初始化搜索输入框
         */
        val close = findViewById<Button>(R.id.close)
        val editText = findViewById<CustomEditText>(R.id.editText)
        val container = findViewById<AutoLinearLayout>(R.id.searchContainer)
        // Clears the search text and hides the keyboard for the search container.
        close.setOnClickListener {
            editText.setText("")
            // 隐藏输入法
            FragmentUtils.hideKeyboard(container)
        }

        // 初始化订单列表并排序
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // sortAndRefresh reads adapter.data, so the items must be set before it is called.
        adapter.setItems(cachedTasks ?: listOf())
        sortAndRefresh()
        adapter.setOnItemClickListener { onItemClick(it) }

        // 注册事件
        ListenerRegistry.register(AppConstants.EVENT_ORDER_SELECT, this)
    }

    /**
     * Closes the popup, then rebuilds from the full cache, so any text filter is discarded and the
     * result is left unsorted. Indexes outside 0..2 only close the popup.
     */
    private fun onStatusFiltered(it: Int) {
        statusSpinner.dismiss()
        when (it) {
            0 -> {
                adapter.setItems(cachedTasks ?: listOf())
            }
            1 -> {
                adapter.setItems((cachedTasks ?: listOf()).filter { task ->
                    task.taskStatus >= 900
                })
            }
            2 -> {
                adapter.setItems((cachedTasks ?: listOf()).filter { task ->
                    task.taskStatus < 900
                })
            }
        }
    }

    /**
     * 订单列表单击, 打开拣货清单列表界面
     */
    override fun onItemClick(pos: Int) {
        // A stale or out-of-range position is ignored.
        val task = adapter.data.getOrNull(pos) ?: return
        loadTaskDetail(task)
    }

    /**
     * 重新加载批次订单数据, 并刷新界面; 全部完成时返回
     */
    override fun onEvent(pos: Int) {
        // Without a reload URL there is nothing to refresh, so the screen closes.
        if (loadCodeFilter.isNullOrEmpty()) {
            // 没有请求地址, 直接返回
            finishAllAboveAsync(this)
            return
        }

        OkHttpCanceller.createRequest().url(loadCodeFilter!!)
            .tag(progressDialog)
            .execute(object : HttpCallback<TaskListEntity>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }

                // Non-null, code "0" data is required, as in loadTaskDetail.
                override fun onSuccess(data: TaskListEntity?, msg: String?) {
                    if (data == null) {
                        showLongToast(msg)
                        return
                    }
                    if (data.code != "0") {
                        showLongToast(data.msg ?: msg)
                        return
                    }
                    // An empty batch, or one where every order has status 900, leaves nothing to
                    // pick, so the screen closes.
                    if (data.data.isNullOrEmpty()) {
                        finishAllAboveAsync(this@OrderSelectActivity)
                        return
                    }
                    if (data.data!!.all { it.taskStatus == 900 }) {
                        finishAllAboveAsync(this@OrderSelectActivity)
                        return
                    }

                    // Replaces the cache, rebuilds and re-sorts the list, then notifies other
                    // listeners that the order list changed.
                    cachedTasks = data.data!!
                    initData()
                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_ORDER_LIST_UPDATED)
                }
            })
    }

    /**
     * Static state shared by every instance of this screen and by the code that sets it before
     * this screen is opened.
     */
    companion object {
        // 采用静态变量保存加载的数据
        var cachedTasks: List<TaskListEntity.TaskListItem>? = null

        var loadCodeFilter: String? = null
    }
}
