/*
 * Builds a receiving screen with one input row for each batch, lot, date or attribute property
 * that the session's stock detail marks active. It then validates every row into the shared
 * ReceiptEntity and moves on through checkReturnTarget, with an optional shelf-life check first.
 * initData runs three steps in order: buildDynamicItems fills inputFields in display order,
 * syncDateInputs wires focus and Enter-key handling, and attachDateWatchers adds the date
 * listeners. The manufacture and expiration watchers update each other through daysToExpire. The
 * watchEnabled flag stops each update from echoing back. The same inputFields order drives focus,
 * the Enter-key chain and validation in submit.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.content.DialogInterface
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.checkin.CheckInPrefEntity
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.InputItemView
import unnamed.PrefilledValues
import unnamed.ReceiptEntity
import unnamed.ReceiptKeys
import unnamed.ServiceLocator
import unnamed.Session
import unnamed.Strings

/**
 * Each validate override checks its row and writes the trimmed value into the ReceiptEntity only
 * on success. Because submit stops at the first failing row, the rows before it may already have
 * written their values.
 */
class BatchActivity : BlindReceiptBaseActivity() {

    private lateinit var containerView: LinearLayout
    /**
     * Set in buildDynamicItems; stays null when the session has no stock detail, and then no rows
     * are built.
     */
    private var stockDetail: InStockDetailEntity? = null

    // Date input references for auto-calculation
    private var manufactureDateInput: CustomEditText? = null
    /**
     * Null whenever the matching property is inactive; both watchers and fillExpirationFromDays
     * check these references before using them.
     */
    private var expirationDateInput: CustomEditText? = null
    /**
     * Target that both date watchers copy a full yyyyMMdd date into; null when the lot row is
     * inactive.
     */
    private var lotInput: CustomEditText? = null
    /**
     * Holds rows in the order they were added to containerView, which is also the order for focus,
     * the Enter chain and validation.
     */
    private val inputFields = mutableListOf<InputItemView>()
    /**
     * Shared by both watchers: it is cleared around a programmatic date write so the other field's
     * watcher skips its own cross-update instead of writing back.
     */
    private var watchEnabled = true

    override fun getLayoutId(): Int = R.layout.activity_blind_batch

    /**
     * Moves focus to the first enabled row that is still empty; if there is none, focus goes to
     * the last row whether or not it is enabled.
     */
    override fun onFocusGained() {
        if (inputFields.isNotEmpty()) {
            for (field in inputFields) {
                if (field.getInput().isEnabled && field.text.isEmpty()) {
                    focusEditText(field.getInput())
                    return
                }
            }
            focusEditText(inputFields.last().getInput())
        }
    }

    override fun initData() {
        val toolbarToolbar: BaseToolBar = findViewById(R.id.toolbar)
        containerView = findViewById(R.id.containerView)
        findViewById<View>(R.id.confirmToNext).setOnClickListener { onConfirmClick(it) }

        val picked = Session.instance.checkInPref()
        val title = picked?.getName() ?: Strings.getString(R.string.pick_property)
        setupToolBarWithTitle(toolbarToolbar, title)

        // Rows and prefilled text must exist before syncDateInputs reads inputFields.
        buildDynamicItems()
        syncDateInputs()
        // Attaching the watchers last means the setText calls made while building and syncing do
        // not trigger date derivation or lot copying.
        attachDateWatchers()
    }

    private fun onConfirmClick(v: View) {
        submit(false)
    }

    private fun buildDynamicItems() {
        val session = Session.instance
        stockDetail = session.inStockDetail()
        // Without stock detail or a ReceiptEntity in the ServiceLocator, no rows are built;
        // syncDateInputs then finds no enabled row and submits at once.
        val stock = stockDetail ?: return

        val receiptEntity = ServiceLocator.instance().get(
            ReceiptKeys.RECEIPT_ENTITY
        ) as ReceiptEntity?
        if (receiptEntity == null) return

        // Values already held in the session take priority over the stock detail's own values for
        // every row.
        val view: PrefilledValues? = session.getPrefilledValues()
        // Each property uses the same flag convention: a row exists only when the Active getter
        // returns 1, and it is disabled when the ReadOnly getter returns 1.
        if (stock.getBatchActive() == 1) {
            val batchField = object : InputItemView(
                this@BatchActivity, R.string.batch
            ) {
                override fun validate(): Boolean {
                    val valueStr = getInput().text
                        .toString().trim()
                    if (TextUtils.isEmpty(valueStr)) {
                        showToast(R.string.batch_can_not_be_null)
                        return false
                    }
                    // An empty pattern skips the format check, so any non-empty batch is accepted.
                    if (!TextUtils.isEmpty(stock.getBatchPattern())) {
                        if (!Strings.matches(
                                valueStr,
                                stock.getBatchPattern()
                            )
                        ) {
                            showToast(R.string.formaterror)
                            return false
                        }
                    }
                    receiptEntity.setBatch(valueStr)
                    return true
                }
            }
            inputFields.add(batchField)
            // Both the session value and the stock value count only when non-empty; for example, a
            // session batch of "" falls back to the stock batch.
            val batchVal = view?.getBatch()?.takeIf {
                !TextUtils.isEmpty(it)
            } ?: stock.getBatch()?.takeIf { !TextUtils.isEmpty(it) }
            if (stock.getBatchReadOnly() == 1) {
                batchField.getInput().isEnabled = false
            }
            if (!batchVal.isNullOrEmpty()) {
                batchField.getInput().setText(batchVal)
                // Places the cursor after the prefilled text so that scanning or typing appends to
                // it.
                batchField.getInput().setSelection(batchVal.length)
            }
            containerView.addView(batchField.view)
        }

        if (stock.getLotActive() == 1) {
            val lotField = object : InputItemView(
                this@BatchActivity, R.string.lot
            ) {
                override fun validate(): Boolean {
                    val valueStr = getInput().text
                        .toString().trim()
                    if (TextUtils.isEmpty(valueStr)) {
                        showToast(R.string.lot_can_not_be_null)
                        return false
                    }
                    if (!TextUtils.isEmpty(stock.getLotPattern())) {
                        if (!Strings.matches(
                                valueStr,
                                stock.getLotPattern()
                            )
                        ) {
                            showToast(R.string.formaterror)
                            return false
                        }
                    }
                    receiptEntity.setLot(valueStr)
                    return true
                }
            }
            inputFields.add(lotField)
            lotInput = lotField.getInput()
            if (stock.getLotReadOnly() == 1) {
                lotField.getInput().isEnabled = false
            }
            val lotVal = view?.getLot()?.takeIf { !TextUtils.isEmpty(it) }
                ?: stock.getLot()?.takeIf { !TextUtils.isEmpty(it) }
            if (!lotVal.isNullOrEmpty()) {
                lotField.getInput().setText(lotVal)
                lotField.getInput().setSelection(lotVal.length)
            }
            containerView.addView(lotField.view)
        }

        // This row must be built before the expiration row, because the expiration prefill below
        // reads manufactureDateInput.
        if (stock.getManufactureDateActive() == 1) {
            val mfField = object : InputItemView(
                this@BatchActivity,
                R.string.manufacturedate
            ) {
                override fun validate(): Boolean {
                    var valueStr = getInput().text
                        .toString().trim()
                    if (TextUtils.isEmpty(valueStr)) {
                        showToast(R.string.manufacturedate_cant_be_null)
                        return false
                    }
                    // A six-digit yyMMdd entry is widened to the 21st century, for example
                    // "240315" becomes "20240315". The widened text is written back to the field,
                    // which also fires any watcher attached to it.
                    if (valueStr.length == 6) {
                        valueStr = "20$valueStr"
                        getInput().setText(valueStr)
                    }
                    if (!TextUtils.isEmpty(
                            stock.getManufactureDatePattern()
                        )
                    ) {
                        if (!Strings.matches(
                                valueStr,
                                stock.getManufactureDatePattern()
                            )
                        ) {
                            showToast(R.string.formaterror)
                            return false
                        }
                    }
                    try {
                        // dayFormatter is non-lenient, so impossible dates such as "20240230"
                        // throw and end in formaterror.
                        val mfDate = dayFormatter.parse(valueStr)
                        // Formatting today and parsing it back drops the time of day, so a
                        // manufacture date of today still passes the before check.
                        val today = dayFormatter.parse(
                            dayFormatter.format(
                                Date()
                            )
                        )
                        if (today.before(mfDate)) {
                            showToast(R.string.can_not_big_now)
                            return false
                        }
                    } catch (e: Exception) {
                        showToast(R.string.formaterror)
                        return false
                    }

                    // For example, "20240315" becomes "2024-03-15". When toIsoDate returns null it
                    // has already shown date_format_error, and formaterror is then shown as well.
                    val iso = toIsoDate(valueStr)
                    if (iso != null) {
                        receiptEntity.setManufactureDate(iso)
                        return true
                    } else {
                        showToast(R.string.formaterror)
                        return false
                    }
                }
            }
            inputFields.add(mfField)
            manufactureDateInput = mfField.getInput()
            if (stock.getManufactureDateReadOnly() == 1) {
                mfField.getInput().isEnabled = false
            }
            val mfVal = view?.getManufactureDate()?.takeIf { !TextUtils.isEmpty(it) }
                ?: stock.getManufactureDate()?.takeIf {
                    !TextUtils.isEmpty(it)
                }
            if (!mfVal.isNullOrEmpty()) {
                mfField.getInput().setText(mfVal)
                mfField.getInput().setSelection(mfVal.length)
            }
            containerView.addView(mfField.view)
        }

        if (stock.getExpirationDateActive() == 1) {
            val expField = object : InputItemView(
                this@BatchActivity,
                R.string.expirationdate
            ) {
                override fun validate(): Boolean {
                    var valueStr = getInput().text
                        .toString().trim()
                    if (TextUtils.isEmpty(valueStr)) {
                        showToast(R.string.expirationdate_cant_be_null)
                        return false
                    }
                    if (valueStr.length == 6) {
                        valueStr = "20$valueStr"
                        getInput().setText(valueStr)
                    }
                    if (!TextUtils.isEmpty(
                            stock.getExpirationDatePattern()
                        )
                    ) {
                        if (!Strings.matches(
                                valueStr,
                                stock.getExpirationDatePattern()
                            )
                        ) {
                            showToast(R.string.formaterror)
                            return false
                        }
                    }
                    var iso: String? = null
                    // This row, unlike the manufacture row, runs no future-date check; any
                    // exception while converting leaves iso null and ends in formaterror.
                    try {
                        iso = toIsoDate(valueStr)
                    } catch (ignored: Exception) {
                    }
                    if (iso != null) {
                        receiptEntity.setExpirationDate(iso)
                        return true
                    } else {
                        showToast(R.string.formaterror)
                        return false
                    }
                }
            }
            inputFields.add(expField)
            expirationDateInput = expField.getInput()
            if (stock.getExpirationDateReadOnly() == 1) {
                expField.getInput().isEnabled = false
            }
            // Only the session value is used here; the stock's expiration date is a fallback only
            // in the branches below.
            val expVal = view?.getExpirationDate()?.takeIf { !TextUtils.isEmpty(it) }
            if (!expVal.isNullOrEmpty()) {
                // 使用者輸入/Session 已帶入，優先
                expField.getInput().setText(expVal)
                expField.getInput().setSelection(expVal.length)
            } else {
                // 沒 session 值就用後端/預設
                if (manufactureDateInput != null) {
                    // Example: a manufacture field holding "20240101" with daysToExpire 30
                    // prefills "20240131".
                    if (stock.getDaysToExpire() > 0) {
                        // 在不觸發 ExpirationDateWatcher 的情況下帶入效期
                        watchEnabled = false
                        fillExpirationFromDays(expField.getInput())
                        watchEnabled = true
                    } else if (!TextUtils.isEmpty(stock.getExpirationDate())) {
                        // daysToExpire<=0 → 預設帶入後端 expirationDate
                        expField.getInput().setText(stock.getExpirationDate())
                        expField.getInput().setSelection(stock.getExpirationDate().length)
                    }
                } else {
                    // 沒有 manufactureDateInput（UI沒有/沒啟用）→ 僅能顯示後端帶來的預設
                    if (!TextUtils.isEmpty(stock.getExpirationDate())) {
                        expField.getInput().setText(stock.getExpirationDate())
                        expField.getInput().setSelection(stock.getExpirationDate().length)
                    }
                }
            }
            containerView.addView(expField.view)
        }

        // The aging row is the only one that never stays empty: without a session or stock value
        // it defaults to today's date as yyyyMMdd.
        if (stock.getAgingDateActive() == 1) {
            val agingField = object : InputItemView(
                this@BatchActivity,
                R.string.agingdate
            ) {
                override fun validate(): Boolean {
                    var valueStr = getInput().text
                        .toString().trim()
                    if (TextUtils.isEmpty(valueStr)) {
                        showToast(R.string.agingdate_cant_be_null)
                        return false
                    }
                    if (valueStr.length == 6) {
                        valueStr = "20$valueStr"
                        getInput().setText(valueStr)
                    }
                    if (!TextUtils.isEmpty(
                            stock.getAgingDatePattern()
                        )
                    ) {
                        if (!Strings.matches(
                                valueStr,
                                stock.getAgingDatePattern()
                            )
                        ) {
                            showToast(R.string.formaterror)
                            return false
                        }
                    }
                    val iso = toIsoDate(valueStr)
                    if (iso != null) {
                        receiptEntity.setAgingDate(iso)
                        return true
                    } else {
                        showToast(R.string.formaterror)
                        return false
                    }
                }
            }
            inputFields.add(agingField)
            if (stock.getAgingDateReadOnly() == 1) {
                agingField.getInput().isEnabled = false
            }
            val agingVal = view?.getAgingDate()?.takeIf { !TextUtils.isEmpty(it) }
            if (!agingVal.isNullOrEmpty()) {
                agingField.getInput().setText(agingVal)
                agingField.getInput().setSelection(agingVal.length)
            } else if (!TextUtils.isEmpty(stock.getAgingDate())) {
                agingField.getInput().setText(stock.getAgingDate())
                agingField.getInput().setSelection(stock.getAgingDate().length)
            } else {
                val template = dayFormatter.format(Date())
                agingField.getInput().setText(template)
                agingField.getInput().setSelection(template.length)
            }
            containerView.addView(agingField.view)
        }

        // Attributes 1 to 8 come after the date rows, in index order, so they end the focus and
        // Enter chain.
        addDynamicField(
            1, stock.getAttributeName1(),
            R.string.attribute1, stock.getPattern1(), stock.getReadOnly1(), stock.getAttribute1(),
            view?.getAttribute1()
        ) { v: String -> receiptEntity.setAttribute1(v) }
        addDynamicField(
            2, stock.getAttributeName2(),
            R.string.attribute2, stock.getPattern2(), stock.getReadOnly2(), stock.getAttribute2(),
            view?.getAttribute2()
        ) { v: String -> receiptEntity.setAttribute2(v) }
        addDynamicField(
            3, stock.getAttributeName3(),
            R.string.attribute3, stock.getPattern3(), stock.getReadOnly3(), stock.getAttribute3(),
            view?.getAttribute3()
        ) { v: String -> receiptEntity.setAttribute3(v) }
        addDynamicField(
            4, stock.getAttributeName4(),
            R.string.attribute4, stock.getPattern4(), stock.getReadOnly4(), stock.getAttribute4(),
            view?.getAttribute4()
        ) { v: String -> receiptEntity.setAttribute4(v) }
        addDynamicField(
            5, stock.getAttributeName5(),
            R.string.attribute5, stock.getPattern5(), stock.getReadOnly5(), stock.getAttribute5(),
            view?.getAttribute5()
        ) { v: String -> receiptEntity.setAttribute5(v) }
        addDynamicField(
            6, stock.getAttributeName6(),
            R.string.attribute6, stock.getPattern6(), stock.getReadOnly6(), stock.getAttribute6(),
            view?.getAttribute6()
        ) { v: String -> receiptEntity.setAttribute6(v) }
        addDynamicField(
            7, stock.getAttributeName7(),
            R.string.attribute7, stock.getPattern7(), stock.getReadOnly7(), stock.getAttribute7(),
            view?.getAttribute7()
        ) { v: String -> receiptEntity.setAttribute7(v) }
        addDynamicField(
            8, stock.getAttributeName8(),
            R.string.attribute8, stock.getPattern8(), stock.getReadOnly8(), stock.getAttribute8(),
            view?.getAttribute8()
        ) { v: String -> receiptEntity.setAttribute8(v) }
    }

    /**
     * Adds attribute row index, where index selects which Active getter is read. Indices outside 1
     * to 8 count as inactive. setter receives the trimmed value only after validation passes.
     */
    private fun addDynamicField(
        index: Int,
        attributeName: String?,
        @StringRes defaultLabelRes: Int,
        pattern: String?,
        readOnly: Int,
        fallbackValue: String?,
        sessionValue: String?,
        setter: (String) -> Unit
    ) {
        val stock = stockDetail ?: return
        val active = when (index) {
            1 -> stock.getActive1()
            2 -> stock.getActive2()
            3 -> stock.getActive3()
            4 -> stock.getActive4()
            5 -> stock.getActive5()
            6 -> stock.getActive6()
            7 -> stock.getActive7()
            8 -> stock.getActive8()
            else -> 0
        }
        if (active != 1) return

        // A null or empty attributeName falls back to the string resource, so label is non-null
        // when it reaches the constructor.
        val label = if (TextUtils.isEmpty(attributeName)) Strings.getString(defaultLabelRes) else attributeName
        val field = object : InputItemView(this, label!!) {
            override fun validate(): Boolean {
                val value = getInput().text.toString().trim()
                if (TextUtils.isEmpty(value)) {
                    // Attribute rows report an empty value with input_type_error, not a per-field
                    // message.
                    showToast(R.string.input_type_error)
                    return false
                }
                if (!TextUtils.isEmpty(pattern) && !Strings.matches(value, pattern)) {
                    showToast(R.string.formaterror)
                    return false
                }
                setter(value)
                return true
            }
        }
        inputFields.add(field)
        if (readOnly == 1) {
            field.getInput().isEnabled = false
        }
        // The session value wins over fallbackValue, and each is used only when non-empty.
        val value = sessionValue?.takeIf { !TextUtils.isEmpty(it) }
            ?: fallbackValue?.takeIf { !TextUtils.isEmpty(it) }
        if (!value.isNullOrEmpty()) {
            field.getInput().setText(value)
            field.getInput().setSelection(value.length)
        }
        containerView.addView(field.view)
    }

    /**
     * Sets up keyboard flow over the enabled rows only, so disabled rows are skipped by focus and
     * Enter handling.
     */
    private fun syncDateInputs() {
        val enabled = inputFields.filter { it.getInput().isEnabled }
        if (enabled.isEmpty()) {
            // When every field is read-only there is nothing to enter, so the values are
            // validated and submitted directly.
            submit(false)
            return
        }
        // Focuses the first enabled empty row; when all are filled, focus is left unchanged.
        enabled.firstOrNull { it.text.isEmpty() }?.let { focusEditText(it.getInput()) }
        bindKeyListeners(enabled)
        // The last enabled row submits on Enter instead of moving on. bindKeyListeners never sets
        // a listener on this row, so the submit handler is not overwritten.
        enabled.last().getInput().setOnKeyListener { v, keyCode, event ->
            if (isEnterKeyUp(keyCode, event)) {
                submit(true)
                true
            } else false
        }
        val mf = manufactureDateInput
        val exp = expirationDateInput
        // When exactly one of the two dates holds text, that field's trimmed value is written back
        // with the cursor at its end. When both are empty or both are filled, nothing changes. The
        // watchers are not attached yet, so these writes derive nothing.
        if (mf != null && exp != null) {
            val mfVal = mf.text.toString().trim()
            val expVal = exp.text.toString().trim()
            if (TextUtils.isEmpty(mfVal) && TextUtils.isEmpty(expVal)) {
                return
            }
            if (!TextUtils.isEmpty(mfVal) && !TextUtils.isEmpty(expVal)) {
                return
            }
            if (TextUtils.isEmpty(mfVal)) {
                exp.setText(expVal)
                exp.setSelection(expVal.length)
            } else {
                mf.setText(mfVal)
                mf.setSelection(mfVal.length)
            }
        }
    }

    /**
     * Chains Enter between consecutive rows: rows 0 to size-2 each hand focus to the next. A list
     * of one row gets no chain.
     */
    private fun bindKeyListeners(inputs: List<InputItemView>) {
        if (inputs.size <= 1) return
        for (index in 0 until inputs.size - 1) {
            val current = inputs[index]
            val next = inputs[index + 1]
            current.getInput().setOnKeyListener { v, keyCode, event ->
                if (isEnterKeyUp(keyCode, event)) {
                    // The row's handleScan result decides whether focus advances with a success
                    // sound or stays on the row and shows its error.
                    if (current.handleScan(true)) {
                        SoundPlayer.playSuccess()
                        next.getInput().requestFocus()
                    } else {
                        current.showError()
                    }
                    true
                } else false
            }
        }
    }

    private fun attachDateWatchers() {
        val mfInput = manufactureDateInput
        if (mfInput != null) {
            // A missing stock detail counts as zero days, and with zero days both watchers return
            // at once.
            val daysToExpire = stockDetail?.getDaysToExpire() ?: 0
            mfInput.addTextChangedListener(ManufactureDateWatcher(daysToExpire, mfInput, this))
            // The expiration watcher is attached only when the manufacture row exists; with no
            // manufacture row it would have nothing to derive.
            val expInput = expirationDateInput ?: return
            expInput.addTextChangedListener(ExpirationDateWatcher(daysToExpire, this, expInput))
        }
    }

    /**
     * Shared by validation, both watchers and the shelf-life check; non-lenient parsing rejects
     * out-of-range months and days instead of rolling them over.
     */
    private val dayFormatter: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMdd").apply {
            isLenient = false
        }
    }

    /**
     * Converts an 8-character yyyyMMdd string to yyyy-MM-dd for the ReceiptEntity. It shows
     * date_format_error itself and returns null for any other length or unparseable text.
     */
    private fun toIsoDate(orig: String): String? {
        if (orig.length != 8) {
            showToast(R.string.date_format_error)
            return null
        }
        val isoFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        return try {
            val parsed = dayFormatter.parse(orig)
            isoFormat.format(parsed)
        } catch (e: Exception) {
            showToast(R.string.date_format_error)
            null
        }
    }

    /* 依 computed manufactureDate + daysToExpire 推算 expirationDate 並填入 */
    private fun fillExpirationFromDays(exp: CustomEditText) {
        // Reads the manufacture field's current text, so that field must already be prefilled
        // before this is called.
        val mfInput = manufactureDateInput ?: return
        var mfVal = mfInput.text.toString().trim()
        if (TextUtils.isEmpty(mfVal)) return

        // 若使用者輸入 yyMMdd，補成 yyyyMMdd
        if (mfVal.length == 6) mfVal = "20$mfVal"
        // After padding, only an 8-character value is used; any other length leaves the expiration
        // field unchanged.
        if (mfVal.length != 8) return

        try {
            val mfDate = dayFormatter.parse(mfVal)
            val cal = Calendar.getInstance()
            cal.time = mfDate
            cal.add(Calendar.DAY_OF_MONTH, stockDetail?.getDaysToExpire() ?: 0)
            exp.setText(dayFormatter.format(cal.time))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Compares the whole days left before the expiration date with the stock's getGoodShelfLife
     * value. It returns true when fewer days remain, and also when the field cannot be parsed.
     */
    private fun isPastShelfLife(stock: InStockDetailEntity, expirationDateInput: CustomEditText): Boolean {
        try {
            val expDate = dayFormatter.parse(expirationDateInput.text.toString())
            // The expiration date parses to midnight while Date() carries the current time. For
            // example, an expiry of tomorrow checked at 15:00 gives 9 hours, which counts as 0
            // days.
            val diff = expDate.time - Date().time
            // Integer division drops the fraction: 10.9 days counts as 10. With getGoodShelfLife
            // 10 the item passes; with 11 it is past shelf life.
            val diffDays = diff / (1000 * 60 * 60 * 24)
            return !(diffDays >= stock.getGoodShelfLife())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }

    /**
     * fromKeyboard only controls whether the success or warning sound plays. Validation and the
     * path to checkReturnTarget are the same either way.
     */
    private fun submit(fromKeyboard: Boolean) {
        // Each row is validated in display order; the first failure shows that row's error and
        // ends submission without a sound.
        for (field in inputFields) {
            if (!field.handleScan(fromKeyboard)) {
                field.showError()
                return
            }
        }
        val stock = stockDetail
        val expirationDateInputs = expirationDateInput
        val picked: CheckInPrefEntity? = Session.instance.checkInPref()
        // The check runs only when the session's check-in preference has a control value above
        // zero and the expiration row exists. The branch below then uses the stock detail's own
        // control value.
        if (picked?.getShelfLifeControl() ?: 0 > 0 && stock != null && expirationDateInputs != null) {
            if (isPastShelfLife(stock, expirationDateInputs)) {
                when (stock.getShelfLifeControl()) {
                    // Control mode 0 carries on as if the item were within shelf life; mode 1
                    // blocks with a toast; mode 2 asks for confirmation; any other value does
                    // nothing.
                    0 -> checkReturnTarget()
                    1 -> showToast(R.string.itemShelfLife)
                    2 -> {
                        AlertDialog.Builder(this)
                            .setMessage(R.string.isItemShelfLife)
                            .setNegativeButton(
                                R.string.cancle
                            ) { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                            }
                            .setPositiveButton(
                                R.string.ok
                            ) { dialog: DialogInterface, which: Int ->
                                dialog.dismiss()
                                // Only the positive button continues; cancelling leaves the screen
                                // as it is.
                                checkReturnTarget()
                            }.show()
                    }

                    else -> {}
                }
                // The warning sound plays for every past-shelf-life case from the keyboard,
                // including mode 0, which still proceeds.
                if (fromKeyboard) {
                    SoundPlayer.playWarning()
                }
            } else {
                if (fromKeyboard) {
                    SoundPlayer.playSuccess()
                }
                checkReturnTarget()
            }
        } else {
            if (fromKeyboard) {
                SoundPlayer.playSuccess()
            }
            checkReturnTarget()
        }
    }

    /* 生產日期變更時依 daysToExpire 推算有效期，並帶入批號 */
    private class ManufactureDateWatcher(
        private val daysToExpire: Int,
        private val input: CustomEditText,
        private val activity: BatchActivity
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Only complete 8-character dates drive derivation; longer text is trimmed to 8, and that
         * write fires this watcher again with the trimmed value.
         */
        override fun afterTextChanged(s: Editable?) {
            // With zero days neither the expiration derivation nor the lot copy happens, even for
            // a valid date.
            if (daysToExpire == 0) return
            val valueStr = input.text.toString().trim()
            if (TextUtils.isEmpty(valueStr)) return
            // Dates of 6 characters are not padded here; only the full yyyyMMdd length triggers
            // the derivation, while padding happens in validate and fillExpirationFromDays.
            if (valueStr.length == 8) {
                try {
                    val mfDate = activity.dayFormatter.parse(valueStr)
                    val today = activity.dayFormatter.parse(activity.dayFormatter.format(Date()))
                    // A future manufacture date is rejected by clearing the field, which runs this
                    // watcher again and returns at the empty check.
                    if (today.before(mfDate)) {
                        activity.showToast(R.string.can_not_big_now)
                        input.setText("")
                        return
                    }
                    // When the expiration watcher set this field, the flag is false, so nothing is
                    // written back and the lot is left for that watcher to fill.
                    if (activity.watchEnabled) {
                        if (activity.expirationDateInput != null && daysToExpire > 0) {
                            val cal = Calendar.getInstance()
                            cal.time = mfDate
                            cal.add(Calendar.DAY_OF_MONTH, daysToExpire)
                            // The flag is cleared so that the expiration watcher ignores this
                            // write; otherwise it would derive the manufacture date again.
                            // Example: "20240101" with 30 days gives "20240131".
                            activity.watchEnabled = false
                            activity.expirationDateInput?.setText(activity.dayFormatter.format(cal.time))
                            activity.watchEnabled = true
                        }
                        // The lot is copied even when daysToExpire is negative, because only the
                        // expiration write checks for a positive count.
                        activity.lotInput?.setText(valueStr)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.showToast(R.string.formaterror)
                    input.setText("")
                }
            } else if (valueStr.length > 8) {
                // 超過 8 碼就裁切為 8 碼
                input.setText(valueStr.substring(0, 8))
                input.setSelection(8)
            }
        }
    }

    /* 有效期變更時依 daysToExpire 反推生產日期，並帶入批號 */
    private class ExpirationDateWatcher(
        private val daysToExpire: Int,
        private val activity: BatchActivity,
        private val input: CustomEditText
    ) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * Mirrors the manufacture watcher in reverse by subtracting daysToExpire. This side runs
         * no future-date check.
         */
        override fun afterTextChanged(s: Editable?) {
            if (daysToExpire == 0) return
            // Skips writes made by the manufacture watcher or by the initial expiration prefill.
            if (!activity.watchEnabled) return
            val valueStr = input.text.toString().trim()
            if (TextUtils.isEmpty(valueStr)) return
            if (valueStr.length == 8) {
                try {
                    val expDate = activity.dayFormatter.parse(valueStr)
                    if (activity.manufactureDateInput != null && daysToExpire > 0) {
                        val cal = Calendar.getInstance()
                        cal.time = expDate
                        // Example: "20240131" with 30 days gives a manufacture date of "20240101".
                        cal.add(Calendar.DAY_OF_MONTH, -daysToExpire)
                        val formatted = activity.dayFormatter.format(cal.time)
                        // With the flag cleared, the manufacture watcher still runs its
                        // future-date check but skips its own expiration and lot writes.
                        activity.watchEnabled = false
                        activity.manufactureDateInput?.setText(formatted)
                        activity.watchEnabled = true
                        // The lot receives the derived manufacture date, not the expiration date
                        // entered here.
                        activity.lotInput?.setText(formatted)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    activity.showToast(R.string.formaterror)
                    // Clearing the field fires this watcher again, which then stops at the empty
                    // check.
                    input.setText("")
                }
            } else if (valueStr.length > 8) {
                // 超過 8 碼就裁切為 8 碼
                input.setText(valueStr.substring(0, 8))
                input.setSelection(8)
            }
        }
    }
}
