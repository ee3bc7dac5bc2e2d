/*
 * Stamps each outgoing backend request with the signed-in session and the chosen warehouse. Both
 * are read fresh from ServiceLocator on every call, so a new login or warehouse choice applies to
 * the next request.
 */
package fenladex.xwms.hd.net

import okhttp3.Request
import unnamed.ServiceLocator

/**
 * Adds the headers every request to the backend carries: the signed-in session (X-user, X-DB,
 * X-Token, x-client, as the saved-token check at sign-in sends them) and the chosen warehouse as
 * x-params ({"warehouse":"<code>"}).
 */
class NetUtil private constructor() {

    /** The request's own headers are added last, so they replace a common header of the same name. */
    fun addCommonHeaders(builder: Request.Builder, headers: Map<String, String>?) {
        val locator = ServiceLocator.instance()
        // With no current user, all four session headers are skipped, but x-params is still sent.
        val session = locator.currentUser()?.session
        session?.user?.let { builder.header("X-user", it) }
        session?.db?.let { builder.header("X-DB", it) }
        session?.token?.let { builder.header("X-Token", it) }
        session?.client?.let { builder.header("x-client", it) }
        builder.header("x-params", locator.getWarehouseJson())
        headers?.forEach { (name, value) -> builder.header(name, value) }
    }

    companion object {
        @JvmStatic
        val instance = NetUtil()
    }
}
