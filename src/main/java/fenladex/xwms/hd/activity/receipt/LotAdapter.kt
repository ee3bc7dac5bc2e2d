/*
 * Binds container items to rows of the view_container_list layout as a small table. Position 0 is
 * a header row that shows the lot, qty and units string resources and styles the print view. Every
 * later row shows its item's lot, quantity and convertedQtyUm, and its print view calls
 * ReceiptDetailActivity.doPrint with that item.
 */
package fenladex.xwms.hd.activity.receipt

import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.databinding.ViewContainerListBinding
import unnamed.ContainerListEntity
import unnamed.ViewUtils

class LotAdapter(private val activity: ReceiptDetailActivity) :
    BaseBindingAdapter<ContainerListEntity.Item, ViewContainerListBinding>(activity) {

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.view_container_list
    }

    override fun bindItem(item: ContainerListEntity.Item?, binding: ViewContainerListBinding?, position: Int) {
        // The item at position 0 is never read, so the first element of the list only reserves the
        // header slot and its fields are not displayed.
        if (position == 0) {
            binding?.tv1?.setText(ResourceIds.StringRes2.lot)
            binding?.tv2?.setText(ResourceIds.StringRes2.qty)
            binding?.tv3?.setText(ResourceIds.StringRes2.units)
            binding?.print?.let { ViewUtils.styleHeader(it) }
        } else {
            binding?.tv1?.text = item?.lot
            binding?.tv2?.text = item?.quantity?.toString()
            binding?.tv3?.text = item?.convertedQtyUm

            binding?.print?.setOnClickListener {
                activity.doPrint(item)
            }
        }
    }
}
