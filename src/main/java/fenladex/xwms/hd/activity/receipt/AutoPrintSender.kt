package fenladex.xwms.hd.activity.receipt

import fenladex.xwms.hd.utils.ZebraConnection
import unnamed.LotItems
import unnamed.PrinterEncoding
import unnamed.ZplLabelFormatter

/**
 * Sends one label for the item over the printer connection, then runs the follow-up callback after
 * the send.
 */
internal class AutoPrintSender(private val item: LotItems.LotItem, private val func: () -> Unit) : () -> Unit {

    override fun invoke() {
        // Formats the label with both count arguments set to 1.
        val label = ZplLabelFormatter.format(item, 1, 1)
        ZebraConnection.sendBytes(label.toByteArray(PrinterEncoding.charset))
        func()
    }
}
