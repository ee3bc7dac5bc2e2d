/*
 * Holds one process-wide flag; @Volatile makes a write on any thread visible to the next read on
 * the main thread.
 */
package unnamed

/**
 * Set when the backend reports that the sign-in has expired; the main screen drops the cached
 * hand-off values once it comes back to the front and then resets the flag.
 */
object LoginState {
    @JvmStatic
    @Volatile
    var isExpired = false

    @JvmStatic
    fun reset() {
        isExpired = false
    }
}
