/*
 * Shows the replenishment task details from the shared tasks list, lets the user sort them by
 * clicking column headers, and claims a task on the server before opening its detail screen. A row
 * click records its position, lets Config set autoExecute, then calls assignTask; only after a
 * successful claim is the entity handed to ReplishDetailActivity through its static ctx. When
 * removeTask is later called for a worked entry, the entry is dropped and its re-read server row
 * is appended unless its status is 900. While autoExecute is on, the next open entry is then
 * claimed through autoExecuteNext. Sorting clears both selectedPosition and autoExecute, because
 * the stored position no longer matches the new order.
 */
package fenladex.xwms.hd.activity.replish

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ViewReplishTaskDetailBinding
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.global.Config

import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.HttpCallback
import unnamed.ServiceLocator
import unnamed.Strings
import unnamed.TaskDetailResponse
import unnamed.hide
import unnamed.show

class ReplishDetailListActivity : BaseKtActivity() {
    private lateinit var tv1: TextView
    private lateinit var itemCode: TextView
    private lateinit var lot: TextView
    private lateinit var qty: TextView
    private lateinit var from_loc: TextView
    private lateinit var toloc: TextView
    /**
     * Set by the callback of Config.checkPickAutoNext on a row click. While it is true, a
     * successful removeTask moves straight on to the next task. A failed claim, a sort or an empty
     * list switches it off.
     */
    private var autoExecute = false
    /**
     * Index in adapter.data of the task being worked. -1 means none, which makes autoExecuteNext
     * stop at once.
     */
    private var selectedPosition = -1

    private val adapter: BaseBindingAdapter<TaskDetailResponse.Detail, ViewReplishTaskDetailBinding> by lazy { object :
        BaseBindingAdapter<TaskDetailResponse.Detail, ViewReplishTaskDetailBinding>(this) {

        override fun getLayoutId(): Int {
            return ResourceIds.LayoutRes2.view_replish_task_detail
        }

        /**
         * Odd positions get spilt_wave and even positions get white_wave, giving striped rows. A
         * null entity leaves the text fields empty.
         */
        override fun bindItem(entity: TaskDetailResponse.Detail?, binding: ViewReplishTaskDetailBinding?, position: Int) {
            if (position % 2 == 1) {
                binding?.rootLayout?.setBackgroundResource(ResourceIds.DrawableRes.spilt_wave)
            } else {
                binding?.rootLayout?.setBackgroundResource(ResourceIds.DrawableRes.white_wave)
            }

            // In TaskListActivity.mode 1 the first column shows an image instead of the task code.
            // The image is the urgent flag when hasPickTask is 1. Otherwise it is cleared, so a
            // recycled row keeps no stale flag.
            if (1 == TaskListActivity.mode) {
                binding?.run {
                    textView1.hide()
                    imageView.show()
                    if (entity != null && 1 == entity.hasPickTask) {
                        imageView.setImageResource(ResourceIds.DrawableRes.ic_urgent_flag)
                    } else {
                        imageView.setImageDrawable(null)
                    }
                }
            } else {
                binding?.run {
                    imageView.hide()
                    textView1.show()
                    textView1.text = entity?.taskCode
                }
            }
            binding?.textView2?.text = entity?.itemCode
            binding?.textView3?.text = entity?.itemName
            binding?.textView4?.text = entity?.lot
            // The quantity fills two columns: the split amount and the unit it is counted in.
            splitQuantity(entity) { str1, str2 ->
                binding?.textView5?.text = str1
                binding?.textView6?.text = str2
            }
            binding?.textView7?.text = entity?.fromLoc
            binding?.textView8?.text = entity?.toLoc
        }
    }
    }

    override fun initData() {
        val titleLayout = findViewById<BaseToolBar>(ResourceIds.IdRes.toolbar)
        val recyclerView = findViewById<RecyclerView>(ResourceIds.IdRes.recyclerView)
        val iv = findViewById<ImageView>(ResourceIds.IdRes.iv)
        tv1 = findViewById<TextView>(ResourceIds.IdRes.tv1)
        itemCode = findViewById<TextView>(ResourceIds.IdRes.itemCode)
        lot = findViewById<TextView>(ResourceIds.IdRes.lot)
        qty = findViewById<TextView>(ResourceIds.IdRes.qty)
        from_loc = findViewById<TextView>(ResourceIds.IdRes.from_loc)
        toloc = findViewById<TextView>(ResourceIds.IdRes.toloc)

        setupToolBarWithRes(titleLayout, ResourceIds.StringRes2.replish_task_detail_list)

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        // Falls back to an empty list when no caller has set tasks.
        adapter.setItems(tasks ?: emptyList())
        // Makes the header match the rows in mode 1, where the first column shows an icon rather
        // than taskCode.
        if (1 == TaskListActivity.mode) {
            tv1.hide()
            iv.show()
        }
        // The position is stored before the claim request, so autoExecuteNext can continue from it
        // after removeTask.
        adapter.setOnItemClickListener { position ->
            selectedPosition = position
            Config.checkPickAutoNext(null) {
                autoExecute = it
            }
            onItemSelected(position)
        }

        // Each header sorts by its own key. All six headers are passed so the arrows on the other
        // headers are cleared. The key qty is not a text key and falls to the numeric comparators.
        tv1.setOnClickListener {
            applySort("taskCode", tv1, listOf(tv1, itemCode, lot, qty, from_loc, toloc))
        }
        itemCode.setOnClickListener {
            applySort("itemCode", itemCode, listOf(tv1, itemCode, lot, qty, from_loc, toloc))
        }
        lot.setOnClickListener {
            applySort("lot", lot, listOf(tv1, itemCode, lot, qty, from_loc, toloc))
        }
        qty.setOnClickListener {
            applySort("qty", qty, listOf(tv1, itemCode, lot, qty, from_loc, toloc))
        }
        from_loc.setOnClickListener {
            applySort("fromLoc", from_loc, listOf(tv1, itemCode, lot, qty, from_loc, toloc))
        }
        toloc.setOnClickListener {
            applySort("toloc", toloc, listOf(tv1, itemCode, lot, qty, from_loc, toloc))
        }
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_replish_detail
    }

    override fun onItemSelected(position: Int) {
        // An out-of-range position is ignored.
        val entity = adapter.data.getOrNull(position) ?: return
        assignTask(entity) {
            // A failed claim stops the automatic chain, so the user has to pick the next row
            // again.
            if (it) {
                autoExecute = false
                return@assignTask
            }
            ReplishDetailActivity.ctx = entity
            openActivity(ReplishDetailActivity::class.java)
        }
    }

    /**
     * Skips forward over entries whose status is 900, then claims the first remaining one. If the
     * claim fails, it steps past that entry and recurses, so a run of failures walks to the end of
     * the list, where autoExecute is turned off. Example: with statuses [900, 100, 900] and
     * selectedPosition 0, index 1 is claimed.
     */
    private fun autoExecuteNext() {
        while (true) {
            val total = adapter.data.size
            if (selectedPosition < 0 || selectedPosition >= total) {
                break
            }
            val entity = adapter.data[selectedPosition]
            if (entity.status == 900) {
                selectedPosition++
            } else {
                break
            }
        }
        if (selectedPosition < 0 || selectedPosition >= adapter.data.size) {
            autoExecute = false
            return
        }

        val entity = adapter.data[selectedPosition]
        assignTask(entity) {
            if (it) {
                selectedPosition++
                autoExecuteNext()
                return@assignTask
            }
            ReplishDetailActivity.ctx = entity
            openActivity(ReplishDetailActivity::class.java)
        }
    }

    /**
     * Asks the server to assign the detail by its id. failed is true on a transport error, a null
     * body or any code other than "0", and each of these shows a toast first. On success the
     * item's assignedUser is set locally to the session user, so the row reflects the claim
     * without a reload.
     */
    private fun assignTask(item: TaskDetailResponse.Detail, callback: (failed: Boolean) -> Unit) {
        OkHttpCanceller.createRequest()
            .url(ApiPaths.PickPaths.acquireTaskDetailPath)
            .withDialog(progressDialog)
            .param("taskDetailIds", item.id.toString())
            .execute(object : HttpCallback<ResultEntity>() {
                override fun onError(error: String?) {
                    showLongToast(error)
                    callback(true)
                }

                override fun onSuccess(ep: ResultEntity?, error: String?) {
                    if (ep == null) {
                        showLongToast(error)
                        callback(true)
                        return
                    }
                    if (ep.code != "0") {
                        showLongToast(ep.msg ?: error)
                        callback(true)
                        return
                    }
                    item.assignedUser = ServiceLocator.instance().currentUser()?.session?.user
                    callback(false)
                }
            })
    }

    // Splits the total quantity into pallets, cases and eaches
    private fun splitQuantity(entity: TaskDetailResponse.Detail?, callback: (String, String) -> Unit) {
        // A null entity blanks both quantity columns.
        if (entity == null) {
            callback("", "")
            return
        }
        var totalQty = entity.totalQty
        val csQty = entity.csQty
        val plQty = entity.plQty
        var buffer = StringBuffer()
        // Pallets are counted first, and only when plQty is non-zero and fits into the total. An
        // exact pallet multiple ends here with the pallet unit, plus cases per pallet when csQty
        // is set. Example: totalQty 100, plQty 50 and csQty 10 give 2 with the pl unit, and pl(5
        // cs).
        if (totalQty >= plQty && plQty != 0) {
            buffer = buffer.append(totalQty / plQty).append(Strings.getString(ResourceIds.StringRes2.pl))
            totalQty %= plQty
            if (totalQty == 0) {
                if (csQty == 0) {
                    callback(buffer.toString(), Strings.getString(ResourceIds.StringRes2.pl))
                    return
                }
                callback(
                    buffer.toString(),
                    "${Strings.getString(ResourceIds.StringRes2.pl)}(${plQty / csQty} ${Strings.getString(ResourceIds.StringRes2.cs)})"
                )
                return
            }
        }
        // The remainder is split into cases, then eaches. Example: totalQty 125, plQty 50 and
        // csQty 10 leave 25 after pallets, which gives 2 cases and 5 eaches. The first text is
        // 2pl2cs5ea and the second is ea.
        if (totalQty >= csQty && csQty != 0) {
            buffer = buffer.append(totalQty / csQty).append(Strings.getString(ResourceIds.StringRes2.cs))
            totalQty %= csQty
            if (totalQty == 0) {
                callback(
                    buffer.toString(),
                    "${Strings.getString(ResourceIds.StringRes2.cs)}($csQty ${Strings.getString(ResourceIds.StringRes2.ea)})"
                )
                return
            }
        }
        if (totalQty != 0) {
            callback(
                buffer.append(totalQty).append(Strings.getString(ResourceIds.StringRes2.ea)).toString(),
                Strings.getString(ResourceIds.StringRes2.ea)
            )
        }
    }

    /**
     * Sort state per header key. After each change it holds at most the key sorted last, and it is
     * empty while the rows show in the order of tasks.
     */
    private val map by lazy { mutableMapOf<String, Int>() }

    /**
     * Moves the clicked header to its next state from toggleIndex and sorts a copy of the adapter
     * rows to match. Switching to another header starts that header afresh, because the previous
     * key's state is dropped.
     */
    private fun applySort(key: String, clickView: TextView, views: List<TextView>) {
        autoExecute = false
        selectedPosition = -1
        // A key with no stored state starts from currentIndex.
        val sortState = map[key] ?: currentIndex.also {
            map[key] = it
        }
        val nextIndex = toggleIndex(sortState)

        // clear all drawables
        views.forEach { it.setCompoundDrawables(null, null, null, null) }

        // Returning to currentIndex restores the order of tasks and forgets all sort state.
        if (nextIndex == currentIndex) {
            map.remove(key)
            map.clear()
            adapter.setItems(tasks ?: emptyList())
            return
        }

        // reset
        if (map.size > 1) {
            map.clear()
        }
        map[key] = nextIndex

        adapter.data
        val sorted = ArrayList<TaskDetailResponse.Detail>()
        sorted.addAll(adapter.data)

        // Text keys compare lexically through getSortValue, with a missing value read as an empty
        // string, so those rows come first when ascending. The key qty compares totalQty
        // numerically.
        when (key) {
            "lot", "itemCode", "toloc", "fromLoc", "taskCode" -> {
                sorted.sortWith(if (nextIndex == firstIndex) {
                    Comparator { a, b ->
                        compareValues(getSortValue(key, a), getSortValue(key, b))
                    }
                } else {
                    Comparator { a, b ->
                        compareValues(getSortValue(key, b), getSortValue(key, a))
                    }
                })
            }

            else -> {
                if (nextIndex == firstIndex) {
                    sorted.sortWith(TotalQtyAscComparator())
                } else {
                    sorted.sortWith(TotalQtyDescComparator())
                }
            }
        }

        // firstIndex means ascending with an up arrow; any other state means descending with a
        // down arrow.
        if (nextIndex == firstIndex) {
            clickView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                getDrawable(ResourceIds.DrawableRes.arrow_up), null)
        } else {
            clickView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                getDrawable(ResourceIds.DrawableRes.arrow_down), null)
        }

        adapter.setItems(sorted)
    }

    /**
     * Maps a header key to the text it sorts by. The key toloc is lower case while its field is
     * toLoc, matching the header listener.
     */
    private fun getSortValue(key: String, detail: TaskDetailResponse.Detail): String {
        return when (key) {
            "fromLoc" -> detail.fromLoc ?: return ""
            "lot" -> detail.lot ?: return ""
            "toloc" -> detail.toLoc ?: return ""
            "itemCode" -> detail.itemCode ?: return ""
            "taskCode" -> detail.taskCode ?: return ""
            else -> {
                return detail.totalQty.toString()
            }
        }
    }

    /**
     * Orders by totalQty ascending and is used for the qty header; the descending comparator below
     * swaps the arguments.
     */
    class TotalQtyAscComparator : Comparator<TaskDetailResponse.Detail> {
        override fun compare(a: TaskDetailResponse.Detail, b: TaskDetailResponse.Detail): Int {
            return compareValues(a.totalQty, b.totalQty)
        }
    }

    class TotalQtyDescComparator : Comparator<TaskDetailResponse.Detail> {
        override fun compare(a: TaskDetailResponse.Detail, b: TaskDetailResponse.Detail): Int {
            return compareValues(b.totalQty, a.totalQty)
        }
    }

    /**
     * Takes a detail that has been worked on and re-reads that one row by id through the quick
     * find query. The list can then drop it or keep its current server state.
     */
    fun removeTask(e: TaskDetailResponse.Detail) {
        if (isFinishing) return
        OkHttpCanceller.createRequest()
            .url(ApiPaths.quickFindPath)
            .withDialog(progressDialog)
            .params { params ->
                params["nodePath"] = "TaskmanNextBase.TTX.query:TaskDetailQuery"
                params["sql"] =
                    "SELECT td.id,td.taskCode,td.lot,td.itemCode,td.itemName, td.totalQty, td.fromQty, td.toQty, td.fromLoc, td.toLoc, td.fromLPN, td.toLPN, td.fromZone, td.toZone, td.currentLoc, td.currentLPN, td.status, td.assignedUser, td.pickingCartPos, td.csQty, td.plQty FROM task_detail td WHERE _CBT_CONDITION_POINT_CUT('ReadonlyPointCut', 'td') LIMIT 1"
                params["conditions"] = mapOf(
                    "ReadonlyPointCut" to mapOf(
                        "op" to "AND", "list" to listOf(
                            mapOf("name" to "id", "op" to "=", "value" to e.id)
                        )
                    )
                )
            }
            .execute(object : HttpCallback<TaskDetailResponse>() {
                // Replaces ep.data with only the rows whose status is not 900, so a detail with
                // that status is not appended again.
                override fun onParse(ep: TaskDetailResponse?) {
                    val list = ArrayList<TaskDetailResponse.Detail>()
                    ep?.data?.forEach {
                        if (it.status != 900) {
                            list.add(it)
                        }
                    }
                    ep?.data = list
                }

                override fun onError(error: String?) {
                    if (isFinishing) return
                    showLongToast(error)
                }

                override fun onSuccess(ep: TaskDetailResponse?, error: String?) {
                    if (isFinishing) return
                    if (ep == null) {
                        showLongToast(error)
                        return
                    }
                    if (ep.code != "0") {
                        showLongToast(ep.msg ?: error)
                        return
                    }
                    // Rebuilds the list without e and appends the re-read row, if any, so an
                    // unfinished detail moves to the end. Removing e shifts later rows up. When e
                    // sat at selectedPosition, that index now points at the next task for
                    // autoExecuteNext.
                    val list = ArrayList<TaskDetailResponse.Detail>()
                    adapter.data.forEach {
                        if (it != e) list.add(it)
                    }
                    list.addAll(ep.data ?: emptyList())
                    // tasks is updated too, so a later reset of sorting shows this list.
                    tasks = list
                    // An empty list ends this screen and notifies listeners through
                    // EVENT_TASK_REFRESH. Auto execution is switched off first.
                    if (list.isNullOrEmpty()) {
                        autoExecute = false
                        ListenerRegistry.dispatchEvent(AppConstants.EVENT_TASK_REFRESH)
                        finish()
                    } else {
                        adapter.setItems(list)
                        if (autoExecute) {
                            autoExecuteNext()
                        }
                    }
                }
            })
    }

    companion object {
        /**
         * Shared list of details, set before this screen opens and replaced by removeTask. Being
         * in the companion object, it outlives the activity instance.
         */
        var tasks: List<TaskDetailResponse.Detail>? = null
    }
}
