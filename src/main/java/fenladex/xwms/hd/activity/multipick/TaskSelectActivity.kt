/*
 * Shows the pick tasks that are not yet finished (status 900 counts as completed), lets the user
 * sort them by column and starts picking from a chosen row. Tasks come in through the companion's
 * globalTasks and are filtered by removeCompletedTasks. In load mode groupTasks merges them into
 * DetailGroup rows. Choosing a row either submits its task ids or opens PickDetailActivity through
 * PickDetailActivity.currentTask. Registry events reload the list from globalKeys and, after a
 * confirmed pick, may continue through the remaining rows automatically via autoExecuteNext.
 */
package fenladex.xwms.hd.activity.multipick

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.pick.PickBaseActivity
import fenladex.xwms.hd.activity.pick.TaskSelectActivity.DetailGroup
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.TaskDetailItemBinding
import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity
import fenladex.xwms.hd.entity.pick.PickTaskDetail
import fenladex.xwms.hd.entity.pick.PickTaskItem
import fenladex.xwms.hd.global.Config
import unnamed.AppConstants
import unnamed.ListenerRegistry
import unnamed.OptionPopup
import unnamed.Strings
import unnamed.hide
import unnamed.show
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class TaskSelectActivity : PickBaseActivity() {

    companion object {
        /**
         * Task list shared with the screens that open this one. initData filters it down to
         * unfinished tasks, and a reload replaces it with freshly fetched tasks.
         */
        var globalTasks: List<PickTaskItem>? = null
        /**
         * Keys passed to fetchEntities on reload. When null or empty, a reload calls
         * finishAllAbove instead of fetching.
         */
        var globalKeys: List<String>? = null
    }

    private lateinit var toolBar: BaseToolBar
    private lateinit var recyclerView: RecyclerView
    private lateinit var itemNameView: TextView
    private lateinit var lotView: TextView
    private lateinit var unCompleteQtyView: TextView
    private lateinit var fromLocView: TextView

    // Set when a pick-confirmed event arrives after a task was opened from this list.
    // The next reload then asks whether to continue with the following tasks automatically.
    private var selectionActive = false

    // Whether the remaining tasks are being executed one after another.
    private var autoSelecting = false

    // True after a task has been opened from this list; cleared on the next row click.
    private var userSelecting = false

    /**
     * The list as it was before removeCompletedTasks filtered it, and findMatchingTasks searches
     * this rather than the adapter rows. Once globalTasks is already filtered, later calls leave
     * this equal to the filtered list.
     */
    private var originalTasks: List<PickTaskItem>? = null
    /**
     * Adapter row of the last clicked task, -1 before any click. autoExecuteNext starts from here
     * and moves it past each submitted row.
     */
    private var selectedIndex = -1

    /**
     * Shared drop-down for ship-to names. Its default listener only dismisses, and group rows swap
     * in one that also writes the chosen name into the cell.
     */
    private val spinner: OptionPopup by lazy {
        OptionPopup(this, toolBar).apply {
            setOnItemSelected { dismiss() }
        }
    }

    private val adapter: BaseBindingAdapter<PickTaskItem, TaskDetailItemBinding> by lazy {
        object : BaseBindingAdapter<PickTaskItem, TaskDetailItemBinding>(this) {
            override fun getLayoutId(): Int = R.layout.task_detail_item

            /**
             * Group rows show every distinct ship-to name and a summed quantity. Single tasks show
             * one name and the quantity in the task's converted unit.
             */
            override fun bindItem(item: PickTaskItem?, binding: TaskDetailItemBinding?, position: Int) {
                if (item is DetailGroup) {
                    val shipToNames = item.shipToNames
                    // Joins names with " , ", so [A, B] gives "A , B".
                    val buffer = StringBuffer()
                    shipToNames.forEach {
                        if (buffer.isEmpty()) {
                            buffer.append(it)
                        } else {
                            buffer.append(" , ").append(it)
                        }
                    }
                    binding?.tv1?.text = buffer.toString()
                    binding?.tv1?.setOnClickListener {
                        spinner.clear()
                        spinner.setItems(shipToNames)
                        spinner.showAsDropDown(it)
                        // Choosing a name only changes the text shown in this cell; the group and
                        // its tasks keep their data.
                        spinner.setOnItemSelected { index ->
                            binding?.tv1?.text = shipToNames[index]
                            spinner.dismiss()
                        }
                    }
                } else {
                    // Falls back to shipTo when shipToName is null or empty, so the cell is blank
                    // only when both are missing.
                    val shipToName: String? =
                        if (item?.shipToName.isNullOrEmpty()) item?.shipTo else item?.shipToName
                    binding?.tv1?.text = shipToName
                    binding?.tv1?.setOnClickListener {
                        spinner.clear()
                        spinner.setItems(listOf(shipToName ?: ""))
                        spinner.showAsDropDown(it)
                    }
                }
                binding?.tv2?.text = item?.itemName
                binding?.tv3?.text = item?.lot
                // Units arrive through a callback, and the quantity cells are filled only when it
                // runs. The loaded units are also stored on the item.
                loadUnits(item) { units ->
                    item?.units = units
                    if (item is DetailGroup) {
                        // Group rows format the summed fromQty that groupTasks stored on the
                        // group.
                        formatQtyWithUnits(item.fromQty, units) { qty, unit ->
                            binding?.tv4?.text = qty
                            binding?.tv5?.text = unit
                        }
                    } else {
                        // Uses the first unit whose code equals convertedQtyUM. If none matches,
                        // tv4 and tv5 are not set here.
                        for (current in units) {
                            if (current.unitCode == item?.convertedQtyUM) {
                                binding?.tv5?.text = current.unitName
                                binding?.tv4?.text = formatFromQty(item, current, units)
                                break
                            }
                        }
                    }
                }
                binding?.tv6?.text = item?.fromLoc
                binding?.tv7?.text = item?.loadId
                binding?.tv8?.text = item?.trailerPlate
                binding?.tv9?.text = item?.itemName

                // Alternating backgrounds: odd positions (1, 3, ...) get spilt_wave and even ones
                // get white_wave. tv1 gets the same background as its row.
                val bg = if (position % 2 == 1) R.drawable.spilt_wave else R.drawable.white_wave
                binding?.root?.setBackgroundResource(bg)
                binding?.tv1?.setBackgroundResource(bg)
                // The icon toggles the row's detail container between shown and hidden.
                binding?.iv?.setOnClickListener {
                    if (binding?.detailContainer?.visibility == View.VISIBLE) {
                        binding?.detailContainer!!.hide()
                    } else {
                        binding?.detailContainer?.show()
                    }
                }
            }
        }
    }

    /**
     * Sort state keyed by column name. sortByColumn leaves at most the last clicked column in it,
     * and restoring the original order empties it.
     */
    private val map by lazy { mutableMapOf<String, Int>() }

    override fun getLayoutId(): Int = R.layout.activity_task_select

    /**
     * Can run more than once. onEvent calls it again after a reload, which rebuilds the rows, the
     * grouping and the listeners from the new globalTasks.
     */
    override fun initData() {
        toolBar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recyclerView)
        itemNameView = findViewById(R.id.itemName)
        lotView = findViewById(R.id.lot)
        unCompleteQtyView = findViewById(R.id.unCompleteQty)
        fromLocView = findViewById(R.id.fromLoc)

        setupToolBarWithRes(toolBar, R.string.select_task)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Runs before setItems so the adapter is filled only with tasks whose status is not 900.
        removeCompletedTasks()
        adapter.setItems(globalTasks ?: emptyList())

        // Load mode replaces the rows with DetailGroup rows, so adapter positions no longer match
        // globalTasks one to one.
        if (MultiOwnerPickActivity.pickMode == MultiOwnerPickActivity.TYPE_LOAD) {
            groupTasks()
        }

        // Clicking a row remembers its index and executes the task.
        adapter.setOnItemClickListener { position ->
            selectedIndex = position
            // Cleared so that a pick-confirmed event arms the auto-continue prompt only after
            // chooseTask has opened a task again.
            userSelecting = false
            onItemSelected(position)
        }

        ListenerRegistry.register(AppConstants.EVENT_TASK_REFRESH, this)
        ListenerRegistry.register(AppConstants.EVENT_PICK_CONFIRMED, this)
        // Next-task and task-updated events are registered only in multi mode.
        if (MultiOwnerPickActivity.isMultiMode()) {
            ListenerRegistry.register(AppConstants.EVENT_NEXT_TASK, this)
            ListenerRegistry.register(AppConstants.EVENT_TASK_UPDATED, this)
        }

        // Each header sorts by its own column. All four headers are passed so their arrows can be
        // cleared first.
        itemNameView.setOnClickListener {
            sortByColumn("itemName", itemNameView, listOf(itemNameView, lotView, unCompleteQtyView, fromLocView))
        }
        lotView.setOnClickListener {
            sortByColumn("lot", lotView, listOf(itemNameView, lotView, unCompleteQtyView, fromLocView))
        }
        unCompleteQtyView.setOnClickListener {
            sortByColumn("qty", unCompleteQtyView, listOf(itemNameView, lotView, unCompleteQtyView, fromLocView))
        }
        fromLocView.setOnClickListener {
            sortByColumn("fromLoc", fromLocView, listOf(itemNameView, lotView, unCompleteQtyView, fromLocView))
        }
    }

    /**
     * Opens the task for manual picking. Groups go through autoSpilte, which may first ask how to
     * split the quantity. Setting userSelecting lets the next pick-confirmed event set
     * selectionActive.
     */
    private fun chooseTask(task: PickTaskItem) {
        userSelecting = true
        if (task is DetailGroup) {
            autoSpilte(task)
        } else {
            PickDetailActivity.currentTask = task
            openActivity(PickDetailActivity::class.java)
        }
    }

    /**
     * Rows with status 900 only show a message. Outside load mode, a task that is not two-phase
     * goes to TaskSelect2Activity with every task that shares its stop key. Otherwise the row's
     * ids are submitted: a true result dispatches a refresh, and false opens the task here.
     */
    override fun onItemSelected(position: Int) {
        val selected = adapter.getItem(position)

        if (selected.status != 900) {
            if (MultiOwnerPickActivity.pickMode != MultiOwnerPickActivity.TYPE_LOAD && !isTwoPhase(selected)) {
                TaskSelect2Activity.taskList = findMatchingTasks(selected)
                openActivity(TaskSelect2Activity::class.java)
                return
            }
            submitTaskDetailIds(chooseTaskItem(selected)) { success ->
                if (success) {
                    ListenerRegistry.dispatchEvent(AppConstants.EVENT_TASK_REFRESH)
                } else {
                    chooseTask(selected)
                }
            }
        } else {
            showMessage(Strings.getString(R.string.task_completed))
        }
    }

    // Collect all underlying task ids contained in the clicked row.
    private fun chooseTaskItem(selected: PickTaskItem): List<Int> {
        val ids = mutableListOf<Int>()
        // A group yields its tasks' ids in group order; for example, a group of tasks 4 and 9
        // gives [4, 9].
        if (selected is DetailGroup) {
            selected.tasks.forEach { ids.add(it.id) }
        } else {
            ids.add(selected.id)
        }
        return ids
    }

    // A two-phase task whose transit location flag is missing or "N".
    fun isTwoPhase(selected: PickTaskItem): Boolean {
        // A null hasTransitLoc counts as "N", and the match ignores case, so "n" also qualifies.
        // Any twoPhaseFlag other than "1" gives false.
        return selected.twoPhaseFlag == "1" &&
            "N".equals(selected.hasTransitLoc ?: "N", ignoreCase = true)
    }

    /**
     * Takes three paths. Pick-confirmed only records state. Next-task moves to the row after the
     * current task. Every other registered code reloads the tasks from globalKeys.
     */
    override fun onEvent(code: Int) {

        if (code == AppConstants.EVENT_PICK_CONFIRMED) {
            // Sets selectionActive only when the confirmation follows a task opened by chooseTask.
            // The prompt itself waits for the next reload.
            if (userSelecting) {
                selectionActive = true
            }
            return
        }

        // Finds the row holding PickDetailActivity.currentTask and selects the row after it. With
        // rows [A, B, C], current B selects C. Current C has no later row, so row 0 is selected.
        // If current is not among the rows, nothing is selected.
        if (code == AppConstants.EVENT_NEXT_TASK) {
            var hasVisitedCurrent = false
            var skipFirstIfAllVisited = false
            val itemCount = adapter.data.size
            for (index in 0 until itemCount) {
                val taskAtRow = adapter.data[index]
                if (taskAtRow == PickDetailActivity.currentTask) {
                    hasVisitedCurrent = true
                } else if (hasVisitedCurrent) {
                    onItemSelected(index)
                    skipFirstIfAllVisited = true
                    break
                }
            }
            if (hasVisitedCurrent && !skipFirstIfAllVisited) {
                onItemSelected(0)
            }
            return
        }

        val keys = globalKeys
        if (keys.isNullOrEmpty()) {
            finishAllAbove(this)
            return
        }

        // Tasks with status 900 are dropped. If nothing remains, the screens above are finished
        // rather than showing an empty list.
        fetchEntities(keys, PickTaskDetail::class.java) { results ->
                val tasks = mutableListOf<PickTaskItem>()
                for (detail in results) {
                    detail.data?.forEach {
                        if (it.status != 900) tasks.add(it)
                    }
                }

                if (tasks.isEmpty()) {
                    finishAllAbove(this)
                    return@fetchEntities
                }

                // Stored before initData runs, because initData reads globalTasks.
                globalTasks = tasks
                // Posted to the Android main thread, since initData sets views and the adapter.
                AndroidSchedulers.mainThread().scheduleDirect {
                    initData()
                    // selectionActive is consumed once. A reload after a confirmed pick asks
                    // Config.checkPickAutoNext, and a true answer starts autoExecuteNext. Any
                    // other reload turns automatic continuation off.
                    if (selectionActive) {
                        selectionActive = false
                        Config.checkPickAutoNext(null) { success ->
                            autoSelecting = success
                            if (success) autoExecuteNext()
                        }
                    } else {
                        autoSelecting = false
                    }
                }
            }
    }

    /**
     * Submits rows one after another from selectedIndex, skipping status 900 rows. A true result
     * advances and recurses; false opens that row through chooseTask and stops the chain. With
     * rows [done, open, open] and selectedIndex -1, it starts at 0, skips to 1, submits 1 then 2,
     * and stops at 3. autoSelecting is checked on each step, so sorting halts it.
     */
    private fun autoExecuteNext() {
        if (!autoSelecting) return
        if (selectedIndex < 0) selectedIndex = 0
        while (selectedIndex < adapter.data.size &&
            adapter.data[selectedIndex].status == 900
        ) {
            selectedIndex++
        }
        if (selectedIndex >= adapter.data.size) {
            autoSelecting = false
            return
        }
        val selected = adapter.data[selectedIndex]
        submitTaskDetailIds(chooseTaskItem(selected)) { success ->
            if (success) {
                selectedIndex++
                autoExecuteNext()
            } else {
                chooseTask(selected)
            }
        }
    }

    /**
     * Sets the group's fromQty to the sum of its tasks first. Two-phase groups open directly.
     * Otherwise, when units coded CS and PL both exist and the total is above one PL unitQty but
     * not a multiple of it, the user chooses the PL part, the CS remainder or everything. In every
     * other case the group opens unchanged.
     */
    fun autoSpilte(group: DetailGroup) {
        var totalQty = 0
        for (task in group.tasks) {
            totalQty += task.fromQty
        }
        group.fromQty = totalQty
        if (isTwoPhase(group)) {
            PickDetailActivity.currentTask = group
            openActivity(PickDetailActivity::class.java)
        } else {
            loadUnits(group) { units ->
                var caseUnit: ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit? = null
                var palletUnit: ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit? = null
                for (unit in units) {
                    if ("CS".equals(unit.unitCode, ignoreCase = true)) {
                        caseUnit = unit
                    } else if ("PL".equals(unit.unitCode, ignoreCase = true)) {
                        palletUnit = unit
                    }
                    if (caseUnit != null && palletUnit != null) {
                        break
                    }
                }
                if (caseUnit != null && palletUnit != null) {
                    // Example with a PL unitQty of 40: a total of 100 gives palletQty 80 and
                    // caseQty 20. A total of 80 (a multiple) or 30 (not above 40) skips the
                    // dialog.
                    if (totalQty > palletUnit.unitQty && totalQty % palletUnit.unitQty != 0) {
                        val palletQty = totalQty / palletUnit.unitQty * palletUnit.unitQty
                        val caseQty = totalQty % palletUnit.unitQty
                        // A temporary unit carries only the code into formatFromQty. group.fromQty
                        // is set to each part in turn for formatting, then set again from the
                        // user's choice.
                        val unit = ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit()
                        unit.unitCode = "PL"
                        group.fromQty = palletQty
                        val palletText = formatFromQty(group, unit, units)
                        group.fromQty = caseQty
                        unit.unitCode = "CS"
                        val caseText = formatFromQty(group, unit, units)
                        val allText = Strings.getString(R.string.all) + " " + palletText + " " + caseText
                        // Dialog positions 0, 1 and 2 map to the branches below. The -1 means no
                        // option is preselected.
                        val options = arrayOf<CharSequence>(palletText, caseText, allText)
                        AlertDialog.Builder(this)
                            .setSingleChoiceItems(options, -1) { dialog, which ->
                                dialog?.dismiss()
                                when (which) {
                                    0 -> {
                                        group.convertedQtyUM = "PL"
                                        group.fromQty = palletQty
                                    }
                                    1 -> {
                                        group.convertedQtyUM = "CS"
                                        group.fromQty = caseQty
                                    }
                                    else -> {
                                        // "All" clears convertedQtyUM and restores the full total.
                                        group.convertedQtyUM = ""
                                        group.fromQty = totalQty
                                    }
                                }
                                PickDetailActivity.currentTask = group
                                openActivity(PickDetailActivity::class.java)
                            }
                            .show()
                    } else {
                        PickDetailActivity.currentTask = group
                        openActivity(PickDetailActivity::class.java)
                    }
                } else {
                    PickDetailActivity.currentTask = group
                    openActivity(PickDetailActivity::class.java)
                }
            }
        }
    }

    /**
     * Any sort stops automatic continuation and drops a pending prompt. The column's stored state
     * goes through toggleIndex. currentIndex restores the unsorted order, firstIndex sorts
     * ascending with an up arrow, and any other value sorts descending with a down arrow.
     */
    fun sortByColumn(column: String, view: TextView, list: List<TextView>) {
        autoSelecting = false
        selectionActive = false
        val sortType = toggleIndex(map.getOrPut(column) { currentIndex })

        for (item in list) {
            item.setCompoundDrawables(null, null, null, null)
        }

        // Restoring rebuilds from globalTasks, not from the current rows, and regroups in load
        // mode.
        if (sortType == currentIndex) {
            // Clear the cached sort state and restore the original order.
            map.remove(column)
            map.clear()
            adapter.clearItems()
            removeCompletedTasks()
            adapter.setItems(globalTasks ?: emptyList())
            if (MultiOwnerPickActivity.pickMode == MultiOwnerPickActivity.TYPE_LOAD) {
                groupTasks()
            }
        } else {
            // After getOrPut, a newly clicked column makes the size 2. Clearing then leaves only
            // this column's state.
            if (map.size > 1) {
                map.clear()
            }
            map[column] = sortType
            adapter.data
            // Sorts a copy of the current rows, so in load mode the grouped rows are reordered
            // rather than the raw tasks.
            val sorted = ArrayList<PickTaskItem>()
            sorted.addAll(adapter.data)
            // Text columns compare strings, with null read as "". The quantity column compares
            // fromQty numerically, so 9 sorts before 10, which a string compare would reverse.
            when (column) {
                "itemName", "lot", "fromLoc" -> sorted.sortWith(
                    if (sortType == firstIndex) {
                        compareBy<PickTaskItem> { columnValue(column, it) }
                    } else {
                        compareByDescending<PickTaskItem> { columnValue(column, it) }
                    }
                )
                else -> sorted.sortWith(
                    if (sortType == firstIndex) {
                        compareBy<PickTaskItem> { it.fromQty }
                    } else {
                        compareByDescending<PickTaskItem> { it.fromQty }
                    }
                )
            }
            if (sortType == firstIndex) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.drawable.arrow_up), null)
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.drawable.arrow_down), null)
            }
            adapter.setItems(sorted)
        }
    }

    private fun columnValue(column: String, item: PickTaskItem): String = when (column) {
        "itemName" -> item.itemName ?: ""
        "lot" -> item.lot ?: ""
        "fromLoc" -> item.fromLoc ?: ""
        else -> item.fromQty.toString()
    }

    // Keeps the full task list and leaves only unfinished tasks in the shared list.
    private fun removeCompletedTasks() {
        val tasks = globalTasks
        // Assigned before the null check, so a null globalTasks also sets originalTasks to null.
        originalTasks = tasks
        if (tasks == null) {
            return
        }
        val pending = ArrayList<PickTaskItem>()
        for (task in tasks) {
            if (task.status != 900) {
                pending.add(task)
            }
        }
        globalTasks = pending
    }

    /**
     * Joins the listed fields with "-". Null fields appear as "null" through string templates. In
     * multi mode, tasks equal in all these fields fall into one group.
     */
    override fun buildLotKey(item: PickTaskItem): String {
        return "${item.loadId}-${item.fromLoc}-${item.itemCode}-${item.companyCode}-${item.packingCode}-${item.category1}-${item.hasTransitLoc}-${item.batch}-${item.lot}-${item.agingDate}-${item.manufactureDate}-${item.expirationDate}-${item.attribute1}-${item.attribute2}-${item.attribute3}-${item.attribute4}-${item.attribute5}-${item.attribute6}-${item.attribute7}-${item.attribute8}"
    }

    /**
     * Compares buildStopKey of the given task with every task in originalTasks, so the result can
     * include status 900 tasks while originalTasks still holds them. A null or empty originalTasks
     * gives an empty list.
     */
    fun findMatchingTasks(item: PickTaskItem): List<PickTaskItem> {
        val matches = mutableListOf<PickTaskItem>()
        val target = buildStopKey(item)
        for (it in (originalTasks ?: emptyList())) {
            if (target == buildStopKey(it)) matches.add(it)
        }
        return matches
    }

    /**
     * Returns at once if the first row is already a DetailGroup, so a second call does not regroup
     * groups. Only tasks whose status is not 900 are grouped. Each group gets its tasks' summed
     * fromQty and its distinct ship-to names (shipToName, else shipTo) in first-seen order. For
     * example, tasks of qty 5 and 7 with one ship-to give a group of 12 with one name.
     */
    fun groupTasks() {
        val currentList = adapter.data
        if (currentList.getOrNull(0) is DetailGroup) {
            return
        }
        val groupedMap = LinkedHashMap<String, DetailGroup>()
        // Multi mode groups by buildLotKey, keeps tasks at location "JHZC-01" as single rows, and
        // sorts the result. Other modes group by buildStopKey and keep first-seen order.
        if (MultiOwnerPickActivity.isMultiMode()) {
            val aggregated = ArrayList<PickTaskItem>()
            for (it in currentList) {
                if (it.status != 900) {
                    if ("JHZC-01".equals(it.fromLoc, ignoreCase = true)) {
                        aggregated.add(it)
                        continue
                    }
                    val key = buildLotKey(it)
                    val group = groupedMap.getOrPut(key) { toTaskSelectItem(it) }
                    group.tasks.add(it)
                }
            }
            for ((_, group) in groupedMap) {
                val uniqueShipTo = LinkedHashSet<String?>()
                var totalQty = 0
                for (task in group.tasks) {
                    val shipToName = task.shipToName ?: task.shipTo
                    if (!uniqueShipTo.contains(shipToName)) {
                        group.shipToNames.add((task.shipToName ?: task.shipTo)!!)
                        uniqueShipTo.add((task.shipToName ?: task.shipTo)!!)
                    }
                    totalQty += task.fromQty
                }
                aggregated.add(group)
                group.fromQty = totalQty
            }
            // Sorted by shipTo, then loadId, then "JHZC-01" rows after the others with the same
            // shipTo and loadId, then location, company, item and lot.
            aggregated.sortWith(compareBy<PickTaskItem> { it.shipTo }.thenBy { it.loadId }.thenBy { if ("JHZC-01".equals(it.fromLoc, ignoreCase = true)) 1 else 0 }.thenBy { it.fromLoc }.thenBy { it.companyCode }.thenBy { it.itemCode }.thenBy { it.lot })
            adapter.setItems(aggregated)
        } else {
            for (it in currentList) {
                if (it.status != 900) {
                    val key = buildStopKey(it)
                    val group = groupedMap.getOrPut(key) { toTaskSelectItem(it) }
                    group.tasks.add(it)
                }
            }
            for ((_, group) in groupedMap) {
                val uniqueShipTo = LinkedHashSet<String?>()
                var totalQty = 0
                for (task in group.tasks) {
                    val shipToName = task.shipToName ?: task.shipTo
                    if (!uniqueShipTo.contains(shipToName)) {
                        group.shipToNames.add((task.shipToName ?: task.shipTo)!!)
                        uniqueShipTo.add((task.shipToName ?: task.shipTo)!!)
                    }
                    totalQty += task.fromQty
                }
                group.fromQty = totalQty
            }
            // LinkedHashMap keeps the groups in the order their first task appeared.
            adapter.setItems(groupedMap.values.toMutableList<PickTaskItem>())
        }
    }
}
