/*
 * Runs the receiving screen for one receipt line held in the companion's currentEntity. initData
 * wires the views, fills missing dates from the lot and calls load to build the attribute form.
 * Confirming reads the quantity and unit, checks every form row and the manufacture date, then
 * posts the check-in. A successful post may print a label for the new container, and refreshDetail
 * then refetches the line and runs initData again. The two resolve methods share cache and
 * loadedUnitDescriptions to turn unit and status codes into display text before labels are built.
 */
package fenladex.xwms.hd.activity.receipt

import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.Point
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.text.isDigitsOnly
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.AIBase
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.base.typed.TypedAdapter
import fenladex.xwms.hd.databinding.ViewContainerListBinding
import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity
import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity.ReceiptDetailData
import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity.ReceiptDetailData.PackingItem.PackingUnit
import fenladex.xwms.hd.entity.checkin.ReceiptResultEntity
import fenladex.xwms.hd.utils.ZebraConnection
import fenladex.xwms.hd.widget.CustomEditText

import unnamed.HttpCallback
import unnamed.ApiPaths
import unnamed.ContainerListEntity
import unnamed.AppConstants
import unnamed.ListenerRegistry
import unnamed.Pinyin
import unnamed.OkHttpCanceller
import unnamed.OptionPopup
import unnamed.Strings
import unnamed.TypedItem
import unnamed.LabelBuilder
import unnamed.setOnEnterListener
import unnamed.ViewUtils

/**
 * The form rows are Data items in adapter. adapter2 lists received containers, grouped for
 * display. The entered quantity is read from receiptQty in the unit shown on anchor.
 */
class ReceiptDetailActivity : ReceiptBaseActivity() {
    private lateinit var toolbar: BaseToolBar
    private lateinit var itemCode: TextView
    private lateinit var itemName: TextView
    /**
     * Shows the open quantity broken down from the CS unit downward (see formatOpenQty).
     */
    private lateinit var un_receipt_qty: TextView
    private lateinit var totalQty: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var confirm: Button
    private lateinit var reset: Button
    /**
     * Quantity typed or scanned for this receipt. It is read by withQty and withConvertedQty, and
     * emptied by submit and clearForm.
     */
    lateinit var receiptQty: CustomEditText
    private lateinit var anchor: TextView
    /**
     * Packing unit the quantity is entered in. doConfirm refuses to go on while this is null, and
     * clearForm sets it to null.
     */
    var currentUnit: PackingUnit? = null

    /**
     * Holds the Data form rows in load order. Row order decides which row gets focus after Enter
     * and which failed check is reported first.
     */
    private val adapter: TypedAdapter<Data> by lazy {
        ReceiptAttrAdapter(this)
    }
    /**
     * Lazy, so it is first built at the spinner.clear() call in initData, after anchor has been
     * found.
     */
    private val spinner: OptionPopup by lazy {
        OptionPopup(this, anchor)
    }
    /**
     * After a load its first entry is always a blank Item, followed by the grouped containers from
     * groupSourceItems.
     */
    val adapter2: BaseBindingAdapter<ContainerListEntity.Item, ViewContainerListBinding> by  lazy {
        LotAdapter(this)
    }
    /**
     * One map for two lookups: unit codes to unit names (resolveConvertedUnit) and inventory
     * status identifiers to descriptions (resolveInventoryStatus).
     */
    private val cache: MutableMap<String, String> by  lazy {
        HashMap<String, String>()
    }
    /**
     * Form date values use this 8-digit pattern with no separators, e.g. "20240305". Only
     * doConfirm turns them into yyyy-MM-dd.
     */
    val formatter: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMdd")
    }
    /**
     * Display texts already produced by the resolvers. An item whose field already holds one of
     * these texts is treated as resolved and left alone, so resolving twice changes nothing.
     */
    private val loadedUnitDescriptions = LinkedHashSet<String>()

    override fun getLayoutId(): Int {
        return R.layout.activity_receipt_detail
    }

    /**
     * Runs again from refreshDetail with fresh data. Every listener and popup item list below is
     * therefore set again, not added to.
     */
    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        itemCode = findViewById(R.id.itemCode)
        itemName = findViewById(R.id.itemName)
        un_receipt_qty = findViewById(R.id.un_receipt_qty)
        totalQty = findViewById(R.id.totalQty)
        recyclerView = findViewById(R.id.recyclerView)
        confirm = findViewById(R.id.confirm)
        reset = findViewById(R.id.reset)
        receiptQty  = findViewById(R.id.receiptQty)
        anchor = findViewById(R.id.anchor)


        setupToolBarWithRes(toolbar, R.string.receipt)
        itemCode.text = currentEntity?.itemCode
        itemName.text = currentEntity?.itemName
        // The same text is reused in the spoken or shown message at the end of this method.
        val unReceiptQtyText = formatOpenQty("CS")
        un_receipt_qty.text = unReceiptQtyText
        totalQty.text = formatTotalQty("CS")

        // The form is laid out as two rows per line.
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        // Views of the three form types are not kept for reuse once they scroll away. Each Data
        // row keeps its own inputEdit reference, so a view is never rebound to a different row.
        recyclerView.setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
            setMaxRecycledViews(Data.TYPE_INPUT, 0)
            setMaxRecycledViews(Data.TYPE_DATE, 0)
            setMaxRecycledViews(Data.TYPE_SPINNER, 0)
        })
        recyclerView.adapter = adapter

        confirm.setOnClickListener {
            doConfirm()
        }

        reset.setOnClickListener {
            clearForm()
        }
        receiptQty.setOnEnterListener {
            // The entered qty passes the same checks as on confirm, then focus moves to the first
            // form row, whatever its type.
            withConvertedQty { adapter.items[0].call() }
        }

        // Units of the packing whose code matches currentEntity.packingCode, ignoring case. The
        // list is empty when none matches.
        val unitList = packingUnits

        // Emptied first because initData can run more than once on this screen.
        spinner.clear()
        spinner.setItems(unitList.map {
            it.unitName
        })

        anchor.setOnClickListener {
            spinner.show()
        }
        // position indexes the unitList captured in this call, which is the same list given to
        // setItems above.
        spinner.setOnItemSelected { position ->
            currentUnit = unitList[position]
            anchor.text = currentUnit?.unitName
            spinner.dismiss()
        }
        // Prefers CS, then EA. If neither exists, currentUnit keeps whatever it held before.
        selectDefaultUnit(unitList)
        // Must come before load so that any filled manufacture or expiration date becomes the
        // initial value of its form row.
        deriveDatesFromLot()
        load()
        val toReceiptItem = "${Strings.getString(R.string.to_receipt_item)} ${currentEntity?.itemName} $unReceiptQtyText"
        AIBase.showMessage(toReceiptItem)
        // findViewById returns null when the layout lacks these views. The tab buttons and the
        // container list are only wired when they exist.
        val scroller: HorizontalScrollView? = findViewById(R.id.scroller)
        val left: TextView? = findViewById(R.id.left)
        val right: TextView? = findViewById(R.id.right)
        scroller?.apply {
            // The left tab scrolls to the left child's x position and swaps the highlight colours
            // with the right tab.
            left?.setOnClickListener {
                smoothScrollTo(it.left, 0)
                left.setTextColor(ContextCompat.getColor(this@ReceiptDetailActivity, R.color.bg_color))
                left.setBackgroundColor(ContextCompat.getColor(this@ReceiptDetailActivity, R.color.border))
                right?.setBackgroundColor(Color.WHITE)
                right?.setTextColor(ContextCompat.getColor(this@ReceiptDetailActivity, R.color.notice_coloe))
            }
            right?.setOnClickListener {
                // Here this.right is the scroller's own right edge, which scrolls the view as far
                // right as it goes.
                smoothScrollTo(this.right, 0)
                right.setTextColor(ContextCompat.getColor(this@ReceiptDetailActivity, R.color.bg_color))
                right.setBackgroundColor(ContextCompat.getColor(this@ReceiptDetailActivity, R.color.border))
                left?.setBackgroundColor(Color.WHITE)
                left?.setTextColor(ContextCompat.getColor(this@ReceiptDetailActivity, R.color.notice_coloe))
            }
            // Leaves initData early when the layout has no container list. loadItemList then does
            // not run.
            val recyclerList = this@ReceiptDetailActivity.findViewById<RecyclerView>(R.id.recyclerView1) ?: return
            recyclerList.layoutManager = LinearLayoutManager(this@ReceiptDetailActivity)
            recyclerList.adapter = adapter2
            loadItemList()
        }
    }

    /**
     * Rebuilds every form row from currentEntity, in a fixed order: batch, lot, the three dates,
     * attributes 1 to 8, then inventory status. A row other than inventory status is added only
     * when its active flag equals 1. Values already typed into the old rows are discarded.
     */
    fun load() {
        adapter.clearItems()
        // Each verify lambda returns false after showing its own toast. doConfirm then opens or
        // focuses the row that failed.
        if (currentEntity?.batchActive == 1) {
            val batchLabel = Strings.getString(R.string.batch)
            load(batchLabel, batchKey, Data.TYPE_INPUT, currentEntity?.batchReadOnly, currentEntity?.batch) {
                if (it.isEmpty()) {
                    showLongToast(R.string.batch_can_not_be_null)
                    return@load false
                } else if (!Strings.matches(it, currentEntity?.batchPattern)) {
                    showLongToast(R.string.input_type_error)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.lotActive == 1) {
            val lotLabel = Strings.getString(R.string.lot)
            load(lotLabel, lotKey, Data.TYPE_INPUT, currentEntity?.lotReadOnly, currentEntity?.lot) {
                if (it.isEmpty()) {
                    showLongToast(R.string.lot_can_not_be_null)
                    return@load false
                } else if (!Strings.matches(it, currentEntity?.lotPattern)) {
                    showLongToast(R.string.input_type_error)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.manufactureDateActive == 1) {
            val manufacturedateLabel = Strings.getString(R.string.manufacturedate)
            // Server dates carry dashes, so they are stripped to the form pattern, e.g.
            // "2024-03-05" becomes "20240305".
            load(manufacturedateLabel, manufactureDateKey, Data.TYPE_DATE, currentEntity?.manufactureDateReadOnly,  currentEntity?.manufactureDate?.replace("-","")) {
                if (it.isEmpty()) {
                    showLongToast(R.string.manufacturedate_cant_be_null)
                    return@load false
                } else {
                    // A manufacture date later than the current moment is rejected.
                    val manufactureDate = formatter.parse(it)
                    if (Date().before(manufactureDate)) {
                        showLongToast(R.string.manufacture_can_not_big_now)
                        return@load false
                    }
                }
                true
            }
        }
        if (currentEntity?.expirationDateActive == 1) {
            val expirationdateLabel = Strings.getString(R.string.expirationdate)
            load(expirationdateLabel, expirationDateKey, Data.TYPE_DATE, currentEntity?.expirationDateReadOnly, currentEntity?.expirationDate?.replace("-","")) {
                if (it.isEmpty()) {
                    showLongToast(R.string.expirationdate_cant_be_null)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.agingDateActive == 1) {//默认今天
            val agingdateLabel = Strings.getString(R.string.agingdate)
            // An aging date from the entity wins. Only an empty one falls back to today in the
            // form pattern.
            val today = if (currentEntity?.agingDate.isNullOrEmpty()) {
                formatter.format(Date())
            } else {
                currentEntity?.agingDate
            }
            load(agingdateLabel, agingDateKey, Data.TYPE_DATE, currentEntity?.agingDateReadOnly, today?.replace("-","")) {
                if (it.isEmpty()) {
                    showLongToast(R.string.agingdate_cant_be_null)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.active1 == 1) {
            // Uses the attribute name from the entity as the row label, or the default string
            // resource when that name is empty. The same label is used in the empty-value toast.
            val attribute1Label = if (currentEntity?.attributeName1.isNullOrEmpty()) Strings.getString(R.string.attribute1) else currentEntity?.attributeName1
            load(attribute1Label.orEmpty(), attribute1Key, Data.TYPE_INPUT, currentEntity?.readOnly1, currentEntity?.attribute1) {
                if (it.isEmpty()) {
                    showLongToast("[${attribute1Label}]${Strings.getString(R.string.can_not_be_null)}")
                    return@load false
                } else if (!Strings.matches(it, currentEntity?.pattern1)) {
                    showLongToast(R.string.input_type_error)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.active2 == 1) {
            val attribute2Label = if (currentEntity?.attributeName2.isNullOrEmpty()) Strings.getString(R.string.attribute2) else currentEntity?.attributeName2
            load(attribute2Label.orEmpty(), attribute2Key, Data.TYPE_INPUT, currentEntity?.readOnly2, currentEntity?.attribute2) {
                if (it.isEmpty()) {
                    showLongToast("[${attribute2Label}]${Strings.getString(R.string.can_not_be_null)}")
                    return@load false
                } else if (!Strings.matches(it, currentEntity?.pattern2)) {
                    showLongToast(R.string.input_type_error)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.active3 == 1) {
            val attribute3Label = if (currentEntity?.attributeName3.isNullOrEmpty()) Strings.getString(R.string.attribute3) else currentEntity?.attributeName3
            load(attribute3Label.orEmpty(), attribute3Key, Data.TYPE_INPUT, currentEntity?.readOnly3, currentEntity?.attribute3) {
                if (it.isEmpty()) {
                    showLongToast("[${attribute3Label}]${Strings.getString(R.string.can_not_be_null)}")
                    return@load false
                } else if (!Strings.matches(it, currentEntity?.pattern3)) {
                    showLongToast(R.string.input_type_error)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.active4 == 1) {
            val attribute4Label = if (currentEntity?.attributeName4.isNullOrEmpty()) Strings.getString(R.string.attribute4) else currentEntity?.attributeName4
            load(attribute4Label.orEmpty(), attribute4Key, Data.TYPE_INPUT, currentEntity?.readOnly4, currentEntity?.attribute4) {
                if (it.isEmpty()) {
                    showLongToast("[${attribute4Label}]${Strings.getString(R.string.can_not_be_null)}")
                    return@load false
                } else if (!Strings.matches(it, currentEntity?.pattern4)) {
                    showLongToast(R.string.input_type_error)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.active5 == 1) {
            val attribute5Label = if (currentEntity?.attributeName5.isNullOrEmpty()) Strings.getString(R.string.attribute5) else currentEntity?.attributeName5
            load(attribute5Label.orEmpty(), attribute5Key, Data.TYPE_INPUT, currentEntity?.readOnly5, currentEntity?.attribute5) {
                if (it.isEmpty()) {
                    showLongToast("[${attribute5Label}]${Strings.getString(R.string.can_not_be_null)}")
                    return@load false
                } else if (!Strings.matches(it, currentEntity?.pattern5)) {
                    showLongToast(R.string.input_type_error)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.active6 == 1) {
            val attribute6Label = if (currentEntity?.attributeName6.isNullOrEmpty()) Strings.getString(R.string.attribute6) else currentEntity?.attributeName6
            load(attribute6Label.orEmpty(), attribute6Key, Data.TYPE_INPUT, currentEntity?.readOnly6, currentEntity?.attribute6) {
                if (it.isEmpty()) {
                    showLongToast("[${attribute6Label}]${Strings.getString(R.string.can_not_be_null)}")
                    return@load false
                } else if (!Strings.matches(it, currentEntity?.pattern6)) {
                    showLongToast(R.string.input_type_error)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.active7 == 1) {
            val attribute7Label = if (currentEntity?.attributeName7.isNullOrEmpty()) Strings.getString(R.string.attribute7) else currentEntity?.attributeName7
            load(attribute7Label.orEmpty(), attribute7Key, Data.TYPE_INPUT, currentEntity?.readOnly7, currentEntity?.attribute7) {
                if (it.isEmpty()) {
                    showLongToast("[${attribute7Label}]${Strings.getString(R.string.can_not_be_null)}")
                    return@load false
                } else if (!Strings.matches(it, currentEntity?.pattern7)) {
                    showLongToast(R.string.input_type_error)
                    return@load false
                }
                true
            }
        }
        if (currentEntity?.active8 == 1) {
            val attribute8Label = if (currentEntity?.attributeName8.isNullOrEmpty()) Strings.getString(R.string.attribute8) else currentEntity?.attributeName8
            load(attribute8Label.orEmpty(), attribute8Key, Data.TYPE_INPUT, currentEntity?.readOnly8, currentEntity?.attribute8) {
                if (it.isEmpty()) {
                    showLongToast("[${attribute8Label}]${Strings.getString(R.string.can_not_be_null)}")
                    return@load false
                } else if (!Strings.matches(it, currentEntity?.pattern8)) {
                    showLongToast(R.string.input_type_error)
                    return@load false
                }
                true
            }
        }
        // Inventory status is the only row added every time. It is an editable spinner with "ZP"
        // as its starting value. Because it is always present, adapter.items is never empty after
        // load, and the Enter handler's items[0] exists.
        val inventorySts = Strings.getString(R.string.inventorySts)!!
        load(inventorySts, inventoryStsKey, Data.TYPE_SPINNER, 0, "ZP") {
            if (it.isEmpty()) {
                showLongToast("[${inventorySts}]${Strings.getString(R.string.can_not_be_null)}")
                return@load false
            }
            true
        }

        // Finds the three rows that link ties together. The loop stops once all three are found,
        // and any row that was not added stays null.
        var manufactureDateField: Data? = null
        var expirationDateField: Data? = null
        var lotField: Data? = null
        for (fieldData in adapter.items) {
            when (fieldData.key) {
                manufactureDateKey -> manufactureDateField = fieldData
                expirationDateKey -> expirationDateField = fieldData
                lotKey -> lotField = fieldData
            }
            if (manufactureDateField != null && expirationDateField != null && lotField != null) {
                break
            }
        }
        link(manufactureDateField, expirationDateField, lotField)
    }

    /**
     * Fills empty dates from the lot before the form is built: a lot that parses as yyyyMMdd
     * becomes the manufacture date, and the expiration date is that plus the expire offsets. It
     * returns early at each step that already has a value, so a set manufacture date also stops
     * the expiration fill.
     */
    fun deriveDatesFromLot() {
        // Reads and writes currentEntity directly, so the dates it fills stay with the entity,
        // including after clearForm rebuilds the form.
        val lot = currentEntity?.lot
        if (lot.isNullOrEmpty()) return

        if (!currentEntity?.manufactureDate.isNullOrEmpty()) return
        // A lot that does not parse with the yyyyMMdd formatter is left unused and no dates are
        // filled.
        val lotDate = try { formatter.parse(lot) } catch (e: Exception) { null }
        if (lotDate == null) return
        currentEntity?.manufactureDate = lot

        if (!currentEntity?.expirationDate.isNullOrEmpty()) return

        // Adds each offset in turn, and the calendar rolls overflow forward. Lot 20240125 with 0
        // years, 0 months and 10 days gives day 35 of January, stored as "20240204".
        val calendar = Calendar.getInstance()
        try {
            // The lot was parsed as yyyyMMdd above.
            calendar.time = lotDate
            val year = calendar.get(Calendar.YEAR)
            calendar.set(Calendar.YEAR, year + (currentEntity?.yearsToExpire ?: 0))
            val month = calendar.get(Calendar.MONTH)
            calendar.set(Calendar.MONTH, month + (currentEntity?.monthsToExpire ?: 0))
            val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth + (currentEntity?.daysToExpire ?: 0))
            currentEntity?.expirationDate = formatter.format(calendar.time)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Makes the manufacture and expiration rows follow each other using the entity's expire
     * offsets. An 8-digit numeric lot also drives the manufacture date. Nothing is linked when
     * either date row is missing or the three offsets sum to zero or less. One Calendar is shared
     * by all three handlers.
     */
    fun link(
        manufactureDateField: Data?,
        expirationDateField: Data?,
        lotField: Data?,
    ) {
        if (manufactureDateField == null || expirationDateField == null) return

        val daysToExpire = currentEntity?.daysToExpire ?: 0
        val monthsToExpire = currentEntity?.monthsToExpire ?: 0
        val yearsToExpire = currentEntity?.yearsToExpire ?: 0

        if (daysToExpire + monthsToExpire + yearsToExpire <= 0) return
        val calendar = Calendar.getInstance()
        // Keeps the two linked date fields from updating each other in a loop
        var syncing = false
        // A new manufacture date sets the expiration to that date plus the offsets. With
        // monthsToExpire 6, "20240301" gives "20240901".
        manufactureDateField.dateSelect = { date ->
            if (!syncing) {
                syncing = true
                calendar.time = formatter.parse(date)
                if (yearsToExpire != 0)
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearsToExpire)
                if (monthsToExpire != 0)
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + monthsToExpire)
                if (daysToExpire != 0)
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + daysToExpire)
                expirationDateField.value = formatter.format(calendar.time).replace("-","")
                expirationDateField.inputEdit?.setText(expirationDateField.value)
                syncing = false
            }
        }
        // A new expiration date sets the manufacture date to that date minus the same offsets.
        // With monthsToExpire 6, "20240901" gives back "20240301".
        expirationDateField.dateSelect = { date ->
            if (!syncing) {
                syncing = true
                calendar.time = formatter.parse(date)
                if (yearsToExpire != 0)
                    calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - yearsToExpire)
                if (monthsToExpire != 0)
                    calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - monthsToExpire)
                if (daysToExpire != 0)
                    calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - daysToExpire)
                manufactureDateField.value = formatter.format(calendar.time).replace("-","")
                manufactureDateField.inputEdit?.setText(manufactureDateField.value)
                syncing = false
            }
        }
        // Kept on the lot row's Data. It reacts only to changes that insert characters (count >
        // 0), so deleting text never changes the dates.
        lotField?.textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (count > 0) {
                    val text = s.toString()
                    // Only an 8-digit number is treated as a date. Parsing is lenient, so
                    // "20240230" becomes "20240301" once it is formatted again.
                    if (text.length == 8 && text.isDigitsOnly()) {
                        calendar.time = formatter.parse(text)
                        manufactureDateField.value = formatter.format(calendar.time)
                        manufactureDateField.inputEdit?.setText(manufactureDateField.value)
                        // Calls the manufacture row's dateSelect so the expiration date follows
                        // the date taken from the lot.
                        manufactureDateField.dateSelect(manufactureDateField.value)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    /**
     * Creates one form row and appends it to adapter. It then sets the row's call action by type:
     * date rows open a picker, spinner rows open unitPicker, and input rows take focus. A readOnly
     * value of 1 marks the row read-only, and any other value, null included, leaves it editable.
     */
    fun load(
        label: String,
        key: String,
        dataType: Int,
        readOnly: Int?,
        value: String?,
        verify: (content: String) -> Boolean
    ) {
        Data(key, dataType).apply {
            this.label = label
            this.value = value.orEmpty()
            this.readOnly = readOnly == 1
            this.verify = verify
            adapter.addItem(this)
            when (dataType) {
                Data.TYPE_DATE -> {
                    // The picker opens on the row's current date. DatePickerDialog months start at
                    // 0, so year 2024, month 2, day 5 gives "20240305". Setting a date also runs
                    // dateSelect, so a linked row is updated.
                    this.datePicker = createDatePicker(this, value?.replace("-",""), DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                        val date = String.format(Locale.ROOT, "%04d%02d%02d", year, month + 1, dayOfMonth)
                        this.value = date
                        inputEdit?.setText(date)
                        dateSelect(date)
                    })

                    // Clears focus from the text field before opening the picker and resets
                    // pickedCount each time the picker is opened this way.
                    call = {
                        pickedCount = 0
                        inputEdit?.clearFocus()
                        datePicker?.show()
                    }
                }
                Data.TYPE_SPINNER -> {
                    call = {
                        unitPicker?.show()
                    }
                }
                else -> {
                    call = {
                        inputEdit?.requestFocus()
                    }
                }
            }
        }
    }

    /**
     * Takes a recognised quantity: the first number goes into receiptQty. The first character of
     * the first unit name is reduced to its uppercase pinyin initial, which picks the EA (G), CS
     * (X) or PL (T) unit. Any other initial, or a code missing from packingUnits, leaves the
     * current unit unchanged.
     */
    override fun onQuantityChanged(s: AIBase.QtyData?) {
        if (s == null) {
            return
        }
        val qty = s.numbers.getOrNull(0) ?: return
        val unit = s.names.getOrNull(0)

        receiptQty.setText("$qty")

        if (!unit.isNullOrEmpty()) {
            val fnc1Char = Pinyin.initials(unit.take(1)).uppercase(Locale.getDefault())
            val unitList = packingUnits
            //EA
            if (fnc1Char == "G") {
                // packingUnits.let { unitList } just yields unitList, so all three branches search
                // the same list.
                packingUnits.let { unitList }.find {
                    "EA".equals(it.unitCode, true)
                }?.let { eaUnit ->
                    currentUnit = eaUnit
                    anchor.text = currentUnit?.unitName
                }
            } else if (fnc1Char == "X") {
                unitList.find {
                    "CS".equals(it.unitCode, true)
                }?.let { csUnit ->
                    currentUnit = csUnit
                    anchor.text = currentUnit?.unitName
                }
            } else if (fnc1Char == "T") {
                unitList.find {
                    "PL".equals(it.unitCode, true)
                }?.let { plUnit ->
                    currentUnit = plUnit
                    anchor.text = currentUnit?.unitName
                }
            }
        }
    }

    /**
     * Does the same as the Reset button.
     */
    override fun onReset() {
        clearForm()
    }

    /**
     * Does the same as the Confirm button.
     */
    override fun onConfirm() {
        doConfirm()
    }

    /**
     * The codes are compared exactly, with case. The first CS unit wins, then the first EA unit.
     */
    fun selectDefaultUnit(packingUnits: List<PackingUnit>) {
        for (project in packingUnits) {
            if ("CS" == project.unitCode) {
                currentUnit = project
                anchor.text = project.unitName
                return
            }
        }
        for (project in packingUnits) {
            if ("EA" == project.unitCode) {
                currentUnit = project
                anchor.text = project.unitName
                return
            }
        }
    }

    /**
     * Refetches this receipt line. A non-"0" code closes the screen. While open quantity remains,
     * the line replaces currentEntity, initData rebuilds the whole screen, and RECEIPT_UPDATED is
     * sent. When nothing is left open, the screen finishes and the same event is sent.
     */
    fun refreshDetail() {
        // Requires currentEntity to be non-null, because of the !! on its id.
        OkHttpCanceller.createRequest().url(ApiPaths.CheckInPaths.buildReceiptDetailPath(currentEntity!!.id.toString()))
            .withDialog(progressDialog)
            .execute(object : HttpCallback<ReceiptDetailEntity>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }
                override fun onSuccess(data: ReceiptDetailEntity?, msg: String?) {
                    if (data == null) {
                        showLongToast(msg)
                    } else if (data.code != "0") {
                        finish()
                    } else if (data.data.openQty > 0) {
                        currentEntity = data.data
                        initData()
                        ListenerRegistry.dispatchEvent(AppConstants.RECEIPT_UPDATED)
                        try {
                            // Any exception from reloading the container list is swallowed, so the
                            // refreshed form stays on screen.
                            loadItemList()
                        } catch (e: Exception) {
                        }
                    } else {
                        finish()
                        ListenerRegistry.dispatchEvent(AppConstants.RECEIPT_UPDATED)
                    }
                }
            })
    }

    /**
     * Empties the container list right away, then fills it from the server as a blank first entry
     * followed by the grouped containers. On an error or a non-"0" code only a toast is shown and
     * the list stays empty.
     */
    fun loadItemList() {
        adapter2.clearItems()
        OkHttpCanceller.createRequest().url(ApiPaths.CheckInPaths.buildReceivingContainerPath(currentEntity?.id?.toString() ?: ""))
            .withDialog(progressDialog)
            .execute(object : HttpCallback<ContainerListEntity>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }
                override fun onSuccess(data: ContainerListEntity?, msg: String?) {
                    if (data == null) {
                        showLongToast(msg)
                        return
                    }
                    if (data.code != "0") {
                        showLongToast(data.msg ?: msg)
                        return
                    }

                    val result = groupSourceItems(data.data)
                    val items = mutableListOf<ContainerListEntity.Item>()
                    items.add(ContainerListEntity.Item())
                    items.addAll(result)
                    adapter2.setItems(items)
                }
            })
    }

    /**
     * Merges containers whose batch, lot, the three dates, converted unit and inventory status are
     * all equal. Each merged Item keeps its originals in sources and sums their quantity. The
     * quantity is then divided by the unitQty of the first unit, across all packings, whose code
     * matches the group's unit, and the unit name replaces the code. For example, three containers
     * of 12 with a unit of unitQty 12 give one Item of quantity 3.
     */
    fun groupSourceItems(items: List<ContainerListEntity.Item>): MutableList<ContainerListEntity.Item> {
        return items.groupBy {
            it.batch + "-" + it.lot + "-" + it.manufactureDate + "-" + it.agingDate + "-" +  it.expirationDate + "-" +  it.convertedQtyUm + "-" +  it.inventorySts
        }.map { (_, group) ->
            ContainerListEntity.Item().apply {
                lot = group[0].lot
                quantity = group.sumOf { it.quantity }
                sources.addAll(group)
                var found = false
                //包装代码
                for (packingItem in currentEntity?.packingList ?: emptyList()) {
                    // Stops searching the remaining packings once a matching unit has been
                    // applied, so the division happens at most once.
                    if (found) break
                    //规格
                    for (packingUnit in packingItem.unitList ?: emptyList()) {
                        val unit = (group[0].convertedQtyUm ?: "")
                        if (unit == packingUnit.unitCode) {
                            convertedQtyUm = packingUnit.unitName
                            quantity /= packingUnit.unitQty
                            found = true
                            break
                        }
                    }
                }
            }
        }.toMutableList()
    }

    /**
     * Moves focus to the first editable input row after position. Date and spinner rows are
     * skipped. If no row qualifies, nothing happens.
     */
    fun scrollToEditable(position: Int) {
        for (i in position + 1 until adapter.items.size) {
            if (adapter.items[i].dataType == Data.TYPE_INPUT && !adapter.items[i].readOnly) {
                recyclerView.scrollToPosition(i)
                adapter.items[i].inputEdit?.requestFocus()
                break
            }
        }
    }

    /**
     * Compares the current display size. autoPrint uses this to skip printing whenever the screen
     * is wider than it is tall.
     */
    fun isLandscape(): Boolean {
        val windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x > size.y
    }

    /**
     * An item without sources, such as a single container or the blank first entry, prints one
     * label numbered 1 of 1. A grouped item prints one label per original container, numbered
     * 1..size. Each label opens its own printer connection.
     */
    fun doPrint(item: ContainerListEntity.Item?) {
        if (item == null) return

        if (item.sources.isEmpty()) {
            resolveInventoryStatus(item)
            resolveConvertedUnit(item)
            val data = LabelBuilder.instance.buildLabel(item, 1, 1)
            ZebraConnection.connect(this@ReceiptDetailActivity, {
                ZebraConnection.sendZPL(data)
            }, {
                showLongToast(R.string.ble_connect_failed)
            })
            return
        }
        var index = 1
        val size = item.sources.size
        for (subItem in item.sources) {
            resolveInventoryStatus(subItem)
            resolveConvertedUnit(subItem)
            val data = LabelBuilder.instance.buildLabel(subItem, index++, size)
            ZebraConnection.connect(this@ReceiptDetailActivity, {
                ZebraConnection.sendZPL(data)
            }, {
                showLongToast(R.string.ble_connect_failed)
            })

        }
    }

    /**
     * 根据单位编码查找对应的单位名称，若找到则替换并记录
     */
    fun resolveConvertedUnit(item: ContainerListEntity.Item) {
        // Skipped when the value is already a known unit name. A cache hit replaces the code right
        // away. Otherwise the units of the current packing code are scanned, caching each until
        // the matching code is found. Units after the match stay uncached, so a later different
        // code scans again.
        val unitCode = item.convertedQtyUm
        if (loadedUnitDescriptions.contains(unitCode)) return

        cache[unitCode] ?: run {
            for (option in findPackingUnits(currentEntity!!)) {
                loadedUnitDescriptions.add(option.unitName)
                cache[option.unitCode] = option.unitName
                if (unitCode == option.unitCode) {
                    item.convertedQtyUm = option.unitName
                    break
                }
            }

            return
        }
        item.convertedQtyUm = cache[unitCode]
        cache[unitCode] = item.convertedQtyUm!!

    }

    /**
     * Same lookup as resolveConvertedUnit, but over the entity's inventoryStsList: an identifier
     * is replaced by its description, and descriptions are remembered so they are not looked up
     * again.
     */
    fun resolveInventoryStatus(item: ContainerListEntity.Item) {
        val id = item.inventorySts
        if (loadedUnitDescriptions.contains(id)) return

        cache[id] ?: run {
            for (option in (currentEntity?.inventoryStsList ?: emptyList())) {
                loadedUnitDescriptions.add(option.description)
                cache[option.identifier] = option.description
                if (option.identifier == id) {
                    item.inventorySts = option.description
                    break
                }
            }
            return
        }
        item.inventorySts = cache[id]
        loadedUnitDescriptions.add(item.inventorySts!!)
    }

    /**
     * Base quantity per unit. A null unit counts as 1 and a non-EA unit uses its unitQty. EA uses
     * the entity's qtyRatio, falling back to 1 when that ratio is null or 0. For example, 2 CS
     * with unitQty 24 gives 48.
     */
    fun getUnitQtyFactor(unit: PackingUnit?): Int {
        if (unit == null) return 1
        if (!"EA".equals(unit.unitCode, true)) return unit.unitQty
        return currentEntity?.qtyRatio?.takeIf { it != 0 } ?: 1
    }

    /**
     * Matches the packing code exactly, with case. The packingUnits property ignores case, so the
     * two can return different lists.
     */
    fun findPackingUnits(product: ReceiptDetailData): List<PackingUnit> {
        val currentParkingCode = product.packingCode.orEmpty()
        for (option in product.packingList) {
            if (currentParkingCode == option.packingCode) {
                return option.unitList
            }
        }
        return emptyList()
    }

    /**
     * Returns an empty string when there is no current entity.
     */
    fun formatOpenQty(unitCode: String): String {
        val product = currentEntity ?: return ""
        product.packingCode
        val units = findPackingUnits(product).toList()
        val remainingQty = product.openQty
        return formatQtyInUnits(remainingQty, unitCode, units)
    }

    /**
     * Same as formatOpenQty, but breaks down the line's total quantity.
     */
    fun formatTotalQty(unitCode: String): String {
        val product = currentEntity ?: return ""
        product.packingCode
        val units = findPackingUnits(product).toList()
        val totalQuantity = product.totalQty
        return formatQtyInUnits(totalQuantity, unitCode, units)
    }

    // 根据数量和单位生成格式化字符串
    fun formatQtyInUnits(qty: Int, targetUnit: String, units: List<PackingUnit>): String {
        var remainingQty = qty
        val resultValues = ArrayList<Int>()
        val resultUnits = ArrayList<String>()

        var unitFound = false

        for (packingUnit in units) {
            if (!unitFound && packingUnit.unitCode == targetUnit) {
                unitFound = true
            }

            // A unit larger than what is left is passed over, and the walk goes on to the next
            // unit.
            if (unitFound && remainingQty >= packingUnit.unitQty) {
                val quantityInUnit = remainingQty / packingUnit.unitQty
                if (quantityInUnit > 0) {
                    resultValues.add(quantityInUnit)
                    resultUnits.add(packingUnit.unitName)
                }
                remainingQty -= quantityInUnit * packingUnit.unitQty
                if (remainingQty <= 0) break
            }
        }

        // 构建最终结果字符串
        val resultBuilder = StringBuffer()
        // Every value/unit pair is followed by a space, so any result that is not empty ends in a
        // space.
        for (i in resultValues.indices) {
            resultBuilder.append(resultValues[i])
                .append(" ")
                .append(resultUnits[i])
                .append(" ")
        }
        return resultBuilder.toString()
    }

    /**
     * After this, currentUnit is null, so the next confirm asks for a unit. load refills the rows
     * from currentEntity, including any dates deriveDatesFromLot put there.
     */
    private fun clearForm() {
        receiptQty.setText("")
        anchor.text = ""
        adapter.clearItems()
        currentUnit = null
        load()
    }

    /**
     * Order of checks: the quantity is not empty, a unit is chosen, and each row passes verify in
     * adapter order. The first failing row gets its call action. Then the manufacture date is
     * checked against stock. After that, either the quick check-in action runs, or the request is
     * submitted, the label printed and the line refreshed. withQty passes the quantity as entered;
     * the open-quantity limit is only applied on Enter, in withConvertedQty.
     */
    private fun doConfirm() {
        withQty { qty, unitCode ->
            if (currentUnit == null) {
                showLongToast(R.string.please_select_unit)
                spinner.show()
                return@withQty
            }
            val map = mutableMapOf<String, Any>()
            val dateF = SimpleDateFormat("yyyy-MM-dd")
            for (item in adapter.items) {
                // Input rows are read from their live text field. Date and spinner rows use the
                // value stored on the Data.
                val value = if (item.dataType == Data.TYPE_INPUT) {
                    ViewUtils.textOf(item.inputEdit)
                } else {
                    item.value
                }
                if (!item.verify(value)) {
                    item.call()
                    return@withQty
                }
                // Dates are sent as yyyy-MM-dd, e.g. "20240305" becomes "2024-03-05". Other rows
                // are sent as they are.
                if (item.key == manufactureDateKey || item.key == expirationDateKey || item.key == agingDateKey) {
                    map[item.key] =  dateF.format(formatter.parse(value))
                    continue
                }
                map[item.key] = value
            }

            verifyManufactureDate(map[manufactureDateKey]?.toString()) {
                // With quick check-in enabled, a copy of the inputs goes to ConfirmAction, and
                // submit, printing and refresh are skipped.
                if (ReceiptCodeActivity.prefEntity?.useQuickCheckIn == 1) return@verifyManufactureDate ConfirmAction(this, HashMap<String, Any?>(map), qty, unitCode)()
                val request = ReceiptDetailRequest.buildRequest(
                    entity = currentEntity!!,
                    inputs = map,
                    unitCode = unitCode,
                    qty = qty
                )
                // The new container id goes to autoPrint, and the line is refreshed once printing
                // reports done.
                submit(request) { containerId ->
                    autoPrint(containerId) {
                        refreshDetail()
                    }
                }
            }
        }
    }

    /**
     * Calls onContinue at once when either date is empty. A receipt dated before the newest
     * manufacture date in stock needs confirmation in a dialog. Both strings must be yyyy-MM-dd.
     */
    fun verifyManufactureDate(manufactureDate: String?, onContinue: () -> Unit) {
        if (manufactureDate.isNullOrEmpty()) {
            onContinue()
            return
        }
        val invNewestMFD = currentEntity?.invNewestMFD
        if (invNewestMFD.isNullOrEmpty()) {
            onContinue()
            return
        }
        val format = SimpleDateFormat("yyyy-MM-dd")
        var newestDate: Date? = null
        try {
            newestDate = format.parse(invNewestMFD)
        } catch (e: Exception) {
            // an unparsable date is reported as a format error below
        }
        // An unreadable stock date only shows a toast, and onContinue is not called, so the
        // confirm stops here.
        if (newestDate == null) {
            showLongToast(R.string.date_format_error)
        } else if (format.parse(manufactureDate).before(newestDate)) {
            AlertDialog.Builder(this)
                .setMessage(Html.fromHtml(Strings.getString(R.string.current_manufacture_date)
                        + " <font color='red'> " + manufactureDate + "</font><br>" + Strings.getString(R.string.inv_newest_mdf)
                        + " <font color='red'> " + invNewestMFD + "</font><br>"
                        + Strings.getString(R.string.if_continue_receipt)))
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                    onContinue()
                }
                .setNegativeButton(R.string.cancle) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        } else {
            onContinue()
        }
    }

    /**
     * Hands over the quantity exactly as typed, in the chosen unit's code, or "EA" when no unit is
     * chosen. No conversion or open-quantity check is done here.
     */
    fun withQty(block: (BigDecimal, String) -> Unit) {
        val rawText = receiptQty.text.toString().trim()
        if (rawText.isNotEmpty()) {
            block(
                BigDecimal(rawText),
                getUnitCodeOrDefault(currentUnit)
            )
        } else {
            showLongToast(R.string.qty_cant_be_null)
        }
    }

    /**
     * Converts to base quantity and truncates to Int, then refuses anything above openQty. For
     * example, 2.5 CS with unitQty 24 gives 60, which is refused when openQty is 50.
     */
    fun withConvertedQty(block: (Int) -> Unit) {
        val rawText = receiptQty.text.toString().trim()
        if (rawText.isNotEmpty()) {
            val rawValue = BigDecimal(rawText)
                .multiply(BigDecimal.valueOf(getUnitQtyFactor(currentUnit).toLong()))
                .toInt()
            if (rawValue > (currentEntity?.openQty ?: 0)) {
                showLongToast(R.string.numOutOf)
                return
            }
            block(rawValue)
        } else {
            showLongToast(R.string.qty_cant_be_null)
        }
    }

    fun getUnitCodeOrDefault(unit: PackingUnit?): String = unit?.unitCode ?: "EA"

    /**
     * Starts from today and overwrites year, month and day from a yyyyMMdd string. For "20240305"
     * the month index is 2. A string that fails part way keeps today's values for the fields not
     * yet set. The listener and calendar are also stored on the row.
     */
    fun createDatePicker(
        data: Data,
        date: String?,
        listener: DatePickerDialog.OnDateSetListener
    ): DatePickerDialog {
        val calendar = Calendar.getInstance()
        if (!date.isNullOrEmpty()) {
            try {
                calendar.set(Calendar.YEAR, date.substring(0, 4).toInt())
                calendar.set(Calendar.MONTH, date.substring(4, 6).toInt() - 1)
                calendar.set(Calendar.DAY_OF_MONTH, date.substring(6, 8).toInt())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        data.dateSelectListener = listener
        data.calendar = calendar
        return DatePickerDialog(
            this,
            listener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * Sends the check-in confirm with the progress dialog. The quantity field is cleared first, so
     * the next receipt starts empty; only code "0" counts as success, and then the new
     * container's id is handed on.
     */
    fun submit(request: ReceiptDetailRequest, onSubmitted: (Int?) -> Unit) {
        receiptQty.setText("")
        request.withDialog(progressDialog)
            .execute(object : HttpCallback<ReceiptResultEntity>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }
                override fun onSuccess(data: ReceiptResultEntity?, msg: String?) {
                    if (data == null) {
                        showLongToast(msg)
                    } else if (data.code != "0") {
                        showLongToast(data.msg ?: msg)
                    } else {
                        // The container id may be null, and autoPrint then finishes at once
                        // without printing.
                        onSubmitted(data.data?.containerId)
                    }
                }
            })
    }

    /**
     * Prints the label of the container just received, then calls onDone. In landscape, or without
     * an id, onDone runs at once. onDone runs only after the label is sent, or when no container
     * matches. A failed connection, a failed fetch or a non-"0" code shows a toast and never calls
     * onDone, so refreshDetail does not run.
     */
    fun autoPrint(packingUnitId: Int?, onDone: () -> Unit) {
        if (isLandscape()) {
            return onDone()
        }
        if (packingUnitId == null) {
            return onDone()
        }

        // onDone is called inside the connect success callback, after the label has been sent.
        val prints: (ContainerListEntity.Item) -> Unit = { item ->
            resolveInventoryStatus(item)
            resolveConvertedUnit(item)
            ZebraConnection.connect(this@ReceiptDetailActivity, {
                ZebraConnection.sendZPL(LabelBuilder.instance.buildLabel(item, 1, 1))
                onDone()
            }, {
                showLongToast(R.string.ble_connect_failed)
            })
        }

        // Reloads the container list exactly as loadItemList does, so the screen shows the new
        // container before its label is printed.
        adapter2.clearItems()
        OkHttpCanceller.createRequest().url(ApiPaths.CheckInPaths
            .buildReceivingContainerPath(currentEntity?.id?.toString() ?: ""))
            .withDialog(progressDialog)
            .execute(object : HttpCallback<ContainerListEntity>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }
                override fun onSuccess(data: ContainerListEntity?, msg: String?) {
                    if (data == null) {
                        showLongToast(msg)
                        return
                    }
                    if (data.code != "0") {
                        showLongToast(data.msg ?: msg)
                        return
                    }
                    val result = groupSourceItems(data.data)
                    val items = mutableListOf<ContainerListEntity.Item>()
                    items.add(ContainerListEntity.Item())
                    items.addAll(result)
                    adapter2.setItems(items)
                    // Searches the raw containers, not the grouped ones, so the label is for the
                    // single new container numbered 1 of 1.
                    for (item in data.data ?: emptyList()) {
                        if (packingUnitId != item.id) continue
                        prints(item)
                        return
                    }

                    onDone()
                }
            })
    }

    companion object {
        /**
         * The receipt line this screen works on. It is shared through the companion and replaced
         * by refreshDetail with fresh data.
         */
        var currentEntity: ReceiptDetailData? = null
    }

    /**
     * Units of the packing whose code equals packingCode, ignoring case. A missing packing or a
     * null unit list gives an empty list.
     */
    val packingUnits: List<PackingUnit>
        get() {
            val currentParkingCode = currentEntity?.packingCode
            for (option in (currentEntity?.packingList ?: emptyList())) {
                if (option.packingCode.equals(currentParkingCode, true)) {
                    return option.unitList ?: emptyList()
                }
            }
            return emptyList<PackingUnit>()
        }

    /**
     * These keys name the form rows and are also the keys of the input map that doConfirm builds.
     */
    val batchKey = "batch"
    val lotKey = "lot"
    val manufactureDateKey = "manufactureDate"
    val expirationDateKey = "expirationDate"
    val agingDateKey = "agingDate"
    val attribute1Key = "attribute1"
    val attribute2Key = "attribute2"
    val attribute3Key = "attribute3"
    val attribute4Key = "attribute4"
    val attribute5Key = "attribute5"
    val attribute6Key = "attribute6"
    val attribute7Key = "attribute7"
    val attribute8Key = "attribute8"
    val inventoryStsKey = "inventorySts"

    /**
     * One form row: its key, label, current value and check, plus the action that opens or focuses
     * it. It also keeps references to its own views and pickers. getType returns dataType, so the
     * three constants below double as view types.
     */
    class Data(val key: String, val dataType: Int) : TypedItem {
        override fun getType(): Int = dataType
        var readOnly: Boolean = false
        /**
         * By default every value passes. load replaces this with the row's real check.
         */
        var verify: ((content: String) -> Boolean) = {
            true
        }
        var value: String = ""
        var label: String = ""
        /**
         * Runs when the row must take the user's attention: after Enter on the quantity, after a
         * failed check, or from scrollToEditable callers.
         */
        var call: () -> Unit = {}
        var inputEdit: TextView? = null
        var textWatcher: TextWatcher? = null
        var anchor: TextView? = null
        var datePicker: DatePickerDialog? = null
        var dateSelectListener: DatePickerDialog.OnDateSetListener? = null
        var unitPicker: OptionPopup? = null
        var calendar: Calendar? = null
        /**
         * Does nothing until link sets it on the manufacture and expiration rows. The date
         * picker's listener always calls it.
         */
        var dateSelect: ((date: String) -> Unit) = {

        }
        /**
         * Set back to 0 each time a date row's call opens the picker.
         */
        var pickedCount: Int = 0
        companion object {
            const val TYPE_SPINNER = 2
            const val TYPE_DATE = 1
            const val TYPE_INPUT = 0
        }
    }
}
