/*
 * Shows each pick-type label as a list row; a null binding skips all work, and rows use white_wave
 * on even positions and spilt_wave on odd ones.
 */
package fenladex.xwms.hd.activity.multipick

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.databinding.PrefItemBinding

class PrefOptionAdapter(activity: MultiOwnerPickActivity) : BaseBindingAdapter<String, PrefItemBinding>(activity){
    override fun getLayoutId(): Int {
        return R.layout.pref_item
    }

    override fun bindItem(t: String?, binding: PrefItemBinding?, position: Int) {
        binding?.label?.text = t
        if(position % 2 == 1){
            binding?.layoutRoot?.setBackgroundResource(R.drawable.spilt_wave)
        } else{
            binding?.layoutRoot?.setBackgroundResource(R.drawable.white_wave)
        }
    }

}
