/*
 * Clears the input field and returns focus to it; skipped when the field is null.
 */
package fenladex.xwms.hd.activity.receipt

internal class ResetInputAction(private val env: ReceiptDetailActivity.Data) : () -> Unit {
    override fun invoke() {
        env.inputEdit?.setText("")
        env.inputEdit?.requestFocus()
    }
}
