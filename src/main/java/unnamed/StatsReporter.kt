/*
 * Chains a crash recorder in front of whichever uncaught exception handler was installed before
 * start.
 */
package unnamed

import android.util.Log
import fenladex.xwms.hd.database.DataBase
import fenladex.xwms.hd.database.error.ErrorEntity
import java.io.PrintWriter
import java.io.StringWriter

/**
 * Crash statistics: once started, an uncaught exception is written with its stack trace to the
 * local rf_crash_info table before the app goes down the usual way.
 */
object StatsReporter {
    @Volatile
    private var started = false

    @JvmStatic
    fun start() {
        // Without this guard, a second start would wrap its own handler and record each crash
        // twice.
        if (started) return
        started = true
        // The handler in place before start is kept so a crash still ends the way it otherwise
        // would.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            try {
                val trace = StringWriter()
                error.printStackTrace(PrintWriter(trace))
                (DataBase.Companion as DataBase.Companion).instance.errorDao().insert(ErrorEntity(trace.toString()))
            } catch (e: Exception) {
                // A failure writing the row is only logged, so the previous handler still runs.
                Log.e("StatsReporter", "crash not recorded", e)
            }
            previous?.uncaughtException(thread, error)
        }
    }
}
