/*
 * Supplies a device identifier as a no-argument function, so it can serve as a lazy initializer:
 * the secure Android ID from API 29, Build.getSerial() on API 28, else Build.SERIAL.
 */
package fenladex.xwms.hd.activity

import android.os.Build
import android.provider.Settings
import fenladex.xwms.hd.global.WmsApplication

internal object DeviceIdProvider : () -> String {
    private const val ANDROID_Q_SDK_INT = 29
    override operator fun invoke(): String {
        return if (Build.VERSION.SDK_INT >= ANDROID_Q_SDK_INT) {
            Settings.Secure.getString(
                WmsApplication.instance.getContentResolver(),
                "android_id"
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Build.getSerial()
        } else {
            Build.SERIAL
        }
    }
}
