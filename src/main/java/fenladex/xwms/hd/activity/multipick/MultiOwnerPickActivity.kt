/*
 * Offers two pick types, by order or by cart, and when one is chosen it fetches pick tasks for
 * every company of the user and opens the matching selection screen. On setup it loads the user's
 * companies and the warehouse pick mode in two separate asynchronous requests. Both results land
 * in companion-object state that outlives the activity and that isMultiMode reads. Selecting a row
 * sets pickMode and currentTab, builds one task URL per loaded company and hands the URLs to
 * fetchEntities. It then passes the URLs and the filtered tasks to the next activity through that
 * activity's static fields.
 */
package fenladex.xwms.hd.activity.multipick

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.activity.pick.CompanyActivity
import fenladex.xwms.hd.activity.pick.PickBaseActivity
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.PrefItemBinding
import fenladex.xwms.hd.entity.pick.CompanyListEntity
import fenladex.xwms.hd.entity.pick.PickTaskEntity
import unnamed.ApiPaths.PickPaths
import unnamed.OkHttpCanceller
import unnamed.HttpCallback
import unnamed.Strings

class MultiOwnerPickActivity : PickBaseActivity(){

    /**
     * Shared across all instances; tabNames and the instance lists typeValues and typeNames are
     * parallel and indexed by the row position.
     */
    companion object {
        val TYPE_ORDER = 1   //按订单拣货
        val TYPE_LOAD = 2    //按小车拣货
        /**
         * Stays -1 until a row is selected, so isMultiMode is false before that.
         */
        var pickMode = -1    //当前拣货模式
        val companies: MutableList<CompanyListEntity.CompanyItem> = ArrayList()
        var currentTab: String = ""
        val tabNames = listOf("ByOrder", "ByLoad")
        // Pick mode returned by the server for the current warehouse
        private var companiesPickMode: String = "0"

        /** 是否处于多公司拣货小车模式 */
        fun isMultiMode(): Boolean = "1".equals(companiesPickMode, ignoreCase = true) && pickMode == TYPE_LOAD
    }

    /**
     * Row 0 maps to TYPE_ORDER and row 1 to TYPE_LOAD; this order must match typeNames and
     * tabNames.
     */
    val typeValues = listOf(TYPE_ORDER, TYPE_LOAD)
    val typeNames  = listOf(Strings.getString(R.string.type_order), Strings.getString(R.string.type_cart))

    private val adapter: BaseBindingAdapter<String, PrefItemBinding> by lazy {
        PrefOptionAdapter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_pick_pref
    }

    override fun initData() {
        //清除上一次选择货主记录
        CompanyActivity.selectedCompany = null
        val taskListType: BaseToolBar = findViewById<BaseToolBar>(R.id.toolbar)
        val taskList: RecyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        setupToolBarWithRes(taskListType, R.string.task_list_type)
        val layoutManager = LinearLayoutManager(this)
        taskList.layoutManager = layoutManager
        taskList.adapter = adapter
        adapter.setItems(typeNames)
        adapter.setOnItemClickListener({ onItemSelected(it) })

        // 加载公司列表
        val url = PickPaths.buildUserCompanyListPath()
        OkHttpCanceller.createRequest()
            .url(url)
            .withDialog(progressDialog)
            .execute(object : HttpCallback<CompanyListEntity>() {
                override fun onError(msg:String?) {
                    showLongToast(msg)
                }
                override fun onSuccess(entity:CompanyListEntity?, msg:String?) {
                    // Clearing first keeps the shared list from collecting duplicates when the
                    // screen opens again; a null body or null data leaves the list empty.
                    companies.clear()
                    companies.addAll(entity?.data?: emptyList())
                }
            })
        // 获取当前仓库的拣货模式（公司/货主小车拣货）
        loadPickMode()
    }

    /** 从后台获取当前仓库的拣货模式，companiesPickMode == "1" 表示公司/货主小车拣货 */
    fun loadPickMode() {
        OkHttpCanceller.createRequest()
            .url(PickPaths.getWarehouseByCodePath())
            .withDialog(progressDialog)
            .param("warehouseCode", MainActivity.currentWarehouse?.code)
            .execute(object : HttpCallback<Map<String, String>>() {
                override fun onSuccess(map: Map<String, String>?, msg: String?) {
                    // A missing map or key falls back to "0", which turns multi-company cart mode
                    // off.
                    val mode = map?.get("companiesPickMode")?.toString() ?: "0"
                    companiesPickMode = mode
                }

                override fun onError(msg: String?) {
                    showLongToast(msg)
                }
            })
    }

    override fun onItemSelected(position: Int) {
        pickMode = typeValues[position]
        currentTab = tabNames[position]
        // If the company request has not finished yet or returned nothing, the loops add no URLs.
        val urls = ArrayList<String>()
        if (pickMode == TYPE_ORDER) {
            for (company in companies) {
                urls.add(PickPaths.buildUserGroupedShipmentListPath(company.companyCode))
            }
        } else {
            for (company in companies) {
                urls.add(PickPaths.buildUserLoadListPath(company.companyCode))
            }
        }

        this.fetchEntities(urls, PickTaskEntity::class.java) { tasks: List<PickTaskEntity> ->

            // 过滤 taskStatus != 900 的任务
            val filteredAll = ArrayList<PickTaskEntity.PickTaskItem>()
            for (tk in tasks) {
                tk.data?.let { data ->
                    for (item in data) {
                        // Items with taskStatus 900 are dropped; tasks whose data is null add
                        // nothing.
                        if (item.taskStatus != 900) {
                            filteredAll.add(item)
                        }
                    }
                }
            }

            // Cart picking goes to LoadMultSelectActivity and order picking to LoadSelectActivity;
            // each receives the same URLs and filtered tasks through static fields before it is
            // opened.
            if (TYPE_LOAD == pickMode) {
                LoadMultSelectActivity.urls = urls
                LoadMultSelectActivity.sourceTasks = filteredAll
                openActivity(LoadMultSelectActivity::class.java)
            } else {
                LoadSelectActivity.selectedUrls = urls
                LoadSelectActivity.loadTasks = filteredAll
                openActivity(LoadSelectActivity::class.java)
            }
        }
    }
}
