package fenladex.xwms.hd.activity.receipt

import fenladex.xwms.hd.utils.ZebraConnection
import unnamed.ra

internal class PrintTask3(private val zplCmd: String) : () -> Unit {
    override fun invoke() {
        // Encoded with the charset in ra.b so the printer gets the bytes it expects.
        val bytes = zplCmd.toByteArray(ra.b)
        ZebraConnection.sendBytes(bytes)
    }
}
