/*
 * Drives a handheld screen where the user scans or types an LPN code for a receipt and hands the
 * match on to the in-stock flow. On start it loads the receipt's rows from the server into
 * lpnRows. Both the matching in confirmLpn and the optional list adapter read those rows. The
 * check-in preference's lpnReceiving value picks the path for a confirmed code: mode 1 fetches one
 * container's detail from the server and opens the next step, and mode 2 packages every matched
 * row as a mixed receipt and starts in-stock directly. Results reach the next screen through
 * Session and ServiceLocator entries set before it opens.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity
import fenladex.xwms.hd.entity.checkin.InstockDetailWrapperEntity
import fenladex.xwms.hd.entity.checkin.MixReceiptEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.HttpCallback
import unnamed.AppConstants
import unnamed.OptionPopup
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.ServiceLocator
import unnamed.Session
import unnamed.Strings
import unnamed.ViewUtils
import unnamed.setOnEnterListener

/**
 * Views are bound in initData, so the lateinit view fields throw if read before initData has run.
 */
class LpnReceivingActivity : BlindReceiptBaseActivity() {

    private lateinit var toolbar: BaseToolBar
    private lateinit var noticeView: TextView
    private lateinit var receiptCodeInput: CustomEditText
    private lateinit var confirmButton: Button
    private lateinit var recyclerView: RecyclerView
    /**
     * The adapter holds no data of its own; as an inner class it reads lpnRows from this activity
     * on every bind and count.
     */
    private val adapter = LpnListAdapter()

    /**
     * Holds the current receipt's rows; loadReceipt replaces it wholesale and every confirm
     * searches it.
     */
    private val lpnRows = ArrayList<LpnRow>()

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        noticeView = findViewById(R.id.notice)
        receiptCodeInput = findViewById(R.id.receipt_code)
        confirmButton = findViewById(R.id.confirmToNext)
        recyclerView = findViewById(R.id.recyclerView)
        val pref = Session.checkInPref()
        setupToolBarWithTitle(toolbar, pref?.name ?: "")
        noticeView.setText(R.string.lpncode)
        // The enter key counts as a scan, so that path plays error and success sounds; the button
        // and list taps pass false and stay silent.
        receiptCodeInput.setOnEnterListener { confirmLpn(true) }
        confirmButton.setOnClickListener(::onConfirmClicked)
        val pref2 = Session.checkInPref()
        // The row list is wired up only when the preference asks for receipt details; otherwise
        // lpnRows is used for matching alone and the RecyclerView gets no adapter.
        if (pref2?.showReceiptDetail == 1) {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = adapter
            // A tap fills the input and runs the same confirm path, which reads the text back and
            // clears it, so tapping and typing behave alike apart from sounds.
            adapter.onItemClickListener = { code -> receiptCodeInput.setText(code); confirmLpn(false) }
            unnamed.ListenerRegistry.setCurrentAndDispatch(AppConstants.DETAIL_LIST)
        }
        // Runs once here after the listeners are set, and again whenever onEvent fires.
        loadReceipt()
    }

    override fun getLayoutId(): Int = R.layout.activity_blind_lpn_receiving

    private fun onConfirmClicked(v: View) {
        confirmLpn(false)
    }

    /**
     * The input is cleared before any check, so every attempt, failed or not, leaves an empty
     * field ready for the next scan.
     */
    private fun confirmLpn(fromScan: Boolean) {
        val code = ViewUtils.textOf(receiptCodeInput)
        receiptCodeInput.setText("")
        if (code.isEmpty()) {
            if (fromScan) SoundPlayer.playError()
            showErrorMsgRes(R.string.lpn_cannot_be_null)
            return
        }
        // a row matches by its container code or, when set, by its parent LPN
        val matched = ArrayList<LpnRow>()
        for (row in lpnRows) {
            // Example: scanning "C1" matches a row with containerCode "C1" and also a row with
            // containerCode "C2" whose parentLpn is "C1", while a row with containerCode "C2" and
            // no parentLpn is skipped.
            if (!Strings.areEqual(code, row.containerCode) && (row.parentLpn.isNullOrEmpty() || !Strings.areEqual(code, row.parentLpn))) continue
            matched.add(row)
        }
        val pref = Session.checkInPref()
        // A missing preference or missing value falls to 0, which lands in the else branch and
        // closes the screen.
        when (pref?.lpnReceiving ?: 0) {
            // receive one container at a time, loaded from the server
            1 -> {
                // With no local match the error is shown, but the server is still asked for the
                // scanned code, so a container outside the loaded rows can still be received.
                if (matched.isEmpty()) {
                    showErrorMsgRes(R.string.can_find_the_lpncode)
                    if (fromScan) SoundPlayer.playError()
                    loadLpnContainer(code, fromScan)
                    return
                }
                if (matched.size == 1) {
                    // A row found only through its parentLpn may lack a containerCode; in that
                    // case the scanned code itself is sent.
                    loadLpnContainer(matched[0].containerCode ?: code, fromScan)
                    return
                }
                // Several matches let the user pick. Each option shows the container code, with
                // the parent LPN on a second line when present, and the chosen index maps straight
                // back into matched because both lists share order.
                val options = ArrayList<String>()
                for (row2 in matched) {
                    options.add(
                        if (!row2.parentLpn.isNullOrEmpty())
                            (row2.containerCode + "\n" + row2.parentLpn)
                        else
                            (row2.containerCode ?: "")
                    )
                }
                val dialog = OptionPopup(this)
                dialog.setItems(options)
                dialog.setOnItemSelected { idx ->
                    dialog.dismiss()
                    val code2 = matched[idx].containerCode
                    loadLpnContainer(code2 ?: code, fromScan)
                }
                dialog.show()
            }
            // receive all matched rows together as a mixed receipt
            2 -> {
                if (matched.isEmpty()) {
                    showErrorMsgRes(R.string.can_find_the_lpncode)
                    if (fromScan) SoundPlayer.playError()
                    return
                }
                // Each matched row becomes its own single-entry map under the key "container", and
                // the in-stock flow reads this list of maps from ServiceLocator.
                val list = ArrayList<HashMap<String, MixReceiptEntity>>()
                for (row3 in matched) {
                    val ed = MixReceiptEntity()
                    val m = HashMap<String, MixReceiptEntity>()
                    m["container"] = ed
                    list.add(m)
                    ed.attribute1 = row3.attribute1
                    ed.attribute2 = row3.attribute2
                    ed.attribute3 = row3.attribute3
                    ed.attribute4 = row3.attribute4
                    ed.attribute5 = row3.attribute5
                    ed.attribute6 = row3.attribute6
                    ed.attribute7 = row3.attribute7
                    ed.attribute8 = row3.attribute8
                    ed.receiptId = row3.receiptId
                    ed.receiptDetailId = row3.receiptDetailId
                    ed.itemCode = row3.itemCode
                    ed.itemName = row3.itemName
                    ed.companyCode = row3.companyCode
                    ed.warehouseCode = row3.warehouseCode
                    ed.quantity = row3.quantity
                    // Every mixed-receipt line gets this same fixed source location rather than
                    // one taken from the row.
                    ed.fromLocation = "RECV-01"
                    ed.packingCode = row3.packingCode
                    ed.inventorySts = row3.inventorySts
                    ed.containerCode = row3.containerCode
                    ed.parentLpn = row3.parentLpn
                    ed.id = row3.id
                }
                ServiceLocator.instance().put(ReceiptKeys.MIX_RECEIPT_LIST, list)
                // A fresh, empty detail replaces any detail left from an earlier single-container
                // receipt before in-stock starts.
                Session.setInStockDetail(InStockDetailEntity())
                if (fromScan) {
                    SoundPlayer.playSuccess()
                    soundEnabled = true
                }
                // The list and the detail must be stored before this call, because the next screen
                // is started right here.
                Session.startInStock(this)
                checkReturnTarget()
            }
            else -> {
                showErrorMsgRes(R.string.not_support_type)
                if (fromScan) SoundPlayer.playError()
                finish()
            }
        }
    }

    private fun loadLpnContainer(lpn: String, fromScan: Boolean) {
        // The dialog is dismissed in every callback branch, including each early return, so no
        // outcome leaves it showing.
        val progress = showProgressDialog()
        OkHttpCanceller.get().url("wms/rf/checkIn/getLpnReceiptContainer/" + lpn)
            .execute(object : HttpCallback<InstockDetailWrapperEntity>() {
                override fun onError(msg: String?) {
                    progress.dismiss()
                    showErrorMsg(msg)
                    if (fromScan) SoundPlayer.playError()
                }

                override fun onSuccess(res: InstockDetailWrapperEntity?, msg: String?) {
                    progress.dismiss()
                    if (res == null) {
                        showErrorMsg(msg)
                        if (fromScan) SoundPlayer.playError()
                        return
                    }
                    if (res.isError) {
                        showErrorMsg(res.getMsg())
                        if (fromScan) SoundPlayer.playError()
                        return
                    }
                    val e = res.getData()
                    if (e == null) {
                        showErrorMsgRes(R.string.data_error)
                        if (fromScan) SoundPlayer.playError()
                        return
                    }
                    if (fromScan) SoundPlayer.playSuccess()
                    // The container id comes from the LPN text only when it is numeric: "123"
                    // gives 123, while "A12" throws and gives 0.
                    val id: Int = try {
                        lpn.toInt()
                    } catch (ex: Exception) {
                        0
                    }
                    e.setReceiptContainerId(id)
                    e.setId(e.getReceiptDetailId())
                    // Pending item and page are cleared so the next step starts from this
                    // container's detail and not from leftovers of an earlier one.
                    Session.setPendingItem(null)
                    Session.setPendingPage(null)
                    // The three date fields are stripped of dashes one at a time; null or empty
                    // values are left untouched.
                    var s = e.getAgingDate()
                    if (!s.isNullOrEmpty()) {
                        e.setAgingDate(removeDashes(s))
                    }
                    s = e.getManufactureDate()
                    if (!s.isNullOrEmpty()) {
                        e.setManufactureDate(removeDashes(s))
                    }
                    s = e.getExpirationDate()
                    if (!s.isNullOrEmpty()) {
                        e.setExpirationDate(removeDashes(s))
                    }
                    Session.setInStockDetail(e)
                    Session.setPendingEntity(null)
                    // Open quantity starts at the full container quantity before the detail is
                    // published.
                    e.setOpenQty(e.getQuantity())
                    // The detail is stored in both Session and ServiceLocator before the next step
                    // opens, so whichever of them the next screen reads is already set.
                    ServiceLocator.instance().put(ReceiptKeys.IN_STOCK_DETAIL, e)
                    openActivity(Session.nextStep())
                }
            })
    }

    private fun loadReceipt() {
        val progress = showProgressDialog()
        // The receipt code comes from ServiceLocator and defaults to an empty string, and
        // lpnReceiving is always sent as 1 whatever the preference says.
        OkHttpCanceller.post().url("wms/rf/checkIn/getReceipt")
            .param("receiptCode", ServiceLocator.instance().get(ReceiptKeys.RECEIPT_CODE) as String? ?: "")
            .param("prefId", Session.checkInPref()?.id ?: 0)
            .param("showReceiptDetail", 0)
            .param("lpnReceiving", 1)
            .execute(object : HttpCallback<List<LpnRow>>() {
                // A failed request only dismisses the dialog, leaving lpnRows as they were.
                override fun onError(msg: String?) {
                    progress.dismiss()
                }

                // A successful load replaces the list with the receipt's rows, so rows from an
                // earlier receipt never stay matchable; a null result keeps the current rows and
                // shows the message.
                override fun onSuccess(res: List<LpnRow>?, msg: String?) {
                    progress.dismiss()
                    if (res == null) {
                        showErrorMsg(msg)
                        return
                    }
                    lpnRows.clear()
                    lpnRows.addAll(res)
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Example: "12-34-56" becomes "123456"; null and empty strings come back unchanged.
     */
    private fun removeDashes(input: String?): String? {
        return if (input == null || input.isEmpty()) input else input.replace("-", "")
    }

    override fun onReset() {
        hideKeyboard(receiptCodeInput)
    }

    /**
     * Any reload value triggers a full reload of the receipt rows.
     */
    override fun onEvent(reload: Int) {
        loadReceipt()
    }

    /**
     * Rows come straight from the getReceipt response. In mode 2 most fields are copied one for
     * one into a MixReceiptEntity, and the list shows itemCode, itemName, quantity and the LPN
     * text.
     */
    data class LpnRow(
        var containerCode: String? = null,
        var parentLpn: String? = null,
        var itemCode: String? = null,
        var itemName: String? = null,
        var quantity: Int = 0,
        var id: Int = 0,
        var receiptId: Int = 0,
        var receiptDetailId: Int = 0,
        var companyCode: String? = null,
        var warehouseCode: String? = null,
        var packingCode: String? = null,
        var inventorySts: String? = null,
        var attribute1: String? = null,
        var attribute2: String? = null,
        var attribute3: String? = null,
        var attribute4: String? = null,
        var attribute5: String? = null,
        var attribute6: String? = null,
        var attribute7: String? = null,
        var attribute8: String? = null
    )

    inner class LpnListAdapter : RecyclerView.Adapter<LpnListAdapter.VH>() {

        /**
         * Stays null unless initData sets it, and initData sets it only when receipt details are
         * shown.
         */
        var onItemClickListener: ((String) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_blind_lpn_item, parent, false)
            return VH(view)
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            val row = lpnRows[position]
            holder.itemCodeView.setText(row.itemCode)
            holder.itemNameView.setText(row.itemName)
            holder.quantityView.setText(row.quantity.toString())
            // Uses the same two-line format as the chooser in confirmLpn: container code, then
            // parent LPN when one is set.
            holder.lpnView.setText(
                if (!row.parentLpn.isNullOrEmpty())
                    (row.containerCode + "\n" + row.parentLpn)
                else
                    row.containerCode
            )
            // The click lambda captures the row bound at this moment. A missing containerCode is
            // sent as an empty string, which confirmLpn rejects with its empty-code error.
            holder.itemView.setOnClickListener {
                if (onItemClickListener != null) onItemClickListener?.invoke(row.containerCode ?: "")
            }
        }

        /**
         * Counts straight off lpnRows, so the list stays in step only because loadReceipt calls
         * notifyDataSetChanged after replacing the rows.
         */
        override fun getItemCount(): Int = lpnRows.size

        inner class VH(v: View) : RecyclerView.ViewHolder(v) {
            val lpnView: TextView = v.findViewById(R.id.lpn)
            val itemCodeView: TextView = v.findViewById(R.id.itemCode)
            val itemNameView: TextView = v.findViewById(R.id.itemName)
            val quantityView: TextView = v.findViewById(R.id.quantity)
        }
    }
}
