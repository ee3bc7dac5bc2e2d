/*
 * Zero-argument callback that does nothing when invoked, for places that need a Unit function.
 */
package fenladex.xwms.hd.activity.receipt

internal object DataCallNoOp : () -> Unit {
    override fun invoke() {
    }
}
