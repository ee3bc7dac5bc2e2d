/*
 * Callback that takes a string argument, ignores it and does nothing.
 */
package fenladex.xwms.hd.activity.receipt

internal object DataDateSelectNoOp : (String) -> Unit {
    override fun invoke(it: String) {
    }
}
