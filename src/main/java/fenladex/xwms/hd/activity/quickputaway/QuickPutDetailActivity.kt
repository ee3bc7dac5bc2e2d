/*
 * Runs a quick putaway screen for one container, taken from the shared companion field
 * currentPutaway. The operator enters a target location and a quantity in a chosen packing unit,
 * and the screen posts the putaway. On start, initData fills the header labels and wires the unit
 * popup. It fetches units through loadUnits, which caches them in units so later calls skip the
 * network, prefills the quantity converted into the container's unit, and loads item attributes
 * into a two-column grid. confirmPut turns the typed amount into base units through readQuantity,
 * compares it with the container quantity, and then calls either the full or the short putaway
 * endpoint.
 */
package fenladex.xwms.hd.activity.quickputaway

import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.math.BigDecimal

import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.receipt.ReceiptDetailActivity.Data
import fenladex.xwms.hd.base.AIBase
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.base.typed.TypedAdapter
import fenladex.xwms.hd.databinding.ReceiptAttrItem2Binding
import fenladex.xwms.hd.entity.AttributeEntity
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.checkin.PutawayEntity
import fenladex.xwms.hd.entity.checkin.ReceiptDetailEntity.ReceiptDetailData.PackingItem
import fenladex.xwms.hd.widget.CustomEditText

import unnamed.HttpCallback
import unnamed.ApiPaths
import unnamed.ApiPaths.CheckInPaths
import unnamed.Pinyin
import unnamed.OkHttpCanceller
import unnamed.Strings
import unnamed.OptionPopup
import unnamed.setOnEnterListener

class QuickPutDetailActivity : BaseKtActivity() {

    /**
     * Cache of packing units filled by the first successful loadUnits response and never cleared;
     * if the server returns an empty list it stays empty, so every later loadUnits call requests
     * again.
     */
    private val units = ArrayList<PackingItem.PackingUnit>()
    /**
     * Grid adapter for attributes; bindItem puts Data.value into titleView and Data.label into
     * valueView, so value carries the caption and label carries the attribute text.
     */
    private val adapterLazy = lazy {
        object : TypedAdapter<Data>(this) {

            override fun getLayoutRes(viewType: Int): Int {
                return R.layout.receipt_attr_item2
            }

            override fun bindItem(position: Int, viewType: Int, binding: ViewDataBinding, item: Data) {
                if (binding is ReceiptAttrItem2Binding) {
                    binding.titleView?.text = item.value
                    binding.valueView?.text = item.label
                    binding.valueView?.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }

    private fun getAdapter() = adapterLazy.value

    /**
     * Shows the selected unit name and opens the unit popup; it must be assigned in initData
     * before unitSpinnerLazy is first read, because the popup is built around it.
     */
    private lateinit var anchor: TextView

    private val unitSpinnerLazy = lazy { OptionPopup(this@QuickPutDetailActivity, anchor) }

    private fun getUnitSpinner() = unitSpinnerLazy.value

    /**
     * Unit the typed quantity is expressed in; it stays null until a default or a user choice sets
     * it, and readQuantity will not proceed while it is null.
     */
    private var selectedUnit: PackingItem.PackingUnit? = null

    private lateinit var toolbar: BaseToolBar
    private lateinit var lpncode: TextView
    private lateinit var company: TextView
    private lateinit var lot: TextView
    private lateinit var itemName: TextView
    private lateinit var locationCode: CustomEditText
    private lateinit var editText: CustomEditText
    private lateinit var recyclerView: RecyclerView

    override fun getLayoutId() = R.layout.activity_quickput_detail

    override fun onFocusGained() {
        focusEditText(locationCode)
    }

    override fun onConfirm() {
        confirmPut()
    }

    /**
     * Example with a container quantity of 24 and a CS unitQty of 12: entering 2 CS gives 24, so
     * the full putaway is sent. Entering 1 CS gives 12, which asks for confirmation and then sends
     * the short putaway. Entering 3 CS gives 36, which only shows a toast.
     */
    private fun confirmPut() {
        readQuantity { qty ->
            val location = locationCode.text.toString().trim()
            if (location.isEmpty()) {
                showToast(R.string.location_code_cant_be_null)
                locationCode.requestFocus()
                return@readQuantity
            }
            // A missing container or quantity counts as 0, so any positive entry is reported as
            // out of range.
            val qtyLpn = currentPutaway?.container?.quantity ?: 0
            when {
                qty > qtyLpn -> showToast(R.string.numOutOf)
                qty == qtyLpn -> {
                    // Full putaway; the activity closes only when the server answers with code
                    // "0".
                    OkHttpCanceller.createRequest().url(CheckInPaths.quickPutawayPath)
                        .withDialog(progressDialog)
                        .param("containerId", currentPutaway?.container?.id)
                        .param("locationCode", location)
                        .param("qty", qty)
                        .execute(object : HttpCallback<ResultEntity>() {
                            override fun onError(msg: String?) {
                                showToast(msg)
                            }

                            override fun onSuccess(entity: ResultEntity?, msg: String?) {
                                when {
                                    entity == null -> showToast(msg)
                                    // Any code other than "0" is a failure; the server's own msg
                                    // is shown in preference to the callback message.
                                    entity.code != "0" -> showToast(entity.msg ?: msg)
                                    else -> {
                                        showToast(R.string.action_success)
                                        finish()
                                    }
                                }
                            }
                        })
                }
                // A partial quantity needs confirmation; only the positive button sends the same
                // parameters to the short putaway path.
                qty < qtyLpn -> {
                    AlertDialog.Builder(this@QuickPutDetailActivity)
                        .setMessage(R.string.if_put_qty_less_than_lpn_qty)
                        .setPositiveButton(R.string.yes) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                            OkHttpCanceller.createRequest().url(CheckInPaths.quickPutawayShortPath)
                                .withDialog(progressDialog)
                                .param("containerId", currentPutaway?.container?.id)
                                .param("locationCode", location)
                                .param("qty", qty)
                                .execute(object : HttpCallback<ResultEntity>() {
                                    override fun onError(msg: String?) {
                                        showToast(msg)
                                    }

                                    override fun onSuccess(entity: ResultEntity?, msg: String?) {
                                        when {
                                            entity == null -> showToast(msg)
                                            entity.code != "0" -> showToast(entity.msg ?: msg)
                                            else -> {
                                                showToast(R.string.action_success)
                                                finish()
                                            }
                                        }
                                    }
                                })
                        }.setNegativeButton(R.string.no) { dialog: DialogInterface, _: Int ->
                            dialog.dismiss()
                        }
                        .show()
                }
            }
        }
    }

    override fun onReset() {
        resetForm()
    }

    /**
     * Clears the location only, not the quantity, then rebuilds the unit popup and reapplies the
     * default unit from the container's convertedQtyUm.
     */
    private fun resetForm() {
        locationCode.setText("")
        loadUnits { units ->
            getUnitSpinner().clear()
            getUnitSpinner().setItems(units.map { it.unitName })
            anchor.setOnClickListener { getUnitSpinner().show() }
            // The index is a position in the same list passed to setItems, so it maps back one to
            // one to a unit.
            getUnitSpinner().setOnItemSelected { index ->
                selectedUnit = units[index]
                anchor.text = selectedUnit?.unitName
                getUnitSpinner().dismiss()
            }
            selectDefaultUnit(units, currentPutaway?.container?.convertedQtyUm)
        }
        locationCode.requestFocus()
    }

    /**
     * Chooses, in order, the unit whose code matches quantityUm ignoring case, else the unit coded
     * exactly "CS", else exactly "EA". If nothing matches, selectedUnit and the anchor text keep
     * their previous values.
     */
    private fun selectDefaultUnit(units: List<PackingItem.PackingUnit>, quantityUm: String?) {
        if (!quantityUm.isNullOrEmpty()) {
            for (unit in units) {
                if (quantityUm.equals(unit.unitCode, true)) {
                    selectedUnit = unit
                    anchor.text = unit.unitName
                    return
                }
            }
        }
        // 默认选择CS
        for (unit in units) {
            if (unit.unitCode == "CS") {
                selectedUnit = unit
                anchor.text = unit.unitName
                return
            }
        }
        // 没有CS时默认选EA
        for (unit in units) {
            if (unit.unitCode != "EA") continue
            selectedUnit = unit
            anchor.text = unit.unitName
            return
        }
    }

    /**
     * Parses the quantity field and converts it to base units before calling back; the callback is
     * skipped when the field is empty, unparseable or no unit is selected.
     */
    private fun readQuantity(callback: (Int) -> Unit) {
        val qtyStr = editText.text.toString().trim()
        if (qtyStr.isEmpty()) {
            showToast(R.string.qty_cant_be_null)
            editText.requestFocus()
            return
        }
        var qty: BigDecimal? = null
        try {
            qty = BigDecimal(qtyStr)
        } catch (ex: Exception) {
            showToast(R.string.input_type_error)
            editText.setText("")
        }
        qty?.let { dec ->
            selectedUnit?.let { unit ->
                val num =
                    if (unit.unitCode == "EA") {
                        val qtyRatio = currentPutaway?.container?.qtyRatio ?: 0
                        if (qtyRatio <= 0) {
                            dec.toInt()
                        } else {
                            dec.multiply(BigDecimal(qtyRatio)).toInt()
                        }
                    } else dec.multiply(BigDecimal(unit.unitQty)).toInt()
                callback(num)
            } ?: run {
                showToast(R.string.please_select_unit)
                getUnitSpinner().show()
            }
        }
    }

    /**
     * Builds the prefill text. The container quantity is divided by the unitQty of the unit
     * matching convertedQtyUm. With no convertedQtyUm, the CS unit is used, or the raw quantity
     * when there is no CS. The callback runs once per matching unit, and not at all when
     * convertedQtyUm matches no unit.
     */
    private fun convertQuantity(callback: (String) -> Unit) {
        val qtyLpn = currentPutaway?.container?.quantity ?: 0
        // Zero quantity yields an empty string without loading units.
        if (qtyLpn == 0) {
            callback("")
            return
        }
        loadUnits { units ->
            val convertedQtyUm = currentPutaway?.container?.convertedQtyUm
            if (!convertedQtyUm.isNullOrEmpty()) {
                for (unit in units) {
                    if (convertedQtyUm.equals(unit.unitCode, true)) {
                        callback((qtyLpn / unit.unitQty).toString())
                    }
                }
            } else {
                var find = false
                for (unit in units) {
                    if ("CS".equals(unit.unitCode, true)) {
                        callback((qtyLpn / unit.unitQty).toString())
                        find = true
                    }
                }
                if (!find) {
                    callback(qtyLpn.toString())
                }
            }
        }
    }

    /**
     * Answers from the cache at once when it has entries; otherwise it fetches units for this item
     * and packing. Failures only show a toast and never reach the callback.
     */
    private fun loadUnits(callback: (List<PackingItem.PackingUnit>) -> Unit) {
        if (units.isNotEmpty()) {
            callback(units)
        } else {
            OkHttpCanceller.createRequest().url(ApiPaths.unitCodesPath)
                .withDialog(progressDialog)
                .param("warehouseCode", currentPutaway?.container?.warehouseCode)
                .param("companyCode", currentPutaway?.container?.companyCode)
                .param("itemCode", currentPutaway?.container?.itemCode)
                .param("packingCode", currentPutaway?.container?.packingCode)
                .param("showUnitQty", true)
                .execute(object : HttpCallback<List<PackingItem.PackingUnit>>() {
                    // Each id is copied into unitCode, so every later comparison on unitCode
                    // compares the server id.
                    override fun onParse(entity: List<PackingItem.PackingUnit>?) {
                        entity?.forEach {
                            it.unitCode = it.id
                        }
                    }

                    override fun onError(msg: String?) {
                        showToast(msg)
                    }

                    override fun onSuccess(
                        entity: List<PackingItem.PackingUnit>?, msg: String?
                    ) {
                        // The cache is filled before the callback, so code run inside the callback
                        // can already read units.
                        units.addAll(entity ?: emptyList())
                        callback(entity ?: emptyList())
                    }
                })
        }
    }

    /**
     * Views are bound first, since the asynchronous callbacks and the lazy popup below read them.
     */
    override fun initData() {
        anchor = findViewById(R.id.anchor)
        toolbar = findViewById(R.id.toolbar)
        lpncode = findViewById(R.id.lpncode)
        company = findViewById(R.id.company)
        lot = findViewById(R.id.lot)
        itemName = findViewById(R.id.itemName)
        locationCode = findViewById(R.id.locationCode)
        editText = findViewById(R.id.editText)
        recyclerView = findViewById(R.id.recyclerView)

        setupToolBarWithRes(toolbar, R.string.quick_putaway)

        lpncode.text = currentPutaway?.container?.containerCode
        company.text = currentPutaway?.container?.companyCode
        lot.text = currentPutaway?.container?.lot
        itemName.text = currentPutaway?.container?.itemName

        locationCode.setText(currentPutaway?.container?.toLocation ?: "")

        // Runs after units arrive, so the units field is filled when selectDefaultUnit reads it.
        // With a zero container quantity no units are loaded on this path, and no default is
        // chosen here.
        convertQuantity { convertedQty ->
            editText.setText(convertedQty)
            editText.setSelection(convertedQty.length)
            editText.requestFocus()

            selectDefaultUnit(units, currentPutaway?.container?.convertedQtyUm)

            // The message is composed from the to_put_item string, the item name, the prefilled
            // quantity and the unit name just set on the anchor.
            AIBase.showMessage(
                "${Strings.getString(R.string.to_put_item)} ${currentPutaway?.container?.itemName} $convertedQty ${
                    anchor.text.toString().trim()
                }"
            )
        }

        // Pressing enter in the location field submits the same way as the confirm button.
        locationCode.setOnEnterListener { confirmPut() }

        recyclerView.layoutManager = GridLayoutManager(this, 2)
        recyclerView.adapter = getAdapter()
        // The grid is cleared before the attribute request, so only that response fills it.
        getAdapter().clearItems()
        // Fixed attributes are added only when non-empty, in the order batch, manufacture date,
        // aging date, expiration date, followed by the eight template attributes.
        loadAttributes { attributeTemplate ->
            // batch attribute
            currentPutaway?.container?.batch?.let {
                if (it.isNotEmpty()) {
                    val data = Data("", 0)
                    data.label = currentPutaway?.container?.batch ?: ""
                    data.value = Strings.getString(R.string.batch)
                    getAdapter().addItem(data)
                }
            }
            // manufactureDate attribute
            currentPutaway?.container?.manufactureDate?.let {
                if (it.isNotEmpty()) {
                    val data = Data("", 0)
                    data.label = currentPutaway?.container?.manufactureDate ?: ""
                    data.value = Strings.getString(R.string.manufacturedate)
                    getAdapter().addItem(data)
                }
            }
            // agingDate attribute
            currentPutaway?.container?.agingDate?.let {
                if (it.isNotEmpty()) {
                    val data = Data("", 0)
                    data.label = currentPutaway?.container?.agingDate ?: ""
                    data.value = Strings.getString(R.string.agingdate)
                    getAdapter().addItem(data)
                }
            }
            // expirationDate attribute
            currentPutaway?.container?.expirationDate?.let {
                if (it.isNotEmpty()) {
                    val data = Data("", 0)
                    data.label = currentPutaway?.container?.expirationDate ?: ""
                    data.value = Strings.getString(R.string.expirationdate)
                    getAdapter().addItem(data)
                }
            }
            // other attribute with template
            arrayOf<Triple<String, String?, Int>>(
                Triple(
                    currentPutaway?.container?.attribute1 ?: "", attributeTemplate?.attributeName1,
                    R.string.attribute1
                ),
                Triple(
                    currentPutaway?.container?.attribute2 ?: "", attributeTemplate?.attributeName2,
                    R.string.attribute2
                ),
                Triple(
                    currentPutaway?.container?.attribute3 ?: "", attributeTemplate?.attributeName3,
                    R.string.attribute3
                ),
                Triple(
                    currentPutaway?.container?.attribute4 ?: "", attributeTemplate?.attributeName4,
                    R.string.attribute4
                ),
                Triple(
                    currentPutaway?.container?.attribute5 ?: "", attributeTemplate?.attributeName5,
                    R.string.attribute5
                ),
                Triple(
                    currentPutaway?.container?.attribute6 ?: "", attributeTemplate?.attributeName6,
                    R.string.attribute6
                ),
                Triple(
                    currentPutaway?.container?.attribute7 ?: "", attributeTemplate?.attributeName7,
                    R.string.attribute7
                ),
                Triple(
                    currentPutaway?.container?.attribute8 ?: "", attributeTemplate?.attributeName8,
                    R.string.attribute8
                )
            ).forEach {
                // Empty values are skipped; a missing or empty template name falls back to the
                // resource string, e.g. attribute3 with no template name shows
                // R.string.attribute3.
                if (it.first.isNotEmpty()) {
                    val name = it.second
                    val displayName = if (name.isNullOrEmpty()) Strings.getString(it.third) else name
                    val data = Data("", 0)
                    data.label = it.first
                    data.value = displayName
                    getAdapter().addItem(data)
                }
            }
        }

        // Wires the popup without choosing a default; the default comes from the convertQuantity
        // path above.
        loadUnits { units ->
            getUnitSpinner().clear()
            getUnitSpinner().setItems(units.map { it.unitName })
            anchor.setOnClickListener { getUnitSpinner().show() }
            getUnitSpinner().setOnItemSelected { index ->
                selectedUnit = units[index]
                anchor.text = selectedUnit?.unitName
                getUnitSpinner().dismiss()
            }
        }

        findViewById<Button>(R.id.confirm).setOnClickListener { onConfirmClick(it) }
        findViewById<Button>(R.id.reset).setOnClickListener { onResetClick(it) }
    }

    private fun onConfirmClick(v: View) {
        confirmPut()
    }

    private fun onResetClick(v: View) {
        resetForm()
    }

    /**
     * Passes the item's attribute template, or null when the response body is null; on error the
     * callback is not called and the grid stays empty.
     */
    private fun loadAttributes(callback: (AttributeEntity.AttributeTemplate?) -> Unit) {
        OkHttpCanceller.createRequest().url(ApiPaths.itemAndTemplatePath)
            .withDialog(progressDialog)
            .param("warehouseCode", currentPutaway?.container?.warehouseCode)
            .param("companyCode", currentPutaway?.container?.companyCode)
            .param("itemCode", currentPutaway?.container?.itemCode)
            .execute(object : HttpCallback<AttributeEntity>() {
                override fun onError(msg: String?) {
                    showToast(msg)
                }

                override fun onSuccess(entity: AttributeEntity?, msg: String?) {
                    callback(entity?.template)
                }
            })
    }

    /**
     * Takes the first number from the recognition result into the quantity field. The first
     * character of the first name is reduced with Pinyin.initials and selects a unit: G gives EA,
     * X gives CS and T gives PL, matched ignoring case. Any other initial, or a unit absent from
     * the list, leaves the selection unchanged.
     */
    override fun onQuantityChanged(result: AIBase.QtyData?) {
        result?.let { scanResult ->
            scanResult.numbers?.firstOrNull()?.let {
                editText.setText(it.toString())
                scanResult.names?.firstOrNull()?.let { barCode ->
                    if (barCode.isNotEmpty()) {
                        val first = Pinyin.initials(barCode.take(1)).uppercase()
                        loadUnits { units ->
                            when (first) {
                                "G" -> {
                                    units.firstOrNull { "EA".equals(it.unitCode, true) }?.let {
                                        selectedUnit = it
                                        anchor.text = it.unitName
                                    }
                                }
                                "X" -> {
                                    units.firstOrNull { "CS".equals(it.unitCode, true) }?.let {
                                        selectedUnit = it
                                        anchor.text = it.unitName
                                    }
                                }
                                "T" -> {
                                    units.firstOrNull { "PL".equals(it.unitCode, true) }?.let {
                                        selectedUnit = it
                                        anchor.text = it.unitName
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Shared container record read throughout the screen; when it is null every label is empty
         * and the container quantity counts as 0.
         */
        var currentPutaway: PutawayEntity.PutawayRequest? = null
    }
}
