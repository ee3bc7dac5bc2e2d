/*
 * Gives a web page one callback that hands verification results back to the sign-in screen.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import fenladex.xwms.hd.activity.LoginActivity

/**
 * What the server's verification page (shown in VerifyFragment) may call in the app, as
 * js2JavaInterface.
 */
class JsBridge {
    /**
     * The page reports the verification done with its session id and token: the sign-in form is
     * shown again and signs in with them. Page scripts call in on a background thread, so the
     * switch is posted to the main thread.
     */
    @JavascriptInterface
    fun onVerified(sessionid: String?, ncToken: String?) {
        // When no LoginActivity is on ActivityStack, find gives null and the call is skipped. Both
        // values may be null and are passed on unchanged.
        Handler(Looper.getMainLooper()).post { ActivityStack.find(LoginActivity::class.java)?.prepareLogin(sessionid, ncToken) }
    }
}
