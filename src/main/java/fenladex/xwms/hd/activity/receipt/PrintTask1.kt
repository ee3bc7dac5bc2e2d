package fenladex.xwms.hd.activity.receipt

import fenladex.xwms.hd.utils.ZebraConnection

internal class PrintTask1(private val zplCmd: String) : () -> Unit {
    override fun invoke() {
        // Encoded as UTF-8 (the labels select it with ^CI28) so the printer gets the bytes it expects.
        val bytes = zplCmd.toByteArray(Charsets.UTF_8)
        ZebraConnection.sendBytes(bytes)
    }
}
