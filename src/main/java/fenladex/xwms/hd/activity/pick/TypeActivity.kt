/*
 * Shows four ways of listing pick tasks. When one is tapped, it records the choice in companion
 * fields, requests that type's task list for the selected company and hands the returned data to
 * the matching next screen. The tapped position indexes three parallel lists (labels, types,
 * typeNames), so their order must stay in step.
 */
package fenladex.xwms.hd.activity.pick

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.pick.PickTaskEntity
import unnamed.ApiPaths
import unnamed.HttpCallback
import unnamed.OkHttpCanceller
import unnamed.Strings

class TypeActivity : PickBaseActivity() {

    companion object {

        val TYPE_PICK: Int = 0

        val TYPE_ORDER: Int = 1

        val TYPE_LOAD: Int = 2

        val TYPE_CUSTOMER: Int = 3

        /**
         * Holds the chosen type constant, not the row position, and stays -1 until a row is
         * tapped; as a companion field it is shared by every instance.
         */
        var selectedIndex: Int = -1

        /**
         * Taken from typeNames at the tapped position, so tapping row 2 gives "ByLoad".
         */
        var selectedName = ""

        val typeNames = listOf("ByPick", "ByOrder", "ByLoad", "ByCustomer")
    }

    /**
     * Row captions, in the same order as types and typeNames; they are resolved once, when the
     * activity object is constructed.
     */
    val labels: List<String> = listOf(
        Strings.getString(R.string.type_pick),
        Strings.getString(R.string.type_order),
        Strings.getString(R.string.type_cart),
        Strings.getString(R.string.type_custom)
    )

    /**
     * Maps a row position to its type constant; here the two coincide, so row 1 gives TYPE_ORDER =
     * 1.
     */
    val types = listOf(TYPE_PICK, TYPE_ORDER, TYPE_LOAD, TYPE_CUSTOMER)

    private val adapter by lazy {
        TypeActivityAdapter(this)
    }

    /**
     * Wires the toolbar and a vertical list, shows the labels and forwards each tap's row position
     * to onItemSelected.
     */
    override fun initData() {
        val toolBar = findViewById<BaseToolBar>(R.id.toolbar)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        setupToolBarWithRes(toolBar, R.string.task_list_type)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setItems(labels)
        adapter.setOnItemClickListener {
            onItemSelected(it)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_pick_pref

    // Builds the task list request path for the given type; unknown types give an empty path
    fun buildTaskParam(type: Int): String {
        // Every branch passes the code of the company selected in CompanyActivity, with an empty
        // code if none is selected.
        return when (type) {
            TYPE_PICK -> {
                ApiPaths.PickPaths.buildUserGroupedPickingShipmentListPath(
                    CompanyActivity.selectedCompany?.companyCode ?: ""
                )
            }

            TYPE_ORDER -> {
                ApiPaths.PickPaths.buildUserGroupedShipmentListPath(
                    CompanyActivity.selectedCompany?.companyCode ?: ""
                )
            }

            TYPE_LOAD -> {
                ApiPaths.PickPaths.buildUserLoadListPath(CompanyActivity.selectedCompany?.companyCode ?: "")
            }

            TYPE_CUSTOMER -> {
                ApiPaths.PickPaths.buildUserCustomerListPath(CompanyActivity.selectedCompany?.companyCode ?: "")
            }

            else -> ""
        }
    }

    override fun onItemSelected(position: Int) {

        // Both shared fields are written before the request starts, so they reflect this tap even
        // when the request fails.
        selectedIndex = types[position]
        selectedName = typeNames[position]

        // Positions 0 to 3 all map to a known type, so the else branch of buildTaskParam is not
        // reached from here.
        val url = buildTaskParam(selectedIndex)
        // The progress dialog is tied to the request; transport errors are shown as a long toast.
        OkHttpCanceller.createRequest().url(url).withDialog(progressDialog)
            .execute(object : HttpCallback<PickTaskEntity>() {

                override fun onError(msg: String?) {
                    showLongToast(msg)
                }

                override fun onSuccess(entity: PickTaskEntity?, errMsg: String?) {
                    // A null entity means no usable body, so errMsg is shown instead.
                    if (entity == null) {
                        showLongToast(errMsg)
                        return
                    }
                    // Only code "0" counts as success; otherwise the server's msg is preferred
                    // over errMsg.
                    if (entity.code == "0") {
                        // Branches on row position, not on the type constant, and the two agree
                        // only while types stays in positional order. Each branch fills the target
                        // screen's companion fields before opening it, so the data is in place
                        // when that screen starts.
                        when (position) {
                            0 -> {

                                with(TaskListActivity) {
                                    tasks = entity.data
                                    // The request URL itself is handed over as the code, not the
                                    // company code.
                                    selectedCode = url
                                }

                                openActivity(TaskListActivity::class.java)
                            }
                            1 -> {
                                with(LoadSelectActivity) {
                                    selectedTasks = entity.data
                                    selectedTaskId = url
                                }

                                openActivity(LoadSelectActivity::class.java)
                            }
                            2 -> {
                                with(LoadMultSelectActivity) {
                                    pickTasks = entity.data
                                    loadCode = url
                                }

                                openActivity(LoadMultSelectActivity::class.java)
                            }

                            else -> {
                                with(PickCustomerSelectActivity) {
                                    pendingTasks = entity.data
                                    loadCode = url
                                }

                                openActivity(PickCustomerSelectActivity::class.java)
                            }
                        }
                    } else {
                        showLongToast(entity.msg ?: errMsg)
                    }
                }
            })

    }
}
