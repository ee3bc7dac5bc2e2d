/*
 * Shows the replenishment preferences supplied through the companion's prefList and starts the
 * company step when one is tapped. The list is read only in initData, so it must be assigned
 * before the screen is created. A tap goes from the adapter listener through onPrefClick to
 * onItemSelected, which stores the entry in selectedPref and opens CompanyActivity, where picking
 * a company leads on to the task list.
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
import fenladex.xwms.hd.entity.replish.ReplishPrefEntity

class PrefActivity : BaseKtActivity() {
    companion object {
        var prefList: List<ReplishPrefEntity.ReplishPrefDetail>? = null
        /**
         * Kept in the companion, so the chosen entry stays set after this screen opens
         * CompanyActivity.
         */
        var selectedPref: ReplishPrefEntity.ReplishPrefDetail? = null

        private fun onPrefClick(activity: PrefActivity, position: Int) {
            activity.onItemSelected(position)
        }
    }

    private val adapter by lazy {
        object :
            BaseBindingAdapter<ReplishPrefEntity.ReplishPrefDetail, PrefItemBinding>(
                this@PrefActivity
            ) {
            override fun getLayoutId() = LayoutRes2.pref_item

            override fun bindItem(
                item: ReplishPrefEntity.ReplishPrefDetail?,
                binding: PrefItemBinding?,
                position: Int
            ) {
                binding?.label?.text = item?.name

                // Backgrounds alternate by position parity: row 3 gets spilt_wave and row 4 gets
                // white_wave.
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
        setupToolBarWithRes(toolbar, StringRes2.replish_pref)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setItems(prefList)
        adapter.setOnItemClickListener { position -> onPrefClick(this, position) }
    }

    override fun getLayoutId() = LayoutRes2.activity_pref

    override fun onItemSelected(position: Int) {
        val list = adapter.getData()
        // An out-of-range position returns early, so selectedPref keeps its earlier value and no
        // screen opens.
        selectedPref = list.getOrNull(position) ?: return
        openActivity(
            CompanyActivity::class.java
        )
    }
}
