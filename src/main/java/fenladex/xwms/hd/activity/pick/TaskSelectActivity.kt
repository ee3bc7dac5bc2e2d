/*
 * Shows the open pick tasks for one or more task numbers as a list and sends a chosen row to the
 * next pick step. initData copies the shared companion lists into the adapter and drops status-900
 * rows. In the load and customer types it also merges rows into DetailGroup entries, whose
 * quantity is the sum of their members, and orders them with a chain of tie-breaking comparators.
 * A chosen row either has its detail ids submitted at once, opens TaskSelect2Activity with its lot
 * matches, or opens PickDetailActivity, for groups after an optional pallet/case split dialog.
 * Events from ListenerRegistry drive reloads, moving to the next row and an auto-advance chain,
 * and the flags selectedIndex, selectionActive, userSelecting and reloadPending coordinate these
 * steps.
 */
package fenladex.xwms.hd.activity.pick

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.TaskDetailItemBinding
import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit
import fenladex.xwms.hd.entity.pick.PickTaskDetail
import fenladex.xwms.hd.entity.pick.PickTaskItem
import fenladex.xwms.hd.entity.pick.TaskListEntity
import fenladex.xwms.hd.global.Config
import unnamed.AppConstants
import unnamed.HttpCallback
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.OptionPopup
import unnamed.Strings
import unnamed.hide
import unnamed.show
import java.util.LinkedHashMap
import java.util.LinkedHashSet

class TaskSelectActivity : PickBaseActivity() {

    /**
     * Created on first use and anchored to the toolbar. Its first handler only dismisses;
     * onSpiltListClick later replaces that handler with one that writes the chosen name into a
     * row.
     */
    private val spinner by lazy {
        OptionPopup(this, toolbar).also {
            it.setOnItemSelected { i->
                it.dismiss()
            }
        }
    }

    /**
     * Row index the auto-advance chain works on. A row click sets it, and autoExecuteNext treats
     * -1 as 0 and moves it past status-900 rows.
     */
    private var selectedIndex = -1
    /**
     * Gate for autoExecuteNext. A reload that had reloadPending sets it from
     * Config.checkPickAutoNext; a header sort, a reload without pending work, or reaching the end
     * of the list clears it.
     */
    private var selectionActive = false
    /**
     * Set to true when chooseTaskItem opens a screen for manual picking, and cleared by a row
     * click. EVENT_PICK_CONFIRMED marks reloadPending only while this is true.
     */
    private var userSelecting = false
    /**
     * Set by EVENT_PICK_CONFIRMED and consumed by the next reload in onEvent, which then asks
     * Config.checkPickAutoNext whether to start the auto-advance chain.
     */
    private var reloadPending = false
    /**
     * Snapshot taken by filterCompleted before completed rows are dropped, so findMatchingTasks
     * still sees status-900 rows.
     */
    private var originalTasks: List<PickTaskItem>? = null

    /**
     * Applies the choice from the split dialog built in autoSpiltUnits. Index 0 takes the pallet
     * part, 1 takes the case part, and any other index (the combined entry at 2) keeps the whole
     * quantity with an empty unit code. Example with 100 units and 40 per pallet: 0 gives PL 80, 1
     * gives CS 20 and 2 gives 100.
     */
    inner class SpiltChoiceListener(
        private val group: DetailGroup,
        private val palletQty: Int,
        private val caseQty: Int,
        private val totalQty: Int,
        private val activity: TaskSelectActivity
    ) : DialogInterface.OnClickListener {
        override fun onClick(
            dialog: DialogInterface?,
            which: Int
        ) {
            // The single-choice dialog is built without buttons, so the tap itself must close it.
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
                    group.convertedQtyUM = ""
                    group.fromQty = totalQty
                }
            }
            // This shared field hands the group to the detail screen; onEvent also compares rows
            // against it to find the next row.
            PickDetailActivity.selectedTask = group
            activity.openActivity(PickDetailActivity::class.java)
        }
    }

    // True for two-phase tasks that have no transit location.
    private fun isTwoPhase(task: PickTaskItem): Boolean {
        // twoPhaseFlag must be exactly "1". A null hasTransitLoc counts as "N" and the match
        // ignores case, so "1" with null or "n" gives true, while "1" with "Y" gives false.
        return task.twoPhaseFlag == "1" && "N".equals(
            task.hasTransitLoc ?: "N",
            ignoreCase = true
        )
    }

    private fun onItemNameHeaderClick(view: View) {
        // Each header passes all four headers as siblings, so sortByColumn can clear every arrow
        // before it draws one on the clicked header.
        sortByColumn("itemName", itemName, listOf(itemName, lot, unCompleteQty, fromLoc))
    }

    private fun onLotHeaderClick(view: View) {
        sortByColumn("lot", lot, listOf(itemName, lot, unCompleteQty, fromLoc))
    }

    private fun onQtyHeaderClick(view: View) {
        sortByColumn("qty", unCompleteQty, listOf(itemName, lot, unCompleteQty, fromLoc))
    }

    private fun onFromLocHeaderClick(view: View) {
        sortByColumn("fromLoc", fromLoc, listOf(itemName, lot, unCompleteQty, fromLoc))
    }

    private fun buildFullKey(task: PickTaskItem): String {
        // Grouping key for the load type. It covers load, location, item, company, packing,
        // category, transit flag, batch, lot, dates and eight attributes, but not shipTo, so one
        // group can hold rows for several ship-tos. Null fields become the text "null" in the
        // concatenation.
        return task.loadId + "-" + task.fromLoc + "-" + task.itemCode + "-" + task.companyCode + "-" + task.packingCode + "-" + task.category1 + "-" + task.hasTransitLoc + "-" + task.batch + "-" + task.lot + "-" + task.agingDate + "-" + task.manufactureDate + "-" + task.expirationDate + "-" + task.attribute1 + "-" + task.attribute2 + "-" + task.attribute3 + "-" + task.attribute4 + "-" + task.attribute5 + "-" + task.attribute6 + "-" + task.attribute7 + "-" + task.attribute8
    }

    private fun findMatchingTasks(task: PickTaskItem): List<PickTaskItem> {
        // Compares buildLotKey keys over the unfiltered snapshot, so completed rows that share the
        // key are included; before any snapshot exists the result is empty.
        val result = ArrayList<PickTaskItem>()
        val key = buildLotKey(task)
        val all = originalTasks ?: emptyList()
        for (item in all) {
            if (key == buildLotKey(item)) {
                result.add(item)
            }
        }
        return result
    }

    private fun onListItemClickInternal(position: Int) {
        selectedIndex = position
        // Cleared before handling the click, so EVENT_PICK_CONFIRMED marks a reload only if this
        // click ends in chooseTaskItem.
        userSelecting = false
        onItemSelected(position)
    }

    fun buildShipKey(task: PickTaskItem): String {
        // Key for JHZC-01 rows in the last branch of regroupTasks. It leads with shipTo and has no
        // fromLoc, so rows for different ship-tos never share a group.
        return task.shipTo + "-" + task.loadId + "-" + task.itemCode + "-" + task.companyCode + "-" + task.packingCode + "-" + task.shipTo + "-" + task.category1 + "-" + task.hasTransitLoc + "-" + task.batch + "-" + task.lot + "-" + task.agingDate + "-" + task.manufactureDate + "-" + task.expirationDate + "-" + task.attribute1 + "-" + task.attribute2 + "-" + task.attribute3 + "-" + task.attribute4 + "-" + task.attribute5 + "-" + task.attribute6 + "-" + task.attribute7 + "-" + task.attribute8
    }

    // Groups the open tasks by the current type; in the load and customer types tasks at JHZC-01 stay single.
    private fun regroupTasks() {
        // Works on the rows already in the adapter, so callers load taskDetails into it first, as
        // initData and the reset path of sortByColumn do.
        val currentItems: List<PickTaskItem> = adapter.data ?: emptyList()
        val grouped = LinkedHashMap<String, DetailGroup>()
        if (TypeActivity.selectedIndex == TypeActivity.TYPE_LOAD) {
            val jhzcList = ArrayList<PickTaskItem>()
            // JHZC-01 rows go straight into the result list. Every other open row joins the group
            // for its buildFullKey, and the first row with a key creates that group through
            // toTaskSelectItem and is also added as a member.
            for (task in currentItems) {
                if (task.status != 900) {
                    if ("JHZC-01".equals(task.fromLoc, ignoreCase = true)) {
                        jhzcList.add(task)
                    } else {
                        val key = buildFullKey(task)
                        val existing = grouped[key]
                        val group = if (existing != null) existing else {
                            val g = toTaskSelectItem(task)
                            grouped[key] = g
                            g
                        }
                        group.tasks.add(task)
                    }
                }
            }
            // Each group collects distinct ship-to labels (name, else code) in first-seen order
            // and replaces its fromQty with the sum of its members. Example: members of 5, 3 and 2
            // give 10.
            for (entry in grouped.values) {
                val shipTo = LinkedHashSet<String>()
                var sum = 0
                for (task in entry.tasks) {
                    if (!shipTo.contains(task.shipToName ?: task.shipTo)) {
                        entry.shipToNames.add(task.shipToName ?: task.shipTo!!)
                        shipTo.add(task.shipToName ?: task.shipTo!!)
                    }
                    sum += task.fromQty
                }
                // Adding the group before setting its sum has no effect on the result, because the
                // list holds the same object.
                jhzcList.add(entry)
                entry.fromQty = sum
            }
            // Each wrapper asks its inner comparator first and only breaks its ties, so the
            // innermost comparator is the main key. The order is loadId, then non-JHZC-01 before
            // JHZC-01, fromLoc, JHZC-01 ship-to, itemCode and finally lot.
            val sorted = jhzcList.sortedWith(
                LotTieBreakAltComparator(
                    ItemCodeThenComparator(
                        JhzcShipToComparator(
                            FromLocThenComparator(
                                JhzcThenComparator(LoadIdComparator())
                            )
                        )
                    )
                )
            )
            adapter.setItems(sorted)
        } else if (TypeActivity.selectedIndex == TypeActivity.TYPE_CUSTOMER) {
            // Same shape as the load branch, but rows are grouped by buildStopKey.
            val jhzcList = ArrayList<PickTaskItem>()
            for (task in currentItems) {
                if (task.status != 900) {
                    if ("JHZC-01".equals(task.fromLoc, ignoreCase = true)) {
                        jhzcList.add(task)
                    } else {
                        val key = buildStopKey(task)
                        val existing = grouped[key]
                        val group = if (existing != null) existing else {
                            val g = toTaskSelectItem(task)
                            grouped[key] = g
                            g
                        }
                        group.tasks.add(task)
                    }
                }
            }
            for (entry in grouped.values) {
                val shipTo = LinkedHashSet<String>()
                var sum = 0
                for (task in entry.tasks) {
                    if (!shipTo.contains(task.shipToName ?: task.shipTo)) {
                        entry.shipToNames.add(task.shipToName ?: task.shipTo!!)
                        shipTo.add(task.shipToName ?: task.shipTo!!)
                    }
                    sum += task.fromQty
                }
                entry.fromQty = sum
                jhzcList.add(entry)
            }
            // Order here is stopSeq highest first, then shipTo, loadId, non-JHZC-01 before
            // JHZC-01, fromLoc and lot.
            val sorted = jhzcList.sortedWith(
                LotTieBreakComparator(
                    FromLocTieComparator(
                        JhzcTieComparator(
                            LoadIdTieComparator(
                                ShipToTieComparator(StopSeqDescComparator())
                            )
                        )
                    )
                )
            )
            adapter.setItems(sorted)
        } else {
            for (task in currentItems) {
                if (task.status != 900) {
                    // In this branch JHZC-01 rows are grouped as well, by buildShipKey, and the
                    // groups keep insertion order without a sort.
                    val key = if ("JHZC-01".equals(task.fromLoc, ignoreCase = true)) buildShipKey(task) else buildLotKey(task)
                    val existing = grouped[key]
                    val group = if (existing != null) existing else {
                        val g = toTaskSelectItem(task)
                        grouped[key] = g
                        g
                    }
                    group.tasks.add(task)
                }
            }
            for (entry in grouped.values) {
                val shipTo = LinkedHashSet<String>()
                var sum = 0
                for (task in entry.tasks) {
                    if (!shipTo.contains(task.shipToName ?: task.shipTo)) {
                        entry.shipToNames.add(task.shipToName ?: task.shipTo!!)
                        shipTo.add(task.shipToName ?: task.shipTo!!)
                    }
                    sum += task.fromQty
                }
                entry.fromQty = sum
            }
            adapter.setItems(grouped.values.toList())
        }
    }

    private fun filterCompleted() {
        // Keeps the full list in originalTasks and narrows the shared taskDetails to rows whose
        // status is not 900; a null taskDetails leaves both null.
        originalTasks = taskDetails
        val source = originalTasks
        if (source != null) {
            taskDetails = source.filter { it.status != 900 }
        }
    }

    /**
     * One adapter binds both plain PickTaskItem rows and DetailGroup rows into the same layout.
     * Group rows show their combined ship-tos and summed quantity, and plain rows show their own
     * converted quantity.
     */
    private val adapter: BaseBindingAdapter<PickTaskItem, TaskDetailItemBinding> by lazy {
        object : BaseBindingAdapter<PickTaskItem, TaskDetailItemBinding>(this) {
            override fun getLayoutId(): Int = R.layout.task_detail_item

            override fun bindItem(
                task: PickTaskItem?,
                binding: TaskDetailItemBinding?,
                i: Int
            ) {
                if (task is DetailGroup) {
                    val shipToList = task.shipToNames
                    // The separator goes only between entries, so the names A and B show as "A ,
                    // B".
                    val sb = StringBuffer()
                    for (str in shipToList) {
                        if (sb.length != 0) {
                            sb.append(" , ")
                            sb.append(str)
                        } else {
                            sb.append(str)
                        }
                    }
                    val displayText = sb.toString()
                    binding?.tv1?.text = displayText
                    binding?.tv1?.setOnClickListener { view ->
                        onSpiltListClick(this@TaskSelectActivity, shipToList, binding, view)
                    }
                } else {
                    // Falls back to the shipTo code when the name is null or empty.
                    val shipTo = if (task?.shipToName.isNullOrEmpty()) task?.shipTo else task?.shipToName
                    binding?.tv1?.text = shipTo
                    binding?.tv1?.setOnClickListener { view ->
                        onShipToClick(this@TaskSelectActivity, shipTo, view)
                    }
                }
                binding?.tv2?.text = task?.itemName
                binding?.tv3?.text = task?.lot
                // loadUnits answers through a callback. The units are stored on the row, and the
                // quantity cells are filled in there.
                loadUnits(task) { units ->
                    task?.units = units
                    if (task is DetailGroup) {
                        // Groups format their summed or split fromQty across the loaded units.
                        formatQtyWithUnits(task.fromQty, units) { qty, unitName ->
                            binding?.tv4?.text = qty
                            binding?.tv5?.text = unitName
                        }
                    } else {
                        // Plain rows show their quantity in the unit named by convertedQtyUM; if
                        // no unit has that code, tv4 and tv5 are not touched.
                        val targetUnit = units.firstOrNull { it.unitCode == task?.convertedQtyUM }
                        if (targetUnit != null) {
                            binding?.tv5?.text = targetUnit.unitName
                            val qty = formatFromQty(task, targetUnit, units)
                            binding?.tv4?.text = qty
                        }
                    }
                }
                binding?.tv6?.text = task?.fromLoc
                binding?.tv7?.text = task?.loadId
                binding?.tv8?.text = task?.trailerPlate
                binding?.tv9?.text = task?.itemName
                // Odd positions get spilt_wave and even ones white_wave, so rows 0, 1 and 2 are
                // white, spilt, white.
                val bgRes = if (i % 2 == 1) R.drawable.spilt_wave else R.drawable.white_wave
                binding?.root?.setBackgroundResource(bgRes)
                binding?.tv1?.setBackgroundResource(bgRes)
                binding?.iv?.setOnClickListener { view -> onExpandClick(binding, view) }
            }

            /**
             * Refills the shared popup with this group's ship-to names and replaces its handler,
             * so picking a name writes it into tv1 of this row.
             */
            private fun onSpiltListClick(
                activity: TaskSelectActivity,
                list: List<String>,
                binding: TaskDetailItemBinding?,
                view: View
            ) {
                activity.spinner.clear()
                activity.spinner.setItems(list)
                activity.spinner.showAsDropDown(view)
                activity.spinner.setOnItemSelected { i ->
                    binding?.tv1?.text = list[i]
                    activity.spinner.dismiss()
                }
            }

            /**
             * Shows a single entry, the row's ship-to label, or an empty string when it is null.
             */
            private fun onShipToClick(activity: TaskSelectActivity, shipTo: String?, view: View) {
                activity.spinner.clear()
                activity.spinner.setItems(listOf(shipTo ?: ""))
                activity.spinner.showAsDropDown(view)
            }

            private fun onExpandClick(binding: TaskDetailItemBinding?, view: View) {
                // Toggles the row's detail container between shown and hidden.
                if (binding?.detailContainer?.visibility == View.VISIBLE) {
                    binding?.detailContainer!!.hide()
                } else {
                    binding?.detailContainer?.show()
                }
            }
        }
    }

    /**
     * Sort state per column name, as returned by toggleIndex. sortByColumn keeps at most one entry
     * after each click and empties the map when the state comes back to currentIndex.
     */
    private val map: MutableMap<String, Int> by lazy { mutableMapOf() }

    /**
     * Assigned in initData, which also attaches the header listeners, so no sort can run before
     * these are set.
     */
    lateinit var toolbar: BaseToolBar
    lateinit var recyclerView: RecyclerView
    lateinit var itemName: TextView
    lateinit var lot: TextView
    lateinit var unCompleteQty: TextView
    lateinit var fromLoc: TextView

    /**
     * Null text fields become "", so they sort before any other value in ascending order. The qty
     * key is text, but sortByColumn sorts qty with the numeric fromQty comparators instead.
     */
    private fun taskKeyOf(column: String, task: PickTaskItem): String {
        return when(column) {
            "itemName" -> task.itemName ?: ""
            "lot" -> task.lot ?: ""
            "qty" -> task.fromQty.toString()
            "fromLoc" -> task.fromLoc ?: ""
            else -> task.fromQty.toString()
        }
    }

    private fun sortByColumn(column: String, view: TextView, siblings: List<TextView>) {
        // Sorting stops any auto-advance run: autoExecuteNext returns at once while
        // selectionActive is false, and with reloadPending cleared the next reload does not
        // restart it.
        selectionActive = false
        reloadPending = false
        // A column without stored state starts from currentIndex, and toggleIndex gives the state
        // that follows it.
        val nextState = toggleIndex(map.getOrPut(column) { currentIndex })
        siblings.forEach { it.setCompoundDrawables(null, null, null, null) }
        // Back at currentIndex, all sort state is dropped and the default view is rebuilt from
        // taskDetails. Rows are regrouped in the load and customer types, since the adapter may
        // still hold sorted rows.
        if (nextState == currentIndex) {
            map.remove(column)
            map.clear()
            adapter.clearItems()
            filterCompleted()
            adapter.setItems(taskDetails ?: emptyList())
            if (TypeActivity.selectedIndex == TypeActivity.TYPE_LOAD || TypeActivity.selectedIndex == TypeActivity.TYPE_CUSTOMER) {
                regroupTasks()
            }
        } else {
            // After getOrPut, more than one entry means another column still has state; clearing
            // leaves only this column.
            if (map.size > 1) {
                map.clear()
            }
            map[column] = nextState
            // Sorts a copy of the current rows, so groups built earlier keep their members and
            // sums.
            val list = ArrayList<PickTaskItem>()
            list.addAll(adapter.data)
            val comparator = if (nextState == firstIndex) {
                Comparator<PickTaskItem> { o1, o2 ->
                    compareValues(taskKeyOf(column, o1), taskKeyOf(column, o2))
                }
            } else {
                Comparator<PickTaskItem> { o1, o2 ->
                    compareValues(taskKeyOf(column, o2), taskKeyOf(column, o1))
                }
            }
            // Quantities compare as numbers, so ascending puts 9 before 10, whereas their text
            // keys would put "10" first.
            val direction = if (nextState == firstIndex) FromQtyComparator() else FromQtyDescComparator()
            when(column) {
                "fromLoc", "lot", "itemName" -> list.sortWith(comparator)
                else -> { list.sortWith(direction) }
            }
            // The clicked header shows an up arrow for firstIndex and a down arrow for any other
            // state.
            if (nextState == firstIndex) {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.drawable.arrow_up), null)
            } else {
                view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getDrawable(R.drawable.arrow_down), null)
            }
            adapter.setItems(list)
        }
    }

    /**
     * Completed rows (status 900) only show a message. Two-phase rows, and every row in the load
     * and customer types, have their ids passed to submitTaskDetailIds at once. Success dispatches
     * EVENT_TASK_REFRESH, which this screen also listens to and which reloads the list; failure
     * falls back to chooseTaskItem. Other rows open TaskSelect2Activity with every row sharing
     * their lot key.
     */
    override fun onItemSelected(position: Int) {
        adapter.data.run {
            // A position outside the list returns without doing anything.
            val task = getOrNull(position) ?: return
            if (task.status != 900) {
                if (isTwoPhase(task) || (TypeActivity.selectedIndex == TypeActivity.TYPE_LOAD || TypeActivity.selectedIndex == TypeActivity.TYPE_CUSTOMER)) {
                    submitTaskDetailIds(completeTaskDetailIds(task)) { success ->
                        if (success) {
                            ListenerRegistry.dispatchEvent(AppConstants.EVENT_TASK_REFRESH)
                        } else {
                            chooseTaskItem(task)
                        }
                    }
                } else {
                    TaskSelect2Activity.selectedList = findMatchingTasks(task)
                    openActivity(TaskSelect2Activity::class.java)
                }
            } else {
                showMessage(Strings.getString(R.string.task_completed))
            }
        }
    }

    /**
     * Works through the rows from selectedIndex, skipping status-900 rows and submitting the next
     * one. On success it calls itself again from the callback for the following index. Example:
     * rows [900, open, open] with index -1 start at 0, skip to 1 and submit row 1.
     */
    private fun autoExecuteNext() {
        if (!selectionActive) return
        if (selectedIndex < 0) selectedIndex = 0
        while (selectedIndex < adapter.data.size && adapter.data[selectedIndex].status == 900) {
            selectedIndex++
        }
        // Reaching the end also clears selectionActive, so a later call does nothing until a
        // reload sets it again.
        if (selectedIndex >= adapter.data.size) {
            selectionActive = false
            return
        }
        val task = adapter.data[selectedIndex]
        submitTaskDetailIds(completeTaskDetailIds(task)) { success ->
            if (success) {
                selectedIndex++
                autoExecuteNext()
            } else {
                // A failed submit ends the chain at this row and opens it for manual picking.
                chooseTaskItem(task)
            }
        }
    }

    private fun chooseTaskItem(task: PickTaskItem) {
        // Marks manual picking, so a later EVENT_PICK_CONFIRMED schedules the auto-advance check.
        // Groups go through autoSpilte, and plain rows open PickDetailActivity directly.
        userSelecting = true
        if (task is DetailGroup) {
            autoSpilte(task)
            return
        }
        PickDetailActivity.selectedTask = task
        openActivity(PickDetailActivity::class.java)
    }

    private fun completeTaskDetailIds(task: PickTaskItem): List<Int> {
        // A group submits every member id in one call; a plain row submits only its own id.
        return if (task is DetailGroup) {
            task.tasks.map { it.id }
        } else {
            listOf(task.id)
        }
    }

    private fun autoSpilte(group: DetailGroup) {
        // Resets the group quantity to the member sum, because an earlier split choice in
        // SpiltChoiceListener may have left it at the pallet or case part. Two-phase groups skip
        // the split; other groups wait for their packing units.
        var qty = 0
        for (task in group.tasks) {
            qty += task.fromQty
        }
        group.fromQty = qty
        if (isTwoPhase(group)) {
            PickDetailActivity.selectedTask = group
            openActivity(PickDetailActivity::class.java)
        } else {
            loadUnits(group) { list ->
                autoSpiltUnits(group, list, qty)
            }
        }
    }

    // Offers to split the quantity into full pallets and the remaining cases.
    private fun autoSpiltUnits(group: DetailGroup, units: List<PackingUnit>, totalQty: Int) {
        var plUnit: PackingUnit? = null
        var csUnit: PackingUnit? = null
        // Codes match ignoring case, and the scan stops as soon as both a CS and a PL unit have
        // been seen.
        for (unit in units) {
            when {
                unit.unitCode.equals("CS", ignoreCase = true) -> {
                    csUnit = unit
                }
                unit.unitCode.equals("PL", ignoreCase = true) -> {
                    plUnit = unit
                }
            }
            if (csUnit != null && plUnit != null) break
        }
        // The dialog appears only when both units exist and the total is more than one pallet but
        // not a whole number of pallets. Example: with 40 per pallet, 100 gives 80 pallet units
        // and 20 cases, while 80 or 30 skip the dialog.
        if (csUnit != null && plUnit != null && totalQty > plUnit.unitQty && totalQty % plUnit.unitQty != 0) {
            val palletQty = totalQty / plUnit.unitQty * plUnit.unitQty
            val caseQty = totalQty % plUnit.unitQty
            // formatFromQty reads the group's fromQty, so the group is set to each part in turn
            // before formatting. It is left holding the case part until the listener stores the
            // chosen value.
            val splitUnit = PackingUnit().also { u -> u.unitCode = "PL" }
            group.fromQty = palletQty
            val palletText = formatFromQty(group, splitUnit, units)
            group.fromQty = caseQty
            splitUnit.unitCode = "CS"
            val caseText = formatFromQty(group, splitUnit, units)
            // The third entry puts the localized "all" label before both texts and maps to the
            // else branch of SpiltChoiceListener.
            val items = arrayOf(palletText, caseText, Strings.getString(R.string.all).let { s -> "$s $palletText $caseText" })
            AlertDialog.Builder(this)
                .setSingleChoiceItems(items, -1, SpiltChoiceListener(group, palletQty, caseQty, totalQty, this))
                .show()
        } else {
            // Otherwise the group opens with its full summed quantity.
            PickDetailActivity.selectedTask = group
            openActivity(PickDetailActivity::class.java)
        }
    }

    override fun onEvent(event: Int) {
        // EVENT_PICK_CONFIRMED only records a pending reload, EVENT_NEXT_TASK moves the selection,
        // and any other event reloads the tasks.
        val finishedEvent = AppConstants.EVENT_PICK_CONFIRMED
        if (event == finishedEvent) {
            if (userSelecting) {
                reloadPending = true
            }
            return
        }
        if (event == AppConstants.EVENT_NEXT_TASK) {
            // Finds the row equal to PickDetailActivity.selectedTask and selects the one after it.
            // If that was the last row, the choice wraps to row 0; if no row matches, nothing
            // happens. The following row is chosen even when completed, in which case
            // onItemSelected only shows its message.
            var selectedSeen = false
            var nextSelected = false
            for (index in adapter.data.indices) {
                if (adapter.data[index] == PickDetailActivity.selectedTask) {
                    selectedSeen = true
                    continue
                }
                if (selectedSeen) {
                    onItemSelected(index)
                    nextSelected = true
                    break
                }
            }
            if (selectedSeen && !nextSelected) {
                onItemSelected(0)
            }
            return
        }
        if (TypeActivity.selectedIndex == TypeActivity.TYPE_LOAD || TypeActivity.selectedIndex == TypeActivity.TYPE_CUSTOMER) {
            // The load and customer types reload every number in taskNos; a null or empty list
            // calls finishAllAbove.
            val tasks = taskNos ?: emptyList<String>()
            if (tasks.isNotEmpty()) {
                fetchEntities(tasks, PickTaskDetail::class.java) { responses ->
                    val allItems = ArrayList<PickTaskItem>()
                    for (response in responses) {
                        val dataList = response.data
                        if (dataList != null) {
                            for (d in dataList) {
                                if (d.status != 900) {
                                    allItems.add(d)
                                }
                            }
                        }
                    }
                    // No open row in any response means nothing is left to pick here.
                    if (allItems.isEmpty()) {
                        finishAllAbove(this@TaskSelectActivity)
                        return@fetchEntities
                    }
                    // initData runs the full setup again on the new list, including filtering and
                    // regrouping.
                    taskDetails = allItems
                    initData()
                    // Only a reload after a manual confirm asks whether to continue automatically;
                    // any other reload ends an auto-advance run.
                    if (reloadPending) {
                        reloadPending = false
                        Config.checkPickAutoNext(null) { hasMore ->
                            selectionActive = hasMore
                            if (hasMore) {
                                autoExecuteNext()
                            }
                        }
                    } else {
                        selectionActive = false
                    }
                    // After an update, the detail screen's selected row is swapped for the freshly
                    // loaded object with the same id, keeping the quantity and units chosen
                    // before.
                    if (event == AppConstants.EVENT_TASK_UPDATED) {
                        val selected = PickDetailActivity.selectedTask
                        if (selected !is DetailGroup) {
                            val match = allItems.firstOrNull { task ->
                                selected != null && task.id == selected.id
                            }
                            if (match != null) {
                                PickDetailActivity.selectedTask = match
                                match.fromQty = selected!!.fromQty
                                match.units = selected.units
                            }
                        } else {
                            // A group is rebuilt from its old member ids. The first member seeds a
                            // new group through toTaskSelectItem, and only ids still open after
                            // the reload are added as members. An empty member list leaves
                            // selectedTask null, and the rebuilt group has no shipToNames.
                            val byId = allItems.associateBy { it.id }
                            var group: DetailGroup? = null
                            for (task in selected.tasks) {
                                if (group == null) {
                                    group = toTaskSelectItem(task)
                                }
                                val match = byId[task.id]
                                if (match != null && group != null) {
                                    group.tasks.add(match)
                                }
                            }
                            if (group != null) {
                                group.fromQty = selected.fromQty
                                group.units = selected.units
                            }
                            PickDetailActivity.selectedTask = group
                        }
                        AppConstants.PICK_DETAIL_UPDATED.also { action -> ListenerRegistry.dispatchEvent(action) }
                    }
                }
            } else {
                finishAllAbove(this)
            }
        } else {
            val taskNo = taskNo
            if (!taskNo.isNullOrEmpty()) {
                // In this mode taskNo serves as the whole request URL.
                OkHttpCanceller.createRequest().url(taskNo).tag(requestTag()).execute(object : HttpCallback<PickTaskDetail>() {
                    override fun onError(message: String?) {
                        showError(message)
                    }

                    // A null body shows the error. A code other than "0", or a list whose rows all
                    // have status 900, calls finishAllAbove; all() is true on an empty list, so an
                    // empty result does the same.
                    override fun onSuccess(response: PickTaskDetail?, message: String?) {
                        val body = response
                        if (body == null) {
                            showError(message)
                            return
                        }
                        if (body.code == "0") {
                            val dataList: List<PickTaskItem> = body.data ?: emptyList()
                            val allFinished = dataList.all { it.status == 900 }
                            if (!allFinished) {
                                // The unfiltered list is stored here, and the filterCompleted step
                                // inside initData removes the finished rows.
                                taskDetails = body.data
                                initData()
                                if (reloadPending) {
                                    reloadPending = false
                                    Config.checkPickAutoNext(null) { hasMore ->
                                        selectionActive = hasMore
                                        if (hasMore) {
                                            autoExecuteNext()
                                        }
                                    }
                                } else {
                                    selectionActive = false
                                }
                                return
                            }
                        }
                        finishAllAbove(this@TaskSelectActivity)
                    }

                    // Rows whose shipTo equals the header's get the header's shipToName, which the
                    // adapter then shows instead of the code.
                    override fun onParse(dataResponse: PickTaskDetail?) {
                        dataResponse?.data?.forEach { taskDetail ->
                            if (taskDetail.shipTo == taskHeader?.shipTo) {
                                taskDetail.shipToName = taskHeader?.shipToName
                            }
                        }
                    }
                })
            } else {
                finishAllAbove(this)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_task_select

    /**
     * Binds the views, loads taskDetails into the adapter (filtered, and regrouped in the load and
     * customer types) and registers for five events. onEvent calls it again after each reload, so
     * every step repeats on the new data.
     */
    override fun initData() {
        toolbar = findViewById<BaseToolBar>(R.id.toolbar)
        recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        itemName = findViewById<TextView>(R.id.itemName)
        lot = findViewById<TextView>(R.id.lot)
        unCompleteQty = findViewById<TextView>(R.id.unCompleteQty)
        fromLoc = findViewById<TextView>(R.id.fromLoc)
        setupToolBarWithRes(toolbar, R.string.select_task)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        filterCompleted()
        adapter.setItems(taskDetails ?: emptyList())
        if (TypeActivity.selectedIndex == TypeActivity.TYPE_LOAD || TypeActivity.selectedIndex == TypeActivity.TYPE_CUSTOMER) {
            regroupTasks()
        }
        adapter.setOnItemClickListener { i -> onListItemClickInternal(i) }
        ListenerRegistry.register(AppConstants.EVENT_TASK_REFRESH, this)
        ListenerRegistry.register(AppConstants.EVENT_NEXT_TASK, this)
        ListenerRegistry.register(AppConstants.EVENT_TASK_UPDATED, this)
        ListenerRegistry.register(AppConstants.EVENT_PICK_DETAIL, this)
        ListenerRegistry.register(AppConstants.EVENT_PICK_CONFIRMED, this)
        itemName.setOnClickListener { view -> onItemNameHeaderClick(view) }
        lot.setOnClickListener { view -> onLotHeaderClick(view) }
        unCompleteQty.setOnClickListener { view -> onQtyHeaderClick(view) }
        fromLoc.setOnClickListener { view -> onFromLocHeaderClick(view) }
    }

    /**
     * A list row that stands for several tasks. As a PickTaskItem it fits the same adapter, and
     * its own fromQty holds the summed or split quantity. tasks lists the members whose ids are
     * submitted together, and shipToNames holds their distinct ship-to labels for display.
     */
    class DetailGroup : PickTaskItem() {
        val tasks: MutableList<PickTaskItem> = ArrayList()
        val shipToNames: MutableList<String> = ArrayList()
    }

    /**
     * taskNos is read in the load and customer types and taskNo otherwise. taskDetails is replaced on
     * each reload.
     */
    companion object {
        var taskNos: List<String>? = null

        var taskNo: String? = null

        var taskDetails: List<PickTaskItem>? = null

        /**
         * Read only in onParse, to copy a shipToName onto rows with the same shipTo.
         */
        var taskHeader: TaskListEntity.TaskListItem? = null
    }

    /**
     * Ascending by fromQty; together with FromQtyDescComparator it serves the qty header.
     */
    class FromQtyComparator : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            return compareValues(o1.fromQty, o2.fromQty)
        }
    }

    class FromQtyDescComparator : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            return compareValues(o2.fromQty, o1.fromQty)
        }
    }

    /**
     * compareValues ranks null lowest, so rows with a null loadId sort first.
     */
    class LoadIdComparator : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            return compareValues(o1.loadId, o2.loadId)
        }
    }

    /**
     * Arguments are swapped, so the highest stopSeq comes first and nulls come last.
     */
    class StopSeqDescComparator : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            return compareValues(o2.stopSeq, o1.stopSeq)
        }
    }

    /**
     * The wrapped comparator decides, and lot only breaks its ties. Every wrapper below follows
     * the same rule, so the outermost wrapper passed to sortedWith is the weakest key.
     */
    class LotTieBreakComparator(private val b: Comparator<PickTaskItem>) : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            val primary = b.compare(o1, o2)
            if (primary != 0) return primary
            return compareValues(o1.lot, o2.lot)
        }
    }

    /**
     * Booleans order false before true, so among ties non-JHZC-01 rows come before JHZC-01 rows.
     */
    class JhzcThenComparator(private val b: Comparator<PickTaskItem>) : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            val primary = b.compare(o1, o2)
            if (primary != 0) return primary
            val isJhzc1 = "JHZC-01".equals(o1.fromLoc, ignoreCase = true)
            val isJhzc2 = "JHZC-01".equals(o2.fromLoc, ignoreCase = true)
            return compareValues(isJhzc1, isJhzc2)
        }
    }

    /**
     * Breaks ties of the wrapped comparator by fromLoc, with null first.
     */
    class FromLocThenComparator(private val b: Comparator<PickTaskItem>) : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            val primary = b.compare(o1, o2)
            if (primary != 0) return primary
            return compareValues(o1.fromLoc, o2.fromLoc)
        }
    }

    /**
     * Reached only for rows tied on fromLoc, so both rows are JHZC-01 or neither. Non-JHZC-01 rows
     * compare as "" and stay tied, while JHZC-01 rows are ordered by shipTo.
     */
    class JhzcShipToComparator(private val b: Comparator<PickTaskItem>) : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            val primary = b.compare(o1, o2)
            if (primary != 0) return primary
            val jhzcShip1 = if ("JHZC-01".equals(o1.fromLoc, ignoreCase = true)) o1.shipTo else ""
            val jhzcShip2 = if ("JHZC-01".equals(o2.fromLoc, ignoreCase = true)) o2.shipTo else ""
            return compareValues(jhzcShip1, jhzcShip2)
        }
    }

    /**
     * Breaks ties of the wrapped comparator by itemCode.
     */
    class ItemCodeThenComparator(private val b: Comparator<PickTaskItem>) : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            val primary = b.compare(o1, o2)
            if (primary != 0) return primary
            return compareValues(o1.itemCode, o2.itemCode)
        }
    }

    /**
     * Same rule as LotTieBreakComparator; the load-type chain uses this one.
     */
    class LotTieBreakAltComparator(private val b: Comparator<PickTaskItem>) : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            val primary = b.compare(o1, o2)
            if (primary != 0) return primary
            return compareValues(o1.lot, o2.lot)
        }
    }

    /**
     * Breaks ties of the wrapped comparator by shipTo, with null first.
     */
    class ShipToTieComparator(private val b: Comparator<PickTaskItem>) : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            val primary = b.compare(o1, o2)
            if (primary != 0) return primary
            return compareValues(o1.shipTo, o2.shipTo)
        }
    }

    /**
     * Breaks ties of the wrapped comparator by loadId.
     */
    class LoadIdTieComparator(private val b: Comparator<PickTaskItem>) : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            val primary = b.compare(o1, o2)
            if (primary != 0) return primary
            return compareValues(o1.loadId, o2.loadId)
        }
    }

    /**
     * Same rule as JhzcThenComparator; the customer-type chain uses this one.
     */
    class JhzcTieComparator(private val b: Comparator<PickTaskItem>) : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            val primary = b.compare(o1, o2)
            if (primary != 0) return primary
            val isJhzc1 = "JHZC-01".equals(o1.fromLoc, ignoreCase = true)
            val isJhzc2 = "JHZC-01".equals(o2.fromLoc, ignoreCase = true)
            return compareValues(isJhzc1, isJhzc2)
        }
    }

    /**
     * Same rule as FromLocThenComparator; the customer-type chain uses this one.
     */
    class FromLocTieComparator(private val b: Comparator<PickTaskItem>) : Comparator<PickTaskItem> {
        override fun compare(o1: PickTaskItem, o2: PickTaskItem): Int {
            val primary = b.compare(o1, o2)
            if (primary != 0) return primary
            return compareValues(o1.fromLoc, o2.fromLoc)
        }
    }
}
