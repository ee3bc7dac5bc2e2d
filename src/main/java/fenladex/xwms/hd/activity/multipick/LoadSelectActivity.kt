/*
 * Lists the pick tasks held in the companion's loadTasks, hiding those with status 900, and lets
 * the user filter them by id, open one, or refresh them. initData finds the views, loads status
 * labels into labelMap, binds the adapter and sets up the filter popup. Tapping a row builds one
 * path per company in MultiOwnerPickActivity.companies and passes the merged results to
 * OrderSelectActivity. onEvent requests selectedUrls again in parallel and keeps the tasks that
 * are not status 900. It then either calls finishAllAboveAsync or stores them in loadTasks and
 * reruns initData.
 */
package fenladex.xwms.hd.activity.multipick

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicInteger
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.activity.pick.TaskListActivity
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ViewLoadListBinding
import fenladex.xwms.hd.entity.QueryCommonEntity
import fenladex.xwms.hd.entity.pick.PickTaskEntity
import fenladex.xwms.hd.entity.pick.TaskListEntity
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.BaseRequest
import unnamed.OptionPopup
import unnamed.HttpClientHolder
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.QueryCommonRequest
import unnamed.HttpCallback

open class LoadSelectActivity : TaskListActivity() {
    /**
     * Assigned in initData; spinner reads it when first used, so the popup cannot be built before
     * initData has run.
     */
    lateinit var toolbar: BaseToolBar


    /**
     * Created on first access, which happens inside initData when it is attached to the
     * RecyclerView.
     */
    private val adapter: BaseBindingAdapter<PickTaskEntity.PickTaskItem, ViewLoadListBinding> by lazy {
        object :
            BaseBindingAdapter<PickTaskEntity.PickTaskItem, ViewLoadListBinding>(this@LoadSelectActivity) {
            override fun getLayoutId(): Int {
                return ResourceIds.LayoutRes2.view_load_list
            }

            override fun bindItem(
                a1: PickTaskEntity.PickTaskItem?,
                binding: ViewLoadListBinding?,
                i: Int
            ) {
                // Rows alternate backgrounds: indexes 1, 3, 5… use spilt_wave and 0, 2, 4… use
                // white_wave. tv4 gets the same background as its row.
                if (i % 2 == 1) {
                    binding?.root?.setBackgroundResource(ResourceIds.DrawableRes.spilt_wave)
                    binding?.tv4?.setBackgroundResource(ResourceIds.DrawableRes.spilt_wave)
                } else {
                    binding?.root?.setBackgroundResource(ResourceIds.DrawableRes.white_wave)
                    binding?.tv4?.setBackgroundResource(ResourceIds.DrawableRes.white_wave)
                }

                binding?.tv0?.setText(a1?.id?.toString())
                binding?.tv1?.setText(a1?.trailerPlate)
                binding?.tv2?.setText(a1?.dock)
                binding?.tv3?.setText(a1?.trailerRuns?.toString())
                // Only the first address's ship-to name is shown; a null or empty addressList
                // leaves the cell with null text.
                binding?.tv4?.setText(a1?.addressList?.getOrNull(0)?.shipToName)
                val taskStatus: String = a1?.taskStatus?.toString() ?: ""
                // Show the status label if one is known, else the raw status code
                binding?.tv5?.setText(
                    labelMap[a1?.taskStatus?.toString() ?: ""] ?: taskStatus
                )
                binding?.tv6?.setText(a1?.totalCases?.toString())
                // For example, 3 completed out of 10 lines shows "3 / 10"; a missing count shows
                // as "0".
                binding?.tv7?.setText(
                    (a1?.totalCompletedLines?.toString() ?: "0")
                            + " / " + (a1?.totalLines?.toString() ?: "0")
                )

                // Set again on every bind, so a recycled view opens the popup for the item now
                // bound to it.
                binding?.tv4?.setOnClickListener {
                    showShipToNames(this@LoadSelectActivity, a1, it)

                }
            }

            /**
             * Fills the shared popup with every ship-to name of the item and anchors it under the
             * tapped cell; clear runs first so names from an earlier row do not remain.
             */
            private fun showShipToNames(
                activity: LoadSelectActivity,
                a1: PickTaskEntity.PickTaskItem?,
                it: View?
            ) {
                activity.spinner.clear()
                activity.spinner.setItems(a1?.addressList?.map { a -> a.shipToName } ?: emptyList())
                activity.spinner.showAsDropDown(it)
            }


        }
    }

    /**
     * Built from toolbar, so it is only valid once initData has assigned toolbar.
     */
    private val spinner by lazy {
        OptionPopup(this, toolbar)
    }

    companion object {
        /**
         * Source list for both the full list and the filter; onEvent replaces it with fresh
         * results.
         */
        var loadTasks: List<PickTaskEntity.PickTaskItem>? = null

        /**
         * URLs that onEvent requests again; when null or empty, onEvent calls finishAllAboveAsync
         * instead of loading.
         */
        var selectedUrls: List<String>? = null

    }


    override fun initData() {
        // Registers this screen for REFRESH_LOAD_LIST so that onEvent runs when that event is
        // dispatched.
        ListenerRegistry.register(AppConstants.REFRESH_LOAD_LIST, this)
        toolbar = findViewById(ResourceIds.IdRes.toolbar)
        val recyclerView: RecyclerView = findViewById(ResourceIds.IdRes.recyclerView)
        val loadCode = findViewById<TextView>(ResourceIds.IdRes.loadCode)
        setupToolBarWithRes(toolbar, ResourceIds.StringRes2.select_load)


        // Labels arrive asynchronously; rows bound earlier show the raw status code until
        // notifyDataSetChanged rebinds them with the labels.
        QueryCommonRequest()
            .bindLifecycle(this)
            .execute(object : HttpCallback<List<QueryCommonEntity>>() {
                override fun onError(s: String?) {
                    showError(s)
                }
                override fun onSuccess(t: List<QueryCommonEntity>?, s: String?) {
                    // A null id is stored under the key "" and a null label as "".
                    t?.forEach { taskStatus ->
                        labelMap[taskStatus.id ?: ""] = taskStatus.label ?: ""
                    }
                    adapter.notifyDataSetChanged()
                }
            })


        recyclerView.setLayoutManager(LinearLayoutManager(this))
        recyclerView.setAdapter(adapter)
        reloadTasks()
        adapter.setOnItemClickListener { postion ->
            onItemClick(postion)
        }

        // Each filter run takes a sequence number. If "12" and then "123" are entered quickly,
        // they get 1 and 2; if run 1 finishes last, 1 == 2 fails and its list is dropped.
        val debounceCounter = AtomicInteger(0)
        loadCode.setOnClickListener {
            showFilterPopup(loadCode) { filterText ->
                if (filterText.isEmpty()) {
                    reloadTasks()
                } else {
                    Schedulers.io().scheduleDirect {
                        val currentSequence = debounceCounter.incrementAndGet()

                        // Substring match on the id text: "23" matches ids 123 and 2301.
                        val filteredTasks: List<PickTaskEntity.PickTaskItem> =
                            loadTasks?.filter { pick -> pick.taskStatus != 900 && pick.id.toString().contains(filterText) } ?: emptyList();

                        // Only the result of the latest filter request is applied
                        AndroidSchedulers.mainThread().scheduleDirect {
                            if (currentSequence == debounceCounter.get()) {
                                adapter.setItems(filteredTasks)
                            }
                        }
                    }
                }
            }
        }


    }

    // Status 900 marks a completed task, which is not listed
    private fun reloadTasks() {
        adapter.setItems(loadTasks?.filter { pick -> pick.taskStatus != 900 } ?: emptyList())
    }

    override fun onItemClick(position: Int) {
        // The position refers to the adapter's current list, which may be a filtered one.
        val item: PickTaskEntity.PickTaskItem = adapter.getItem(position)

        // A task already at status 900 is not opened; the list is rebuilt from loadTasks.
        if (item.taskStatus == 900) {
            showLightMsgRes(ResourceIds.StringRes2.task_completed)
            reloadTasks()
        } else {
            val urls = mutableListOf<String>()
            // One request path per company code, so two companies give two URLs for the same item.
            MultiOwnerPickActivity.companies.forEach { url ->
                urls.add(
                    ApiPaths.PickPaths.buildUserShipmentListByCompanyPath(item, url.companyCode)
                )
            }

            // The entities from all URLs are flattened into one list; the UI work is posted to the
            // main thread before OrderSelectActivity is started.
            fetchEntities(
                urls,
                TaskListEntity::class.java
            ) { filteredList: List<TaskListEntity> ->
                val collects = filteredList.flatMap { list -> list.data ?: emptyList() }
                AndroidSchedulers.mainThread().scheduleDirect() {
                    OrderSelectActivity.setTasks(collects);
                    OrderSelectActivity.setStatusLabels(urls);
                    openActivity(OrderSelectActivity::class.java)
                }
            }

        }
    }


    /**
     * resultCode is not read; the reload depends only on selectedUrls.
     */
    override fun onEvent(resultCode: Int) {
        val urls1 = selectedUrls
        if (urls1.isNullOrEmpty()) {
            finishAllAboveAsync(this)
            return
        }
        val requests = buildList<BaseRequest> {
            urls1.forEach { url ->
                val request = OkHttpCanceller.createRequest().url(url)
             add(request) }
        }
        val progressDialog = showProgressDialog()
        // Each request runs on the io scheduler in parallel, and responses without an entity are
        // dropped. Merging back with sequential does not keep URL order, so results may come back
        // in a different order than selectedUrls.
        Flowable.fromArray(*requests.toTypedArray())
            .parallel()
            .runOn(Schedulers.io())
            .map { req -> HttpClientHolder.getInstance().execute(req, PickTaskEntity::class.java) }
            .filter { wrapper -> wrapper.getEntity<Any?>() != null }
            .map { wrapper -> wrapper.getEntity<PickTaskEntity>() }
            .sequential()
            .collect({ mutableListOf<PickTaskEntity>() }, { collection, pickTaskEntity ->
                collection.add(pickTaskEntity)
            })
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                progressDialog.dismiss()
                // Merges the data of every response, skipping tasks with status 900.
                val entities: MutableList<PickTaskEntity.PickTaskItem> = mutableListOf<PickTaskEntity.PickTaskItem>()
                list.forEach { pick ->
                    pick.data?.forEach { task ->
                        if (task.taskStatus != 900) {
                            entities.add(task)
                        }
                    }
                }
                // When no open task remains, finishAllAboveAsync is called instead of showing an
                // empty list.
                if (entities.isEmpty()) {
                    finishAllAboveAsync(this)
                } else {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        // loadTasks is replaced before initData runs, so reloadTasks inside
                        // initData lists the new tasks; listeners are told through
                        // LOAD_LIST_REFRESHED afterwards.
                        loadTasks = entities
                        initData()
                        ListenerRegistry.dispatchEvent(AppConstants.LOAD_LIST_REFRESHED)
                    }
                }

            }
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_load_select
    }
}
