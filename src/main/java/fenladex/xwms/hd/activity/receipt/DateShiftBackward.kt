/*
 * Moves a linked date backward: parses the text with the activity's formatter, subtracts fixed
 * years, months and days, then pushes the result into the shared calendar, picker and date
 * listener.
 */
package fenladex.xwms.hd.activity.receipt

import java.util.Calendar
import kotlin.jvm.internal.Ref

internal class DateShiftBackward(
    private val updatingFlag: Ref.BooleanRef,
    private val cal: Calendar,
    private val activity: ReceiptDetailActivity,
    private val subYear: Int,
    private val subMonth: Int,
    private val subDay: Int,
    private val env: ReceiptDetailActivity.Data
) : (String) -> Unit {
    override fun invoke(dateStr: String) {
        // the flag keeps the linked picker's own callback from re-entering this update
        if (!updatingFlag.element) {
            cal.time = activity.formatter.parse(dateStr)
            // Fields are set in turn on one calendar, so an out-of-range month or day rolls into
            // the next field when the calendar is lenient.
            cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) - subYear)
            cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - subMonth)
            cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) - subDay)
            updatingFlag.element = true
            env.calendar?.time = cal.time
            val targetYear = cal.get(Calendar.YEAR)
            val targetMonth = cal.get(Calendar.MONTH)
            val targetDay = cal.get(Calendar.DAY_OF_MONTH)
            // Calendar months are 0-based, matching the picker; init sets no listener, so
            // onDateSet is called directly to notify.
            env.datePicker?.datePicker?.init(targetYear, targetMonth, targetDay, null)
            env.dateSelectListener?.onDateSet(env.datePicker!!.datePicker, targetYear, targetMonth, targetDay)
            updatingFlag.element = false
        }
    }
}
