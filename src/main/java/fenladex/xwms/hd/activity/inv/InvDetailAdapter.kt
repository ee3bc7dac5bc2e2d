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

    override fun getItemLayoutId(): Int {
        return R.layout.inv_detail_item
    }

    override fun bindView(
        item: InvQueryResult.Row?,
        binding: InvDetailItemBinding?,
        position: Int
    ) {
        if (position % 2 == 1) {
            binding?.row?.setBackgroundResource(R.drawable.spilt_wave)
        } else {
            binding?.row?.setBackgroundResource(R.drawable.white_wave)
        }
        binding?.locCode?.text = item?.locationCode
        binding?.itemName?.text = item?.itemName
        binding?.lot?.text = item?.lot
        binding?.invSts?.text = activity.cache[item?.inventorySts ?: ""] ?: item?.inventorySts
        activity.autoConvert(item) { str1, str2, str3 ->
            binding?.allocQty?.text = str1
            binding?.qty?.text = str2
            binding?.detailQty?.text = str2
            binding?.detailAllocQty?.text = str1
            binding?.unit?.text = str3
        }
        binding?.rowLayout?.setOnClickListener {
            if (binding?.detailLayout?.visibility == View.VISIBLE) {
                binding.detailLayout?.hide()
            } else binding?.detailLayout?.show()
        }
        binding?.detailCompany?.text = item?.companyCode
        binding?.detailLocCode?.text = item?.locationCode
        binding?.detailItemName?.text = item?.itemName
        binding?.detailItemCode?.text = item?.itemCode
        binding?.detailAttribute1?.text = item?.attribute1
        binding?.detailLot?.text = item?.lot
        binding?.detailInvSts?.text = item?.inventorySts
    }
}
