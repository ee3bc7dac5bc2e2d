/*
 * Shows pick tasks from the companion's `cachedTasks` in a list and lets the user filter them by
 * completion status or by a partial load or order code match. Tapping a row fetches that task's
 * pick details once per company in `MultiOwnerPickActivity.companies`. The details are merged into
 * groups when needed, stored in `TaskSelectActivity.globalTasks` and `globalKeys`, and
 * `TaskSelectActivity` is opened. On a refresh event the task list is fetched again from the URLs
 * in `statusLabels` and the screen is rebuilt. The screen closes when nothing unfinished is left.
 */
package fenladex.xwms.hd.activity.multipick

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.pick.PickBaseActivity
import fenladex.xwms.hd.activity.pick.TaskSelectActivity.DetailGroup
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.OrderDetailItemBinding
import fenladex.xwms.hd.entity.pick.PickTaskDetail
import fenladex.xwms.hd.entity.pick.TaskListEntity
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.OptionPopup
import unnamed.ListenerRegistry
import unnamed.Strings

class OrderSelectActivity : PickBaseActivity() {
    private lateinit var status: TextView
    private var loaded = false
    /**
     * Status filter popup anchored to the status view, so it can only be built after `initData`
     * has assigned `status`.
     */
    private val spinner by lazy { OptionPopup(this, status) }
    /**
     * Read-only popup listing every user assigned to a row. Picking an entry only closes it.
     */
    private val userSpinner by lazy {
        OptionPopup(this, status).apply {
            setOnItemSelected { _ -> dismiss() }
        }
    }
    private val adapter by lazy {
        object : BaseBindingAdapter<TaskListEntity.TaskListItem, OrderDetailItemBinding>(this) {
            override fun getLayoutId(): Int = R.layout.order_detail_item

            override fun bindItem(item: TaskListEntity.TaskListItem?, binding: OrderDetailItemBinding?, position: Int) {
                binding?.tv1?.text = item?.code
                binding?.tv2?.text = item?.trailerPlate.orEmpty()
                binding?.tv3?.text = item?.dock.orEmpty()
                binding?.tv4?.text = item?.loadId.orEmpty()
                binding?.tv5?.text = item?.assignedUserList?.getOrNull(0)
                // The cell shows only the first assigned user, so tapping it lists all of them.
                // With no users, nothing opens.
                binding?.tv5?.setOnClickListener { view2 ->
                    val users = ArrayList<String>().apply {
                        addAll(item?.assignedUserList.orEmpty())
                    }
                    if (users.isNotEmpty()) {
                        userSpinner.clear()
                        userSpinner.setItems(users)
                        userSpinner.showAsDropDown(view2)
                    }
                }
                binding?.tv6?.text = item?.shipToName
                binding?.tv7?.text = item?.totalCases?.toString().orEmpty()
                // A null status defaults to 900 and shows as completed. Any status of 900 or above
                // counts as completed, matching the spinner's filter.
                binding?.tv8?.setText(
                    if ((item?.taskStatus ?: 900) >= 900) R.string.completed else R.string.un_complete
                )
                // Renders as, for example, "3 / 5", with missing counts shown as 0.
                binding?.tv9?.text = "${item?.totalCompletedLines ?: 0} / ${item?.totalLines ?: 0}"
                // High cart only when `category1` is exactly "1` and `hasTransitLoc` equals "N"
                // ignoring case. Every other combination, nulls included, is low cart.
                binding?.tv10?.setText(
                    if ("1" == item?.category1 && "N".equals(item?.hasTransitLoc, true)) {
                        R.string.high_cart
                    } else {
                        R.string.low_cart
                    }
                )
                // Alternates row backgrounds, with odd positions striped. The user cell gets the
                // same drawable so it blends into its row.
                if (position % 2 == 1) {
                    binding?.root?.setBackgroundResource(R.drawable.spilt_wave)
                    binding?.tv5?.setBackgroundResource(R.drawable.spilt_wave)
                } else {
                    binding?.root?.setBackgroundResource(R.drawable.white_wave)
                    binding?.tv5?.setBackgroundResource(R.drawable.white_wave)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_order_select

    override fun initData() {
        status = findViewById(R.id.status)
        val toolbar = findViewById<BaseToolBar>(R.id.toolbar)
        val loadCode = findViewById<TextView>(R.id.loadCode)
        val orderCode = findViewById<TextView>(R.id.orderCode)
        val recycler = findViewById<RecyclerView>(R.id.recyclerView)
        setupToolBarWithRes(toolbar, R.string.select_order)
        val statuses = arrayListOf(
            Strings.getString(R.string.all),
            Strings.getString(R.string.completed),
            Strings.getString(R.string.un_complete)
        )
        spinner.setItems(statuses)
        status.setOnClickListener { spinner.show() }
        // Positions follow the order of `statuses`: 0 shows all cached tasks, 1 shows status 900
        // and above, 2 shows below 900.
        spinner.setOnItemSelected { position ->
            spinner.dismiss()
            when (position) {
                0 -> adapter.setItems(cachedTasks.orEmpty())
                1 -> adapter.setItems(cachedTasks.orEmpty().filter { it.taskStatus >= 900 })
                2 -> adapter.setItems(cachedTasks.orEmpty().filter { it.taskStatus < 900 })
            }
        }
        // Only the result of the latest search is shown
        val searchSeq = AtomicInteger(0)
        loadCode.setOnClickListener {
            showFilterPopupWithHint(loadCode, Strings.getString(R.string.loadcode_part_match)) { code ->
                if (code.isEmpty()) {
                    refreshList()
                } else {
                    Schedulers.io().scheduleDirect {
                        // The number is taken when the background task starts. The main thread
                        // applies the result only if no later search has started since, so a slow
                        // filter cannot overwrite a newer one.
                        val seq = searchSeq.incrementAndGet()
                        val filtered = cachedTasks.orEmpty().filter { task ->
                            task.taskStatus != 900 && task.loadId.contains(code)
                        }
                        AndroidSchedulers.mainThread().scheduleDirect {
                            if (seq == searchSeq.get()) {
                                adapter.setItems(filtered)
                            }
                        }
                    }
                }
            }
        }
        orderCode.setOnClickListener {
            showFilterPopupWithHint(orderCode, Strings.getString(R.string.ordercode_part_match)) { code ->
                if (code.isEmpty()) {
                    refreshList()
                } else {
                    Schedulers.io().scheduleDirect {
                        val seq = searchSeq.incrementAndGet()
                        val filtered = cachedTasks.orEmpty().filter { task ->
                            task.taskStatus != 900 && task.code.contains(code)
                        }
                        AndroidSchedulers.mainThread().scheduleDirect {
                            if (seq == searchSeq.get()) {
                                adapter.setItems(filtered)
                            }
                        }
                    }
                }
            }
        }
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
        // Shows every cached task at once. `refreshList` then replaces them with only the
        // unfinished tasks, sorted.
        adapter.setItems(cachedTasks.orEmpty())
        refreshList()
        adapter.setOnItemClickListener { position -> onItemClick(position) }
        // Registers this screen for `EVENT_TASK_REFRESH`, which is delivered to `onEvent`.
        ListenerRegistry.register(AppConstants.EVENT_TASK_REFRESH, this)
    }

    override fun onItemClick(position: Int) {
        // A position outside the current, possibly filtered, data is ignored.
        val task = adapter.data.getOrNull(position) ?: return
        doConfirm(task)
    }

    fun doConfirm(task: TaskListEntity.TaskListItem) {
        // One request path per company, built from the same task. The list is also handed on as
        // `TaskSelectActivity.globalKeys`.
        val urls = ArrayList<String>().apply {
            MultiOwnerPickActivity.companies.forEach { company ->
                add(ApiPaths.PickPaths.buildShipmentPickingTaskWhPath(task, company.companyCode))
            }
        }
        fetchEntities(urls, PickTaskDetail::class.java) { results ->
            val details = if ("Y".equals(task.hasTransitLoc ?: "N", true) &&
                "1".equals(task.twoPhaseFlag, true) &&
                MultiOwnerPickActivity.TYPE_ORDER == MultiOwnerPickActivity.pickMode
            ) {
                groupDetails(results)
            } else {
                results.flatMap { result -> result.data.orEmpty() }
                    .filter { detail -> detail.status != 900 }
            }
            // These values must be set before `openActivity`, because `TaskSelectActivity` reads
            // them from static fields, not from the launch intent.
            TaskSelectActivity.globalTasks = details.toMutableList()
            TaskSelectActivity.globalKeys = urls
            openActivity(TaskSelectActivity::class.java)
        }
    }

    override fun onEvent(tag: Int) {
        // These are the URLs the task list is fetched from again. Without any, the screen and
        // those above it are closed.
        val urls = getStatusLabels()
        if (urls.isNullOrEmpty()) {
            finishAllAboveAsync(this)
            return
        }
        fetchEntities(urls, TaskListEntity::class.java) { tasks ->
            val filtered = tasks.flatMap { result -> result.data.orEmpty() }
                .filter { task -> task.taskStatus != 900 }
            // If every refetched task has status 900, no work is left and the screens are closed.
            if (filtered.isEmpty()) {
                finishAllAboveAsync(this)
                return@fetchEntities
            }
            setTasks(filtered)
            // Rebuilds the views, popups and list from the new `cachedTasks`. It then tells other
            // listeners that pick tasks were reloaded.
            initData()
            ListenerRegistry.dispatchEvent(AppConstants.PICK_TASK_RELOADED)
        }
    }

    private fun groupDetails(items: List<PickTaskDetail>): List<DetailGroup> {
        // Keyed by the concatenated attribute string, so each distinct combination yields one
        // group.
        val cache = mutableMapOf<String, DetailGroup>()
        items.flatMap { detail -> detail.data.orEmpty() }
            .filter { detail -> detail.status != 900 }
            .forEach { detail ->
                // Details with the same load, item, location and attributes are merged into one group
                val key = "${detail.loadId}-${detail.itemCode}-${detail.companyCode}-" +
                    "${detail.packingCode}-${detail.fromLoc}-${detail.category1}-" +
                    "${detail.hasTransitLoc}-${detail.batch}-${detail.lot}-" +
                    "${detail.agingDate}-${detail.manufactureDate}-${detail.expirationDate}-" +
                    "${detail.attribute1}-${detail.attribute2}-${detail.attribute3}-" +
                    "${detail.attribute4}-${detail.attribute5}-${detail.attribute6}-" +
                    "${detail.attribute7}-${detail.attribute8}"
                // The first detail with a new key creates the group through `toTaskSelectItem`.
                // That detail and every later match are appended to the group's `tasks`.
                cache.getOrPut(key) { toTaskSelectItem(detail) }.tasks.add(detail)
            }
        // Each group collects its distinct ship-to names in first-seen order and sums `fromQty`.
        // For example, details with quantities 3 and 5 going to the same ship-to give one name and
        // a quantity of 8.
        cache.values.forEach { group ->
            val shipTos = mutableSetOf<String>()
            var totalQty = 0
            group.tasks.forEach { detail ->
                val shipTo = detail.shipToName ?: detail.shipTo
                if (shipTos.add(shipTo)) {
                    group.shipToNames.add(detail.shipToName ?: detail.shipTo)
                }
                totalQty += detail.fromQty
            }
            group.setFromQty(totalQty)
        }
        return cache.values.toList()
    }

    private fun refreshList() {
        // Keeps only tasks whose status is not 900, the same rule `onEvent` uses.
        val tasks = cachedTasks.orEmpty()
            .filter { task -> task.taskStatus != 900 }
            .sortedWith(
                Comparator<TaskListEntity.TaskListItem> { first, second ->
                    // Higher stop sequence first, then by order code
                    val result = compareValues(second.stopSeq, first.stopSeq)
                    // For example, `stopSeq` 2 sorts before 1. With an equal `stopSeq`, "A1" sorts
                    // before "B2". `compareValues` places nulls before non-null values.
                    if (result == 0) compareValues(first.code, second.code) else result
                }
            )
        // Replaces the whole adapter contents, dropping any status or code filter currently shown.
        adapter.clearItems()
        adapter.addAll(tasks)
    }

    companion object {
        /**
         * Kept in the companion, so the list outlives any one activity instance and is shared by
         * all of them. `onEvent` replaces it through `setTasks`.
         */
        private var cachedTasks: List<TaskListEntity.TaskListItem>? = null
        private var statusLabels: List<String>? = null

        fun getTasks(): List<TaskListEntity.TaskListItem>? = cachedTasks

        fun setTasks(value: List<TaskListEntity.TaskListItem>?) {
            cachedTasks = value
        }

        fun getStatusLabels(): List<String>? = statusLabels

        fun setStatusLabels(value: List<String>?) {
            statusLabels = value
        }
    }
}
