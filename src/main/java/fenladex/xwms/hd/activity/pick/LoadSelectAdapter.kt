/*
 * Binds each pick task into a view_load_list row, and tapping the ship-to cell opens a dropdown of
 * all the task's ship-to names through the activity's shared popup.
 */
package fenladex.xwms.hd.activity.pick

import android.view.View
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.databinding.ViewLoadListBinding
import fenladex.xwms.hd.entity.pick.PickTaskEntity.PickTaskItem

class LoadSelectAdapter(private val activity: LoadSelectActivity) : BaseBindingAdapter<PickTaskItem, ViewLoadListBinding>(activity) {
    override fun getLayoutId(): Int {
        return R.layout.view_load_list
    }

    override fun bindItem(item: PickTaskItem?, binding: ViewLoadListBinding?, position: Int) {

        if (position % 2 == 1) {
            binding?.itemLayout?.setBackgroundResource(R.drawable.spilt_wave)
            binding?.tv4?.setBackgroundResource(R.drawable.spilt_wave)
        } else {
            binding?.itemLayout?.setBackgroundResource(R.drawable.white_wave)
            binding?.tv4?.setBackgroundResource(R.drawable.white_wave)
        }

        binding?.tv0?.text = item?.id?.toString()
        binding?.tv1?.text = item?.trailerPlate
        binding?.tv2?.text = item?.dock
        binding?.tv3?.text = item?.trailerRuns?.toString()
        // Only the first address is shown, and a null or empty addressList leaves the cell without
        // text.
        binding?.tv4?.text = item?.addressList?.getOrNull(0)?.shipToName
        // The status is looked up in the activity's labelMap by its string form, falling back to
        // the raw number, so a status of 900 with no label shows "900".
        binding?.tv5?.text = activity.labelMap[item?.taskStatus?.toString() ?: ""] ?: (item?.taskStatus?.toString() ?: "")
        binding?.tv6?.text = item?.totalCases?.toString()
        // Missing counts show as 0, so 3 completed out of 10 lines reads "3 / 10".
        binding?.tv7?.text = "${item?.totalCompletedLines?.toString() ?: "0"} / ${item?.totalLines?.toString() ?: "0"}"

        binding?.tv4?.setOnClickListener {
            showAddressDropdown(item, it)
        }
    }

    private fun showAddressDropdown(item: PickTaskItem?, anchor: View) {
        // The popup is shared across rows, so it is cleared before this task's names are added.
        activity.spiner.clear()

        val addressList = mutableListOf<String>()

        item?.addressList?.forEach {
            addressList.add(it.shipToName)
        }

        activity.spiner.setItems(addressList)

        activity.spiner.showAsDropDown(anchor)
    }
}
