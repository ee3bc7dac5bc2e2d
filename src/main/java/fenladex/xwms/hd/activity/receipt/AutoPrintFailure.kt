/*
 * Callback that, when invoked, shows the ble_connect_failed string resource as a long toast on the
 * given ReceiptDetailActivity.
 */
package fenladex.xwms.hd.activity.receipt

import fenladex.warehouse.handheld.ResourceIds

internal class AutoPrintFailure(private val activity: ReceiptDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.showLongToast(ResourceIds.StringRes2.ble_connect_failed)
    }
}
