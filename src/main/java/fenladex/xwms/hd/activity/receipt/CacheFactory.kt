/*
 * Factory object that returns a new, empty mutable string-to-string map on every call.
 */
package fenladex.xwms.hd.activity.receipt

internal object CacheFactory : () -> Map<String, String> {
    override fun invoke(): MutableMap<String, String> {
        return mutableMapOf()
    }
}
