/*
 * Polls the backend login status on the main looper while the user is signed in. Each check
 * reschedules itself, so checks keep coming PERIOD apart until stop() removes them.
 */
package fenladex.xwms.hd.utils

import android.os.Handler
import android.os.Looper
import org.json.JSONException
import org.json.JSONObject
import unnamed.ApiPaths
import unnamed.HttpCallback
import unnamed.LoginState
import unnamed.OkHttpCanceller

/**
 * Session check while signed in: from start() (each return to the main screen) until stop()
 * (logout), the backend's login status is asked every PERIOD, which also keeps the session alive.
 * A reply whose code is not "0" marks the login expired; the main screen then clears the user on
 * its next resume.
 */
object Timer {
    const val PERIOD = 5 * 60 * 1000L

    private val handler = Handler(Looper.getMainLooper())

    private val check: Runnable = object : Runnable {
        override fun run() {
            OkHttpCanceller.get().url(ApiPaths.LoginPaths.loginStatusPath)
                .execute(object : HttpCallback<String?>() {
                    // A failed call (no network, server down) says nothing about the session.
                    override fun onError(result: String?) {
                    }

                    override fun onSuccess(data: String?, result: String?) {
                        val code = try {
                            // A null reply becomes an empty string, which throws JSONException and
                            // is then ignored like any malformed body.
                            JSONObject(result ?: "").optString("code")
                        } catch (e: JSONException) {
                            return
                        }
                        // optString returns an empty string when the code field is missing, so
                        // such a reply also counts as expired.
                        if (code != "0") {
                            LoginState.isExpired = true
                        }
                    }
                })
            // The next check is queued when the request is sent, not when it answers, so a slow or
            // failed reply never delays or ends the schedule.
            handler.postDelayed(this, PERIOD)
        }
    }

    fun start() {
        // Removing first stops repeated start() calls from stacking several polling loops.
        handler.removeCallbacks(check)
        handler.postDelayed(check, PERIOD)
    }

    fun stop() {
        handler.removeCallbacks(check)
    }
}
