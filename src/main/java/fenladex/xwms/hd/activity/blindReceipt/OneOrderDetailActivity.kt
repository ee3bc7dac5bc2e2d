/*
 * Counts how many base units of one item line are received on a handheld screen, optionally
 * recording one row per serial number, and passes the result on as a ReceiptEntity. initData binds
 * the views, fills the unit-to-factor map umMap from the matching packing, and seeds the count
 * from Session's prefilled values or from the current packing. Each Enter in the scan field goes
 * either to checkSerial, which validates serials with the server asynchronously, or to
 * scanItemCode, which resolves codes locally. Both add to scannedCount, uniqueSerialSet and
 * serialList. Confirm copies these into Session and ServiceLocator.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.QrcodeAnalyzeRulesEntity
import fenladex.xwms.hd.entity.SerialCheckResultEntity
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity
import fenladex.xwms.hd.utils.ImageLoader
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.OkHttpCanceller
import unnamed.PrefilledValues
import unnamed.ReceiptEntity
import unnamed.ReceiptKeys
import unnamed.HttpCallback
import unnamed.ServiceLocator
import unnamed.Session
import unnamed.OptionPopup
import unnamed.onTextChanged
import unnamed.ViewUtils.textOf
import unnamed.hide
import unnamed.ViewUtils.isEmptyText
import unnamed.Strings.matches
import unnamed.setOnEnterListener
import unnamed.Strings
import unnamed.show

class OneOrderDetailActivity : BlindReceiptBaseActivity() {

    /**
     * Every feature flag read from pref is compared as 1 == flag, so a null pref or a null flag
     * leaves that feature off rather than throwing.
     */
    private val pref by lazy { Session.checkInPref() }

    /**
     * The cast is to a nullable type, so a missing entry gives null; every use goes through ?. and
     * falls back to null text or an openQty of 0.
     */
    private val inStockDetailEntity by lazy {
        ServiceLocator.instance().get(ReceiptKeys.IN_STOCK_DETAIL) as InStockDetailEntity?
    }

    private val statsSelectDialog by lazy {
        OptionPopup(this)
    }

    /**
     * When this is false, each path that would push scannedCount above openQty rejects the scan
     * (or closes the screen during initData) instead of counting it.
     */
    private val overQty by lazy {
        1 == pref?.allowOverReceiving
    }

    /**
     * The cast is to a non-null List, so the lookup must have stored the rules before the first
     * scan reads this; the list is only passed to PrefilledValues.parse.
     */
    private val qrRules by lazy {
        ServiceLocator.instance().get(ReceiptKeys.QRCODE_RULES) as List<QrcodeAnalyzeRulesEntity>
    }

    /**
     * Holds every serial accepted on this screen, whether typed, parsed from a QR code or returned
     * by the server; it is only ever added to, and any scan repeating a member is rejected.
     */
    private val uniqueSerialSet by lazy { HashSet<String>() }

    /**
     * Inventory status identifiers, kept index-aligned with the descriptions shown in
     * statsSelectDialog, so a dialog position is also an index here.
     */
    private val statsList by lazy { ArrayList<String>() }

    /**
     * One map per accepted serial, with keys packingCode, unitCode, unitQty and serialNumber, plus
     * id when the server supplied it or itemCode and companyCode on the scanItemCode path;
     * submitReceipt2 hands this list to Session.
     */
    private val serialList by lazy { ArrayList<Map<String, Any?>>() }

    /**
     * Measured in base units: every scan adds its quantity already multiplied by the unit factor,
     * so it compares directly with openQty.
     */
    private var scannedCount = 0
    private var statsIndex = 0

    /**
     * attrChecked latches after the first isAttrTemplateMatch call; attrFeature is overwritten at
     * that point, so its initial value is never compared.
     */
    private var attrChecked: Boolean = false
    private var attrFeature: String = "-null-null-null-null-null-null-null-null"

    /** 单位(UM) <--> 数量 */
    private val umMap by lazy {
        // Filled once in initData from the unitList of the packing whose code matches the entity's
        // packingCode; a repeated unitCode keeps the last unitQty.
        HashMap<String, Int>()
    }

    private lateinit var toolbar: BaseToolBar
    private lateinit var receiptCode: TextView
    private lateinit var container: View
    private lateinit var lpn: TextView
    private lateinit var itemCode: TextView
    private lateinit var itemName: TextView
    private lateinit var packageList: TextView
    private lateinit var toCheckIn: View
    private lateinit var uncollectedLab: TextView
    private lateinit var uncollectedNumber: TextView
    private lateinit var alreadyScan: TextView
    private lateinit var itemScan: CustomEditText
    private lateinit var scan: ImageView
    private lateinit var itemInventoryStats: TextView
    private lateinit var imageView: ImageView
    private lateinit var confirmToNext: Button

    /**
     * Returns the cursor to the scan field whenever the window regains focus, so the next scan
     * lands there.
     */
    override fun onFocusGained() {
        focusEditText(itemScan)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blind_one_order_detail
    }

    /**
     * Runs the whole setup in order: bind views, apply pref display flags, build status and unit
     * lookups, then seed the count. umMap must be filled before the prefilled-value block below,
     * because calcQtyForUm, findUnitQty and the server callback read it.
     */
    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        receiptCode = findViewById(R.id.receipt_code)
        container = findViewById(R.id.container)
        lpn = findViewById(R.id.lpn)
        itemCode = findViewById(R.id.item_code)
        itemName = findViewById(R.id.item_name)
        packageList = findViewById(R.id.package_list)
        toCheckIn = findViewById(R.id.toCheckIn)
        uncollectedLab = findViewById(R.id.uncollected_lab)
        uncollectedNumber = findViewById(R.id.uncollected_number)
        alreadyScan = findViewById(R.id.already_scan)
        itemScan = findViewById(R.id.item_scan)
        scan = findViewById(R.id.scan)
        itemInventoryStats = findViewById(R.id.item_inventory_stats)
        imageView = findViewById(R.id.imageView)
        confirmToNext = findViewById(R.id.confirmToNext)

        setupToolBarWithTitle(toolbar, pref?.name ?: "")

        itemInventoryStats.setOnClickListener {
            onStatsClick(it)
        }

        confirmToNext.setOnClickListener {
            onConfirmClick(it)
        }

        // The scan icon is visible only while the trimmed field text is empty.
        itemScan.onTextChanged { s ->
            val inputText = s?.toString()?.trim()
            if (isEmptyText(inputText)) {
                scan.show()
            } else {
                scan.hide()
            }
        }

        // Serial-tracked items with pre-imported serials must be checked with the server, so Enter
        // routes to checkSerial; every other item is resolved locally by scanItemCode.
        itemScan.setOnEnterListener {
            // 收货条码前传
            if (1 == inStockDetailEntity?.trackSerialNum && 1 == inStockDetailEntity?.preImportSerialNum) {
                checkSerial()
            } else {
                scanItemCode()
            }
        }

        // LPN receiving shows the container row with the entity's container code; otherwise the
        // row is hidden.
        if (1 == pref?.lpnReceiving) {
            container.show()
            lpn.text = inStockDetailEntity?.containerCode
        } else {
            container.hide()
        }

        if (1 == pref?.consolidateReceiving) {
            receiptCode.hide()
        } else {
            // The receipt code comes from ServiceLocator, not from the entity, and is appended to
            // the localized order-code label.
            receiptCode.text = Strings.getString(R.string.order_code) + "${ServiceLocator.instance().get(ReceiptKeys.RECEIPT_CODE)}"
        }

        itemCode.text = inStockDetailEntity?.itemCode
        itemName.text = inStockDetailEntity?.itemName
        // scannedCount is still 0 here, since the seeding below comes later, so this first shows
        // the full open quantity; applyScannedCount and refreshQuantities rewrite it afterwards.
        if (1 == pref?.showOpenQty && !Session.isMulti) {
            toCheckIn.show()
            val amount = (inStockDetailEntity?.openQty ?: 0) - scannedCount
            val s = inStockDetailEntity?.unitDesc
            uncollectedNumber.text = "$amount (${s ?: ""})"
        } else {
            toCheckIn.hide()
        }

        // An empty status on the line falls back to the warehouse default status from pref.
        val inventorySts = if (isEmptyText(inStockDetailEntity?.inventorySts)) {
            pref?.defaultInventorySts
        } else {
            inStockDetailEntity?.inventorySts
        }

        val descriptionList = ArrayList<String>()
        // Builds the parallel identifier and description lists and points statsIndex at the entry
        // matching the chosen status; with several matches the last wins, and with none statsIndex
        // stays 0.
        inStockDetailEntity?.inventoryStsList
                ?.forEachIndexed { index, status ->
                    statsList.add(status.identifier)
                    descriptionList.add(status.description)

                    if (Strings.areEqual(status.identifier, inventorySts)) {
                        statsIndex = index
                    }
                }

        // Guards the index read, since an empty or null status list leaves descriptionList empty.
        if (descriptionList.isNotEmpty()) {
            itemInventoryStats.text = descriptionList[statsIndex]
        }

        statsSelectDialog.setItems(descriptionList)
                .setConfirmText(resources.getString(R.string.ok))
        // The dialog is given statsIndex, and onStatsSelected stores the dialog's pos
        // directly into statsIndex.
        statsSelectDialog.setSelectedIndex(statsIndex)
        // The dialog reports a position in descriptionList, which onStatsSelected also uses for
        // statsList.
        statsSelectDialog.setOnItemSelected { pos ->
            onStatsSelected(pos, descriptionList[pos])
        }

        if (1 == pref?.showItemImage) {
            imageView.show()
            // The thumbnail is loaded only when pref enables item images; otherwise the image view
            // stays as laid out.
            ImageLoader.load(inStockDetailEntity?.thumbImageId, imageView)
        }

        // Only the packing whose code equals the line's packingCode is used; for example a unit CS
        // with unitQty 12 makes umMap["CS"] = 12, later used as the factor for quantities scanned
        // in CS.
        inStockDetailEntity?.packingList
                ?.forEach { packingListInStockDetailEntity ->
                    if (Strings.areEqual(packingListInStockDetailEntity.packingCode, inStockDetailEntity?.packingCode)) {
                        packageList.text = packingListInStockDetailEntity.packingName
                        packingListInStockDetailEntity.unitList
                                ?.forEach { unitEntity ->
                                    umMap.put(unitEntity.unitCode, unitEntity.unitQty)
                                }
                    }
                }

        // When Session holds parsed values other than EMPTY, the screen opens with that scan
        // already counted; otherwise it starts from the current packing's unitQty, if any.
        val prefilledValues = Session.getPrefilledValues()
        if (prefilledValues != null && PrefilledValues.EMPTY != prefilledValues) {
            val serials = prefilledValues.serials
            if (1 == inStockDetailEntity?.trackSerialNum // 启用序列号
                    && serials != null // 扫码特征值有序列号
                    && serials.isNotEmpty()
            ) {
                // A prefilled quantity must equal the number of serials, for example quantity 3
                // needs exactly 3 serials, or the screen closes.
                if (serials.size != prefilledValues.quantity) {
                    showErrorMsgRes(R.string.serial_count_not_matched)
                    finish()
                    return
                }
                // calcQtyForUm returns -1 when neither item code, barcode nor unit resolves, so
                // any result of 0 or below means the unit is unknown.
                if (calcQtyForUm(prefilledValues) <= 0) {
                    showErrorMsgRes(R.string.can_not_find_um)
                    finish()
                    return
                }
                // Pre-imported serials are validated by the server; any error response closes the
                // screen, and the count is applied only inside the callback.
                if (1 == inStockDetailEntity?.preImportSerialNum) {
                    // 检查序列号
                    val progressDialog = showProgressDialog()
                    OkHttpCanceller.createRequest()
                            .url("wms/rf/checkIn/checkPreImportSerialNumber")
                            .param("serialNums", Session.getPrefilledValues()?.serials)
                            .param("warehouseCode", inStockDetailEntity?.warehouseCode)
                            .param("companyCode", inStockDetailEntity?.companyCode)
                            .param("itemCode", inStockDetailEntity?.itemCode)
                            .param("packingCode", inStockDetailEntity?.packingCode)
                            .param("receiptId", inStockDetailEntity?.receiptId)
                            .execute(object : HttpCallback<SerialCheckResultEntity>() {
                                override fun onError(message: String?) {
                                    progressDialog.dismiss()
                                    showErrorMsg(message)
                                    finish()
                                }

                                // On success the server's entries, not the scanned strings, become
                                // the rows, each carrying its server id.
                                override fun onSuccess(entity: SerialCheckResultEntity?, message: String?) {
                                    progressDialog.dismiss()
                                    if (entity == null) {
                                        showErrorMsg(message)
                                        finish()
                                    } else if (entity.isError) {
                                        showErrorMsg(entity.msg)
                                        finish()
                                    } else {
                                        // Sums the per-serial unit quantities, for example three
                                        // entries with unitQty 1 give 3, which then replaces
                                        // scannedCount.
                                        var totalQty = 0
                                        entity.data?.forEach { serialEntity ->
                                            uniqueSerialSet.add(serialEntity.serialNumber)

                                            val map = HashMap<String, Any?>()
                                            map.put("packingCode", inStockDetailEntity?.packingCode ?: "")
                                            map.put("id", serialEntity.id)
                                            map.put("serialNumber", serialEntity.serialNumber)

                                            // Without a scanned unit each row takes the server's
                                            // unit and factor; with one, the factor comes from
                                            // umMap so all rows share the scanned unit.
                                            val unitQty = if (isEmptyText(prefilledValues.um)) {
                                                // 扫码特征值无【单位】
                                                map.put("unitCode", serialEntity.unitCode)
                                                map.put("unitQty", serialEntity.unitQty)
                                                serialEntity.unitQty
                                            } else {
                                                // 扫码特征值中有【单位】
                                                // 条码前传时, 使用扫码特征值【单位】数量
                                                map.put("unitCode", prefilledValues.um)
                                                val um = prefilledValues.um
                                                val unitQty2 = umMap.get(um)
                                                if (unitQty2 == null) {
                                                    showErrorMsgRes(R.string.can_not_find_um)
                                                    finish()
                                                    // Because forEach is inline, this return leaves
                                                    // onSuccess itself: applyScannedCount is skipped and
                                                    // the screen closes.
                                                    return
                                                }
                                                map.put("unitQty", unitQty2)
                                                unitQty2
                                            }

                                            totalQty += unitQty

                                            serialList.add(map)
                                        }
                                        // applyScannedCount may still close the screen if the
                                        // total exceeds openQty without over-receiving.
                                        applyScannedCount(totalQty)
                                    }
                                }
                            })

                    // Stops initData here; the rest of the prefilled handling would otherwise
                    // count the same serials locally as well.
                    return
                }
                // Each serial must match the line's custom pattern; the first mismatch names that
                // serial in the message and closes the screen.
                if (!isEmptyText(inStockDetailEntity?.serialNumPattern)) {
                    // 启用序列号自定义规则, 校验序列号特征值
                    prefilledValues.serials?.forEach { serial ->
                        if (!matches(serial, inStockDetailEntity?.serialNumPattern)) {
                            val fmt = Strings.getString(R.string.sn_format_error)
                            val msg = String.format(fmt, serial)
                            showErrorMsg(msg)
                            finish()
                            return
                        }
                    }
                }

                // Resolves the unit once for all serials, since every row of one scan shares it.
                val unitQtyWrapper = findUnitQty(prefilledValues)
                if (unitQtyWrapper == null) {
                    showErrorMsgRes(R.string.can_not_find_um)
                    finish()
                    return
                }

                prefilledValues.serials?.forEach { serial ->
                    uniqueSerialSet.add(serial)

                    val map = HashMap<String, Any?>()
                    map.put("packingCode", inStockDetailEntity?.packingCode ?: "")
                    map.put("unitCode", unitQtyWrapper.unitCode)
                    map.put("serialNumber", serial)
                    map.put("unitQty", unitQtyWrapper.unitQty)
                    serialList.add(map)
                }

                // The count is quantity times the per-unit factor, for example 4 serials scanned
                // in CS with factor 12 give 48.
                applyScannedCount(prefilledValues.quantity * unitQtyWrapper.unitQty)
                return
            }

            // Without serials the quantity is still converted through the unit, for example
            // quantity 2 in CS with factor 12 gives 24.
            val total = calcQtyForUm(prefilledValues)
            if (total <= 0) {
                showErrorMsgRes(R.string.can_not_find_um)
                finish()
                return
            }

            applyScannedCount(total)
        } else {
            // No usable prefilled values: the count starts at the current packing's unit quantity,
            // or stays 0 when there is none.
            val packingUnit = Session.currentPacking()
            if (packingUnit != null) {
                applyScannedCount(packingUnit.unitQty)
            }
        }
    }

    /**
     * 单位和数量(UM)
     */
    private data class WrapperUnit(val unitCode: String, val unitQty: Int)

    /**
     * Lines without an attribute template accept any scan. Otherwise the first call fixes the
     * reference feature, taken from Session's saved values or, when none are saved, from this
     * scan, which is then saved; every later scan must carry that same feature, so a scan with a
     * different feature returns false.
     */
    private fun isAttrTemplateMatch(prefilledValues: PrefilledValues): Boolean {
        if (isEmptyText(inStockDetailEntity?.attributeTemplateCode)) {
            // 未启用属性模板
            return true
        }
        if (!attrChecked) {
            val savedValues = Session.getPrefilledValues()
            if (savedValues == null || PrefilledValues.EMPTY == savedValues) {
                attrFeature = prefilledValues.attrFeature
                Session.setPrefilledValues(prefilledValues)
            } else {
                attrFeature = savedValues.attrFeature
            }
            attrChecked = true
        }
        return prefilledValues.attrFeature == attrFeature
    }

    /**
     * Sets rather than adds to the count and is used only while seeding in initData. For example,
     * with openQty 10 a count of 12 closes the screen unless over-receiving is allowed, in which
     * case the label switches to the over-received caption and shows 2.
     */
    private fun applyScannedCount(count: Int) {
        val wsCount = inStockDetailEntity?.openQty ?: 0
        if (count > wsCount && !overQty) {
            showErrorMsgRes(R.string.quantity_can_received_not_sufficient_for_receipt)
            finish()
            return
        }

        // The count is stored only after the limit check, so a rejected value never reaches the
        // labels.
        scannedCount = count

        val s = inStockDetailEntity?.unitDesc
        alreadyScan.text = "$scannedCount (${s ?: ""})"
        focusEditText(itemScan)
        // A negative difference means over-receipt; its sign is flipped so the label always shows
        // a non-negative number.
        val noCollection = wsCount - scannedCount
        if (noCollection >= 0) {
            // 未收货
            uncollectedLab.setText(R.string.ws_count)
            val s1 = inStockDetailEntity?.unitDesc
            uncollectedNumber.text = "$noCollection (${s1 ?: ""})"
        } else {
            // 超收
            uncollectedLab.setText(R.string.cs_count)
            val i = -1 * noCollection
            val s1 = inStockDetailEntity?.unitDesc
            uncollectedNumber.text = "$i (${s1 ?: ""})"
        }
    }

    /**
     * Clears the field before validating so the next scan starts empty even if this one fails.
     * Unparsable text is treated as one raw serial; parsed text must match the attribute template,
     * carry serials, have quantity equal to the serial count and repeat no known serial before the
     * server is asked.
     */
    private fun checkSerial() {
        val rawText = textOf(itemScan)
        itemScan.setText("")
        if (isEmptyText(rawText)) {
            SoundPlayer.playError()
            showErrorMsgRes(R.string.serial_cant_be_null)
            return
        }
        val prefilledValues = PrefilledValues.parse(rawText, qrRules)
        // 检查序列号唯一性
        if (PrefilledValues.EMPTY == prefilledValues) {
            // For raw text only the text itself can be checked for duplicates.
            if (uniqueSerialSet.contains(rawText)) {
                showErrorMsgRes(R.string.series_unique)
                SoundPlayer.playError()
                return
            }

        } else if (!isAttrTemplateMatch(prefilledValues)) {
            showErrorMsgRes(R.string.attr_not_match)
            SoundPlayer.playError()
            return
        } else {
            val serials = prefilledValues.serials

            if (serials == null || serials.isEmpty()) {
                showErrorMsgRes(R.string.serial_analysis_failed)
                SoundPlayer.playError()
                return
            }

            if (prefilledValues.quantity != serials.size) {
                showErrorMsgRes(R.string.serial_count_not_matched)
                SoundPlayer.playError()
                return
            }

            for (s in serials) {
                if (uniqueSerialSet.contains(s)) {
                    showErrorMsgRes(R.string.series_unique)
                    SoundPlayer.playError()
                    return
                }
            }
        }

        val progressDialog = showProgressDialog()
        // The request sends either the single raw text or all parsed serials.
        val serials = if (PrefilledValues.EMPTY == prefilledValues) {
            listOf(rawText)
        } else {
            prefilledValues.serials
        }
        OkHttpCanceller.createRequest()
                .url("wms/rf/checkIn/checkPreImportSerialNumber")
                .param("serialNums", serials)
                .param("warehouseCode", inStockDetailEntity?.warehouseCode)
                .param("companyCode", inStockDetailEntity?.companyCode)
                .param("itemCode", inStockDetailEntity?.itemCode)
                .param("packingCode", inStockDetailEntity?.packingCode)
                .param("receiptId", inStockDetailEntity?.receiptId)
                .execute(object : HttpCallback<SerialCheckResultEntity>() {
                    // Unlike the check in initData, failures here only report and sound an error,
                    // so the operator can scan again.
                    override fun onError(message: String?) {
                        SoundPlayer.playError()
                        progressDialog.dismiss()
                        showErrorMsg(message)
                    }

                    override fun onSuccess(entity: SerialCheckResultEntity?, message: String?) {
                        progressDialog.dismiss()
                        if (entity == null) {
                            SoundPlayer.playError()
                            showErrorMsg(message)
                            return
                        } else if (entity.isError) {
                            SoundPlayer.playError()
                            showErrorMsg(entity.msg)
                            return
                        } else if (entity.data == null || entity.data.isEmpty()) {
                            SoundPlayer.playError()
                            showErrorMsgRes(R.string.data_error)
                            return
                        }

                        // qty2 starts at -1 and unitCode2 at empty; the raw-text branch leaves
                        // unitCode2 empty, but its rows take unit data from each server entry
                        // instead.
                        var qty2 = -1
                        var unitCode2 = ""
                        var unitCodeFoundFlag = false
                        val dataList = entity.data

                        val qty: Int
                        val unitCode: String

                        if (PrefilledValues.EMPTY == prefilledValues) {

                            // 扫码特征值分析失败
                            var sum = 0
                            // For raw text the quantity is the sum of the server's per-serial unit
                            // quantities, checked against openQty before anything is recorded.
                            dataList.forEach { serialEntity ->
                                sum += serialEntity.unitQty
                            }
                            // 检查是否超收
                            val openQty = inStockDetailEntity?.openQty ?: 0
                            if (sum + scannedCount > openQty && !overQty) {
                                showErrorMsgRes(R.string.quantity_can_received_not_sufficient_for_receipt)
                                SoundPlayer.playError()
                                return
                            }
                            qty2 = sum

                            qty = qty2
                            unitCode = unitCode2

                        } else {

                            // Resolves the per-unit factor for a parsed scan: the item code itself
                            // means EA with factor 1, a known barcode gives its unit and factor
                            // (the last matching barcode wins), and a scanned unit is looked up in
                            // umMap.
                            if (isEmptyText(prefilledValues.um)) {
                                // 扫码特征值中无单位
                                if (Strings.areEqual(prefilledValues.code, inStockDetailEntity?.itemCode)) {
                                    // 单位默认为 EA
                                    unitCode2 = "EA"
                                    unitCodeFoundFlag = true
                                    qty2 = 1
                                } else {
                                    inStockDetailEntity?.barcodes?.forEach { barcodeEntity ->
                                        if (Strings.areEqual(barcodeEntity.barcode, prefilledValues.code)) {
                                            unitCode2 = barcodeEntity.quantityUM
                                            unitCodeFoundFlag = true
                                            qty2 = barcodeEntity.unitQty
                                        }
                                    }
                                }
                                if (!unitCodeFoundFlag) {
                                    // 未匹配到对应条码
                                    showErrorMsgRes(R.string.cant_find_the_code)
                                    SoundPlayer.playError()
                                    return
                                }
                            } else {
                                // 扫码特征值中有单位
                                unitCode2 = prefilledValues.um
                                val umQty = umMap[prefilledValues.um]
                                if (umQty == null) {
                                    showErrorMsgRes(R.string.can_not_find_um)
                                    SoundPlayer.playError()
                                    return
                                }
                                qty2 = umQty
                            }

                            // 检查数量上限
                            val openQty = inStockDetailEntity?.openQty ?: 0
                            // The limit check uses quantity times factor, for example 2 × 12 = 24;
                            // the loop below adds the factor once per returned entry, which gives
                            // the same total when the server returns one entry per scanned serial.
                            val currentQty = prefilledValues.quantity * qty2
                            // 检查是否超收
                            if (scannedCount + currentQty > openQty && !overQty) {
                                // 扫码后超出箱箱单
                                showErrorMsgRes(R.string.quantity_can_received_not_sufficient_for_receipt)
                                SoundPlayer.playError()
                                return
                            }

                            qty = qty2
                            unitCode = unitCode2

                        }

                        // QR 条码
                        dataList.forEach { serialEntity ->
                            uniqueSerialSet.add(serialEntity.serialNumber)

                            // Each returned serial joins uniqueSerialSet so a later scan of it is
                            // rejected, and adds its quantity to scannedCount.
                            val map = HashMap<String, Any?>()
                            map.put("packingCode", serialEntity.packingCode)
                            if (PrefilledValues.EMPTY == prefilledValues) {
                                // 序列号条码特征值分析失败
                                map.put("unitCode", serialEntity.unitCode)
                                map.put("unitQty", serialEntity.unitQty)
                                scannedCount += serialEntity.unitQty
                            } else {
                                map.put("unitCode", unitCode)
                                map.put("unitQty", qty)
                                scannedCount += qty
                            }

                            map.put("id", serialEntity.id)
                            map.put("serialNumber", serialEntity.serialNumber)

                            serialList.add(map)
                        }

                        // Labels are redrawn only after all rows are added, so they show the final
                        // count for this scan.
                        refreshQuantities()

                        SoundPlayer.playSuccess()
                    }
                })
    }

    /**
     * Returns total base units for a parsed scan: 0 for EMPTY or null, -1 when nothing resolves,
     * otherwise quantity × factor. For example a code equal to itemCode gives the quantity itself,
     * a barcode with unitQty 6 and quantity 2 gives 12, and um CS mapped to 12 with quantity 3
     * gives 36.
     */
    private fun calcQtyForUm(prefilledValues: PrefilledValues?): Int {
        if (PrefilledValues.EMPTY == prefilledValues) {
            // 扫码特征值分析失败
            return 0
        } else if (prefilledValues == null) {
            return 0
        } else if (isEmptyText(prefilledValues.um)) {
            // 条码特征值无【单位】

            var qty = -1
            if (Strings.areEqual(inStockDetailEntity?.itemCode, prefilledValues.code)) {
                // 匹配单位 EA
                qty = prefilledValues.quantity
            } else {
                inStockDetailEntity?.barcodes?.forEach { barcodeEntity ->
                    if (Strings.areEqual(barcodeEntity.barcode, prefilledValues.code)) {
                        // 匹配到对应条码 ---> 计量数量 = 特征值数量 * 计量系数
                        qty = prefilledValues.quantity * barcodeEntity.unitQty
                    }
                }
            }
            // 未匹配到时为 -1
            return qty
        }

        // 条码特征值中携带【单位】
        // 计量数量 = 特征值数量 * 计量系数
        return umMap[prefilledValues.um]?.let { qty2 ->
            prefilledValues.quantity * qty2
        } ?: -1
    }

    /**
     * Unlike calcQtyForUm this returns the unit code and per-unit factor without multiplying by
     * quantity, or null when the input is EMPTY, null or unresolved; a code equal to itemCode
     * yields EA with factor 1.
     */
    private fun findUnitQty(prefilledValues: PrefilledValues?): WrapperUnit? {
        if (prefilledValues == null || PrefilledValues.EMPTY == prefilledValues) {
            return null
        }

        if (isEmptyText(prefilledValues.um)) {
            // 兼容条码中无【单位】的情况
            var wrapper: WrapperUnit? = null
            if (Strings.areEqual(prefilledValues.code, inStockDetailEntity?.itemCode)) {
                // 条码为商品码, 单位默认为 EA
                wrapper = WrapperUnit("EA", 1)
            } else {
                inStockDetailEntity?.barcodes?.forEach { barcodeEntity ->
                    if (Strings.areEqual(prefilledValues.code, barcodeEntity.barcode)) {
                        wrapper = WrapperUnit(barcodeEntity.quantityUM, barcodeEntity.unitQty)
                    }
                }
            }
            return wrapper
        }

        return umMap[prefilledValues.um]?.let {
            WrapperUnit(prefilledValues.um, it)
        }
    }

    /**
     * Recomputes the received and open labels from scannedCount alone, so it can run after any
     * change to the count.
     */
    private fun refreshQuantities() {
        val wsCount = inStockDetailEntity?.openQty ?: 0

        // 已收货
        val s4 = inStockDetailEntity?.unitDesc
        alreadyScan.text = "$scannedCount (${s4 ?: ""})"

        var noCollection = wsCount - scannedCount

        if (noCollection >= 0) {
            // 未收货
            uncollectedLab.setText(R.string.ws_count)
            val s3 = inStockDetailEntity?.unitDesc
            uncollectedNumber.text = "$noCollection (${s3 ?: ""})"
        } else {
            // 超收
            uncollectedLab.setText(R.string.cs_count)
            noCollection *= -1
            val s3 = inStockDetailEntity?.unitDesc
            uncollectedNumber.text = "$noCollection (${s3 ?: ""})"
        }
    }

    /**
     * Resolves one scan to a base-unit quantity, validates any serials it carries, records them,
     * then adds the quantity to scannedCount; any failure sounds an error and leaves the count
     * unchanged.
     */
    private fun scanItemCode() {
        val itemCodeOrQr = textOf(itemScan)
        itemScan.setText("")

        val openQty = inStockDetailEntity?.openQty ?: 0
        // This check blocks only when the count already equals openQty exactly; the check at the
        // end catches scans that would overshoot.
        if (scannedCount == openQty && !overQty) {
            SoundPlayer.playError()
            showErrorMsgRes(R.string.scaned_over)
            focusEditText(itemScan)
            return
        }

        if (isEmptyText(itemCodeOrQr)) {
            SoundPlayer.playError()
            showErrorMsgRes(R.string.itemCode_cant_be_null)
            return
        }
        // 扫码特征值分析
        val prefilledValues = PrefilledValues.parse(itemCodeOrQr, qrRules)

        // 单位 --> UM
        var um = ""
        // 数量 --> 1 * 单位对应的【数量】
        var qty = 1
        // 单位对应的数量, 随序列号记录
        var unitQty = 0
        // Unparsable text counts 1 when it equals the item code; otherwise it must be a known
        // barcode, whose unitQty becomes the quantity, and 0 means no barcode matched.
        if (PrefilledValues.EMPTY == prefilledValues) {
            // 扫码特征值分析失败
            if (!Strings.areEqual(itemCodeOrQr, inStockDetailEntity?.itemCode)) {
                // 不是物料码, 检查条码
                qty = 0
                inStockDetailEntity?.barcodes?.forEach { barcodeEntity ->
                    if (Strings.areEqual(itemCodeOrQr, barcodeEntity.barcode)) {
                        qty = barcodeEntity.unitQty
                    }
                }
                if (qty == 0) {
                    SoundPlayer.playError()
                    showErrorMsgRes(R.string.cant_find_the_code)
                    return
                }
            }
        } else {
            // 扫码特征值分析成功

            if (!isAttrTemplateMatch(prefilledValues)) {
                showErrorMsgRes(R.string.attr_not_match)
                SoundPlayer.playError()
                return
            }

            // Starts from the parsed quantity; the unit factor is multiplied in below, for example
            // quantity 3 of a barcode with unitQty 4 gives 12.
            qty = prefilledValues.quantity

            if (isEmptyText(prefilledValues.um)) {
                // 条码特征值无【单位】

                if (Strings.areEqual(prefilledValues.code, inStockDetailEntity?.itemCode)) {
                    // 匹配单位 EA
                    um = "EA"
                    unitQty = 1
                } else {
                    var matchFlag = false
                    inStockDetailEntity?.barcodes?.forEach { barcodeEntity ->
                        if (Strings.areEqual(prefilledValues.code, barcodeEntity.barcode)) {
                            um = barcodeEntity.quantityUM
                            matchFlag = true
                            unitQty = barcodeEntity.unitQty
                            qty *= barcodeEntity.unitQty
                        }
                    }
                    if (!matchFlag) {
                        // 仍未匹配到
                        SoundPlayer.playError()
                        showErrorMsgRes(R.string.cant_find_the_code)
                        return
                    }
                }
            } else {
                // 条码特征值中携带【单位】
                um = prefilledValues.um
                // 计量数量 = 特征值数量(1 * 单位对应的【数量】) * 计量系数
                val umQty = umMap[prefilledValues.um]
                if (umQty == null) {
                    showErrorMsgRes(R.string.can_not_find_um)
                    SoundPlayer.playError()
                    return
                }
                unitQty = umQty
                qty *= umQty

            }

            // Serial rows are recorded only for serial-tracked lines whose scan actually carried
            // serials; other scans just add to the count.
            if (1 == inStockDetailEntity?.trackSerialNum
                    && prefilledValues.serials != null
                    && prefilledValues.serials.isNotEmpty()
            ) {
                if (prefilledValues.quantity != prefilledValues.serials.size) {
                    showErrorMsgRes(R.string.serial_count_not_matched)
                    SoundPlayer.playError()
                    return
                }
                prefilledValues.serials.forEach { serial ->
                    // 检查序列号唯一性
                    if (uniqueSerialSet.contains(serial)) {
                        // This return leaves scanItemCode, since forEach is inline, so one
                        // duplicate or badly formatted serial rejects the whole scan before any
                        // row is added.
                        SoundPlayer.playError()
                        showErrorMsgRes(R.string.series_unique)
                        return
                    } else if (!isEmptyText(inStockDetailEntity?.serialNumPattern)) {
                        // 启用序列号自定义规则, 校验序列号特征值
                        if (!matches(serial, inStockDetailEntity?.serialNumPattern)) {
                            SoundPlayer.playError()
                            val fmt = Strings.getString(R.string.sn_format_error)
                            val msg = String.format(fmt, serial)
                            showErrorMsg(msg)
                            return
                        }
                    }
                }

                // Repeats the limit check before rows are added, so a rejected scan leaves
                // serialList and uniqueSerialSet unchanged.
                if (scannedCount + qty > openQty && !overQty) {
                    // 扫码后超出箱箱单
                    SoundPlayer.playError()
                    showErrorMsgRes(R.string.numOutOf)
                    return
                }

                prefilledValues.serials.forEach { serial ->
                    uniqueSerialSet.add(serial)

                    val map = HashMap<String, Any?>()
                    map.put("packingCode", inStockDetailEntity?.packingCode ?: "")
                    map.put("unitCode", um)
                    map.put("serialNumber", serial)
                    // Rows from this path also carry itemCode and companyCode, which the other
                    // paths do not add.
                    map.put("itemCode", inStockDetailEntity?.itemCode ?: "")
                    map.put("companyCode", inStockDetailEntity?.companyCode ?: "")
                    map.put("unitQty", unitQty)
                    serialList.add(map)
                }
            }
        }

        // Final limit check for every path, for example openQty 10, scannedCount 8 and qty 3 give
        // 11 > 10, which is rejected unless over-receiving is allowed.
        if (scannedCount + qty > openQty && !overQty) {
            // 扫码后超出箱箱单
            SoundPlayer.playError()
            showErrorMsgRes(R.string.numOutOf)
            return
        }

        scannedCount += qty
        refreshQuantities()
        focusEditText(itemScan)
        SoundPlayer.playSuccess()
    }

    /**
     * Refuses a zero count, then publishes the serial rows to Session and ServiceLocator, builds
     * the ReceiptEntity from the line and pref flags, stores it and calls checkReturnTarget last,
     * so everything it may read is already in place.
     */
    private fun submitReceipt2() {
        if (scannedCount == 0) {
            showErrorMsgRes(R.string.count_cant_be_zero)
            return
        }

        // Session's row list is cleared first so rows from an earlier line do not mix with these.
        Session.scannedRows().clear()
        ServiceLocator.instance().put(ReceiptKeys.SERIAL_NUMS, serialList)
        // The rows are declared with nullable values but are copied in under a non-null value type
        // through an unchecked cast.
        Session.scannedRows().addAll(serialList as List<MutableMap<String, Any>>)

        val receiptEntity = ReceiptEntity()
        if (Session.isMulti) {
            // A receipt id is set only in multi-receipt mode; a missing id becomes 0.
            receiptEntity.receiptId = (inStockDetailEntity?.receiptId ?: 0).toLong()
        }
        receiptEntity.warehouseCode = inStockDetailEntity?.warehouseCode
        receiptEntity.companyCode = inStockDetailEntity?.companyCode
        receiptEntity.itemCode = inStockDetailEntity?.itemCode
        receiptEntity.itemName = inStockDetailEntity?.itemName
        receiptEntity.packingCode = inStockDetailEntity?.packingCode
        receiptEntity.shipFromCode = inStockDetailEntity?.shipFromCode

        if (1 == pref?.lpnReceiving) {
            receiptEntity.id = inStockDetailEntity?.receiptContainerId
        }
        if (1 == pref?.mergeDuringCheckIn) {
            receiptEntity.parentLpn = ServiceLocator.instance().get(ReceiptKeys.PARENT_LPN) as String?
        }

        // Total, scanned quantity and start index are reset in Session to describe this line
        // alone.
        receiptEntity.setQuantity(scannedCount)
        Session.setTotalQty(scannedCount)
        Session.setScannedQty(scannedCount)
        Session.setStartIndex(0)


        receiptEntity.fromLocation = "RECV-01"
        // 勾选库存状态
        if (statsIndex < statsList.size) {
            receiptEntity.inventorySts = statsList[statsIndex]
        }

        ServiceLocator.instance().put(ReceiptKeys.RECEIPT_ENTITY, receiptEntity)

        checkReturnTarget()
    }

    private fun onStatsClick(v: View) {
        // Opens the status picker, whose selection arrives through onStatsSelected.
        statsSelectDialog.show()
    }

    private fun onConfirmClick(v: View) {
        // Confirm submits at once; submitReceipt2 performs its own zero-count check.
        submitReceipt2()
    }

    private fun onStatsSelected(pos: Int, item: String) {
        // The position indexes both lists, so statsIndex picks the identifier that submitReceipt2
        // sends while the text shows its description.
        statsIndex = pos
        itemInventoryStats.text = item
    }
}
