/*
 * Binds one inventory row into a striped list item that has a short summary and a detail panel the
 * icon opens and closes. Status text and quantities come from the owning InvQueryActivity. Its
 * cache supplies the status label, and autoConvert supplies the formatted quantities, possibly
 * only after a network reply.
 */
package fenladex.xwms.hd.activity.inv

import android.view.View

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.databinding.InvDetailItemBinding

import unnamed.InvQueryResult
import unnamed.hide
import unnamed.show

class InvDetailAdapter(private val activity: InvQueryActivity) :
    BaseBindingAdapter<InvQueryResult.Row, InvDetailItemBinding>(activity) {

    override fun getLayoutId(): Int {
        return R.layout.inv_detail_item
    }

    override fun bindItem(
        item: InvQueryResult.Row?,
        binding: InvDetailItemBinding?,
        position: Int
    ) {
        // Odd positions use spilt_wave and even positions use white_wave, so neighbouring rows
        // alternate.
        if (position % 2 == 1) {
            binding?.rootLayout?.setBackgroundResource(R.drawable.spilt_wave)
        } else {
            binding?.rootLayout?.setBackgroundResource(R.drawable.white_wave)
        }
        binding?.textView1?.text = item?.locationCode
        binding?.textView2?.text = item?.itemName
        binding?.textView3?.text = item?.lot
        // Shows the cached label for the status code, or the raw code when no label has been
        // loaded yet.
        binding?.textView4?.text = activity.cache[item?.inventorySts ?: ""] ?: item?.inventorySts
        // The callback passes allocated, on-hand and unit text in that order, and each quantity
        // fills one summary field and one detail field.
        activity.autoConvert(item) { str1, str2, str3 ->
            binding?.textView5?.text = str1
            binding?.textView6?.text = str2
            binding?.textView14?.text = str2
            binding?.textView15?.text = str1
            binding?.units?.text = str3
        }
        // Each tap flips the detail panel between shown and hidden.
        binding?.icon?.setOnClickListener {
            if (binding?.detailContainer?.visibility == View.VISIBLE) {
                binding.detailContainer?.hide()
            } else binding?.detailContainer?.show()
        }
        binding?.textView7?.text = item?.companyCode
        binding?.textView8?.text = item?.locationCode
        binding?.textView9?.text = item?.itemName
        binding?.textView10?.text = item?.itemCode
        binding?.textView11?.text = item?.attribute1
        binding?.textView12?.text = item?.lot
        binding?.textView13?.text = item?.inventorySts
    }
}
