/*
 * Binds each company into a pref_item row, showing its companyName on alternating row backgrounds.
 */
package fenladex.xwms.hd.activity.pick

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.databinding.PrefItemBinding
import fenladex.xwms.hd.entity.pick.CompanyListEntity

class CompanyAdapter(private val activity: CompanyActivity) : BaseBindingAdapter<CompanyListEntity.CompanyItem, PrefItemBinding>(activity) {

    override fun getLayoutId(): Int {
        return R.layout.pref_item
    }

    override fun bindItem(item: CompanyListEntity.CompanyItem?, binding: PrefItemBinding?, position: Int) {
        binding?.label?.text = item?.companyName

        // Row 0 gets white_wave, row 1 spilt_wave, row 2 white_wave again, and so on down the
        // list.
        if (position % 2 == 1) {
            binding?.layoutRoot?.setBackgroundResource(R.drawable.spilt_wave)
        } else {
            binding?.layoutRoot?.setBackgroundResource(R.drawable.white_wave)
        }
    }
}
