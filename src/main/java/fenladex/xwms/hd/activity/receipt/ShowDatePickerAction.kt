/*
 * Shows the stored date picker if one is set, otherwise does nothing.
 */
package fenladex.xwms.hd.activity.receipt

internal class ShowDatePickerAction(private val env: ReceiptDetailActivity.Data) : () -> Unit {
    override fun invoke() {
        env.datePicker?.show()
    }
}
