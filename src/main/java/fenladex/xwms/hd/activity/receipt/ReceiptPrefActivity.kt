/*
 * Shows a list of receipt preferences and hands the tapped one to the receipt code screen. Rows
 * come from the companion's prefList, which is read only in initData. A tap goes from the
 * adapter's click listener through onPrefClick into onItemSelected, which writes
 * ReceiptCodeActivity.prefEntity before opening that activity.
 */
package fenladex.xwms.hd.activity.receipt

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.ResourceIds.DrawableRes
import fenladex.warehouse.handheld.ResourceIds.IdRes
import fenladex.warehouse.handheld.ResourceIds.LayoutRes2
import fenladex.warehouse.handheld.ResourceIds.StringRes2
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.PrefItemBinding
import fenladex.xwms.hd.entity.checkin.CheckInPrefEntity

class ReceiptPrefActivity : ReceiptBaseActivity() {

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance; it must be assigned before
         * initData runs, because assigning it later does not change rows already shown.
         */
        var prefList: List<CheckInPrefEntity>? = null

        private fun onPrefClick(activity: ReceiptPrefActivity, position: Int) {
            activity.onItemSelected(position)
        }
    }

    private val adapter by lazy {
        object : BaseBindingAdapter<CheckInPrefEntity, PrefItemBinding>(
            this@ReceiptPrefActivity) {
            override fun getLayoutId() = LayoutRes2.pref_item

            override fun bindItem(
                entity: CheckInPrefEntity?,
                binding: PrefItemBinding?,
                position: Int
            ) {
                binding?.label?.text = entity?.name

                // Odd rows get spilt_wave and even rows white_wave, so rows 0, 1, 2 show white,
                // spilt, white; both branches set a background because recycled row views keep
                // whatever was set before.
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
        setupToolBarWithRes(toolbar, StringRes2.receipt_pref)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        adapter.setItems(prefList)
        adapter.setOnItemClickListener { position -> onPrefClick(this, position) }
    }

    override fun onItemSelected(position: Int) {
        val list = adapter.getData()
        // getOrNull turns an out-of-range position into null, which is still written here and
        // replaces any earlier choice; the null check then skips opening the screen.
        ReceiptCodeActivity.prefEntity = list.getOrNull(position)
        if (ReceiptCodeActivity.prefEntity != null) {
            openActivity(ReceiptCodeActivity::class.java)
        }
    }

    override fun getLayoutId() = LayoutRes2.activity_pref
}
