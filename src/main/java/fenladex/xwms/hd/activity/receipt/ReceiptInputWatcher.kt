/*
 * TextWatcher that copies the field's trimmed text into the Data's value after every edit, and
 * stores an empty string when the text is null.
 */
package fenladex.xwms.hd.activity.receipt

import android.text.Editable
import android.text.TextWatcher

class ReceiptInputWatcher(private val data: ReceiptDetailActivity.Data) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        data.value = s?.toString()?.trim() ?: ""
    }
}
