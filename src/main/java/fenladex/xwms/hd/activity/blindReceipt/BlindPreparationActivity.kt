/*
 * This screen prepares a blind receipt: it picks a company and a ship-from, then turns a scanned
 * or typed code into a receipt detail with a chosen packing and opens the next step. On start,
 * loadCompanies, loadQrcodeRules and loadShipFromList run in that order, each started from the
 * previous one's success. A company or ship-from that matches the stored receipt result is
 * selected and locked. submitGoods first runs the code through the company's parsing rules, then
 * queries matching items. One match, or a choice from the picker, leads to queryReceiptDetail,
 * which fills the detail and resolves a packing before handing off through Session.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.base.LinkageDialog
import fenladex.xwms.hd.entity.Packing
import fenladex.xwms.hd.entity.QrcodeAnalyzeRulesEntity
import fenladex.xwms.hd.entity.QueryCommonEntity
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.checkin.BlindCodeQueryResultEntity
import fenladex.xwms.hd.entity.checkin.BlindItemDetailEntity
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity
import fenladex.xwms.hd.entity.checkin.ReceiptCodeCreatResultEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.AppConstants
import unnamed.CompanyListRequest
import unnamed.HttpCallback
import unnamed.JsonUtils
import unnamed.OptionPopup
import unnamed.OkHttpCanceller
import unnamed.OnItemSelectListener
import unnamed.QuantityText
import unnamed.PrefilledValues
import unnamed.ReceiptKeys
import unnamed.ServiceLocator
import unnamed.Session
import unnamed.Strings
import unnamed.PackingHelper
import unnamed.VendorFilterRequest
import unnamed.setOnEnterListener
import unnamed.ViewUtils

// 盲收准备页：选择公司和发货方后扫描商品码，
// 商品码先按该公司的条码解析规则解析，再查询商品及收货明细。
class BlindPreparationActivity : BaseKtActivity() {

    private lateinit var toolbar: BaseToolBar
    private lateinit var instockCode: TextView
    private lateinit var goods: CustomEditText
    private lateinit var company: TextView
    private lateinit var shipFrom: TextView
    private lateinit var reset: Button
    private lateinit var confirm: Button
    private lateinit var forceCloseBtn: Button

    /**
     * Taken from the stored receipt result. It is parsed to an Int for each detail and sent as is
     * by forceClose.
     */
    private var receiptId: String? = null
    /**
     * Shown in instockCode and copied into every fetched detail.
     */
    private var receiptCode: String? = null
    /**
     * Stays null until loadCompanies succeeds and becomes an empty list on an empty response.
     * companyIndex points into it.
     */
    private var companyList: ArrayList<QueryCommonEntity>? = null
    private var companyPopup: OptionPopup? = null
    /**
     * Built on first use and reused, with its items and listener replaced on each call.
     */
    private var itemsDialog: OptionPopup? = null

    /**
     * Its companyCode and shipFromCode preselect and lock the matching company and ship-from.
     */
    private var receiptCodeResult: ReceiptCodeCreatResultEntity? = null
    /**
     * -1 means no company is chosen, and submitGoods refuses to query while it is -1. It only
     * becomes non-negative after companyList has been assigned.
     */
    private var companyIndex = -1
    /**
     * -1 means no ship-from is chosen. That blocks submitGoods only while shipFromList is
     * non-empty.
     */
    private var shipFromIndex = -1
    private var shipFromList: ArrayList<QueryCommonEntity>? = null
    private var shipFromPopup: OptionPopup? = null
    /**
     * Null until the rules for the current company load. While null, the raw code is passed to
     * PrefilledValues.parse with no rules.
     */
    private var qrcodeRules: List<QrcodeAnalyzeRulesEntity>? = null

    /**
     * Cleared when a preselection matches or when the receipt-confirmed event arrives. The show
     * methods then do nothing, so the choice can no longer change.
     */
    private var companyEnabled = true
    private var shipFromEnabled = true

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_blind_preparation
    }

    /**
     * Puts focus back in the goods field so the next scan lands there.
     */
    override fun onFocusGained() {
        focusEditText(goods)
    }

    override fun initData() {
        toolbar = findViewById(ResourceIds.IdRes.toolbar)
        instockCode = findViewById(ResourceIds.IdRes.instockCode)
        goods = findViewById(ResourceIds.IdRes.goods)
        company = findViewById(ResourceIds.IdRes.company)
        shipFrom = findViewById(ResourceIds.IdRes.shipFrom)
        reset = findViewById(ResourceIds.IdRes.reset)
        confirm = findViewById(ResourceIds.IdRes.confirmToNext)
        forceCloseBtn = findViewById(ResourceIds.IdRes.forceClose)

        val warehouse = Session.checkInPref()
        setupToolBarWithTitle(toolbar, warehouse?.name ?: "")

        // Enter counts as a scan (byEnter true), so failures also play the error sound. The
        // confirm button passes false and only shows toasts.
        goods.setOnEnterListener { submitGoods(true) }

        // May be null, and then receiptId stays null and no company is preselected.
        receiptCodeResult = ServiceLocator.instance()
            .get(ReceiptKeys.RECEIPT_RESULT) as ReceiptCodeCreatResultEntity?
        receiptId = receiptCodeResult?.data?.id
        receiptCode = ServiceLocator.instance().get(ReceiptKeys.RECEIPT_CODE) as String?
        instockCode.text = receiptCode

        reset.setOnClickListener {
            goods.setText("")
            focusEditText(goods)
        }

        confirm.setOnClickListener { submitGoods(false) }

        company.setOnClickListener { showCompanyPopup() }

        shipFrom.setOnClickListener { showShipFromPopup() }

        forceCloseBtn.setOnClickListener { forceClose() }

        // Subscribes to RECEIPT_CONFIRMED so that onEvent is called.
        registerEvent(AppConstants.RECEIPT_CONFIRMED)

        // Starts the loading chain; the rules and ship-from loads follow from its success.
        loadCompanies()
    }

    /**
     * The code is ignored, so any delivered event locks both selectors and republishes the current
     * rules under QRCODE_RULES.
     */
    override fun onEvent(code: Int) {
        companyEnabled = false
        shipFromEnabled = false
        ServiceLocator.instance().put(ReceiptKeys.QRCODE_RULES, qrcodeRules)
    }

    /**
     * Checks run in a fixed order: company, ship-from, empty code, then a request already in
     * flight. Only the first check that fails is reported.
     */
    private fun submitGoods(byEnter: Boolean) {
        if (companyIndex == -1) {
            if (byEnter) {
                SoundPlayer.playError()
            }
            showLongToast(ResourceIds.StringRes2.company_cant_be_null)
            return
        }
        // A null or empty shipFromList lets the submit continue with no ship-from, so shipFromCode
        // ends up null.
        if (shipFromIndex == -1 && !shipFromList.isNullOrEmpty()) {
            if (byEnter) {
                SoundPlayer.playError()
            }
            showLongToast(ResourceIds.StringRes2.supplier_cant_be_null)
            return
        }

        var itemCode = ViewUtils.textOf(goods)
        // The field is cleared before the empty check, so it is blank for the next scan whichever
        // path follows.
        goods.setText("")

        if (itemCode.isEmpty()) {
            if (byEnter) {
                SoundPlayer.playError()
            }
            showLongToast(ResourceIds.StringRes2.goods_can_not_be_null)
            return
        }

        // 命中条码解析规则时改用解析出的商品编码
        val matchedRule = PrefilledValues.parse(itemCode, qrcodeRules)
        // A rule hit with an empty code keeps the raw scanned text and clears the prefilled
        // values. Only a hit with a non-empty code replaces itemCode and stores the parsed values
        // for later screens.
        if (PrefilledValues.EMPTY != matchedRule) {
            val edCode = matchedRule.code
            if (edCode.isNullOrEmpty()) {
                Session.setPrefilledValues(null)
            } else {
                itemCode = matchedRule.code
                Session.setPrefilledValues(matchedRule)
            }
        } else {
            Session.setPrefilledValues(null)
        }

        // This check runs after the field is cleared and Session is updated, so a scan rejected
        // here has to be entered again.
        if (doingTask.get()) {
            if (byEnter) {
                SoundPlayer.playError()
            }
            showLongToast(ResourceIds.StringRes2.try_again_later)
            return
        }

        // Reset in both callbacks. queryReceiptDetail sets it again for the second request.
        doingTask.set(true)

        // itemCode is a var, so an immutable copy is taken for use inside the callback.
        val finalItemCode = itemCode
        OkHttpCanceller.post()
            .url("wms/rf/checkIn/itemInformation")
            .param("code", itemCode)
            .param("companyCode", companyList!![companyIndex].id)
            .withDialog(progressDialog)
            .execute(object : HttpCallback<BlindCodeQueryResultEntity>() {
                override fun onError(message: String?) {
                    if (byEnter) {
                        SoundPlayer.playError()
                    }
                    doingTask.set(false)
                    showLongToast(message)
                }

                override fun onSuccess(response: BlindCodeQueryResultEntity?, message: String?) {
                    doingTask.set(false)
                    if (response == null) {
                        if (byEnter) {
                            SoundPlayer.playError()
                        }
                        showLongToast(message)
                        return
                    }
                    if (response.isError) {
                        if (byEnter) {
                            SoundPlayer.playError()
                        }
                        showLongToast(response.msg)
                        return
                    }
                    val items = response.getData()
                    if (items.isNullOrEmpty()) {
                        if (byEnter) {
                            SoundPlayer.playError()
                        }
                        showLongToast(ResourceIds.StringRes2.data_error)
                        return
                    }
                    // A single match goes straight to the detail query with the original byEnter.
                    // Several matches open the picker, whose choice passes false, so that path
                    // plays no sounds.
                    if (items.size == 1) {
                        queryReceiptDetail(items[0].id, byEnter, finalItemCode)
                    } else {
                        showItemPicker(items, finalItemCode)
                    }
                }
            })
    }

    private fun showItemPicker(
        items: List<BlindCodeQueryResultEntity.BlindCodeItem>,
        scannedItemCode: String
    ) {
        // The listener is replaced on every call, so a selection always indexes into the latest
        // items list.
        itemsDialog ?: run {
            itemsDialog = OptionPopup(this).apply {
                setConfirmText(Strings.getString(ResourceIds.StringRes2.ok))
            }
        }
        itemsDialog?.setOnItemSelected(object : OnItemSelectListener {
            override fun onItemSelected(position: Int) {
                itemsDialog?.dismiss()
                queryReceiptDetail(items[position].id, false, scannedItemCode)
            }
        })

        val labels = ArrayList<String>()
        for (item in items) {
            // Each row reads "code name", for example item code A1 named Bolt shows as "A1 Bolt".
            labels.add(String.format("%s %s", item.code, item.name))
        }

        itemsDialog?.setItems(labels)
        itemsDialog?.show()
    }

    private fun showCompanyPopup() {
        if (!companyEnabled) {
            return
        }
        // The popup is null while companies are loading or after a preselection, and then the tap
        // does nothing.
        companyPopup?.show()
    }

    private fun showShipFromPopup() {
        if (!shipFromEnabled) {
            return
        }
        // Null until ship-froms load, after a company change, or when preselected; the tap then
        // does nothing.
        shipFromPopup?.show()
    }

    /**
     * Matches by packing code and returns the first entry equal to the dialog's selected code, or
     * null if none matches or either input is missing.
     */
    private fun findPacking(packingList: List<Packing>?, selected: LinkageDialog.PackingItem?): Packing? {
        if (packingList.isNullOrEmpty() || selected == null) {
            return null
        }
        for (packing in packingList) {
            if (Strings.areEqual(packing.packingCode, selected.code)) {
                return packing
            }
        }
        return null
    }

    /**
     * A null packing does nothing, so the dialog confirm has no effect when no code matches.
     * Otherwise the detail is stored, its units are adjusted from the packing's unit list and the
     * packing is stored. The summary is built and the next activity opened only after Session
     * holds both.
     */
    private fun applyPacking(entity: InStockDetailEntity, selected: Packing?, byScan: Boolean) {
        if (selected == null) {
            return
        }
        Session.setInStockDetail(entity)
        PackingHelper.applyUnits(entity, selected.unitList)
        Session.setPacking(selected)
        entity.packingCode = selected.packingCode
        if (byScan) {
            SoundPlayer.playSuccess()
        }
        showMessage(Session.buildSummary())
        openActivity(Session.nextStep())
    }

    /**
     * No packings shows a toast and stops. One packing is applied without asking. Several open a
     * LinkageDialog preset to entity.packingCode.
     */
    private fun selectPacking(entity: InStockDetailEntity, byScan: Boolean) {
        val packingList = entity.packingList
        if (packingList.isNullOrEmpty()) {
            showLongToast(ResourceIds.StringRes2.no_package_data)
            return
        }
        if (packingList.size == 1) {
            applyPacking(entity, packingList[0], byScan)
            return
        }

        val dialog = LinkageDialog(this)
        dialog.setData(packingList, entity.packingCode)
        dialog.setOnConfirmListener(object : LinkageDialog.OnConfirmListener {
            override fun onConfirm(
                unitItem: LinkageDialog.PackingItem.UnitItem?,
                selected: List<LinkageDialog.PackingItem.UnitItem>
            ) {
                // The unit arguments are ignored; the packing is looked up from the dialog's
                // selected item code.
                applyPacking(entity, findPacking(entity.packingList, dialog.getSelectedItem()), byScan)
            }
        })
        dialog.setTitleText(Strings.getString(ResourceIds.StringRes2.please_select_package))
        dialog.show()
    }

    /**
     * Sets doingTask itself, because on the picker path the flag was already cleared by the
     * item-query callback.
     */
    private fun queryReceiptDetail(itemId: Int, byScan: Boolean, scannedItemCode: String) {
        doingTask.set(true)
        OkHttpCanceller.get()
            .url("wms/rf/checkIn/receiptDetailPart?id=" + itemId)
            .withDialog(progressDialog)
            .execute(object : HttpCallback<BlindItemDetailEntity>() {
                override fun onError(message: String?) {
                    if (byScan) {
                        SoundPlayer.playError()
                    }
                    doingTask.set(false)
                    showLongToast(message)
                }

                override fun onSuccess(response: BlindItemDetailEntity?, message: String?) {
                    doingTask.set(false)
                    if (response == null) {
                        if (byScan) {
                            SoundPlayer.playError()
                        }
                        showLongToast(message)
                        return
                    }
                    if (response.isError) {
                        if (byScan) {
                            SoundPlayer.playError()
                        }
                        showLongToast(response.msg)
                        return
                    }
                    // A response with no data returns silently, with no sound or toast.
                    val data = response.data ?: return

                    try {
                        // A null receiptId becomes 0. A non-numeric one throws
                        // NumberFormatException and is reported as a data error before anything is
                        // stored.
                        data.receiptId = receiptId?.toInt() ?: 0
                    } catch (e: Exception) {
                        if (byScan) {
                            SoundPlayer.playError()
                        }
                        showLongToast(ResourceIds.StringRes2.data_error)
                        return
                    }

                    if (byScan) {
                        SoundPlayer.playSuccess()
                    }

                    data.receiptCode = receiptCode
                    data.openQty = Int.MAX_VALUE
                    data.companyCode = companyList!![companyIndex].id
                    // getOrNull(-1) returns null, so with no ship-from chosen the code is null
                    // rather than an index error.
                    data.shipFromCode = shipFromList?.getOrNull(shipFromIndex)?.id

                    // Every hyphen is removed from each non-empty date, for example "12-34-56"
                    // becomes "123456".
                    if (!data.agingDate.isNullOrEmpty()) {
                        data.agingDate = data.agingDate!!.replace("-", "")
                    }
                    if (!data.manufactureDate.isNullOrEmpty()) {
                        data.manufactureDate = data.manufactureDate!!.replace("-", "")
                    }
                    if (!data.expirationDate.isNullOrEmpty()) {
                        data.expirationDate = data.expirationDate!!.replace("-", "")
                    }

                    // The detail is stored in both places before a packing is chosen, so it stays
                    // there even if the packing step is cancelled.
                    ServiceLocator.instance().put(ReceiptKeys.IN_STOCK_DETAIL, data)
                    Session.setInStockDetail(data)

                    // When the scanned code equals the item's own code, the packing is chosen
                    // through selectPacking. Any other code is treated as a packing barcode.
                    if (scannedItemCode.isEmpty() || Strings.areEqual(scannedItemCode, data.itemCode)) {
                        selectPacking(data, byScan)
                        return
                    }

                    val packing = QuantityText.INSTANCE.findPackingByBarcode(scannedItemCode, data)
                    // An unknown barcode asks first. OK falls back to manual packing selection,
                    // while cancel stops with the detail already stored.
                    if (packing == null) {
                        AlertDialog.Builder(this@BlindPreparationActivity)
                            .setMessage(ResourceIds.StringRes2.cant_not_find_package_by_barcode)
                            .setPositiveButton(ResourceIds.StringRes2.ok) { d, _ ->
                                d.dismiss()
                                selectPacking(data, byScan)
                            }
                            .setNegativeButton(ResourceIds.StringRes2.cancle) { d, _ ->
                                d.dismiss()
                            }
                            .show()
                        return
                    }
                    applyPacking(data, packing, byScan)
                }
            })
    }

    /**
     * Loads companies, tries to preselect the receipt's company and builds the popup only when
     * nothing matched.
     */
    private fun loadCompanies() {
        val progress = showProgressDialog()
        CompanyListRequest().execute(object : HttpCallback<ArrayList<QueryCommonEntity>>() {
            override fun onError(message: String?) {
                progress.dismiss()
                showLongToast(message)
            }

            override fun onSuccess(response: ArrayList<QueryCommonEntity>?, message: String?) {
                progress.dismiss()
                // Assigned even on an empty response, so companyList is non-null after any
                // success.
                companyList = response ?: ArrayList()
                if (response.isNullOrEmpty()) {
                    // An empty list may carry a server message in the raw JSON. Its msg is shown
                    // if it parses, otherwise the raw message.
                    val result = JsonUtils.fromJson(message, ResultEntity::class.java) as ResultEntity?
                    showLongToast(result?.msg ?: message)
                    return
                }

                val labels = Array<String?>(response.size) { null }
                for (i in labels.indices) {
                    labels[i] = response[i].label
                }

                // The loop has no break, so every matching entry sets the selection and starts a
                // rules load, and the last match stays selected.
                for (i in response.indices) {
                    if (Strings.areEqual(response[i].id, receiptCodeResult?.data?.companyCode)) {
                        company.text = response[i].label
                        companyIndex = i
                        companyEnabled = false
                        loadQrcodeRules(response[i].id)
                    }
                }

                // With a preselected company, companyPopup stays null and showCompanyPopup has
                // nothing to show.
                if (companyIndex == -1) {
                    companyPopup = OptionPopup(this@BlindPreparationActivity, company).apply {
                        setItems(labels.map { it.orEmpty() })
                    }
                    companyPopup?.setOnItemSelected(object : OnItemSelectListener {
                        override fun onItemSelected(position: Int) {
                            companyPopup?.dismiss()
                            companyIndex = position
                            company.text = companyList!![position].label
                            // Choosing another company clears the previous ship-from choice and
                            // list, so the ship-from popup is rebuilt for the new company.
                            shipFromIndex = -1
                            shipFromList = null
                            shipFromPopup = null
                            shipFrom.text = ""
                            // Reloading rules also reloads the ship-from list for the new company.
                            loadQrcodeRules(companyList!![position].id)
                        }
                    })
                }
            }
        })
    }

    /**
     * Rules are fetched per company. On success the ship-from load follows; on error it does not,
     * leaving shipFromList null so ship-from is not required.
     */
    private fun loadQrcodeRules(companyCode: String?) {
        val progress = showProgressDialog()
        OkHttpCanceller.post()
            .url("wms/rf/checkIn/findQrcodeAnalyzeRules")
            .param("companyCode", companyCode)
            .execute(object : HttpCallback<List<QrcodeAnalyzeRulesEntity>>() {
                override fun onError(message: String?) {
                    progress.dismiss()
                    showLongToast(message)
                }

                override fun onSuccess(response: List<QrcodeAnalyzeRulesEntity>?, message: String?) {
                    progress.dismiss()
                    qrcodeRules = response
                    // Also published to ServiceLocator for use outside this screen.
                    ServiceLocator.instance().put(ReceiptKeys.QRCODE_RULES, qrcodeRules)
                    // A null company code is sent as an empty string.
                    loadShipFromList(companyCode ?: "")
                }
            })
    }

    /**
     * Loads vendors for the company, preselects the receipt's ship-from if present and otherwise
     * builds a selection popup.
     */
    private fun loadShipFromList(companyCode: String) {
        val progress = showProgressDialog()
        VendorFilterRequest()
            .setCompanyCode(companyCode)
            .execute(object : HttpCallback<ArrayList<QueryCommonEntity>>() {
                override fun onError(message: String?) {
                    progress.dismiss()
                    showLongToast(message)
                }

                override fun onSuccess(response: ArrayList<QueryCommonEntity>?, message: String?) {
                    progress.dismiss()
                    // Set to an empty list on an empty response, which makes ship-from optional in
                    // submitGoods.
                    shipFromList = response ?: ArrayList()
                    if (response.isNullOrEmpty()) {
                        // If the message is not parseable JSON, nothing is shown.
                        try {
                            val result = JsonUtils.fromJson(message, ResultEntity::class.java) as ResultEntity?
                            showLongToast(result?.msg ?: message)
                        } catch (e: Exception) {
                        }
                        return
                    }

                    val labels = Array<String?>(response.size) { null }
                    for (i in labels.indices) {
                        labels[i] = response[i].label
                    }

                    for (i in response.indices) {
                        // As with companies, there is no break, so the last matching entry wins
                        // and locks the selector.
                        if (Strings.areEqual(response[i].id, receiptCodeResult?.data?.shipFromCode)) {
                            shipFrom.text = response[i].label
                            shipFromIndex = i
                            shipFromEnabled = false
                        }
                    }

                    // shipFromIndex was reset to -1 on a company change, so a new popup is built
                    // unless the receipt's ship-from matched.
                    if (shipFromIndex == -1) {
                        shipFromPopup = OptionPopup(this@BlindPreparationActivity, shipFrom).apply {
                            setItems(labels.map { it.orEmpty() })
                        }
                        shipFromPopup?.setOnItemSelected(object : OnItemSelectListener {
                            override fun onItemSelected(position: Int) {
                                shipFromPopup?.dismiss()
                                shipFromIndex = position
                                shipFrom.text = shipFromList!![position].label
                            }
                        })
                    }
                }
            })
    }

    /**
     * Sends the receipt id for a forced close and finishes the screen only on a non-error
     * response. Errors leave the screen open with a toast.
     */
    private fun forceClose() {
        val dialog = showProgressDialog()
        OkHttpCanceller.post()
            .url("wms/rf/checkIn/forceClose")
            .param("receiptId", receiptId)
            .execute(object : HttpCallback<ResultEntity>() {
                override fun onError(message: String?) {
                    dialog.dismiss()
                    showLongToast(message)
                }

                override fun onSuccess(entity: ResultEntity?, message: String?) {
                    dialog.dismiss()
                    if (entity == null) {
                        showLongToast(message)
                        return
                    }
                    if (entity.isError) {
                        showLongToast(entity.msg)
                        return
                    }
                    showLongToast(ResourceIds.StringRes2.action_success)
                    finish()
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Clears values parsed from an earlier scan each time the screen returns, so they don't
        // carry over to the next item.
        Session.setPrefilledValues(null)
    }
}
