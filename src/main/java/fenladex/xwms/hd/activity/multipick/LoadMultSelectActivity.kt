/*
 * Shows the pick tasks in sourceTasks as a checkable list, merging tasks that share an id into one
 * row with summed counts, and lets the user filter rows by id, sort by column and pick several
 * rows. Selection lives in selectedPositions, a set of adapter positions, so every action that
 * reorders or replaces the rows clears it and unticks checkAll through the suppressCheckEvent
 * flag. On confirm, the chosen tasks are crossed with every company in
 * MultiOwnerPickActivity.companies to build request paths. The fetched detail items go to
 * TaskSelectActivity through its static fields, and that screen is opened. When LOAD_LIST_EVENT
 * arrives, the list is fetched again from urls and initData is rerun.
 */
package fenladex.xwms.hd.activity.multipick

import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ViewLoadList1Binding
import fenladex.xwms.hd.entity.pick.PickTaskDetail
import fenladex.xwms.hd.entity.pick.PickTaskItem
import fenladex.xwms.hd.entity.pick.PickTaskEntity
import unnamed.AppConstants
import unnamed.ApiPaths
import unnamed.ListenerRegistry
import unnamed.OptionPopup
import unnamed.hide

/**
 * Overrides the onConfirm, onReset, onItemSelected and onEvent members of LoadSelectActivity so
 * that they drive the multi-select list.
 */
class LoadMultSelectActivity : LoadSelectActivity() {


    companion object {
        /**
         * Raw task list that reloadTasks groups into rows. It is read when initData runs, and
         * onEvent replaces it after a refetch. Because it sits in the companion, every instance of
         * this screen shares it.
         */
        var sourceTasks: List<PickTaskEntity.PickTaskItem>? = null

        /**
         * Request paths that onEvent fetches again. When this is null or empty, onEvent calls
         * finishAllAboveAsync instead of fetching.
         */
        var urls: List<String>? = null
    }


    /**
     * Each bind reads the checkbox state from selectedPositions, so notifyDataSetChanged is enough
     * to redraw a changed selection. Rows alternate two backgrounds by the parity of their
     * position.
     */
    private val adapter2: BaseBindingAdapter<PickTaskEntity.PickTaskItem, ViewLoadList1Binding>
            by lazy {
                object :
                    BaseBindingAdapter<PickTaskEntity.PickTaskItem, ViewLoadList1Binding>(this) {
                    override fun getLayoutId(): Int {
                        return R.layout.view_load_list1
                    }

                    override fun bindItem(
                        a1: PickTaskEntity.PickTaskItem?,
                        binding: ViewLoadList1Binding?,
                        i: Int
                    ) {
                        if (i % 2 == 1) {
                            binding?.container?.setBackgroundResource(R.drawable.spilt_wave)
                            binding?.tv4?.setBackgroundResource(R.drawable.spilt_wave)

                        } else {
                            binding?.container?.setBackgroundResource(R.drawable.white_wave)
                            binding?.tv4?.setBackgroundResource(R.drawable.white_wave)
                        }
                        binding?.tv0?.text = a1?.id?.toString()
                        binding?.tv1?.text = a1?.trailerPlate
                        binding?.tv2?.text = a1?.dock
                        binding?.tv3?.text = a1?.trailerRuns?.toString()
                        binding?.tv4?.text = a1?.addressList?.getOrNull(0)?.shipToName
                        // Shows high_cart only when category1 is "1" and hasTransitLoc is N in
                        // either case. Any other value, null included, shows low_cart.
                        binding?.tv5?.setText(
                            if ("1" == a1?.category1 && "N".equals(a1.hasTransitLoc, true))
                                R.string.high_cart
                            else R.string.low_cart
                        )
                        binding?.tv6?.text = a1?.totalCases?.toString()



                        // Shows progress as completed over total, with 0 for a missing value. For
                        // example, 3 done of 10 lines reads "3 / 10".
                        binding?.tv7?.text =
                            "${a1?.totalCompletedLines ?: "0"} / ${a1?.totalLines?.toString() ?: "0"}"

                        // Tapping the ship-to cell lists every address of the task, not just the
                        // first one shown in the cell.
                        binding?.tv4?.setOnClickListener {
                            onAddressClick(a1, it)
                        }
                        // A row with status 900 is removed from the selection and shows no
                        // checkbox.
                        when (a1?.taskStatus) {
                            900 -> {
                                selectedPositions.remove(i)
                                binding?.checkBox?.hide()
                            }

                            else -> {
                                binding?.checkBox?.setOnClickListener {
                                    onRowCheckClick(binding, i, it)
                                }
                                // The listener and the checked state are set again on every bind
                                // because the RecyclerView reuses bound views for other rows.
                                binding?.checkBox?.isChecked = selectedPositions.contains(i)
                            }
                        }

                    }

                    private fun onAddressClick(
                        a1: PickTaskEntity.PickTaskItem?,
                        view: View
                    ) {
                        // The popup is cleared before each use so that addresses from an earlier
                        // row do not remain.
                        spinner2.clear()
                        val list = mutableListOf<String>()
                        a1?.addressList?.run {
                            this.forEach {
                                list.add(it.shipToName)
                            }
                        }
                        spinner2.setItems(list)
                        spinner2.showAsDropDown(view)
                    }

                    /**
                     * Toggles one row from its checkbox and keeps checkAll in step. checkAll is
                     * ticked once every position from 0 to the last one is selected, and unticked
                     * as soon as any position is cleared.
                     */
                    private fun onRowCheckClick(
                        binding: ViewLoadList1Binding?,
                        i: Int,
                        view: View
                    ) {
                        // 1. 切换本 Item 的选中状态
                        binding?.checkBox?.isChecked = !selectedPositions.contains(i)
                        // 2. 更新 selectedPositions
                        if (binding?.checkBox?.isChecked == true) {
                            selectedPositions.add(i)
                            // 检查是否所有项目都被选中
                            val isAllChecked =
                                (0 until getAdapter().data.size).all { pos ->
                                    selectedPositions.contains(pos)
                                }
                            if (isAllChecked && !checkAll.isChecked) {
                                // The flag makes the checkAll listener skip this programmatic
                                // change, which would otherwise add or clear every position. It is
                                // set only when isChecked really flips, because a CheckBox calls
                                // its listener only on a change, and the listener is what resets
                                // the flag.
                                suppressCheckEvent = true
                                checkAll.isChecked = true
                            }
                        } else {
                            selectedPositions.remove(i)
                            if (checkAll.isChecked) {
                                suppressCheckEvent = true
                                checkAll.isChecked = false
                            }
                        }
                    }
                }
            }
    /**
     * Created on the first address tap, which comes after initData has assigned toolbar.
     */
    val spinner2: OptionPopup by lazy {
        OptionPopup(this, toolbar)
    }

    private fun getAdapter() = adapter2


    /**
     * Maps a column view id to its sort mode. After a sort it holds only that column, and it is
     * emptied when the order goes back to the id default.
     */
    private val sortModes: MutableMap<Int, Int> = mutableMapOf()


    /**
     * Holds adapter positions rather than tasks, so any change in row order or content must clear
     * it. The LinkedHashSet keeps the order of the ticks, and that order sets the order of tasks
     * in confirmSelection.
     */
    private val selectedPositions: MutableSet<Int> = LinkedHashSet()

    /**
     * Full merged list from reloadTasks, kept apart from the adapter data so that an empty filter
     * can restore it.
     */
    private val displayedTasks: MutableList<PickTaskEntity.PickTaskItem> = mutableListOf()


    // 为 true 时忽略由代码修改 checkAll 引起的一次回调
    private var suppressCheckEvent = false
    /**
     * Assigned in initData and must not be used before it runs.
     */
    private lateinit var checkAll: CheckBox
    private lateinit var reset: Button

    private fun getSortModes() = sortModes


    override fun getLayoutId(): Int {
        return R.layout.activity_load_select1
    }

    /**
     * Can run more than once, because onEvent calls it again after a refetch. Each run registers
     * for LOAD_LIST_EVENT, binds the views, sets the listeners and rebuilds the rows from
     * sourceTasks.
     */
    override fun initData() {
        ListenerRegistry.register(AppConstants.LOAD_LIST_EVENT, this)
        checkAll = findViewById(R.id.checkAll)
        reset = findViewById(R.id.reset)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val btnConfirm = findViewById<Button>(R.id.confirm)
        val tLoadCode = findViewById<TextView>(R.id.loadCode)
        val tCartPlate = findViewById<TextView>(R.id.cartPlate)
        val tTotalCase = findViewById<TextView>(R.id.totalCase)

        toolbar = findViewById<BaseToolBar>(R.id.toolbar)
        setupToolBarWithRes(toolbar, R.string.select_load)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = getAdapter()

        // 构建需要显示的任务
        reloadTasks()


        getAdapter().setOnItemClickListener { position ->
            onItemSelected(position)
        }

        // Clears the selection and unticks checkAll without running its listener.
        reset.setOnClickListener {
            selectedPositions.clear()
            if (checkAll.isChecked) {
                suppressCheckEvent = true
                checkAll.isChecked = false
            }
            getAdapter().notifyDataSetChanged()
        }

        btnConfirm.setOnClickListener {
            confirmSelection()
        }

        // A change made by the user selects every current position or none. With 4 rows, ticking
        // it fills the set with 0, 1, 2 and 3.
        checkAll.setOnCheckedChangeListener { _, isChecked ->
            if (suppressCheckEvent) {
                suppressCheckEvent = false
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                for (pos in 0 until getAdapter().data.size) {
                    selectedPositions.add(pos)
                }
            } else {
                selectedPositions.clear()
            }
            getAdapter().notifyDataSetChanged()

        }

        // Generation counter for the id filter. Each background filter run takes the next number,
        // and only the run holding the latest number may publish its result.
        val atom = AtomicInteger(0)
        tLoadCode.setOnClickListener {
            // The filter replaces the rows, so the old positions are cleared first. An empty
            // string restores the full list at once. Any other text keeps tasks whose id, as text,
            // contains it, so "12" matches ids 12, 120 and 312.
            showFilterPopup(tLoadCode) { str ->
                selectedPositions.clear()
                if (checkAll.isChecked) {
                    suppressCheckEvent = true
                    checkAll.isChecked = false
                }
                if (str.isEmpty()) {
                    getAdapter().setItems(displayedTasks)
                } else {
                    // Matching runs on the io scheduler, and the result is posted to the main
                    // thread before the adapter is touched.
                    Schedulers.io().scheduleDirect {
                        val generation = atom.incrementAndGet()
                        val filtered = mutableListOf<PickTaskEntity.PickTaskItem>()
                        for (task in displayedTasks) {
                            if (task.id.toString().contains(str)) {
                                filtered.add(task)
                            }
                        }
                        // 仅采用最近一次筛选的结果
                        AndroidSchedulers.mainThread().scheduleDirect {
                            if (generation == atom.get()) {
                                getAdapter().setItems(filtered)
                            }
                        }
                    }
                }
            }
        }
        // Only the cart plate and total case headers sort the list. The load code header opens the
        // filter instead.
        val collect = listOf(tCartPlate, tTotalCase)
        collect.forEach { t ->
            t.setOnClickListener {
                setSortByColumn(it.id, t, collect)
            }
        }

    }

    /**
     * Does nothing when no row is selected or when every selected row has status 900. Positions
     * that no longer map to an item are skipped.
     */
    private fun confirmSelection() {
        if (selectedPositions.isEmpty()) {
            return
        }
        val selectedTasks = mutableListOf<PickTaskEntity.PickTaskItem>()
        for (pos in selectedPositions) {
            val item =
                getAdapter().getItem(pos) ?: continue
            if (item.taskStatus != 900) {
                selectedTasks.add(item)
            }
        }
        if (selectedTasks.isEmpty()) {
            return
        }

        // Builds one path per company and selected task, with companies in the outer loop. With 2
        // companies and 3 tasks, 6 paths are built, and all three tasks for the first company come
        // before those for the second.
        val listOf = mutableListOf<String>()
        MultiOwnerPickActivity.companies.forEach { c ->
            selectedTasks.forEach {
                listOf.add(
                    ApiPaths.PickPaths.buildPickingTaskOnLoadByCompanyPath(
                        it, c.companyCode
                    )
                )
            }
        }
        // The callback flattens the data of every fetched detail and drops items with status 900.
        // It hands the result and the request paths to TaskSelectActivity through its static
        // fields, then opens that screen.
        fetchEntities<PickTaskDetail>(
            listOf,
            PickTaskDetail::class.java
        ) { t ->
            val pickTask: MutableList<PickTaskItem> = mutableListOf()
            t.forEach { t ->
                t.data?.forEach {
                    if (it.status != 900) {
                        pickTask.add(it)
                    }

                }

            }
            TaskSelectActivity.globalTasks = pickTask
            TaskSelectActivity.globalKeys = listOf
            openActivity(TaskSelectActivity::class.java)
        }


    }

    /**
     * Sorts the current rows by a header and shows the direction as an end arrow on that header
     * only. The next mode is toggleIndex of the stored mode, or of currentIndex for a column not
     * sorted yet. When the next mode is currentIndex again, the id-ordered list is rebuilt by
     * reloadTasks.
     */
    private fun setSortByColumn(
        c: Int, view: TextView, list: List<TextView>
    ) {
        // getOrPut stores currentIndex for a new column. After sorting one column and tapping
        // another, the map briefly holds two entries, and the size check below clears it down to
        // one.
        val ss = getSortModes().getOrPut(c) { currentIndex }
        val i = toggleIndex(ss)
        list.forEach { it.setCompoundDrawables(null, null, null, null) }
        // Positions change with the row order, so the selection is cleared.
        selectedPositions.clear()
        if (checkAll.isChecked) {
            suppressCheckEvent = true
            checkAll.isChecked = false
        }
        if (i == currentIndex) {
            getSortModes().remove(c)
            getSortModes().clear()
            getAdapter().clearItems()
            reloadTasks()
        } else {
            if (getSortModes().size > 1) {
                getSortModes().clear()
            }
            getSortModes()[c] = i
            val base = mutableListOf<PickTaskEntity.PickTaskItem>()
            // The copy is taken from the adapter rows, so the sort applies to the filtered list
            // while a filter is active.
            base.addAll(getAdapter().data)
            val comparator: Comparator<PickTaskEntity.PickTaskItem>? = when (c) {
                R.id.loadCode, R.id.cartPlate -> {
                    when (i) {
                        // Keys compare as strings, so ids sort as text and "10" comes before "9".
                        firstIndex -> compareBy<PickTaskEntity.PickTaskItem> { sortKeyFor(c, it) }
                        else -> compareByDescending<PickTaskEntity.PickTaskItem> { sortKeyFor(c, it) }
                    }
                }
                R.id.totalCase -> {
                    when (i) {
                        firstIndex -> TotalCasesComparator()
                        else -> TotalCasesDescComparator()
                    }
                }

                else -> null
            }

            comparator?.let { base.sortWith(it) }
            view.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null, null, when (i) {
                    firstIndex -> getDrawable(R.drawable.arrow_up)
                    else -> getDrawable(R.drawable.arrow_down)

                }, null
            )
            getAdapter().setItems(base)

        }

    }

    /**
     * Returns the text a column sorts on. It returns an empty string for a null task, a null value
     * or any other column.
     */
    fun sortKeyFor(i: Int, a1: PickTaskEntity.PickTaskItem?): String {
        return when (i) {
            R.id.loadCode -> {
                a1?.id?.toString() ?: ""
            }
            R.id.cartPlate -> {
                a1?.trailerPlate ?: ""
            }
            else -> ""
        }

    }

    /**
     * Rebuilds the rows from sourceTasks. Tasks with status 900 are skipped and the rest are
     * grouped by id. A group of one is shown as it is, while a larger group becomes one
     * MergedTask. The rows are then ordered by id and copied into displayedTasks as well as the
     * adapter.
     */
    private fun reloadTasks() {
        displayedTasks.clear()


        // 相同 id 的任务合并为一条
        val grouped = mutableMapOf<Int?, MutableList<PickTaskEntity.PickTaskItem>>()
        sourceTasks?.forEach { task ->
            when (task.taskStatus) {
                900 -> {

                }
                else -> {
                    val idKey = task.id
                    grouped.getOrPut(idKey) { mutableListOf() }.add(task)
                }
            }

        }

        val result = mutableListOf<PickTaskEntity.PickTaskItem>()
        grouped.forEach { (_, list) ->
            if (list.isEmpty()) return@forEach
            if (list.size == 1) {
                result.add(list[0])
            } else {
                // The merged row takes its other fields from the first task of the group. It sums
                // lines, completed lines and cases over the group, so tasks with 3 and 5 cases
                // give a row with 8.
                val merged = copyAsGroup(list[0])
                merged.groupedTasks.addAll(list)
                var totalLines0 = 0
                var completedLines = 0
                var totalCases = 0
                val addressMap = mutableMapOf<String, PickTaskEntity.PickTaskItem.ShipToAddress>()
                merged.groupedTasks.forEach { t ->
                    totalLines0 += t.totalLines
                    completedLines += t.totalCompletedLines
                    totalCases += t.totalCases
                    // Addresses are deduplicated by shipTo, and a later task's entry replaces an
                    // earlier one. Two tasks with the same shipTo therefore yield one address.
                    t.addressList.forEach { addr ->
                        addressMap[addr.shipTo] = addr
                    }
                }
                merged.addressList = mutableListOf()
                merged.addressList.addAll(addressMap.values)
                merged.totalLines = totalLines0
                merged.totalCompletedLines = completedLines
                merged.totalCases = totalCases
                result.add(merged)
            }
        }
        result.sortWith(IdComparator())
        displayedTasks.addAll(result)
        getAdapter().setItems(result)
    }

    /**
     * Copies the row fields of one task into a new MergedTask. The address list starts empty, and
     * the caller fills it and groupedTasks.
     */
    fun copyAsGroup(source: PickTaskEntity.PickTaskItem): MergedTask {
        val target = MergedTask()
        target.id = source.id
        target.shipTo = source.shipTo
        target.waveId = source.waveId
        target.code = source.code
        target.dock = source.dock
        target.referenceCode = source.referenceCode
        target.taskStatus = source.taskStatus
        target.totalCompletedLines = source.totalCompletedLines
        target.totalLines = source.totalLines
        target.totalCases = source.totalCases
        target.addressList = mutableListOf()
        target.trailerPlate = source.trailerPlate
        target.trailerRuns = source.trailerRuns
        target.category1 = source.category1
        target.twoPhaseFlag = source.twoPhaseFlag
        target.hasTransitLoc = source.hasTransitLoc
        return target
    }

    /**
     * A merged row that keeps the tasks it was built from in groupedTasks.
     */
    class MergedTask : PickTaskEntity.PickTaskItem() {
        val groupedTasks: MutableList<PickTaskEntity.PickTaskItem> = mutableListOf()
    }

    /**
     * Orders rows by totalCases, ascending.
     */
    class TotalCasesComparator : Comparator<PickTaskEntity.PickTaskItem> {
        override fun compare(o1: PickTaskEntity.PickTaskItem, o2: PickTaskEntity.PickTaskItem): Int {
            return compareValues(o1.totalCases, o2.totalCases)
        }
    }

    /**
     * Uses the same comparison with the operands swapped, which gives descending totalCases.
     */
    class TotalCasesDescComparator : Comparator<PickTaskEntity.PickTaskItem> {
        override fun compare(o1: PickTaskEntity.PickTaskItem, o2: PickTaskEntity.PickTaskItem): Int {
            return compareValues(o2.totalCases, o1.totalCases)
        }
    }

    /**
     * Orders rows by id. reloadTasks uses it for the default order.
     */
    class IdComparator : Comparator<PickTaskEntity.PickTaskItem> {
        override fun compare(o1: PickTaskEntity.PickTaskItem, o2: PickTaskEntity.PickTaskItem): Int {
            return compareValues(o1.id, o2.id)
        }
    }

    /**
     * Routes the base-class confirm action to the same code as the confirm button.
     */
    override fun onConfirm() {
        confirmSelection()
    }
    override fun onReset() {
        // callOnClick runs the reset button's listener, so the reset steps exist in one place
        // only.
        reset.callOnClick()
    }

    /**
     * Toggles a row on tap. It ignores positions outside the data and rows with status 900, then
     * rebinds every row so the checkboxes match the set.
     */
    override fun onItemSelected(position: Int) {
        val items = getAdapter().data
        val item = items.getOrNull(position) ?: return
        val status = item.taskStatus
        if (status != 900) {
            if (selectedPositions.contains(position)) {
                selectedPositions.remove(position)
            } else {
                selectedPositions.add(position)
            }
            getAdapter().notifyDataSetChanged()
        }
    }


    /**
     * The event value is not read. Any event clears the selection and refetches every path in
     * urls.
     */
    override fun onEvent(event: Int) {
        selectedPositions.clear()
        val list = Companion.urls
        if (list.isNullOrEmpty()) {
            finishAllAboveAsync(this)
            return
        }
        // Keeps only items whose status is not 900 across all responses. If none remain, it calls
        // finishAllAboveAsync. Otherwise it replaces sourceTasks on the main thread, reruns
        // initData and dispatches LOAD_LIST_UPDATED.
        fetchEntities<PickTaskEntity>(list, PickTaskEntity::class.java) { tasks ->
            val merged = mutableListOf<PickTaskEntity.PickTaskItem>()
            tasks.forEach { entity ->
                entity.data?.forEach { item ->
                    if (item.taskStatus != 900) {
                        merged.add(item)
                    }

                }
            }
            if (merged.isEmpty()) {
                finishAllAboveAsync(this@LoadMultSelectActivity)
            } else {
                AndroidSchedulers.mainThread().scheduleDirect {
                    sourceTasks = merged
                    // 重新初始化 UI 与列表
                    initData()
                    ListenerRegistry.dispatchEvent(AppConstants.LOAD_LIST_UPDATED)
                }
            }
        }
    }

}
