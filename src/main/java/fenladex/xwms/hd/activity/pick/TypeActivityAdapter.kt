/*
 * Binds each type caption into a pref_item row and alternates the row backgrounds to give a
 * striped list.
 */
package fenladex.xwms.hd.activity.pick

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.databinding.PrefItemBinding

class TypeActivityAdapter(ctx: TypeActivity) :
    BaseBindingAdapter<String, PrefItemBinding>(ctx) {
    override fun getLayoutId(): Int {
        return R.layout.pref_item
    }

    override fun bindItem(entity: String?, binding: PrefItemBinding?, position: Int) {
        binding?.label?.text = entity
        // Odd positions get spilt_wave and even ones white_wave; row 3 gives 3 % 2 = 1 and is
        // striped. A null binding is skipped silently.
        if (position % 2 == 1) {
            binding?.layoutRoot?.setBackgroundResource(R.drawable.spilt_wave)
        } else {
            binding?.layoutRoot?.setBackgroundResource(R.drawable.white_wave)
        }
    }
}
