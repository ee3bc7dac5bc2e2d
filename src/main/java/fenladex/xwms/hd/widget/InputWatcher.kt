/*
 * Checks a CountInputView after each edit. It reads the entered count in base units through
 * inputCount and rewrites the text to maxCount or minCount when the count falls outside them,
 * expressed in displayed units. It then cuts any decimals beyond scaleFor(qtyRatio). Every rewrite
 * happens with isUpdating set, because setText and delete call afterTextChanged again.
 */
package fenladex.xwms.hd.widget

import android.text.Editable
import android.text.TextWatcher
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.QuantityText

// Keeps the entered count between minCount and maxCount and trims surplus decimals
internal class InputWatcher(private val view: CountInputView) : TextWatcher {
    /**
     * Set around the watcher's own edits so that the nested afterTextChanged call returns without
     * checking again.
     */
    private var isUpdating = false

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        if (editable != null && !this.isUpdating) {
            val s = editable.toString()
            // A lone "-" is left alone on signed input types, so a negative number can still be
            // typed.
            if ("-" == s) {
                if (this@InputWatcher.view.inputType == CountInputView.SINGED_NUM) {
                    return
                }

                if (this@InputWatcher.view.inputType == CountInputView.SINGED_DECIMAL_NUM) {
                    return
                }
            }

            try {
                val qtyInput = this@InputWatcher.view.inputCount
                // In decimal mode the limit is shown divided by qtyRatio; for example, maxCount 30
                // with qtyRatio 12 is written as 30/12 rounded half-up to scaleFor(12) places. In
                // whole mode it is written as an Int.
                if (BigDecimal(qtyInput).compareTo(this@InputWatcher.view.maxCount) > 0) {
                    this.isUpdating = true
                    if (1 != this@InputWatcher.view.qtyRatio && 0 != this@InputWatcher.view.qtyRatio) {
                        val decimal = this@InputWatcher.view.maxCount
                            .divide(
                                BigDecimal(this@InputWatcher.view.qtyRatio), QuantityText.INSTANCE.scaleFor(
                                    this@InputWatcher.view.qtyRatio
                                ), RoundingMode.HALF_UP
                            )
                        this@InputWatcher.view.setText(QuantityText.INSTANCE.toPlainText(decimal))
                    } else {
                        this@InputWatcher.view.setText(this@InputWatcher.view.maxCount.toInt().toString())
                    }

                    this.isUpdating = false
                    return
                }

                if (qtyInput < this@InputWatcher.view.minCount) {
                    this.isUpdating = true
                    // A minimum of 0 is written as "0" in either mode; other minimums are
                    // converted like the maximum.
                    if (this@InputWatcher.view.minCount == 0L) {
                        this@InputWatcher.view.setText("0")
                    } else if (1 != this@InputWatcher.view.qtyRatio && 0 != this@InputWatcher.view.qtyRatio) {
                        val decimal =
                            BigDecimal(this@InputWatcher.view.minCount).divide(
                                BigDecimal(this@InputWatcher.view.qtyRatio),
                                QuantityText.INSTANCE.scaleFor(this@InputWatcher.view.qtyRatio),
                                RoundingMode.HALF_UP
                            )
                        this@InputWatcher.view.setText(QuantityText.INSTANCE.toPlainText(decimal))
                    } else {
                        this@InputWatcher.view.setText(this@InputWatcher.view.minCount.toString())
                    }

                    this.isUpdating = false
                    return
                }
            } catch (e: Exception) {
                // Text whose count cannot be read is cleared.
                this.isUpdating = true
                this@InputWatcher.view.setText("")
                this.isUpdating = false
            }

            val i = s.indexOf(".", 0, false)
            if (i < 0) {
                return
            }

            // For example, with a scale of 2, "1.234" has three digits after the point, so the
            // characters from index 4 to the end are deleted, which leaves "1.23".
            val maxFollow = QuantityText.INSTANCE.scaleFor(this@InputWatcher.view.qtyRatio)
            if (s.length - i - 1 <= maxFollow) {
                return
            }

            this.isUpdating = true
            editable.delete(i + maxFollow + 1, s.length)
            this.isUpdating = false
        } else {
            return
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
}
