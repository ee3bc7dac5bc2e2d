/*
 * Lets the user choose a company for picking work: initData sets up the toolbar and list, then
 * requests the user's company list and fills the adapter. Clicking a row stores that company in
 * the companion field and opens TypeActivity. A reply counts as usable only when its code is "0"
 * and its data is non-empty; every other case shows a toast and leaves the list unchanged.
 */
package fenladex.xwms.hd.activity.pick

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.pick.CompanyListEntity
import unnamed.ApiPaths
import unnamed.HttpCallback
import unnamed.OkHttpCanceller

/**
 * 公司选择页面
 *
 */
class CompanyActivity : PickBaseActivity() {

    /**
     * Built lazily on first use in initData, then reused by onItemClick to look rows up by index.
     */
    private val adapter by lazy { CompanyAdapter(this) }

    override fun initData() {
        //初始化界面
        val view = findViewById<BaseToolBar>(R.id.toolbar)
        val viewInit2 = findViewById<RecyclerView>(R.id.recyclerView)

        // 设置标题
        setupToolBarWithRes(view, R.string.company)

        // 布局适配器
        viewInit2.layoutManager = LinearLayoutManager(this)
        viewInit2.adapter = adapter

        adapter.setOnItemClickListener(this::onItemClick)

        // 请求网络数据
        OkHttpCanceller.createRequest()
            .url(ApiPaths.PickPaths.buildUserCompanyListPath())
            .withDialog(progressDialog)
            .execute(object : HttpCallback<CompanyListEntity>() {
                override fun onError(errorMsg: String?) {
                    showLongToast(errorMsg)
                }

                override fun onSuccess(result: CompanyListEntity?, msg: String?) {
                    if (result == null) {
                        showLongToast(msg)
                    } else {
                        if (result.code != "0") {
                            showLongToast(result.msg ?: msg)
                        } else {
                            // Null data and an empty list are handled the same way, with the
                            // no-permission-or-no-task message.
                            if (result.data?.isNotEmpty() == true) {

                                adapter.setItems(result.data)
                            } else {
                                showLongToast(R.string.lack_company_permission_or_no_task)
                            }
                        }
                    }
                }

            })
    }

    override fun onItemClick(i: Int) {
        // getOrNull drops a click whose index is no longer inside the current items.
        val company =  adapter.data.getOrNull(i) ?: return
        selectedCompany = company
        openActivity(TypeActivity::class.java)
    }

    companion object {
        var selectedCompany: CompanyListEntity.CompanyItem? = null
    }

    override fun getLayoutId(): Int {
        //定义 xml父容器
        return R.layout.activity_pick_pref
    }
}
