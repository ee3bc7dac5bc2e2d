/*
 * Shows open replenishment tasks for the selected company and warehouse, and opens their details
 * when a row is tapped. A company lookup in initData sets the shared mode flag, which decides the
 * header labels, which endpoint loadTasks calls, how the adapter fills each row and which detail
 * query onItemClick sends. Every load refills both the adapter and the sources list; sorting
 * always works from a copy of sources, so the server order can be restored. A refresh event
 * reloads the list and closes the screen when nothing is left.
 */
package fenladex.xwms.hd.activity.replish

import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.math.BigDecimal
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ViewReplishTaskListBinding
import fenladex.xwms.hd.entity.replish.ReplishOpenTaskEntity
import unnamed.AppConstants
import unnamed.ApiPaths
import unnamed.HttpCallback
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.ServiceLocator
import unnamed.Strings
import unnamed.TaskDetailResponse
import unnamed.hide
import unnamed.invisible
import unnamed.show

/**
 * Both the task list and the detail request are chosen by the companion mode, so mode must be set
 * before any load or click is handled.
 */
class TaskListActivity : BaseKtActivity() {

    /**
     * Holds the rows in server order. applySort copies from here and resets to it, so only
     * loadTasks may change it.
     */
    private val sources: MutableList<ReplishOpenTaskEntity.Data> by lazy {
        ArrayList<ReplishOpenTaskEntity.Data>()
    }

    private lateinit var tv1: TextView
    private lateinit var tv2: TextView
    private lateinit var tv3: TextView
    private lateinit var tv4: TextView
    private lateinit var tv5: TextView

    /**
     * Row layout depends on mode at bind time, so rows bound before and after a mode change can
     * differ.
     */
    private val adapter: BaseBindingAdapter<ReplishOpenTaskEntity.Data, ViewReplishTaskListBinding> by lazy {
        object : BaseBindingAdapter<ReplishOpenTaskEntity.Data, ViewReplishTaskListBinding>(this@TaskListActivity) {
                override fun getLayoutId(): Int = ResourceIds.LayoutRes2.view_replish_task_list

                override fun bindItem(item:                    ReplishOpenTaskEntity.Data?,
                    binding: ViewReplishTaskListBinding?,
                    position: Int
                ) {
                    // Alternates the row backgrounds: position 0 gets white_wave, position 1 gets
                    // spilt_wave, position 2 gets white_wave again.
                    if (position % 2 == 1) {
                        binding?.rootLayout?.setBackgroundResource(ResourceIds.DrawableRes.spilt_wave)
                    } else {
                        binding?.rootLayout?.setBackgroundResource(ResourceIds.DrawableRes.white_wave)
                    }

                    // In mode 1 a row is one source location with its zone and an outstanding
                    // quantity. In mode 0 a row is one task with its code, status, user, location
                    // and zone.
                    if (1 == mode) {
                        binding?.imageView?.show()
                        // The icon is cleared explicitly when the flag is absent because recycled
                        // row views would otherwise keep the previous row's flag.
                        if (item != null && 1 == item.hasPickTask) {
                            binding?.imageView?.setImageResource(ResourceIds.DrawableRes.ic_urgent_flag)
                        } else {
                            binding?.imageView?.setImageDrawable(null)
                        }
                        binding?.textView1?.text = item?.fromLoc
                        binding?.textView2?.text = item?.fromZone
                        // A null item shows "0" here, while an item with both quantities at zero
                        // shows an empty cell.
                        binding?.textView3?.text = formatQty(item)
                        binding?.textView4?.hide()
                        binding?.textView5?.invisible()
                    } else {
                        binding?.textView1?.text = item?.code
                        binding?.textView2?.text = item?.status?.toString()
                        binding?.textView3?.text = item?.assignedUser
                        binding?.textView4?.text = item?.fromLoc
                        binding?.textView5?.text = item?.fromZone
                    }
                }
        }
    }

    /**
     * Builds the quantity text from the PL count and then the CS count, each followed by its
     * localized unit. For example, PL 2 and CS 3 gives "2" plus the pl string plus "3" plus the cs
     * string. PL 0 and CS 5 shows only the CS part.
     */
    fun formatQty(item: ReplishOpenTaskEntity.Data?): String {
        if (item == null) {
            return "0"
        }
        val buffer = StringBuffer()
        if (item.convertedPlQty != 0) {
            buffer.append(item.convertedPlQty).append(Strings.getString(ResourceIds.StringRes2.pl))
        }
        if (item.convertedCsQty != 0) {
            buffer.append(item.convertedCsQty).append(Strings.getString(ResourceIds.StringRes2.cs))
        }
        return buffer.toString()
    }

    companion object {
        // 1 when the company is configured for location based replenishment, else 0
        var mode = 0
        /**
         * A no-op callback passed to loadTasks when nothing should happen after a successful load.
         */
        val NOTHING: () -> Unit = {}
    }

    // Sort state per column key
    private val map: MutableMap<String, Int> by lazy {
        mutableMapOf<String, Int>()
    }

    /**
     * Moves the clicked column one step through its sort states using toggleIndex. When the state
     * returns to currentIndex, all sort state is dropped and the unsorted sources are shown again.
     * Otherwise the clicked column's state is stored and a sorted copy of sources is shown.
     */
    private fun applySort(key: String, view: TextView, list: List<TextView>) {
        // A column clicked for the first time starts from currentIndex before it is toggled.
        val state = map.getOrPut(key) { currentIndex }
        val newState = toggleIndex(state)

        // Arrows are cleared on every sortable header first, so only the clicked header ends up
        // with an arrow.
        list.forEach { it.setCompoundDrawables(null, null, null, null) }

        // Going back to the starting state clears every key and restores sources, so no arrow is
        // shown and the server order returns.
        if (newState == currentIndex) {
            map.remove(key)
            map.clear()
            adapter.clearItems()
            adapter.setItems(sources)
            return
        }

        if (map.size > 1) {
            map.clear()
        }

        map[key] = newState
        adapter.data

        // Sorting a copy leaves sources untouched, so the reset branch can always restore the
        // original order.
        val sortedList = ArrayList<ReplishOpenTaskEntity.Data>().apply { addAll(sources) }
        if (key == "fromLoc") {
            if (newState == firstIndex) {
                sortedList.sortBy { it.fromLoc }
            } else {
                sortedList.sortByDescending { it.fromLoc }
            }
        } else {
            // The quantity column sorts by PL count and breaks ties by CS count. For example,
            // ascending order puts (PL 1, CS 5) before (PL 2, CS 0), and (PL 2, CS 0) before (PL
            // 2, CS 1).
            if (newState == firstIndex) {
                sortedList.sortWith(compareBy<ReplishOpenTaskEntity.Data> { it.convertedPlQty }.thenBy { it.convertedCsQty })
            } else {
                sortedList.sortWith(compareByDescending<ReplishOpenTaskEntity.Data> { it.convertedPlQty }.thenBy { it.convertedCsQty })
            }
        }

        // The arrow shown matches the sort direction: arrow_up for the firstIndex state and
        // arrow_down otherwise, drawn at the end of the header text.
        if (newState == firstIndex) {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(ResourceIds.DrawableRes.arrow_up), null)
        } else {
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(ResourceIds.DrawableRes.arrow_down), null)
        }

        adapter.setItems(sortedList)
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_replish_list
    }

    /**
     * The query button, the first load and the sort clicks are set up only inside the company
     * callback, so nothing loads until mode is known. The adapter and its click handler are
     * attached right away, while the list is still empty.
     */
    override fun initData() {
        val toolbar = findViewById<BaseToolBar>(ResourceIds.IdRes.toolbar)
        tv1 = findViewById(ResourceIds.IdRes.tv1)
        tv2 = findViewById(ResourceIds.IdRes.tv2)
        tv3 = findViewById(ResourceIds.IdRes.tv3)
        tv4 = findViewById(ResourceIds.IdRes.tv4)
        tv5 = findViewById(ResourceIds.IdRes.tv5)
        val imageView = findViewById<ImageView>(ResourceIds.IdRes.iv)
        val button = findViewById<Button>(ResourceIds.IdRes.query)
        val recyclerList = findViewById<RecyclerView>(ResourceIds.IdRes.recyclerView)

        setupToolBarWithRes(toolbar, ResourceIds.StringRes2.replish_task_list)

        // The company setting decides which list mode is shown
        OkHttpCanceller.createRequest().url(ApiPaths.PickPaths.companyByCodePath)
            .withDialog(progressDialog)
            .param("companyCode", CompanyActivity.selectedCompany?.companyCode)
            .execute(object : HttpCallback<Map<String, Any?>>() {
                override fun onError(message: String?) {
                    showLongToast(message)
                }

                override fun onSuccess(map: Map<String, Any?>?, message: String?) {
                    // rfReplMode is compared as a BigDecimal, so "1" and "1.0" both select mode 1
                    // because compareTo ignores scale. A missing or null value counts as zero and
                    // selects mode 0.
                    if (BigDecimal.ONE.compareTo(map?.get("rfReplMode")?.toString()?.let { BigDecimal(it) } ?: BigDecimal.ZERO) == 0) {
                        mode = 1
                        imageView.show()
                        tv1.setText(ResourceIds.StringRes2.from_loc)
                        tv2.setText(ResourceIds.StringRes2.from_zone)
                        tv3.setText(ResourceIds.StringRes2.un_replish_pl_qty)
                        tv4.hide()
                        tv5.invisible()
                        // The query button reloads without a follow-up action; loadTasks clears
                        // the list and the sources before it sends the request.
                        button.setOnClickListener { loadTasks(NOTHING) }
                        loadTasks(NOTHING)
                        // Sorting by header is bound only in mode 1, because only that layout
                        // shows location and quantity in tv1 and tv3.
                        bindSortClicks()
                    } else {
                        mode = 0
                        button.setOnClickListener { loadTasks(NOTHING) }
                        loadTasks(NOTHING)
                    }
                }
            })

        recyclerList.layoutManager = LinearLayoutManager(this)
        recyclerList.adapter = adapter
        adapter.setOnItemClickListener(::onItemClick)

        // Registers this screen for the task-refresh event, which onEvent handles by reloading.
        ListenerRegistry.register(AppConstants.EVENT_TASK_REFRESH, this)
    }

    /**
     * tv1 and tv3 are the sortable headers. Both are passed to applySort so a click on one clears
     * the arrow on the other.
     */
    private fun bindSortClicks() {
        val list = listOf(tv1, tv3)

        tv1.setOnClickListener {
            applySort("fromLoc", tv1, list)
        }
        tv3.setOnClickListener {
            applySort("qty", tv3, list)
        }
    }

    /**
     * Fetches open tasks for the current mode and calls block only after a response with code "0".
     * A null response, an error code or a failed request shows a toast and leaves the list empty.
     */
    private fun loadTasks(block: () -> Unit) {
        // Clearing before the request means an error or a non-"0" response leaves an empty list
        // rather than stale rows.
        adapter.clearItems()
        sources.clear()
        if (1 == mode) {
            // Mode 1 asks a dedicated endpoint for open replenishment work, filtered only by
            // warehouse and company codes.
            OkHttpCanceller.createRequest().url(ApiPaths.PickPaths.xbkOpenReplsPath).withDialog(progressDialog)
                .param("warehouseCode", MainActivity.currentWarehouse?.code)
                .param("companyCode", CompanyActivity.selectedCompany?.companyCode)
                .execute(object : HttpCallback<ReplishOpenTaskEntity>() {
                    override fun onError(message: String?) {
                        showLongToast(message)
                    }

                    override fun onSuccess(entity: ReplishOpenTaskEntity?, message: String?) {
                        if (entity == null) {
                            showLongToast(message)
                            return
                        }
                        if (entity?.code != "0") {
                            showLongToast(entity?.msg ?: message)
                            return
                        }
                        // The adapter and sources receive the same rows, so a later applySort
                        // starts from what is shown now.
                        adapter.setItems(entity.data)
                        sources.addAll(entity.data)
                        block()
                    }
                })
        } else {
            // Mode 0 sends a generic query whose SQL and filters are built by fillOpenTaskQuery.
            OkHttpCanceller.createRequest().url(ApiPaths.quickFindPath).withDialog(progressDialog)
                .params { map -> fillOpenTaskQuery(map) }
                .execute(object : HttpCallback<ReplishOpenTaskEntity>() {
                    override fun onError(message: String?) {
                        showLongToast(message)
                    }

                    override fun onSuccess(entity: ReplishOpenTaskEntity?, message: String?) {
                        if (entity == null) {
                            showLongToast(message)
                            return
                        }
                        if (entity?.code != "0") {
                            showLongToast(entity?.msg ?: message)
                            return
                        }
                        adapter.setItems(entity.data)
                        sources.addAll(entity.data)
                        block()
                    }
                })
        }
    }

    override fun onRefresh() {
        loadTasks(NOTHING)
    }

    /**
     * Opens the detail list for the tapped row. In mode 1 the details are fetched by the row's
     * source location. In mode 0 they are fetched by the row's task code.
     */
    override fun onItemClick(position: Int) {
        // A position outside the adapter's current data is ignored.
        val data = adapter.data.getOrNull(position) ?: return
        if (1 == mode) {
            OkHttpCanceller.createRequest().url(ApiPaths.PickPaths.xbkOpenReplDtlsPath).withDialog(progressDialog)
                .param("warehouseCode", MainActivity.currentWarehouse?.code)
                .param("companyCode", CompanyActivity.selectedCompany?.companyCode)
                .param("fromLoc", data.fromLoc)
                .execute(object : HttpCallback<TaskDetailResponse>() {
                    override fun onError(message: String?) {
                        showLongToast(message)
                    }

                    override fun onSuccess(detail: TaskDetailResponse?, message: String?) {
                        if (detail == null) {
                            showLongToast(message)
                            return
                        }
                        if (detail?.code != "0") {
                            showLongToast(detail?.msg ?: message)
                            return
                        }
                        if (detail.data.isNullOrEmpty()) {
                            return
                        }
                        // The details are handed to ReplishDetailListActivity through its static
                        // tasks field, which must be set before the activity is opened. An empty
                        // detail list opens nothing and shows no message.
                        ReplishDetailListActivity.tasks = detail.data
                        openActivity(ReplishDetailListActivity::class.java)
                    }

                    // Drops details with status 900
                    override fun onParse(entity: TaskDetailResponse?) {
                        // If data is null, an empty list is assigned. If the entity itself is
                        // null, nothing is assigned.
                        val tmp = ArrayList<TaskDetailResponse.Detail>()
                        entity?.data?.forEach { detail ->
                            if (detail.status != 900) {
                                tmp.add(detail)
                            }
                        }
                        entity?.data = tmp
                    }
                })
        } else {
            // Mode 0 builds its detail query from the tapped task through fillDetailQuery.
            OkHttpCanceller.createRequest().url(ApiPaths.quickFindPath).withDialog(progressDialog)
                .params { map -> fillDetailQuery(data, map) }
                .execute(object : HttpCallback<TaskDetailResponse>() {
                    override fun onError(message: String?) {
                        showLongToast(message)
                    }

                    override fun onSuccess(detail: TaskDetailResponse?, message: String?) {
                        if (detail == null) {
                            showLongToast(message)
                            return
                        }
                        if (detail?.code != "0") {
                            showLongToast(detail?.msg ?: message)
                            return
                        }
                        if (detail.data.isNullOrEmpty()) {
                            return
                        }
                        ReplishDetailListActivity.tasks = detail.data
                        openActivity(ReplishDetailListActivity::class.java)
                    }

                    // Drops details with status 900
                    override fun onParse(entity: TaskDetailResponse?) {
                        val tmp = ArrayList<TaskDetailResponse.Detail>()
                        entity?.data?.forEach { detail ->
                            if (detail.status != 900) {
                                tmp.add(detail)
                            }
                        }
                        entity?.data = tmp
                    }
                })
        }
    }

    /**
     * A refresh event reloads the list, and the screen finishes when the reloaded list is empty. A
     * failed reload never calls the block, so the screen stays open.
     */
    override fun onEvent(event: Int) {
        loadTasks {
            if (adapter.data.size == 0) {
                finish()
            }
        }
    }

    /**
     * Fills the generic query request for mode 0. The point-cut names in the SQL and countSql are
     * the keys of the conditions map, which holds the filters for each alias.
     */
    private fun fillOpenTaskQuery(map: MutableMap<String, Any?>) {
        map["nodePath"] = "TaskmanNext.TTX.query:OpenReplenishmentTaskQuery"
        // The inner select picks distinct task headers that meet the filters. The outer select
        // groups per header and joins the distinct users, locations and zones into comma-separated
        // text, so one row's fromLoc can list several locations.
        map["sql"] = "SELECT th.id, th.code, th.status, " +
                "GROUP_CONCAT(DISTINCT td.assignedUser SEPARATOR ',') assignedUser, " +
                "GROUP_CONCAT(DISTINCT td.fromLoc SEPARATOR ',') fromLoc, " +
                "GROUP_CONCAT(DISTINCT td.fromZone SEPARATOR ',') fromZone, " +
                "GROUP_CONCAT(DISTINCT td.toZone SEPARATOR ',') toZone FROM   (SELECT DISTINCT th.id, th.code, th.status, th.warehouseCode    FROM task_header th    INNER JOIN task_detail td ON th.id = td.taskId    AND th.warehouseCode = td.warehouseCode    INNER JOIN LOCATION loc ON td.fromLoc = loc.code    AND td.warehouseCode = loc.warehouseCode    WHERE (th.holdCode IS NULL    OR th.holdCode = '')      AND th.status < 900      AND td.status = 100      AND _CBT_CONDITION_POINT_CUT('ReadonlyPointCut', 'th')      AND (td.assignedUser IS NULL    OR td.assignedUser = ''    OR th.assignedUser = 'MULTIPLE'    OR _CBT_CONDITION_POINT_CUT('ReadonlyCurrentAssignedUserPointCut', 'td')) LIMIT 1000000) th INNER JOIN task_detail td ON th.id = td.taskId AND th.warehouseCode = td.warehouseCode  INNER JOIN LOCATION loc ON td.fromLoc = loc.code    AND td.warehouseCode = loc.warehouseCode GROUP BY id,   code,   status"
        map["countSql"] = "SELECT COUNT(DISTINCT th.id) FROM task_header th INNER JOIN task_detail td ON th.id = td.taskId AND th.warehouseCode = td.warehouseCode INNER JOIN LOCATION loc ON td.fromLoc = loc.code AND td.warehouseCode = loc.warehouseCode WHERE (th.holdCode IS NULL OR th.holdCode = '') AND th.status < 900 AND _CBT_CONDITION_POINT_CUT('ReadonlyPointCut', 'th') AND (td.assignedUser IS NULL OR td.assignedUser = '' OR th.assignedUser = 'MULTIPLE' OR _CBT_CONDITION_POINT_CUT('ReadonlyCurrentAssignedUserPointCut', 'td'))"
        // ReadonlyPointCut limits the query to the current warehouse and company and to
        // REPLENISHMENT task types. ReadonlyCurrentAssignedUserPointCut matches the session user,
        // and that value is null when there is no current user.
        map["conditions"] = mapOf(
            "ReadonlyCurrentAssignedUserPointCut" to mapOf(
                "op" to "AND",
                "list" to listOf(
                    mapOf(
                        "name" to "assignedUser",
                        "op" to "=",
                        "value" to ServiceLocator.instance().currentUser()?.session?.user
                    )
                )
            ),
            "ReadonlyPointCut" to mapOf(
                "op" to "AND",
                "list" to listOf(
                    mapOf("name" to "warehouseCode", "op" to "=", "value" to MainActivity.currentWarehouse?.code),
                    mapOf("name" to "taskType", "op" to "=", "value" to "REPLENISHMENT"),
                    mapOf("name" to "internalTaskType", "op" to "=", "value" to "REPLENISHMENT"),
                    mapOf("name" to "companyCode", "op" to "=", "value" to CompanyActivity.selectedCompany?.companyCode)
                )
            )
        )
        // One page of up to 100000 rows is requested, so every open task arrives in a single
        // response.
        map["pagination"] = mapOf("pageIndex" to 0, "pageSize" to 100000)
        map["sort"] = mapOf("pickSeq" to "1", "fromLoc" to "1")
    }

    /**
     * Fills the generic query for mode 0 details, filtering task details by the tapped task's
     * code, the selected company and the current warehouse.
     */
    private fun fillDetailQuery(data: ReplishOpenTaskEntity.Data, map: MutableMap<String, Any?>) {
        map["nodePath"] = "TaskmanNextBase.TTX.query:TaskDetailListQuery"
        // The task_handling_option table is joined with LEFT JOIN, so details that have no
        // matching option are still returned with null verify fields. The location join supplies
        // pickSeq, which the sort uses.
        map["sql"] = "SELECT td.id, td.taskCode, td.totalQty, td.fromQty, td.toQty, td.fromLoc, td.toLoc, td.fromLPN, td.toLPN, td.fromZone, td.toZone, td.currentLoc, td.currentLPN, td.itemCode, td.itemName, td.lot, td.status, td.assignedUser, td.pickingCartPos, td.csQty, td.plQty, tho.verifyItem, tho.verifyLocation, tho.verifyQuantity, tho.verifyLpn, tho.verifyCartPos, loc.pickSeq FROM task_detail td INNER JOIN location loc ON td.warehouseCode = loc.warehouseCode AND td.fromLoc = loc.code LEFT JOIN task_handling_option tho ON td.warehouseCode = tho.warehouseCode AND td.taskType = tho.taskType WHERE _CBT_CONDITION_POINT_CUT('ReadonlyPointCut', 'td')"
        map["conditions"] = mapOf(
            "ReadonlyPointCut" to mapOf(
                "op" to "AND",
                "list" to listOf(
                    mapOf("name" to "taskCode", "op" to "=", "value" to data.code),
                    mapOf("name" to "companyCode", "op" to "=", "value" to CompanyActivity.selectedCompany?.companyCode),
                    mapOf("name" to "warehouseCode", "op" to "=", "value" to MainActivity.currentWarehouse?.code)
                )
            )
        )
        map["sort"] = mapOf("pickSeq" to "1", "fromLoc" to "1")
    }
}
