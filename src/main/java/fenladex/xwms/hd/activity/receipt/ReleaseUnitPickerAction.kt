/*
 * Dismisses the unit picker, doing nothing when the holder or picker is null.
 */
package fenladex.xwms.hd.activity.receipt

internal class ReleaseUnitPickerAction(private val env: ReceiptDetailActivity.Data?) : () -> Unit {
    override fun invoke() {
        env?.unitPicker?.dismiss()
    }
}
