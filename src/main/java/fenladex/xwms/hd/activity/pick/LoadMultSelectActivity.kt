/*
 * Shows the pick tasks of a load as a checkable list and turns the checked rows into pick task
 * details for the next screen. The list comes from the companion's pickTasks with status 900 tasks
 * left out. The row checkboxes, check-all box, reset button, item taps and id search all edit one
 * set of selected adapter positions. Confirm builds one task path per selected row, fetches all of
 * them in parallel and hands the merged items and the paths to TaskSelectActivity through its
 * companion fields before opening it. A refresh event reloads tasks from the companion's loadCode
 * URL and rebuilds the screen, or calls finishAllAboveAsync when no unfinished task is left.
 */
package fenladex.xwms.hd.activity.pick

import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.atomic.AtomicInteger

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.databinding.ViewLoadList1Binding
import fenladex.xwms.hd.entity.pick.PickTaskDetail
import fenladex.xwms.hd.entity.pick.PickTaskItem
import fenladex.xwms.hd.entity.pick.PickTaskEntity

import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.BaseRequest
import unnamed.HttpClientHolder
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.OptionPopup
import unnamed.HttpCallback
import unnamed.hide

class LoadMultSelectActivity : LoadSelectActivity() {
    private lateinit var checkAll: CheckBox
    private lateinit var reset: Button

    // Set before changing checkAll from code so its listener skips that change
    private var ignoreCheckAll = false
    /**
     * Holds positions in adapter.data, not task ids, so it must be cleared whenever the list is
     * replaced; a position kept from one list would point at a different task in the next.
     */
    private val selectedItems = mutableSetOf<Int>()

    override val adapter by lazy {
        object : BaseBindingAdapter<PickTaskEntity.PickTaskItem, ViewLoadList1Binding>(this) {
            override fun getLayoutId() = R.layout.view_load_list1
            override fun bindItem(
                item: PickTaskEntity.PickTaskItem?,
                binding: ViewLoadList1Binding?,
                position: Int
            ) {
                // Stripes the rows: odd positions such as 1 and 3 get spilt_wave on the row and
                // the ship-to cell, even ones get white_wave; both branches set both views because
                // recycled views keep their last background.
                if (position % 2 == 1) {
                    binding?.container?.setBackgroundResource(R.drawable.spilt_wave)
                    binding?.tv4?.setBackgroundResource(R.drawable.spilt_wave)
                } else {
                    binding?.container?.setBackgroundResource(R.drawable.white_wave)
                    binding?.tv4?.setBackgroundResource(R.drawable.white_wave)
                }
                binding?.tv0?.text = item?.id?.toString()
                binding?.tv1?.text = item?.trailerPlate
                binding?.tv2?.text = item?.dock
                binding?.tv3?.text = item?.trailerRuns?.toString()
                binding?.tv4?.text =
                    item?.addressList?.getOrNull(0)?.shipToName
                // Shows high_cart only when category1 is "1" and hasTransitLoc is "N" in any case;
                // a null item, a "Y" or a null hasTransitLoc all give low_cart.
                binding?.tv5?.setText(
                    if (item?.category1 == "1" && "N".equals(
                            item?.hasTransitLoc,
                            ignoreCase = true
                        )
                    ) R.string.high_cart else R.string.low_cart
                )
                binding?.tv6?.text = item?.totalCases?.toString()
                // Renders completed over total lines, e.g. "3 / 10", and prints a missing count as
                // 0.
                binding?.tv7?.text =
                    (item?.totalCompletedLines?.toString() ?: "0") + " / " + (item?.totalLines?.toString()
                        ?: "0")
                // The cell shows only the first ship-to name, and tapping it lists every ship-to
                // name of the row's addresses in the shared popup, placed below the tapped cell.
                binding?.tv4?.setOnClickListener {
                    spiner.clear()
                    val shipTo = mutableListOf<String>()
                    item?.addressList?.forEach {
                        shipTo.add(it.shipToName)
                    }
                    spiner.setItems(shipTo)
                    spiner.showAsDropDown(it)
                }
                // Finished tasks (status 900) are dropped from the selection and show no checkbox.
                if (item?.taskStatus == 900) {
                    selectedItems.remove(position)
                    binding?.checkBox?.let {
                        it.hide()
                    }
                } else {
                    binding?.checkBox?.setOnClickListener {
                        // By now the click has already toggled the box, so its state is set again
                        // from the set: it ends opposite to whether the position was selected
                        // before, which keeps the box and the set in step.
                        binding?.checkBox?.isChecked = !selectedItems.contains(position)
                        if (binding?.checkBox?.isChecked == true) {
                            selectedItems.add(position)
                            // Checks every position from 0 until data.size; e.g. with 4 rows and
                            // {0, 1, 2} selected, adding 3 makes allSelected true.
                            var allSelected = true
                            for (i in 0 until data.size) {
                                if (!selectedItems.contains(i)) {
                                    allSelected = false
                                    break
                                }
                            }
                            // The ignore flag is raised only when the check-all state really
                            // changes, because only then does its listener run and lower the flag
                            // again; raising it without a change would leave it set and swallow
                            // the next real tap on check-all.
                            if (allSelected && !checkAll.isChecked) {
                                ignoreCheckAll = true
                                checkAll.isChecked = allSelected
                            }
                        } else {
                            selectedItems.remove(position)
                            if (checkAll.isChecked) {
                                ignoreCheckAll = true
                                checkAll.isChecked = false
                            }
                        }
                    }
                    // Views are reused, so each bind sets the box from the set instead of keeping
                    // what the view showed for an earlier row.
                    binding?.checkBox?.isChecked = selectedItems.contains(position)
                }
            }
        }
    }

    companion object {
        /**
         * Shared state read by refresh and onEvent; onEvent replaces pickTasks with fresh data,
         * and loadCode is the URL it reloads from.
         */
        var pickTasks: List<PickTaskEntity.PickTaskItem>? = null
        var loadCode: String? = null
    }

    private fun refresh() {
        // A null pickTasks gives an empty list.
        adapter.setItems(pickTasks?.filter { it.taskStatus != 900 } ?: emptyList())
    }

    override val spiner by lazy {
        OptionPopup(this, toolbar)
    }

    override fun getLayoutId() = R.layout.activity_load_select1

    override fun initData() {
        ListenerRegistry.register(AppConstants.EVENT_LOAD_REFRESH, this)
        checkAll = findViewById(R.id.checkAll)
        reset = findViewById(R.id.reset)
        val rvLoad = findViewById<RecyclerView>(R.id.recyclerView)
        val confirm = findViewById<Button>(R.id.confirm)
        val loadCode = findViewById<TextView>(R.id.loadCode)
        toolbar = findViewById(R.id.toolbar)
        setupToolBarWithRes(toolbar, R.string.select_load)

        rvLoad.layoutManager = LinearLayoutManager(this)
        rvLoad.adapter = adapter
        refresh()
        adapter.setOnItemClickListener(this::onItemClick)
        // Clears the selection and redraws; check-all is unchecked under the ignore flag so its
        // listener does not clear the set a second time.
        reset.setOnClickListener {
            selectedItems.clear()
            if (checkAll.isChecked) {
                ignoreCheckAll = true
                checkAll.isChecked = false
            }
            adapter.notifyDataSetChanged()
        }
        confirm.setOnClickListener {
            doConfirm()
        }
        checkAll.setOnCheckedChangeListener { _, isChecked ->
            if (!ignoreCheckAll) {
                if (isChecked) {
                    // Selects every position in the list on screen, filtered or not, and redraws
                    // so each bind checks its box.
                    for (i in 0 until (adapter.data.size)) {
                        selectedItems.add(i)
                    }
                    adapter.notifyDataSetChanged()
                } else {
                    // Unchecking by the user drops the whole selection.
                    selectedItems.clear()
                    adapter.notifyDataSetChanged()
                }
            } else {
                // A change made from code only lowers the flag and leaves the selection as the
                // caller set it.
                ignoreCheckAll = false
            }
        }
        // Each search takes a number; only the latest search updates the list
        val count = AtomicInteger(0)
        loadCode.setOnClickListener {
            // Each search first drops the selection, because the list on screen is about to be
            // replaced.
            showFilterPopup(loadCode) { key ->
                selectedItems.clear()
                if (checkAll.isChecked) {
                    ignoreCheckAll = true
                    checkAll.isChecked = false
                }
                // An empty key brings back the full unfinished list at once, without going through
                // the background thread.
                if (key.isEmpty()) {
                    refresh()
                } else {
                    Schedulers.io().scheduleDirect {
                        // The number is taken when the background task starts to run, and the
                        // filtered list is applied only if no later search has taken a number
                        // since, so a slower, older filter cannot overwrite newer results.
                        val currentCount = count.incrementAndGet()
                        val list = mutableListOf<PickTaskEntity.PickTaskItem>()
                        // Matches the key anywhere in the decimal id, e.g. key "12" matches 3120,
                        // and skips status 900 tasks.
                        pickTasks?.forEach { taskItem ->
                            if (taskItem.taskStatus != 900 && taskItem.id.toString()
                                    .contains(key)
                            ) {
                                list.add(taskItem)
                            }
                        }
                        AndroidSchedulers.mainThread().scheduleDirect {
                            if (currentCount == count.get()) {
                                adapter.setItems(list)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when no row is selected or every selected row is finished; otherwise it sends
     * one request per selected task.
     */
    private fun doConfirm() {
        if (selectedItems.isNotEmpty()) {
            //需要获取数据
            val list = mutableListOf<PickTaskEntity.PickTaskItem>()
            // Positions are read in the order they were added, since mutableSetOf keeps insertion
            // order, and getItem resolves each one against the list on screen.
            selectedItems.forEach {
                adapter.getItem(it).apply {
                    if (taskStatus != 900) {
                        list.add(this)
                    }
                }
            }
            if (list.isEmpty()) return
            val requests = mutableListOf<BaseRequest>()
            val codes = mutableListOf<String>()
            list.forEach {
                // The built path serves both as the request URL and as the entry recorded in
                // codes, so taskNos gets one path per requested task, in selection order.
                val api = ApiPaths.PickPaths.buildPickingTaskOnLoadPath(it).apply { codes.add(this) }
                val request = BaseRequest().url(api)
                requests.add(request)
            }
            val dialog = showProgressDialog()
            // Requests run in parallel on io threads. Responses with no entity are dropped, and
            // the results are merged back into one list in no fixed order, so the details can
            // cover fewer tasks than codes and come in another order.
            Flowable.fromArray(*requests.toTypedArray())
                .parallel().runOn(Schedulers.io())
                .map { api -> HttpClientHolder.getInstance().execute(api, PickTaskDetail::class.java) }
                .filter { it.getEntity<Any?>() != null }.map { it.getEntity<PickTaskDetail>() }
                .sequential().collect({ mutableListOf<PickTaskDetail>() }, { list, detail -> list.add(detail) })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { list ->
                    dialog.dismiss()
                    // The data items of every fetched detail are flattened into one list for the
                    // next screen.
                    val details = mutableListOf<PickTaskItem>()
                    list.forEach {
                        details.addAll(it.data)
                    }
                    // The fields are set before the activity opens so TaskSelectActivity can read
                    // them; the header and the single task number are cleared, leaving only the
                    // item list and the paths.
                    TaskSelectActivity.apply {
                        taskDetails = details
                        taskHeader = null
                        taskNo = null
                        taskNos = codes
                    }
                    openActivity(TaskSelectActivity::class.java)
                }
        }
    }

    override fun onConfirm() {
        doConfirm()
    }

    override fun onReset() {
        // Goes through the reset button so this path and a tap on the button run the same logic.
        reset.callOnClick()
    }

    /**
     * Row taps toggle only unfinished rows, and the whole list is redrawn so each checkbox picks
     * up the new state.
     */
    override fun onItemClick(position: Int) {
        adapter.data.getOrNull(position)?.let { item ->
            if (item.taskStatus != 900) {
                if (selectedItems.contains(position)) {
                    selectedItems.remove(position)
                } else {
                    selectedItems.add(position)
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun onEvent(keyCode: Int) {
        // The selection is dropped because the list is about to be rebuilt.
        selectedItems.clear()
        // loadCode here is the companion string, not the TextView that is local to initData; a
        // null or empty value goes straight to finishAllAboveAsync.
        loadCode?.let {
            if (it.isNotEmpty()) {
                OkHttpCanceller.get().url(it)
                    .tag(requestTag())
                    .execute(object : HttpCallback<PickTaskEntity>() {
                        override fun onError(message: String?) {
                            showMessage(message)
                        }

                        override fun onSuccess(data: PickTaskEntity?, message: String?) {
                            if (data == null) {
                                showMessage(message)
                            } else {
                                // A code other than "0", an empty list, or a list holding only
                                // status 900 tasks all end in finishAllAboveAsync.
                                if (data.code != "0") {
                                    finishAllAboveAsync(this@LoadMultSelectActivity)
                                } else {
                                    val list = data.data
                                    if (list.isNullOrEmpty()) {
                                        finishAllAboveAsync(this@LoadMultSelectActivity)
                                    } else {
                                        var hasPickTask = false
                                        // return@forEach only leaves the current lambda call, so
                                        // the scan still visits every item; the flag ends true if
                                        // any task is unfinished.
                                        list.forEach {
                                            if (it.taskStatus != 900) {
                                                hasPickTask = true
                                                return@forEach
                                            }
                                        }
                                        if (hasPickTask) {
                                            pickTasks = data.data
                                            // initData rebuilds the list from the new pickTasks
                                            // and sets the listeners again, then the refreshed
                                            // event tells other listeners that the data has
                                            // changed.
                                            initData()
                                            ListenerRegistry.dispatchEvent(AppConstants.EVENT_LOAD_REFRESHED)
                                        } else {
                                            finishAllAboveAsync(this@LoadMultSelectActivity)
                                        }
                                    }
                                }
                            }
                        }
                    })
            } else {
                finishAllAboveAsync(this)
            }
        } ?: finishAllAboveAsync(this)
    }
}
