/*
 * Lists the pick tasks in the shared selectedList, sorting completed ones (status 900) last and
 * showing the first task's load, trailer, dock, order and ship-to in a header. Status codes are
 * shown as labels fetched from the server. Tapping an open task submits its id. On success, or on
 * any listener event, submitTaskDetails fetches every task's current quantity, updates statuses,
 * and either finishes when all are complete or rebuilds the screen through initData. With
 * auto-execute on, autoExecuteNext then submits the following open tasks in turn. A failed submit
 * opens PickDetailActivity for that task.
 */
package fenladex.xwms.hd.activity.pick

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.TaskDetailItem2Binding
import fenladex.xwms.hd.entity.QueryCommonEntity
import fenladex.xwms.hd.entity.pick.PickTaskDetail
import fenladex.xwms.hd.entity.pick.PickTaskItem
import fenladex.xwms.hd.global.Config
import unnamed.AppConstants
import unnamed.TaskDetailQtyResult
import unnamed.QueryCommonRequest
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.ApiPaths.PickPaths
import unnamed.HttpCallback
import unnamed.Strings

class TaskSelect2Activity : PickBaseActivity() {

    override fun getLayoutId(): Int = R.layout.activity_task_select2

    lateinit var toolbar: BaseToolBar

    lateinit var recyclerView: RecyclerView

    lateinit var tv1: TextView
    lateinit var tv2: TextView
    lateinit var tv3: TextView
    lateinit var tv4: TextView
    lateinit var tv5: TextView

    /**
     * Assigned from the pick auto-next config when that event arrives. When true, a refresh in
     * submitTaskDetails that leaves open tasks continues with autoExecuteNext, and it is cleared
     * once that walk passes the list end.
     */
    private var autoExecuteEnabled: Boolean = false

    private val adapter: BaseBindingAdapter<PickTaskItem, TaskDetailItem2Binding> by lazy {
        object : BaseBindingAdapter<PickTaskItem, TaskDetailItem2Binding>(this@TaskSelect2Activity) {
            override fun getLayoutId(): Int = R.layout.task_detail_item2

            override fun bindItem(item: PickTaskItem?, binding: TaskDetailItem2Binding?, position: Int) {
                // Odd positions get spilt_wave and even ones white_wave, so rows alternate;
                // position 3 gets spilt_wave, position 4 white_wave.
                val bgRes = if (position % 2 == 1) R.drawable.spilt_wave else R.drawable.white_wave
                binding?.root?.setBackgroundResource(bgRes)

                binding?.tv1?.text = item?.assignedUser
                // Shows the status label once loaded, otherwise the raw status code
                binding?.tv2?.text = codeLabels[item?.status?.toString()] ?: item?.status?.toString()
                binding?.tv3?.text = item?.fromLoc
                binding?.tv4?.text = item?.itemCode
                binding?.tv5?.text = item?.itemName

                // The tag records which item this row shows, so the asynchronous unit callback can
                // detect that a recycled row was rebound to another item.
                binding?.tv6?.tag = item
                // Completed tasks keep the quantity and unit cells empty and load no units.
                if (item?.status == 900) {
                    binding?.tv6?.text = ""
                    binding?.tv7?.text = ""
                } else {
                    // Cleared before loading so a recycled row does not show the previous item's
                    // quantity while units arrive.
                    binding?.tv6?.text = ""
                    binding?.tv7?.text = ""
                    loadUnits(item) { units ->
                        item?.units = units
                        // Units are still stored on the item, but a row now bound to a different
                        // item is left untouched.
                        if (binding?.tv6?.tag !== item) return@loadUnits

                        // Quantity and unit are written only when a loaded unit matches
                        // convertedQtyUM. Otherwise these cells stay empty.
                        val target = units.find { it.unitCode == item?.convertedQtyUM }
                        if (target != null) {
                            binding?.tv6?.text = formatFromQty(item, target, units)
                            binding?.tv7?.text = target.unitName
                        }
                    }
                }
                binding?.tv8?.text = item?.lot
            }
        }
    }

    /**
     * Adapter position of the last tapped task, and -1 until a row is tapped; autoExecuteNext
     * starts here and moves it forward past completed and submitted tasks.
     */
    private var selectedIndex = -1

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        recyclerView = findViewById(R.id.recyclerView)

        tv1 = findViewById(R.id.tv1)
        tv2 = findViewById(R.id.tv2)
        tv3 = findViewById(R.id.tv3)
        tv4 = findViewById(R.id.tv4)
        tv5 = findViewById(R.id.tv5)

        setupToolBarWithRes(toolbar, R.string.select_task)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        val currentProduct = selectedList?.getOrNull(0)

        // Header values come from the first selected task; only the trailer plate falls back to
        // empty text when null.
        tv1.text = Strings.getString(R.string.loadCode) + "\n" + currentProduct?.loadId?.toString()
        tv2.text = Strings.getString(R.string.trailer_plate) + "\n" + (currentProduct?.trailerPlate?.toString() ?: "")
        tv3.text = Strings.getString(R.string.dockDoor) + "\n" + currentProduct?.dock?.toString()
        tv4.text = Strings.getString(R.string.orderCode) + "\n" + currentProduct?.code?.toString()
        tv5.text = Strings.getString(R.string.ship_to_name) + "\n" + currentProduct?.shipToAddress1?.toString()

        // Labels arrive asynchronously, so rows first show raw status codes and are rebound on
        // success.
        QueryCommonRequest()
            .tag(requestTag())
            .execute(object : HttpCallback<List<QueryCommonEntity>>() {
                override fun onError(msg: String?) {
                    showError(msg)
                }

                override fun onSuccess(list: List<QueryCommonEntity>?, msg: String?) {
                    list?.forEach {
                        // A missing id becomes an empty key and a missing label an empty string;
                        // rows fall back to the raw code only when the key is absent, so an empty
                        // label shows blank.
                        codeLabels[it.id ?: ""] = it.label ?: ""
                    }
                    adapter.notifyDataSetChanged()
                }
            })

        // Must run before setItems because it replaces selectedList with a newly ordered list.
        sortCompletedLast()
        adapter.setItems(selectedList)

        adapter.setOnItemClickListener { i ->
            selectedIndex = i
            onItemSelected(i)
        }

        // Since submitTaskDetails calls initData again, this registration and the labels request
        // repeat on every refresh.
        ListenerRegistry.register(AppConstants.EVENT_PICK_AUTO_NEXT, this)
    }

    // Moves finished tasks (status 900) behind the unfinished ones
    private fun sortCompletedLast() {
        // Stable partition: statuses 900, 300, 900, 100 become 300, 100, 900, 900.
        val notCompleted = mutableListOf<PickTaskItem>()
        val completed = mutableListOf<PickTaskItem>()
        selectedList.orEmpty().forEach { item ->
            if (item.status == 900) completed.add(item) else notCompleted.add(item)
        }
        notCompleted.addAll(completed)
        selectedList = notCompleted
    }

    override fun onItemSelected(i: Int) {
        val item = adapter.data.getOrNull(i) ?: return
        // Taps on completed tasks do nothing.
        if (item.status != 900) {
            val taskDetailIds = listOf(item.id)
            // Success refreshes quantities for the whole list; failure opens the detail screen for
            // this task.
            submitTaskDetailIds(taskDetailIds) { success ->
                if (success) {
                    submitTaskDetails()
                } else {
                    PickDetailActivity.selectedTask = item
                    openActivity(PickDetailActivity::class.java)
                }
            }
        }
    }

    override fun onEvent(i: Int) {
        if (i == AppConstants.EVENT_PICK_AUTO_NEXT) {
            // The flag is updated inside the config callback, not before this method continues.
            Config.checkPickAutoNext(null) { enabled ->
                autoExecuteEnabled = enabled
            }
        }
        // Runs for every event value, not only the auto-next one.
        submitTaskDetails()
    }

    // Skips finished tasks from the selected position and submits the next open one
    private fun autoExecuteNext() {
        // With statuses 300, 900, 900, 100 and selectedIndex 1, the loop stops at index 3.
        while (selectedIndex < adapter.data.size
            && adapter.data[selectedIndex].status == 900
        ) {
            selectedIndex++
        }
        if (selectedIndex >= adapter.data.size) {
            autoExecuteEnabled = false
            return
        }
        val item = adapter.data[selectedIndex]
        // Each success advances and recurses, so the walk ends at the list end or the first failed
        // submit.
        submitTaskDetailIds(listOf(item.id)) { success ->
            if (success) {
                selectedIndex++
                autoExecuteNext()
            } else {
                PickDetailActivity.selectedTask = item
                openActivity(PickDetailActivity::class.java)
            }
        }
    }

    private fun submitTaskDetails() {
        val list = selectedList
        if (list.isNullOrEmpty()) {
            finish()
        } else {
            val ids = mutableListOf<Int>()
            // Ids of every task, completed ones included, are sent.
            list.forEach { ids.add(it.id) }

            OkHttpCanceller.createRequest()
                .tag(requestTag())
                .url(PickPaths.taskDetailQtyPath)
                .param("taskDetailIds", ids)
                .execute(object : HttpCallback<TaskDetailQtyResult>() {
                    override fun onError(msg: String?) {
                        showError(msg)
                        finish()
                    }
                    override fun onSuccess(resp: TaskDetailQtyResult?, msg: String?) {
                        val map: Map<Int, Int> = resp?.data ?: emptyMap()
                        // An empty or missing result is treated as an error and closes the screen.
                        if (map.isEmpty()) {
                            showError(msg)
                            finish()
                        } else {
                            selectedList?.forEach { item ->
                                val qty = map[item.id] ?: return@forEach
                                if (qty == 0) {
                                    item.status = 900
                                    item.fromQty = 0
                                } else if (qty != item.fromQty) {
                                    item.status = 300
                                    item.fromQty = qty
                                }
                            }
                            // A null list counts as all completed.
                            val allCompleted = selectedList?.all { it.status == 900 } ?: true
                            if (allCompleted) {
                                finish()
                            } else {
                                // Re-running initData re-sorts the updated tasks and rebinds the
                                // rows.
                                initData()
                                if (autoExecuteEnabled) {
                                    autoExecuteNext()
                                }
                            }
                        }
                    }
                })
        }
    }

    companion object {
        /**
         * Shared across instances and read when the screen is built, so it must be filled before
         * the activity opens; sortCompletedLast replaces it with a reordered list.
         */
        var selectedList: List<PickTaskItem>? = null
    }

    /**
     * Declared after the adapter, but the adapter is lazy and first used in initData after
     * construction, so the map already exists when rows bind.
     */
    private val codeLabels = mutableMapOf<String, String>()
}
