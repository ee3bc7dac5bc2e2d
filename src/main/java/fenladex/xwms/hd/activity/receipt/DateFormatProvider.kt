/*
 * Builds a new strict yyyyMMdd formatter on every call, rejecting impossible dates.
 */
package fenladex.xwms.hd.activity.receipt

import java.text.SimpleDateFormat

internal object DateFormatProvider : () -> SimpleDateFormat {
    override fun invoke() = SimpleDateFormat("yyyyMMdd").apply { isLenient = false }
}
