/*
 * Lists the companies that have replenishment tasks, fetched from the server, and opens the task
 * list for the tapped company. initData wires the list and click listener, triggers the first load
 * and registers under COMPANY_REFRESH, after which onEvent reloads with isRefresh set.
 * loadCompanies empties the adapter before each request and fills it only on a successful,
 * non-empty reply. The tapped item is stored in the companion's selectedCompany before
 * TaskListActivity is opened.
 */
package fenladex.xwms.hd.activity.replish

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.ResourceIds.DrawableRes
import fenladex.warehouse.handheld.ResourceIds.IdRes
import fenladex.warehouse.handheld.ResourceIds.LayoutRes2
import fenladex.warehouse.handheld.ResourceIds.StringRes2
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.PrefItemBinding
import fenladex.xwms.hd.entity.pick.CompanyListEntity
import unnamed.ApiPaths
import unnamed.AppConstants
import unnamed.ListenerRegistry
import unnamed.OkHttpCanceller
import unnamed.HttpCallback

class CompanyActivity : BaseKtActivity() {
    companion object {
        /**
         * Set only when a tap maps to an existing row, so an out-of-range tap leaves the previous
         * value in place.
         */
        var selectedCompany: CompanyListEntity.CompanyItem? = null

        private fun onCompanyClick(activity: CompanyActivity, position: Int) {
            activity.onItemSelected(position)
        }
    }

    private val adapter by lazy {
        object :
            BaseBindingAdapter<CompanyListEntity.CompanyItem, PrefItemBinding>(
                this@CompanyActivity
            ) {
            override fun getLayoutId() = LayoutRes2.pref_item

            override fun bindItem(
                item: CompanyListEntity.CompanyItem?,
                binding: PrefItemBinding?,
                position: Int
            ) {
                binding?.label?.text = item?.companyName

                if (position % 2 == 1) {
                    binding?.layoutRoot?.setBackgroundResource(DrawableRes.spilt_wave)
                } else {
                    binding?.layoutRoot?.setBackgroundResource(DrawableRes.white_wave)
                }
            }
        }
    }

    override fun initData() {
        val toolbar = findViewById<BaseToolBar>(IdRes.toolbar)
        val recyclerView = findViewById<RecyclerView>(IdRes.recyclerView)
        setupToolBarWithRes(toolbar, StringRes2.company)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { position -> onCompanyClick(this, position) }
        loadCompanies(false)
        // Refresh notifications arrive in onRefresh
        ListenerRegistry.register(AppConstants.COMPANY_REFRESH, this)
    }

    private fun loadCompanies(isRefresh: Boolean) {
        // Cleared before the request, so after an error or a non-"0" code the list stays empty
        // instead of showing stale companies.
        adapter.clearItems()

        OkHttpCanceller
            .createRequest()
            .url(
                ApiPaths.ReplenishmentPaths.buildReplenishmentTaskCompanyListPath()
            )
            .withDialog(progressDialog)
            .execute(object : HttpCallback<CompanyListEntity>() {
                override fun onSuccess(dataEntity: CompanyListEntity?, info: String?) {
                    // The checks run in order: a null body shows info, a non-"0" code shows msg
                    // (or info when msg is null), a non-empty list fills the adapter, and an empty
                    // or null list shows the permission message only on the first load; a refresh
                    // that returns nothing leaves the list empty without a toast.
                    if (dataEntity == null) {
                        showLongToast(info)
                    } else if (dataEntity.code != "0") {
                        showLongToast(dataEntity.msg ?: info)
                    } else if (!dataEntity.data.isNullOrEmpty()) {
                        adapter.setItems(dataEntity.data)
                    } else if (!isRefresh) {
                        showLongToast(StringRes2.lack_company_permission_or_no_task)
                    }
                }

                override fun onError(errorMessage: String?) {
                    showLongToast(errorMessage)
                }
            })
    }

    override fun getLayoutId() = LayoutRes2.activity_pick_pref

    override fun onItemSelected(position: Int) {
        val list = adapter.getData()
        selectedCompany = list.getOrNull(position) ?: return
        openActivity(TaskListActivity::class.java)
    }

    /**
     * The position argument is ignored; any refresh notification reloads the whole list as a
     * refresh.
     */
    override fun onEvent(position: Int) {
        loadCompanies(true)
    }
}
