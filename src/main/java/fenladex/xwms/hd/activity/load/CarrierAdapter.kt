/*
 * Binds each carrier to one row of the carrier list: the row shows the carrier's name, and the
 * background alternates by position so neighbouring rows differ.
 */
package fenladex.xwms.hd.activity.load

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.databinding.PrefItemBinding
import fenladex.xwms.hd.entity.load.LoadCarrierEntity

class CarrierAdapter(activity: LoadActivity) : BaseBindingAdapter<LoadCarrierEntity.Carrier, PrefItemBinding>(activity){
    override fun getLayoutId(): Int {
        return R.layout.pref_item
    }

    override fun bindItem(t: LoadCarrierEntity.Carrier, binding: PrefItemBinding, position: Int) {
        binding.label?.text = t.name
        // Position 0 gets white_wave, 1 gets spilt_wave, 2 gets white_wave again.
        if(position % 2 == 1){
            binding.layoutRoot?.setBackgroundResource(R.drawable.spilt_wave)
        } else{
            binding.layoutRoot?.setBackgroundResource(R.drawable.white_wave)
        }
    }

}
