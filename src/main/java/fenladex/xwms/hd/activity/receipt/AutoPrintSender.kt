/*
 * Callback that builds a label for one item with LabelBuilder, passing 1 and 1, sends it as UTF-8
 * bytes through ZebraConnection, and then runs func.
 */
package fenladex.xwms.hd.activity.receipt

import fenladex.xwms.hd.utils.ZebraConnection
import unnamed.ContainerListEntity
import unnamed.LabelBuilder

internal class AutoPrintSender(private val item: ContainerListEntity.Item, private val func: () -> Unit) : () -> Unit {

    override fun invoke() {
        val label = LabelBuilder.instance.buildLabel(item, 1, 1)
        ZebraConnection.sendBytes(label.toByteArray(Charsets.UTF_8))
        func()
    }
}
