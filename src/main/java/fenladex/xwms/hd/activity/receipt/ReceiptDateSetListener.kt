/*
 * Writes a picked date as the year followed by a two-digit month and a two-digit day, adding 1 to
 * the zero-based month index, so month index 0 becomes 01. The text is stored in the Data's value
 * and anchor view, then passed to dateSelect.
 */
package fenladex.xwms.hd.activity.receipt

import android.app.DatePickerDialog
import android.widget.DatePicker

class ReceiptDateSetListener(private val data: ReceiptDetailActivity.Data) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val month = monthOfYear + 1
        val monthText = if (month < 10) "0$month" else month.toString()
        val dayStr = if (dayOfMonth < 10) "0$dayOfMonth" else "$dayOfMonth"
        val value = year.toString() + monthText + dayStr

        data.value = value
        data.anchor?.text = value
        data.dateSelect.invoke(value)
    }
}
