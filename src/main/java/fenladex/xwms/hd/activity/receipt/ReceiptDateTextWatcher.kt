/*
 * Watches a typed date field. Once its trimmed text has exactly eight characters that the
 * activity's formatter can parse, it copies that date into the shared Calendar and the Data's
 * calendar. It then moves the Data's date picker to that date and fires the Data's
 * dateSelectListener, as if the date had been picked.
 */
package fenladex.xwms.hd.activity.receipt

import android.text.Editable
import android.text.TextWatcher
import java.text.ParseException
import java.util.Calendar

class ReceiptDateTextWatcher(private val data: ReceiptDetailActivity.Data?,
                             private val calendar: Calendar,
                             private val activity: ReceiptDetailActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        val input = s?.toString()?.trim()
        // Text of any other length, null text and, next, a null Data all leave everything
        // unchanged, and so does text that fails to parse.
        if (input?.length != 8) {
            return
        }
        val dt = data
        if (dt == null) {
            return
        }

        val parsed = try {
            activity.formatter.parse(input)
        } catch (e: ParseException) {
            return
        }
        calendar.time = parsed
        dt.calendar?.time = calendar.time

        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val dayOfMonth: Int = calendar.get(Calendar.DAY_OF_MONTH)

        // The null listener means moving the picker here fires no change callback of its own.
        dt.datePicker?.datePicker?.init(year, month, dayOfMonth, null)
        // Calling onDateSet reuses the picked-date path that formats and stores value. It requires
        // datePicker and its DatePicker to be set whenever a dateSelectListener is present.
        dt.dateSelectListener?.onDateSet(dt.datePicker!!.datePicker!!, year, month, dayOfMonth)
    }
}
