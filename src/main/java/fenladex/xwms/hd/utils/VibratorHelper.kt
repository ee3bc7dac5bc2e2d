/*
 * Vibrates the device for a given number of milliseconds, fetching the system vibrator service
 * once on first use.
 */
package fenladex.xwms.hd.utils

import android.content.Context
import android.os.Vibrator
import fenladex.xwms.hd.global.WmsApplication

object VibratorHelper {
    val vibrator: Vibrator by lazy {
        WmsApplication.instance.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    @Suppress("DEPRECATION")
    fun vibrate2(milliseconds: Long) {
        vibrator.vibrate(milliseconds)
    }
}
