/*
 * Holds a quantity either as a whole count or, when qtyRatio is above 1, as that count divided by
 * qtyRatio and shown as a decimal. setQtyRatio picks the mode, sets the input type and the step
 * used by the ByUnit methods, and rescales any text already entered. getScaledCount turns the text
 * back into a whole base count. The InputWatcher attached in init checks that count against
 * minCount and maxCount after every edit, including each setText made here.
 */
package fenladex.xwms.hd.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import java.math.BigDecimal
import java.math.RoundingMode
import unnamed.QuantityText
import unnamed.ViewUtils.isEmptyText
import unnamed.ViewUtils.textOf

class CountInputView : CustomEditText {
    /**
     * Whether negative entry is allowed; changed only through setSinged, which also swaps the
     * input type.
     */
    private var signed = false
    private val textWatcher = lazy { InputWatcher(this) }
    /**
     * Base units per displayed unit; 0 and 1 both mean whole-number input, and a negative ratio is
     * stored as 0.
     */
    var qtyRatio = 0
        private set
    /**
     * Upper bound in base units, which the watcher compares with inputCount.
     */
    var maxCount = BigDecimal(Long.MAX_VALUE)
    var minCount = 0L
        set(value) {
            field = value
            // The clamp uses the signed flag at the moment of assignment, so a later
            // setSinged(true) does not bring back a negative value that was already turned into 0.
            if (!signed && value < 0) {
                field = 0
            }
        }
    /**
     * In decimal mode this is one base unit in displayed units, for example 1/4 when qtyRatio is
     * 4, rounded to scaleFor(qtyRatio) places.
     */
    private var stepUnit = BigDecimal.ONE

    /**
     * For example, text "2.5" with qtyRatio 12 gives 30.
     */
    val inputCount: Int
        get() = getScaledCount(1)

    constructor(context: Context?) : super(context) {
        init()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(context, attributeSet) {
        init()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, i: Int) : super(
        context,
        attributeSet,
        i
    ) {
        init()
    }

    fun applyQtyRatio(i: Int) {
        setQtyRatio(i)
    }

    fun setQtyRatio(ratio: Int) {
        // The current text is reformatted using the new ratio, before qtyRatio is
        // assigned below.
        if (ratio > 1 && !this.isInputEmpty()) {
            // getScaledCount still reads the old qtyRatio here, so the count in base units under
            // the old ratio is passed to formatRatio with the new one.
            setText(QuantityText.INSTANCE.formatRatio(this.getScaledCount(1), ratio))
        }
        qtyRatio = ratio
        if (qtyRatio < 0) qtyRatio = 0
        if (0 == qtyRatio || 1 == qtyRatio) {
            inputType = NUM_ONLY
            stepUnit = BigDecimal.ONE
        } else {
            inputType = DECIMAL_NUM
            stepUnit = BigDecimal.ONE.divide(
                BigDecimal(qtyRatio), QuantityText.INSTANCE.scaleFor(qtyRatio), RoundingMode.HALF_UP
            )
        }
    }

    /**
     * Takes the same steps as setQtyRatio, but the Long ratio is narrowed to Int before it is
     * stored.
     */
    fun setQtyRatioLong(l: Long) {
        if (l > 1 && !this.isInputEmpty()) {
            setText(QuantityText.INSTANCE.formatRatio(this.getScaledCount(1), l.toInt()))
        }
        qtyRatio = l.toInt()
        if (qtyRatio < 0) qtyRatio = 0
        if (0 == qtyRatio || 1 == qtyRatio) {
            inputType = NUM_ONLY
            stepUnit = BigDecimal.ONE
        } else {
            inputType = DECIMAL_NUM
            stepUnit =
                BigDecimal.ONE.divide(
                    BigDecimal(qtyRatio), QuantityText.INSTANCE.scaleFor(qtyRatio), RoundingMode.HALF_UP
                )
        }
    }

    /**
     * Returns 0 for empty or lone "-" text and when i is 0. In whole mode it multiplies the parsed
     * Int by i. In decimal mode it multiplies the text by i, or by qtyRatio when i is 1, and
     * rounds half-up; for example, "2.5" with i 3 gives 7.5, which rounds to 8.
     */
    fun getScaledCount(i: Int): Int {
        val s = textOf(this)
        if (holdsNoCount(s)) return 0
        if (0 == i) return 0
        return if (qtyRatio <= 1) {
            s.toInt() * i
        } else if (1 != i) (BigDecimal(s).multiply(BigDecimal.valueOf(i.toLong())))
            .setScale(0, RoundingMode.HALF_UP).toInt() else (BigDecimal(
            s
        ).multiply(BigDecimal.valueOf(qtyRatio.toLong()))).setScale(
            0, RoundingMode.HALF_UP
        ).toInt()
    }

    fun getScaledCountLong(i: Int): Long {
        val s = textOf(this)
        if (holdsNoCount(s)) return 0
        if (0 == i) return 0
        if (qtyRatio <= 1) return s.toLong() * i
        return if (1 != i) (BigDecimal(s).multiply(BigDecimal.valueOf(i.toLong())))
            .setScale(0, RoundingMode.HALF_UP).toLong() else (BigDecimal(s).multiply(
            BigDecimal.valueOf(
                qtyRatio.toLong()
            )
        )).setScale(0, RoundingMode.HALF_UP).toLong()
    }

    // Empty text, or a lone "-" that a signed field keeps while a negative number is typed, counts
    // as 0.
    private fun holdsNoCount(s: String) = isEmptyText(s) || (signed && "-" == s)

    /**
     * The ratio is 0 here and the text is empty, so nothing is rescaled; the field starts in
     * whole-number mode with a step of 1.
     */
    fun init() {
        addTextChangedListener(getTextWatcher())
        applyQtyRatio(0)
    }

    fun isInputEmpty(): Boolean {
        return TextUtils.isEmpty(textOf(this))
    }

    fun setCount(i: Int) {
        setText(QuantityText.INSTANCE.formatRatio(i, qtyRatio))
    }

    /**
     * Only the signed flag is added or removed, and the whole or decimal mode stays as it is.
     */
    fun setSinged(w: Boolean) {
        if (this.signed == w) {
            return
        }

        this.signed = w
        if (w) {
            if (this.inputType == NUM_ONLY) {
                this.inputType = SINGED_NUM
            } else if (this.inputType == DECIMAL_NUM) {
                this.inputType = SINGED_DECIMAL_NUM
            }
        } else if (this.inputType == SINGED_NUM) {
            inputType = NUM_ONLY
        } else if (this.inputType == SINGED_DECIMAL_NUM) {
            inputType = DECIMAL_NUM
        }
    }

    fun setMinCountInt(i: Int) {
        minCount = i.toLong()
    }

    /**
     * In whole mode a value of "0" with minCount 0 becomes -1 and then 0. In decimal mode it
     * subtracts one displayed unit rather than stepUnit, floors at zero unless signed, and leaves
     * minCount to the watcher.
     */
    fun decrementByOne() {
        val s = textOf(this)
        val bd: BigDecimal
        if (0 == qtyRatio || 1 == qtyRatio) {
            var i = s.let {
                if (holdsNoCount(it)) return@let 0L
                it.toLong()
            }
            --i
            if (!this.signed && i < 0) {
                i = 0
            }
            if (i < this.minCount) {
                i = minCount
            }
            setText(i.toString())
            return
        } else {
            bd = s.let { if (holdsNoCount(it)) BigDecimal.ZERO else BigDecimal(it) }
                .subtract(BigDecimal.ONE)
        }

        val op = bd.let { if (this.signed || it >= BigDecimal.ZERO) it else BigDecimal.ZERO }
        op.setScale(QuantityText.INSTANCE.scaleFor(qtyRatio))
        val text = QuantityText.INSTANCE.toPlainText(op)
        setText(text)
    }

    /**
     * In whole mode minCount is not checked here; the watcher applies it after setText.
     */
    fun decrementByUnit() {
        val s = textOf(this)
        val bd: BigDecimal
        if (0 == qtyRatio || 1 == qtyRatio) {
            var i = s.let {
                if (holdsNoCount(it)) return@let 0
                it.toInt()
            }
            --i
            if (!this.signed && i < 0) {
                i = 0
            }
            setText(i.toString())
            return
        } else {
            bd = s.let { if (holdsNoCount(it)) BigDecimal.ZERO else BigDecimal(it) }
                .subtract(stepUnit)
        }

        val op = bd.let { if (this.signed || it >= BigDecimal.ZERO) it else BigDecimal.ZERO }
        op.setScale(QuantityText.INSTANCE.scaleFor(qtyRatio))
        val text = QuantityText.INSTANCE.toPlainText(op)
        setText(text)
    }

    /**
     * maxCount is not checked here; the watcher caps the new text.
     */
    fun incrementByOne() {
        val s = textOf(this)
        val bd: BigDecimal
        if (0 == qtyRatio || 1 == qtyRatio) {
            var i = s.let {
                if (holdsNoCount(it)) return@let 0
                it.toInt()
            }
            i++
            setText(i.toString())
            return
        } else {
            bd = s.let { if (holdsNoCount(it)) BigDecimal.ZERO else BigDecimal(it) }
                .add(BigDecimal.ONE)
        }

        bd.setScale(QuantityText.INSTANCE.scaleFor(qtyRatio))
        val text = QuantityText.INSTANCE.toPlainText(bd)
        setText(text)
    }

    fun incrementByUnit() {
        val s = textOf(this)
        val bd: BigDecimal
        if (0 == qtyRatio || 1 == qtyRatio) {
            var i = s.let {
                if (holdsNoCount(it)) return@let 0
                it.toInt()
            }
            i++
            setText(i.toString())
            return
        } else {
            bd = s.let { if (holdsNoCount(it)) BigDecimal.ZERO else BigDecimal(it) }
                .add(stepUnit)
        }

        bd.setScale(QuantityText.INSTANCE.scaleFor(qtyRatio))
        val text = QuantityText.INSTANCE.toPlainText(bd)
        setText(text)
    }

    /**
     * An i1 of 1 falls back to the current qtyRatio; any other value formats i with i1.
     */
    fun setCountWithRatio(i: Int, i1: Int) {
        if (1 == i1) {
            setText(QuantityText.INSTANCE.formatRatio(i, qtyRatio))
        } else {
            setText(QuantityText.INSTANCE.formatRatio(i, i1))
        }
    }

    private fun getTextWatcher(): InputWatcher {
        return this.textWatcher.value
    }

    companion object {
        // Input types: number class, optionally with the signed and decimal flags
        internal val NUM_ONLY: Int by lazy { 2 }

        internal val SINGED_NUM: Int by lazy { 4098 }

        internal val DECIMAL_NUM: Int by lazy { 8194 }

        internal val SINGED_DECIMAL_NUM: Int by lazy { 12290 }
    }
}
