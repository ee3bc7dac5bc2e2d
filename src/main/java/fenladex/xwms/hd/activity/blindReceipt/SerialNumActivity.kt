/*
 * Captures serial numbers for one receipt line, weighting each serial by a unit quantity and
 * stopping once the weighted sum reaches a limit. initData reads the stock detail and packing from
 * Session, fills the unit-code maps and computes total, then either restores saved rows or imports
 * serials that were prefilled into the session. Scans go from handleScan to checkSerialsRemotely
 * or saveSerials. Both build row maps that checkCapacity sums against total. finishIfComplete
 * hands the list on once scanned equals total. The adapter data, scannedSerials, scanned and the
 * unit maps are shared state and are reset together on clear and in onEvent.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.min
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseBindingAdapter
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.databinding.ViewDisplay31Binding
import fenladex.xwms.hd.entity.BarcodeEntity
import fenladex.xwms.hd.entity.Packing
import fenladex.xwms.hd.entity.QrcodeAnalyzeRulesEntity
import fenladex.xwms.hd.entity.SerialCheckResultEntity
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import fenladex.xwms.hd.widget.RecyclerViewDivider
import unnamed.OkHttpCanceller
import unnamed.OnItemSelectListener
import unnamed.OptionPopup
import unnamed.PrefilledValues
import unnamed.ReceiptKeys
import unnamed.ReceiptStep
import unnamed.HttpCallback
import unnamed.ViewUtils
import unnamed.setOnEnterListener
import unnamed.ServiceLocator
import unnamed.Session
import unnamed.Strings

class SerialNumActivity : BlindReceiptBaseActivity() {

    /**
     * Views are bound in initData and must be assigned before initPackageSelector, refreshCounters
     * or focus handling run.
     */
    private lateinit var editText: CustomEditText
    private lateinit var serialCount: TextView
    private lateinit var serialMsg: TextView
    private lateinit var packageContainer: View
    private lateinit var packageList: TextView

    /**
     * Limit in unit quantity, not in serial count: a box serial of qty 6 counts 6 toward it; set
     * in initData and onEvent.
     */
    private var total: Int = 0
    /**
     * Sum of unitQty over every listed row; only checkCapacity sets it, apart from the resets to
     * zero on clear and in onEvent.
     */
    private var scanned: Int = 0

    private var stockDetail: InStockDetailEntity? = null
    private var packingEntity: Packing? = null

    /**
     * Becomes true on the first Enter and stays true; when the count is already full, handleScan
     * then tries to finish instead of reporting an overflow.
     */
    private var autoSubmit: Boolean = false
    /**
     * Fetched from ServiceLocator on the first scan only and reused for every later
     * PrefilledValues.parse.
     */
    private var qrcodeRules: List<QrcodeAnalyzeRulesEntity>? = null

    /**
     * The name and qty columns are looked up by the row's unitCode, so a row whose code is missing
     * from the maps shows blank cells.
     */
    private val adapter: Lazy<BaseBindingAdapter<MutableMap<String, Any>, ViewDisplay31Binding>> = lazy {
        object : BaseBindingAdapter<MutableMap<String, Any>, ViewDisplay31Binding>(this) {
            override fun getLayoutId(): Int = ResourceIds.LayoutRes2.view_display31
            override fun bindItem(data: MutableMap<String, Any>?, binding: ViewDisplay31Binding?, position: Int) {
                if (binding == null || data == null) return
                binding.left.text = data["serialNumber"] as? String ?: ""
                binding.center.text = (data["unitCode"] as? String)?.let { unitNameByCode[it] } ?: ""
                binding.right.text = (data["unitCode"] as? String)?.let { unitQtyByCode[it] }?.toString() ?: ""
            }
        }
    }

    /** Currently selected unit's qty. */
    private var unitQty: Int = 1
    /**
     * Unit code to unit quantity, the weight every serial row contributes; any code absent here is
     * rejected with can_not_find_um wherever rows are built.
     */
    private val unitQtyByCode = HashMap<String, Int>()
    /**
     * Unit code to display name, used only by the list's center column.
     */
    private val unitNameByCode = HashMap<String, String>()
    /**
     * Serial values already in the list, kept in step with the adapter so duplicates are rejected
     * without scanning the rows.
     */
    private val scannedSerials = HashSet<String>()

    private fun getAdapter(): BaseBindingAdapter<MutableMap<String, Any>, ViewDisplay31Binding> = adapter.value

    override fun getLayoutId(): Int = ResourceIds.LayoutRes2.activity_blind_serial_num

    /**
     * Returns the cursor to the serial field whenever the screen regains focus, so the next scan
     * lands there.
     */
    override fun onFocusGained() {
        focusEditText(editText)
    }

    override fun initData() {
        setupToolBarWithTitle(findViewById<BaseToolBar>(ResourceIds.IdRes.toolbar), Session.checkInPref()?.name ?: Strings.getString(ResourceIds.StringRes2.seial))
        editText = findViewById(ResourceIds.IdRes.serial_num)
        serialCount = findViewById(ResourceIds.IdRes.serial_count)
        serialMsg = findViewById(ResourceIds.IdRes.serial_msg)
        packageContainer = findViewById(ResourceIds.IdRes.packageContainer)
        packageList = findViewById(ResourceIds.IdRes.package_list)

        // Enter clears the field and processes its text as one scan.
        editText.setOnEnterListener {
            autoSubmit = true
            submitInput()
        }
        // Clearing must reset the list, the duplicate set and the counter together, or later
        // duplicate and capacity checks would disagree with what is shown.
        findViewById<ImageView>(ResourceIds.IdRes.clear).setOnClickListener {
            getAdapter().clearItems()
            scannedSerials.clear()
            scanned = 0
            refreshCounters()
        }
        findViewById<View>(ResourceIds.IdRes.confirmToNext).setOnClickListener { finishIfComplete() }

        // Runs after the views are bound because it writes packageList; it also picks the
        // preselected unitQty that saveSerials uses for plain scans.
        initPackageSelector()
        initRecyclerView()

        stockDetail = Session.inStockDetail()
        // Picks the packing whose code matches the stock detail's packingCode; with no match
        // packingEntity stays null and only the EA weight exists.
        stockDetail?.let { sd ->
            for (pack in sd.packingList) {
                if (Strings.areEqual(pack.packingCode, sd.packingCode)) {
                    packingEntity = pack
                    break
                }
            }
        }
        // EA is seeded with weight 1 before the packing units, so rows in EA resolve even when the
        // packing lists no units; a packing unit coded EA would overwrite it.
        unitQtyByCode["EA"] = 1
        packingEntity?.let { pack ->
            pack.unitList?.takeIf { it.isNotEmpty() }?.forEach { unit ->
                unitQtyByCode[unit.unitCode] = unit.unitQty
                unitNameByCode[unit.unitCode] = unit.unitName
            }
        }

        val currentUnit = Session.currentPacking()
        if (Session.hasPacking() && currentUnit != null) {
            val unitLimit = currentUnit.unitQty
            val maxQty = Session.maxQty()
            // Total is capped by the selected packing unit: a unit qty of 10 with maxQty 25 gives
            // total 10, while maxQty 6 gives 6 and skips the limit check.
            total = min(unitLimit, maxQty)
            // Must run after total is set, since checkUnitLimits compares against it; on failure
            // it has already called finish, so only a return is needed here.
            if (maxQty > unitLimit && !checkUnitLimits()) return
            // If the session cannot allocate this total, the screen closes before any rows are
            // loaded.
            if (!Session.tryAllocate(total)) { finish(); return }
            loadScannedRows()
        } else {
            // Without a packing selection the whole session maxQty is the limit.
            total = Session.maxQty()
            loadScannedRows()
        }
    }

    /**
     * The field is emptied before handling, so the next scan starts clean even when this one is
     * rejected.
     */
    private fun submitInput() {
        val code = ViewUtils.textOf(editText)
        editText.setText("")
        handleScan(code)
    }

    /**
     * All-or-nothing: every code passes format and duplicate checks before any row is built, and
     * rows are added only if the whole batch fits. Returns whether the batch was accepted.
     */
    private fun saveSerials(codes: List<String>, dm: PrefilledValues, sd: InStockDetailEntity): Boolean {
        for (code in codes) {
            if (!validateSerialFormat(code)) {
                SoundPlayer.playError()
                return false
            }
            if (scannedSerials.contains(code)) {
                showMessage(ResourceIds.StringRes2.series_unique)
                SoundPlayer.playError()
                return false
            }
        }

        // Plain scans use the packing unit whose qty equals the picker's unitQty. Parsed labels
        // use their um, else the barcode whose value equals the parsed code, else weight 1 in EA
        // when the code is the item code itself. Example: the picker set to qty 6 selects the
        // packing unit with unitQty 6.
        val unit = if (dm === PrefilledValues.EMPTY) {
            packingEntity?.unitList?.firstOrNull { unitQty == it.unitQty }
        } else {
            val barcodeUm = if (!dm.um.isNullOrEmpty()) {
                val qty = unitQtyByCode[dm.um] ?: run {
                    showMessage(ResourceIds.StringRes2.can_not_find_um); return false
                }
                Packing.PackingUnit().apply {
                    unitCode = dm.um
                    unitQty = qty
                }
            } else if (!Strings.areEqual(dm.code, sd.itemCode)) {
                val code = sd.barcodes?.firstOrNull { Strings.areEqual(dm.code, it.barcode) } ?: run {
                    showMessage(ResourceIds.StringRes2.can_not_find_um); return false
                }
                Packing.PackingUnit().apply {
                    this.unitQty = code.unitQty
                    this.unitCode = code.quantityUM
                }
            } else {
                Packing.PackingUnit().apply {
                    this.unitQty = 1
                    this.unitCode = "EA"
                }
            }
            barcodeUm
        } ?: run {
            showMessage(ResourceIds.StringRes2.can_not_find_um)
            return false
        }

        val rows = ArrayList<MutableMap<String, Any>>()
        for (code in codes) {
            rows.add(hashMapOf<String, Any>(
                "serialNumber" to code,
                "itemCode" to sd.itemCode,
                "companyCode" to sd.companyCode,
                "packingCode" to sd.packingCode,
                "unitCode" to unit.unitCode,
                "unitQty" to unit.unitQty
            ))
        }
        // Serials are added to the duplicate set only after the batch fits, so a rejected batch
        // can be rescanned.
        return if (checkCapacity(rows)) {
            getAdapter().addAll(rows)
            refreshCounters()
            for (row in rows) scannedSerials.add(row["serialNumber"] as String)
            SoundPlayer.playSuccess()
            // A batch that fills the count exactly moves straight on without pressing confirm.
            finishIfComplete()
            true
        } else {
            SoundPlayer.playError(); refreshCounters()
            showMessage(ResourceIds.StringRes2.numOutOf)
            false
        }
    }

    /**
     * An empty serialNumPattern accepts any code; otherwise the code must satisfy Strings.matches,
     * and the error text includes the offending code.
     */
    private fun validateSerialFormat(code: String): Boolean {
        val sd = stockDetail
        if (sd == null) {
            showMessage(ResourceIds.StringRes2.data_error)
            return false
        }
        if (TextUtils.isEmpty(sd.serialNumPattern)) return true
        if (Strings.matches(code, sd.serialNumPattern)) return true
        showErrorMsg(Strings.getString(ResourceIds.StringRes2.sn_format_error).format(code))
        return false
    }

    /**
     * A parsed label belongs to this line when its code equals the item code or any of the line's
     * barcodes; with no barcodes, only the item code matches.
     */
    private fun matchesItem(dm: PrefilledValues): Boolean {
        val sd = stockDetail ?: return false
        if (Strings.areEqual(dm.code, sd.itemCode)) return true
        val codes = sd.barcodes
        if (codes.isNullOrEmpty()) return false
        for (barcode in codes) {
            if (Strings.areEqual(barcode.barcode, dm.code)) return true
        }
        return false
    }

    /**
     * Called from initData before any rows are loaded, and finishes the screen on any failure.
     * Saved rows are summed by unit weight with a stop at the first overflow: with total 10 and
     * rows of weight 6, the second row makes 12 and closes the screen. Without saved rows,
     * prefilled serials are checked as count times weight.
     */
    private fun checkUnitLimits(): Boolean {
        val rows = Session.scannedRows()
        val sd = stockDetail
        var count = 0
        if (rows.isNotEmpty()) {
            for (row in rows) {
                val code = row["unitCode"] as? String
                if (code == null) {
                    showMessage(ResourceIds.StringRes2.data_error)
                    finish()
                    return false
                }
                count += unitQtyByCode[code] ?: run {
                    showMessage(ResourceIds.StringRes2.can_not_find_um)
                    finish()
                    return false
                }
                if (count > total) {
                    showMessage(ResourceIds.StringRes2.series_num_out_of)
                    finish()
                    return false
                }
            }
        } else {
            // Without saved rows and without prefilled serials there is nothing to check yet, so
            // the limit passes.
            val dm = Session.getPrefilledValues()
            if (dm == null || dm === PrefilledValues.EMPTY) return true
            val serials = dm.serials ?: return true
            if (serials.isEmpty()) return true
            val serialCount = serials.size
            // The unit for prefilled serials is the explicit um, then EA when there is no code.
            // Otherwise it is the packing unit whose qty equals that of the barcode matching the
            // code, falling back to um.
            val um = when {
                !TextUtils.isEmpty(dm.um) -> dm.um
                TextUtils.isEmpty(dm.code) -> "EA"
                sd != null -> {
                    val matched = sd.barcodes?.takeIf { it.isNotEmpty() }
                        ?.firstOrNull { Strings.areEqual(it.barcode, dm.code) }
                    val unitByCode = matched?.let { packingEntity?.unitList?.takeIf { units -> units.isNotEmpty() }
                        ?.firstOrNull { unit -> it.unitQty == unit.unitQty } }?.unitCode
                    unitByCode ?: dm.um
                }
                else -> dm.um
            }
            val unitQty = um?.let { unitQtyByCode[it] } ?: run {
                showMessage(ResourceIds.StringRes2.can_not_find_um)
                finish()
                return false
            }
            // Example: 3 serials in a unit of 4 make 12, which exceeds a total of 10 and closes
            // the screen.
            if (serialCount * unitQty > total) {
                showMessage(ResourceIds.StringRes2.series_num_out_of)
                finish()
                return false
            }
        }
        return true
    }

    /**
     * Used when the line requires pre-imported serials: the server resolves the scanned codes into
     * records, and the rows are built from its response rather than from the scanned text.
     */
    private fun checkSerialsRemotely(codes: List<String>, dm: PrefilledValues, sd: InStockDetailEntity) {
        val dialog = showProgressDialog()
        OkHttpCanceller.createRequest().url("wms/rf/checkIn/checkPreImportSerialNumber")
            .param("serialNums", codes)
            .param("warehouseCode", sd.warehouseCode)
            .param("companyCode", sd.companyCode)
            .param("itemCode", sd.itemCode)
            .param("receiptId", sd.receiptId)
            .param("packingCode", sd.packingCode)
            .execute(object : HttpCallback<SerialCheckResultEntity?>() {
                override fun onError(msg: String?) {
                    dialog.dismiss()
                    SoundPlayer.playError()
                    showErrorMsg(msg)
                }

                override fun onSuccess(t: SerialCheckResultEntity?, msg: String?) {
                    dialog.dismiss()
                    if (t == null) { showErrorMsg(msg); return }
                    if (t.isError) { showErrorMsg(t.msg); return }
                    val result = t.data
                    if (result.isNullOrEmpty()) { showMessage(ResourceIds.StringRes2.data_error); return }

                    // Units are all checked before any row is built, so the non-null assertions
                    // below only read codes already known to be in the map.
                    if (!TextUtils.isEmpty(dm.um)) {
                        if (unitQtyByCode[dm.um] == null) {
                            showMessage(ResourceIds.StringRes2.can_not_find_um); return
                        }
                    } else {
                        for (item in result) {
                            if (unitQtyByCode[item.unitCode] == null) {
                                showMessage(ResourceIds.StringRes2.can_not_find_um); return
                            }
                        }
                    }

                    // An explicit um on the label overrides the server's unitCode for every
                    // returned record; the server's id is kept on each row.
                    val rows = ArrayList<MutableMap<String, Any>>()
                    for (item in result) {
                        val row = HashMap<String, Any>()
                        if (TextUtils.isEmpty(dm.um)) {
                            row["unitCode"] = item.unitCode
                            row["unitQty"] = unitQtyByCode[item.unitCode]!!
                        } else {
                            row["unitCode"] = dm.um
                            row["unitQty"] = unitQtyByCode[dm.um]!!
                        }
                        row["id"] = item.id
                        row["serialNumber"] = item.serialNumber
                        row["companyCode"] = item.companyCode
                        row["itemCode"] = item.itemCode
                        row["packingCode"] = item.packingCode
                        rows.add(row)
                    }
                    // Unlike saveSerials, the duplicate set is updated after success here too, but
                    // a full count ends the screen without a boolean result.
                    if (checkCapacity(rows)) {
                        getAdapter().addAll(rows)
                        refreshCounters()
                        SoundPlayer.playSuccess()
                        for (row in rows) scannedSerials.add(row["serialNumber"] as String)
                        finishIfComplete()
                    } else {
                        refreshCounters()
                        showMessage(ResourceIds.StringRes2.numOutOf)
                        SoundPlayer.playError()
                    }
                }
            })
    }

    /**
     * Runs once from loadScannedRows when no rows were saved. Unlike interactive scans, any
     * duplicate, unknown unit or format failure here finishes the screen instead of only showing a
     * message.
     */
    private fun handlePreImport(prefilledValues: PrefilledValues?) {
        if (prefilledValues == null || prefilledValues === PrefilledValues.EMPTY) return
        val serials = prefilledValues.serials ?: return
        if (serials.isEmpty()) return
        var remoteCheck = false

        for (sn in serials) {
            if (scannedSerials.contains(sn)) {
                showMessage(ResourceIds.StringRes2.series_unique)
                remoteCheck = true
                break
            }
        }
        // A prefilled serial already in the list aborts the whole import.
        if (remoteCheck) { finish(); return }

        if (!TextUtils.isEmpty(prefilledValues.um) && unitQtyByCode[prefilledValues.um] == null) {
            showMessage(ResourceIds.StringRes2.can_not_find_um)
            remoteCheck = true
        }
        if (remoteCheck) { finish(); return }

        // Without stock detail nothing is imported and the screen stays open.
        val sd = stockDetail ?: return

        // Remote branch: the same server check as checkSerialsRemotely, but failures close the
        // screen.
        if (sd.preImportSerialNum == 1) {
            val dialog = showProgressDialog()
            OkHttpCanceller.createRequest().url("wms/rf/checkIn/checkPreImportSerialNumber")
                .param("serialNums", serials)
                .param("warehouseCode", sd.warehouseCode)
                .param("companyCode", sd.companyCode)
                .param("itemCode", sd.itemCode)
                .param("receiptId", sd.receiptId)
                .param("packingCode", sd.packingCode)
                .execute(object : HttpCallback<SerialCheckResultEntity?>() {
                    override fun onError(msg: String?) {
                        dialog.dismiss()
                        showErrorMsg(msg)
                    }

                    override fun onSuccess(t: SerialCheckResultEntity?, msg: String?) {
                        dialog.dismiss()
                        if (t == null) { showErrorMsg(msg); return }
                        if (t.isError) { showErrorMsg(t.msg); return }
                        val result = t.data
                        if (result.isNullOrEmpty()) { showMessage(ResourceIds.StringRes2.data_error); return }

                        val rows = ArrayList<MutableMap<String, Any>>()
                        for (item in result) {
                            val row = HashMap<String, Any>()
                            if (TextUtils.isEmpty(prefilledValues.um)) {
                                row["unitCode"] = item.unitCode
                                // One unknown unit code in the server response aborts the import
                                // and closes the screen.
                                if (unitQtyByCode[item.unitCode] == null) {
                                    showMessage(ResourceIds.StringRes2.can_not_find_um); finish(); return
                                }
                                row["unitQty"] = unitQtyByCode[item.unitCode]!!
                            } else {
                                row["unitCode"] = prefilledValues.um
                                row["unitQty"] = unitQtyByCode[prefilledValues.um]!!
                            }
                            row["id"] = item.id
                            row["serialNumber"] = item.serialNumber
                            row["companyCode"] = item.companyCode
                            row["itemCode"] = item.itemCode
                            row["packingCode"] = item.packingCode
                            rows.add(row)
                            scannedSerials.add(item.serialNumber)
                        }
                        if (checkCapacity(rows)) {
                            getAdapter().addAll(rows)
                            refreshCounters()
                            // The screen moves on only when the imported serials exactly fill the
                            // count; fewer leave it open for more scans.
                            if (scanned == total) finishIfComplete()
                        } else {
                            showMessage(ResourceIds.StringRes2.numOutOf); finish()
                        }
                    }
                })
            // Returns at once; the rows arrive later in the callback, so the local path below must
            // not also run.
            return
        }

        // Every prefilled serial must match the line's serial pattern before any row is built.
        for (sn in serials) {
            if (!validateSerialFormat(sn!!)) {
                finish()
                return
            }
        }

        val rows = ArrayList<MutableMap<String, Any>>()
        var unitCode: String
        var unitQty = 1

        // Same unit resolution as a parsed scan in saveSerials: the item code gives EA with weight
        // 1, another code must equal a line barcode, and an explicit um must be in unitQtyByCode.
        if (TextUtils.isEmpty(prefilledValues.um)) {
            if (Strings.areEqual(sd.itemCode, prefilledValues.code)) {
                unitCode = "EA"
                unitQty = 1
            } else {
                val codes = sd.barcodes
                var matched: BarcodeEntity? = null
                if (!codes.isNullOrEmpty()) {
                    matched = codes.firstOrNull { Strings.areEqual(prefilledValues.code, it.barcode) }
                }
                if (matched == null) {
                    showMessage(ResourceIds.StringRes2.can_not_find_um); finish(); return
                }
                unitCode = matched.quantityUM
                unitQty = matched.unitQty
            }
        } else {
            unitCode = prefilledValues.um
            val qty = unitQtyByCode[unitCode] ?: run {
                showMessage(ResourceIds.StringRes2.can_not_find_um); finish(); return
            }
            unitQty = qty
        }

        // Each serial gets the same unit; ids are absent because no server lookup took place.
        for (sn in serials) {
            val row = HashMap<String, Any>()
            row["unitCode"] = unitCode
            row["unitQty"] = unitQty
            row["serialNumber"] = sn!!
            row["companyCode"] = sd.companyCode
            row["itemCode"] = sd.itemCode
            row["packingCode"] = sd.packingCode
            rows.add(row)
            scannedSerials.add(sn)
        }
        if (checkCapacity(rows)) {
            getAdapter().addAll(rows)
            refreshCounters()
            if (scanned == total) finishIfComplete()
        } else {
            showMessage(ResourceIds.StringRes2.numOutOf); finish()
        }
    }

    /**
     * Entry point for every scan from the field: it rejects a full count or empty input, parses
     * the text with the QR rules, checks item and duplicates, then routes to the remote or local
     * save.
     */
    private fun handleScan(code: String) {
        // At the limit, Enter is treated as confirm once autoSubmit is set; otherwise it is an
        // overflow error.
        if (scanned == total) {
            if (autoSubmit) finishIfComplete()
            else { SoundPlayer.playError(); showMessage(ResourceIds.StringRes2.numOutOf) }
            return
        }
        if (TextUtils.isEmpty(code)) {
            SoundPlayer.playError(); showMessage(ResourceIds.StringRes2.serial_cant_be_null)
            return
        }
        if (qrcodeRules == null) {
            @Suppress("UNCHECKED_CAST")
            qrcodeRules = ServiceLocator.instance().get(ReceiptKeys.QRCODE_RULES) as List<QrcodeAnalyzeRulesEntity>?
        }
        // An EMPTY result, compared by identity, is treated as a plain serial scan.
        val dm = PrefilledValues.parse(code, qrcodeRules)

        if (scanned < total) {
            val serialList = ArrayList<String>()
            // A parsed label carrying serials must belong to this item and contributes all its
            // serials at once; otherwise the raw text is itself the single serial.
            val prefilledSerials = if (dm !== PrefilledValues.EMPTY) dm.serials else null
            if (!prefilledSerials.isNullOrEmpty()) {
                if (!matchesItem(dm)) {
                    SoundPlayer.playError()
                    showMessage(ResourceIds.StringRes2.item_not_matched)
                    return
                }
                serialList.addAll(prefilledSerials)
            } else {
                serialList.add(code)
            }
            // One duplicate rejects the whole scan before any network or save work.
            for (sn in serialList) {
                if (scannedSerials.contains(sn)) {
                    showMessage(ResourceIds.StringRes2.series_unique)
                    SoundPlayer.playError()
                    return
                }
            }
            val sd = stockDetail ?: return
            // A preImportSerialNum of 1 selects server validation; any other value saves locally
            // with the format check.
            if (sd.preImportSerialNum == 1) {
                checkSerialsRemotely(serialList, dm, sd)
            } else {
                saveSerials(serialList, dm, sd)
            }
        } else if (autoSubmit) {
            finishIfComplete()
        }
    }

    private fun initRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(ResourceIds.IdRes.recyclerView)
        // Vertical list with a light divider; the adapter is created on first access here.
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.addItemDecoration(RecyclerViewDivider(this, "#e1e1e1"))
        recyclerView.adapter = getAdapter()
    }

    /**
     * Builds the unit picker whose choice sets unitQty for plain scans. It is hidden when
     * preImportSerialNum is 1, because units then come from the label or the server.
     */
    private fun initPackageSelector() {
        val sd = Session.inStockDetail() ?: return
        if (sd.preImportSerialNum == 1) {
            packageContainer.visibility = View.GONE
            return
        }

        val labels = ArrayList<String>()
        val qtys = ArrayList<Int>()
        val currentUnit = Session.currentPacking()
        // Reset and searched again here because this runs before initData looks up packingEntity
        // itself.
        packingEntity = null
        for (pack in sd.packingList) {
            if (Strings.areEqual(pack.packingCode, sd.packingCode)) {
                packingEntity = pack
                break
            }
        }
        packingEntity?.unitList?.let { units ->
            for (unit in units) {
                // Labels have the form name( qty ), for example Box( 6 ); labels and qtys share
                // indexes, so the picker index selects both.
                labels.add("${unit.unitName}( ${unit.unitQty} )")
                qtys.add(unit.unitQty)
                // Preselects the session's current packing unit when one of the listed units has
                // its code.
                if (currentUnit != null && Strings.areEqual(currentUnit.unitCode, unit.unitCode)) {
                    packageList.text = "${unit.unitName}( ${unit.unitQty} )"
                    unitQty = unit.unitQty
                }
            }
        }
        // A packing without units falls back to a single EA choice of weight 1.
        if (labels.isEmpty()) {
            labels.add(Strings.getString(ResourceIds.StringRes2.ea))
            qtys.add(1)
            if (TextUtils.isEmpty(packageList.text.toString().trim())) {
                packageList.text = labels[0]
            }
            unitQty = 1
        }
        // If no unit was preselected, the first listed unit becomes the default.
        if (TextUtils.isEmpty(packageList.text.toString().trim())) {
            packageList.text = labels[0]
            unitQty = qtys[0]
        }
        val picker = OptionPopup(this, packageList)
        picker.setItems(labels)
        packageList.setOnClickListener { picker.show() }
        // Changing the unit affects only later plain scans, not rows already listed.
        picker.setOnItemSelected(object : OnItemSelectListener {
            override fun onItemSelected(index: Int) {
                picker.dismiss()
                packageList.text = labels[index]
                unitQty = qtys[index]
            }
        })
    }

    /**
     * Announces the serial-number step, then restores rows saved in the session, or imports
     * prefilled serials when there are none. Restored rows take item fields from the current stock
     * detail and weights from unitQtyByCode. Any unknown unit or an overflow closes the screen.
     */
    private fun loadScannedRows() {
        // Drawn first, so the total shows even if the screen then finishes during restore.
        refreshCounters()
        unnamed.ListenerRegistry.setCurrentAndDispatch(ReceiptStep.SERIAL_NUMBER)
        autoSubmit = false
        val rows = Session.scannedRows()
        if (rows.isNotEmpty()) {
            for (row in rows) {
                val code = row["serialNumber"]
                row["companyCode"] = stockDetail?.companyCode ?: ""
                row["itemCode"] = stockDetail?.itemCode ?: ""
                row["packingCode"] = stockDetail?.packingCode ?: ""
                val um = row["unitCode"] as? String
                if (um != null && unitQtyByCode[um] != null) {
                    row["unitQty"] = unitQtyByCode[um]!!
                    if (code is String) scannedSerials.add(code)
                } else {
                    showMessage(ResourceIds.StringRes2.can_not_find_um); finish(); return
                }
            }
            // checkCapacity also sets scanned from these rows, so the counters refreshed after
            // setItems match.
            if (!checkCapacity(rows)) {
                showMessage(ResourceIds.StringRes2.numOutOf); finish(); return
            }
            getAdapter().setItems(rows)
            refreshCounters()
            // Restored rows that already fill the count go straight on to the next step.
            if (scanned == total) finishIfComplete()
        } else {
            val dm = Session.getPrefilledValues()
            handlePreImport(dm)
        }
    }

    /** Returns whether the listed rows plus the new ones fit the total; if so, updates the scanned count. */
    private fun checkCapacity(rows: List<MutableMap<String, Any>>): Boolean {
        // An empty batch is rejected outright. Rows whose unit code is missing or unknown are
        // skipped in the sum. Example: existing weights 6 plus a new 6 make 12; against total 10
        // this returns false and leaves scanned unchanged.
        if (rows.isEmpty()) return false
        val allRows = ArrayList<MutableMap<String, Any>>(getAdapter().getData())
        allRows.addAll(rows)
        // This local total shadows the field; this.total is the limit it is compared with.
        var total = 0
        for (row in allRows) {
            val um = row["unitCode"] as? String ?: continue
            total += unitQtyByCode[um] ?: continue
        }
        // scanned changes only when the sum fits, so a rejected batch leaves the counter as it
        // was.
        if (total <= this.total) scanned = total
        return total <= this.total
    }

    private fun refreshCounters() {
        // Counters are labels followed by the number: scanned in unit quantity, then the total.
        serialCount.text = Strings.getString(ResourceIds.StringRes2.scaned) + scanned
        serialMsg.text = Strings.getString(ResourceIds.StringRes2.total) + total
    }

    /**
     * Does nothing until the count is exactly full. It then publishes the rows under SERIAL_NUMS
     * in ServiceLocator and replaces the session's saved rows in place, so the same list object is
     * kept, before checkReturnTarget.
     */
    private fun finishIfComplete() {
        if (scanned == total) {
            val rows = getAdapter().getData()
            ServiceLocator.instance().put(ReceiptKeys.SERIAL_NUMS, rows)
            val session = Session.scannedRows()
            session.clear()
            session.addAll(rows!!)
            checkReturnTarget()
        }
    }

    /**
     * When the quantity changes elsewhere, total is recomputed and capped by the current packing
     * unit. All listed rows are discarded, since their weights may no longer fit. If the new total
     * cannot be allocated, the screen closes.
     */
    override fun onEvent(newQty: Int) {
        total = Session.maxQty()
        val unitLimit = Session.currentPacking()?.unitQty ?: total
        total = if (total > unitLimit) unitLimit else total
        getAdapter().clearItems()
        scannedSerials.clear()
        scanned = 0
        refreshCounters()
        if (!Session.tryAllocate(total)) finish()
    }

    /**
     * Leaving the screen resets the session limit to maxQty, after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Session.resetLimit(Session.maxQty())
    }
}
