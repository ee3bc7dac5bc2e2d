/*
 * Shows one inbound-stock line during blind receipt and lets the operator pick a packing unit, an
 * inventory status and a quantity, then builds a ReceiptEntity from them. initData binds the
 * views, reads the receiving preferences and any prefilled scan values, and wires the unit and
 * status dialogs. selectUnitByCode, resetCount and the unit dialog's confirm listener keep three
 * things in step: the unit label, selectedUnit and the amount view's maximum, which applyMaxCount
 * sets. submitReceipt checks the quantity, fills the entity and puts it into ServiceLocator. Key
 * events map up and down to the amount view and Enter to submitReceipt. selectedIndex,
 * inventoryStsIds and selectedUnit are shared between setup, the dialogs and submission.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.zhy.autolayout.AutoLinearLayout

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import kotlin.math.min

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.base.LinkageDialog
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.AmountView

import unnamed.AppConstants
import unnamed.PrefilledValues
import unnamed.ReceiptKeys
import unnamed.Session
import unnamed.ServiceLocator
import unnamed.ReceiptEntity
import unnamed.Strings
import unnamed.ViewUtils
import unnamed.hide
import unnamed.show
import unnamed.PackingHelper
import unnamed.QuantityText
import unnamed.OptionPopup

class OrderDetailActivity : BlindReceiptBaseActivity() {

    private lateinit var toolBar: BaseToolBar
    private lateinit var receiptCode: TextView
    private lateinit var container: AutoLinearLayout
    private lateinit var lpn: TextView
    private lateinit var itemCode: TextView
    private lateinit var itemName: TextView
    private lateinit var toCheckIn: AutoLinearLayout
    private lateinit var uncollectedNumber: TextView
    private lateinit var itemUnits: TextView
    private lateinit var itemInventoryStats: TextView
    private lateinit var amountView: AmountView
    private lateinit var confirmToNext: Button
    private lateinit var reset: Button
    /**
     * Null means the base unit with ratio 1. Its qty (or 1) is passed to clampCount on submit and
     * when switching units, and sets the divisor in applyMaxCount.
     */
    private var selectedUnit: LinkageDialog.PackingItem.UnitItem? = null

    /** 收货配置 */
    private val pref by lazy { Session.checkInPref() }

    /** 是否超收 */
    val isOver by lazy { pref?.allowOverReceiving == 1 }

    /** 入库信息 */
    private val inStockDetailEntity by lazy {
        // Lazy, so this is resolved once on first access. The Session copy wins; otherwise the
        // ServiceLocator entry is cast, and that cast throws if the entry is null or of another
        // type.
        val data = Session.inStockDetail()
        if (data != null) data as InStockDetailEntity
        else ServiceLocator.instance().get(ReceiptKeys.IN_STOCK_DETAIL) as InStockDetailEntity
    }

    /** 单位选择弹窗 */
    val linkageDialog by lazy { LinkageDialog(this) }

    /**
     * Parallel to the names list built in initData: the same index gives a status's identifier
     * here and its description there, and selectedIndex points into both.
     */
    private val inventoryStsIds = ArrayList<String>()

    /** 库存状态弹窗 */
    private val statsSelectDialog by lazy { OptionPopup(this) }
    /**
     * Stays 0 unless initData finds the default status in the list, or the operator picks one in
     * the dialog.
     */
    private var selectedIndex: Int = 0

    /**
     * The dialog is told the current index on every opening, so it reopens on the last choice.
     */
    private fun onStatsClick(v: View?) {
        statsSelectDialog.show()
        statsSelectDialog.setSelectedIndex(selectedIndex)
    }

    private fun onUnitsClick(v: View?) {
        linkageDialog.show()
    }

    /** 确认入库 */
    private fun onConfirmClick(v: View?) {
        submitReceipt(false)
    }

    /**
     * 重置
     */
    private fun onResetClick(v: View?) {
        resetCount()
    }

    private fun onStatsSelected(position: Int, name: String) {
        selectedIndex = position
        itemInventoryStats.text = name
    }

    /**
     * scan is true only for the Enter key path, so error and success sounds play only for scanner
     * submits; button submits just show messages.
     */
    private fun submitReceipt(scan: Boolean) {
        if (amountView.isInputEmpty) {
            if (scan) SoundPlayer.playError()
            showMessage(R.string.qty_cant_be_null)
            return
        }
        // An input that yields zero is rejected before any entity is built.
        val count = amountView.clampCount(selectedUnit?.qty ?: 1)
        if (count == 0) {
            if (scan) SoundPlayer.playError()
            showMessage(R.string.count_cant_be_zero)
            return
        }
        val entity = inStockDetailEntity
        val receiptEntity = ReceiptEntity()
        // receiptId is set only in multi mode; in that mode no detail ids are added further down.
        if (Session.isMulti) receiptEntity.receiptId = entity.receiptId.toLong()
        receiptEntity.warehouseCode = entity.warehouseCode
        receiptEntity.companyCode = entity.companyCode
        receiptEntity.itemCode = entity.itemCode
        receiptEntity.itemName = entity.itemName
        receiptEntity.packingCode = entity.packingCode
        receiptEntity.shipFromCode = entity.shipFromCode
        // Container id and code are copied only when LPN receiving is on, matching the container
        // row that initData shows.
        if (pref?.lpnReceiving == 1) {
            receiptEntity.id = entity.receiptContainerId
            receiptEntity.containerCode = entity.containerCode
        }
        if (pref?.mergeDuringCheckIn == 1) {
            receiptEntity.parentLpn =
                ServiceLocator.instance().get(ReceiptKeys.PARENT_LPN) as String?
        }
        // Same call and argument as the count above, so qty equals count here.
        val qty = amountView.clampCount(selectedUnit?.qty ?: 1)
        // The open-quantity limit applies only when over-receiving is off and not in multi mode.
        // For example, openQty 10 and qty 12 is refused.
        if (qty > entity.openQty && !isOver && !Session.isMulti) {
            showMessage(R.string.nums_out_of)
            if (scan) SoundPlayer.playError()
            return
        }
        if (pref?.mergeReceiving == 1) {// 收货合并
            if (!Session.isMulti) {
                // Holds the base-unit quantity still to spread across the merged detail lines.
                // Each pair lowers it by the quantity assigned to that line.
                var residueQuantity = qty
                // 每项为 [收货明细ID, 数量]
                entity.collections.forEach {
                    receiptEntity.addReceiptDetailId(it[0])
                    receiptEntity.setQuantity(min(it[1], residueQuantity))
                    residueQuantity -= min(it[1], residueQuantity)
                }
            } else {
                receiptEntity.setQuantity(qty)
            }
        } else {
            if (!Session.isMulti) {
                // A null detail id is sent as 0.
                receiptEntity.addReceiptDetailId(entity.receiptDetailId ?: 0)
            }
            receiptEntity.setQuantity(qty)
        }
        // The source location is the fixed string "RECV-01" for every receipt from this screen.
        receiptEntity.fromLocation = "RECV-01"
        // Empty when no statuses were loaded or the index is out of range.
        receiptEntity.inventorySts = inventoryStsIds.getOrNull(selectedIndex) ?: ""
        // Confirmed and total quantity are both the submitted qty, and nothing remains.
        Session.setConfirmedQty(qty)
        Session.setRemainQty(0)
        Session.setTotalQty(qty)

        // The entity is stored before checkReturnTarget runs, so whatever follows can read it
        // under RECEIPT_ENTITY.
        ServiceLocator.instance().put(ReceiptKeys.RECEIPT_ENTITY, receiptEntity)
        if (scan) SoundPlayer.playSuccess()
        checkReturnTarget()
    }

    override fun onEvent(index: Int) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_blind_order_detail
    }

    /**
     * Puts focus on the amount field and moves the caret to the end of its text, so typing appends
     * to the current quantity.
     */
    override fun onFocusGained() {
        focusEditText(amountView.edittext)
        amountView.edittext.setSelection(ViewUtils.textOf(amountView.edittext).length)
    }

    /**
     * The views must be bound here before anything else, because every later step writes to them.
     */
    override fun initData() {
        toolBar = findViewById(R.id.toolbar)
        receiptCode = findViewById(R.id.receipt_code)
        container = findViewById(R.id.container)
        lpn = findViewById(R.id.lpn)
        itemCode = findViewById(R.id.item_code)
        itemName = findViewById(R.id.item_name)
        toCheckIn = findViewById(R.id.toCheckIn)
        uncollectedNumber = findViewById(R.id.uncollected_number)
        itemUnits = findViewById(R.id.item_units)
        itemInventoryStats = findViewById(R.id.item_inventory_stats)
        amountView = findViewById(R.id.amount_view)
        confirmToNext = findViewById(R.id.confirmToNext)
        reset = findViewById(R.id.reset)
        setupToolBarWithTitle(toolBar, pref?.name ?: "")
        val entity = inStockDetailEntity
        if (entity == null) {
            showMessage(R.string.data_error)
            return
        }
        itemInventoryStats.setOnClickListener { onStatsClick(it) }
        itemUnits.setOnClickListener { onUnitsClick(it) }
        confirmToNext.setOnClickListener { onConfirmClick(it) }
        reset.setOnClickListener { onResetClick(it) }
        // In LPN mode the container row shows the entity's container code; otherwise the row is
        // hidden.
        if (pref?.lpnReceiving == 1) {
            container.show()
            lpn.text = entity.containerCode
        } else {
            container.hide()
        }
        // The receipt code line is hidden under consolidated receiving; otherwise it reads the
        // order-code label followed by this value.
        val receipt: String? = ServiceLocator.instance().get(ReceiptKeys.RECEIPT_CODE) as String?
        if (pref?.consolidateReceiving == 1) {
            receiptCode.hide()
        } else {
            receiptCode.text = Strings.getString(R.string.order_code) + receipt
        }
        itemCode.text = entity.itemCode
        itemName.text = entity.itemName
        // The open quantity is shown only when the preference asks for it and the screen is not in
        // multi mode, the same case in which submit checks it.
        if (pref?.showOpenQty == 1 && !Session.isMulti) {// 显示待收数量
            toCheckIn.show()
            uncollectedNumber.text =
                QuantityText.INSTANCE.formatQuantity(entity.openQty, entity.qtyRatio, null)
        } else {
            toCheckIn.hide()
        }
        amountView.setStep(entity.qtyRatio)
        // LPN receiving fixes the unit to the base unit (ratio 1) and presets the entity's
        // quantity.
        if (pref?.lpnReceiving == 1) {
            itemUnits.text = "${entity.unitDesc}  ( 1 )"
            applyMaxCount(1)
            amountView.setCount(entity.quantity)
        } else {
            val prefilled = Session.getPrefilledValues()
            // When a scan left prefilled values with no unit, the code is matched first against
            // the item code (base unit), then against each barcode, which selects that barcode's
            // unit. A prefilled unit is selected directly.
            if (prefilled != null && PrefilledValues.EMPTY != prefilled) {
                if (ViewUtils.isEmptyText(prefilled.um)) {
                    if (Strings.areEqual(prefilled.code, entity.itemCode)) {
                        itemUnits.text = "${entity.unitDesc}  ( 1 )"
                        applyMaxCount(1)
                    } else {
                        entity.barcodes?.forEach {
                            if (Strings.areEqual(prefilled.code, it.barcode)) {
                                selectUnitByCode(it.quantityUM)
                            }
                        }
                    }
                } else {
                    selectUnitByCode(prefilled.um)
                }
                amountView.setCount(prefilled.quantity)
            } else {
                // With no prefilled values, the unit of the session's current packing is used if
                // there is one, and the count starts at 1.
                val unitSelected = Session.currentPacking()
                if (unitSelected == null) {
                    itemUnits.text = "${entity.unitDesc}  ( 1 )"
                    applyMaxCount(1)
                } else {
                    selectUnitByCode(unitSelected.unitCode)
                }
                amountView.setCount(1)
            }
        }
        linkageDialog.loadData(
            entity.packingList,
            entity.packingCode,
            Session.currentPacking()?.unitCode
        )
        linkageDialog.setUnitMode(true)
        // On confirm, the chosen packing becomes the entity's packing code, its units are applied
        // to the entity, and the packing and the matching unit are saved to Session before the
        // quantity is adjusted.
        linkageDialog.setOnConfirmListener(object : LinkageDialog.OnConfirmListener {
            override fun onConfirm(
                selectedUnit: LinkageDialog.PackingItem.UnitItem?,
                units: List<LinkageDialog.PackingItem.UnitItem>
            ) {
                val packingItem = linkageDialog.getSelectedItem()
                val packingCode = packingItem?.code
                if (!ViewUtils.isEmptyText(packingCode)) {
                    entity.packingCode = packingCode
                    entity.packingList?.forEach {
                        if (Strings.areEqual(packingCode, it.packingCode)) {
                            PackingHelper.applyUnits(entity, it.unitList)
                            Session.setPacking(it)
                            val unitItem = linkageDialog.getSelectedUnit()
                            it.unitList?.forEach {
                                if (it.unitCode == unitItem?.code) {
                                    Session.setUnit(it)
                                }
                            }
                        }
                    }
                }
                // The count is read with the old selectedUnit's qty, because the field is
                // reassigned only at the end. It is then divided by the new unit's qty using
                // integer division: a count of 25 with a new qty of 12 becomes 2.
                if (isOver) {
                    itemUnits.text = "${selectedUnit?.name}( ${selectedUnit?.qty} )"
                    applyMaxCount(selectedUnit?.qty ?: 1)
                    val count = amountView.clampCount(this@OrderDetailActivity.selectedUnit?.qty ?: 1)
                    val newCount = count / (selectedUnit?.qty ?: 1)
                    amountView.setCount(newCount)
                    this@OrderDetailActivity.selectedUnit = selectedUnit
                } else if ((selectedUnit?.qty ?: 0) <= entity.openQty) {
                    itemUnits.text = "${selectedUnit?.name}( ${selectedUnit?.qty} )"
                    applyMaxCount(selectedUnit?.qty ?: 1)
                    val count = amountView.clampCount(this@OrderDetailActivity.selectedUnit?.qty ?: 1)
                    amountView.setRange(
                        count,
                        selectedUnit?.qty ?: 1
                    )
                    this@OrderDetailActivity.selectedUnit = selectedUnit
                } else {
                    showMessage(R.string.theCountLessThanSysQty)
                }
            }
        })
        val names: MutableList<String> = ArrayList()
        // The entity's own status wins; the preference default is used only when the entity's is
        // empty.
        val defaultStats =
            if (ViewUtils.isEmptyText(entity.inventorySts)) pref?.defaultInventorySts else entity.inventorySts
        entity.inventoryStsList?.forEachIndexed { index, item ->
            inventoryStsIds.add(item.identifier)
            names.add(item.description)
            if (item.identifier == defaultStats) {
                selectedIndex = index
            }
        }
        itemInventoryStats.text = names.getOrNull(selectedIndex) ?: ""
        statsSelectDialog.setSelectedIndex(selectedIndex + 1)
        statsSelectDialog.setItems(names)
            .setConfirmText(Strings.getString(R.string.ok))
            .setOnItemSelected { position -> onStatsSelected(position, names[position]) }
        // Announces detail mode to the listener registry once setup has finished.
        unnamed.ListenerRegistry.setCurrentAndDispatch(AppConstants.MODE_DETAIL)
    }

    /**
     * Only units of the packing that matches the entity's packingCode are searched, and the last
     * unit with the same code wins. If none matches, the label and maximum fall back to the base
     * unit and selectedUnit is cleared.
     */
    fun selectUnitByCode(unitCode: String?) {
        var managed = false
        inStockDetailEntity.packingList?.forEach { packingItem ->
            if (packingItem.packingCode == inStockDetailEntity.packingCode) {
                packingItem.unitList?.forEach {
                    if (it.unitCode == unitCode) {
                        itemUnits.text = "${it.unitName}  ( ${it.unitQty} )"
                        applyMaxCount(it.unitQty)
                        selectedUnit = LinkageDialog.PackingItem.UnitItem(
                            it.unitCode, it.unitName, it.unitQty, false, it.isSplit
                        )
                        focusEditText(amountView.edittext)
                        managed = true
                    }
                }
            }
        }
        if (!managed) {
            itemUnits.text = inStockDetailEntity.unitDesc + "  ( 1 )"
            applyMaxCount(1)
            selectedUnit = null
        }
    }

    /**
     * 重置
     */
    fun resetCount() {
        // Goes back to the base unit with a count of 1, the same state initData sets up when there
        // is no packing or prefill.
        amountView.setCount(1)
        selectedUnit = null
        val entity = inStockDetailEntity
        itemUnits.text = "${entity.unitDesc}  ( 1 )"
        applyMaxCount(1)
    }

    /**
     * Without over-receiving, the maximum is openQty divided by the unit ratio, kept to 6 decimals
     * with HALF_UP rounding: openQty 10 and qty 3 gives 3.333333. A qty of 0 makes
     * BigDecimal.divide throw ArithmeticException. With over-receiving, Int.MAX_VALUE is the
     * ceiling.
     */
    fun applyMaxCount(qty: Int) {
        if (isOver) {
            amountView.setMaxCount(BigDecimal(Int.MAX_VALUE))
        } else {
            amountView.setMaxCount(
                BigDecimal(inStockDetailEntity.openQty).divide(
                    BigDecimal(qty),
                    6,
                    RoundingMode.HALF_UP
                )
            )
        }
    }


    /**
     * Acts only on key release. Up and down step the amount, Enter submits as a scan, and every
     * other key, including all key presses, goes to the default handling.
     */
    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.action == KeyEvent.ACTION_UP) {
            return when (event.keyCode) {
                KeyEvent.KEYCODE_DPAD_UP -> {
                    amountView.increase();true
                }
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    amountView.decrease();true
                }
                KeyEvent.KEYCODE_ENTER -> {
                    submitReceipt(true)
                    true
                }
                else -> {
                    super.dispatchKeyEvent(event)
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

}
