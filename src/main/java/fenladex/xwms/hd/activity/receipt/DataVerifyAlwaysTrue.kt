/*
 * String predicate that returns true for every input, including an empty string.
 */
package fenladex.xwms.hd.activity.receipt

internal object DataVerifyAlwaysTrue : (String) -> Boolean {
    override fun invoke(it: String) = true
}
