/*
 * Shows one stock row kept in the companion object and moves part of it to another location in two
 * server steps: checkLocation validates the target, then doTransfer posts the move.
 * checkedLocation links the two steps. doTransfer posts only when the typed location equals the
 * last one the server accepted; otherwise it runs the check first and calls itself again from the
 * check's success callback. The base class's doingTask flag blocks a second move while one is
 * pending and is cleared in both transfer callbacks. A successful move clears the shared row and
 * closes the screen.
 */
package fenladex.xwms.hd.activity.inv

import android.widget.Button
import android.widget.TextView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.ApiPaths
import unnamed.HttpCallback
import unnamed.InvQueryResult
import unnamed.OkHttpCanceller
import unnamed.ViewUtils
import unnamed.setOnEnterListener

/**
 * Stock transfer of the stock row chosen in the inventory query: shows the row, takes the target
 * location (checked against the warehouse's locations) and the quantity, and moves that quantity
 * of the row to the location.
 */
class TransferActivity : BaseKtActivity() {

    /**
     * The companion object makes the row shared by every instance and lets it outlive the screen.
     * Within this class it is cleared only after a successful transfer.
     */
    companion object {
        /**
         * The stock row to move; set by InvQueryActivity before it opens this screen.
         */
        var selectedItem: InvQueryResult.Row? = null
    }

    private lateinit var toolbar: BaseToolBar
    private lateinit var locCode: TextView
    private lateinit var itemCode: TextView
    private lateinit var itemName: TextView
    private lateinit var lot: TextView
    private lateinit var qty: TextView
    private lateinit var toLocation: CustomEditText
    private lateinit var transferQty: CustomEditText
    private lateinit var reset: Button
    private lateinit var confirm: Button

    /** The target location as last confirmed by the server; null until checked. */
    private var checkedLocation: String? = null

    override fun getLayoutId() = R.layout.activity_transfer

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        locCode = findViewById(R.id.locCode)
        itemCode = findViewById(R.id.itemCode)
        itemName = findViewById(R.id.itemName)
        lot = findViewById(R.id.lot)
        qty = findViewById(R.id.qty)
        toLocation = findViewById(R.id.toLocation)
        transferQty = findViewById(R.id.transferQty)
        reset = findViewById(R.id.reset)
        confirm = findViewById(R.id.confirm)

        setupToolBarWithRes(toolbar, R.string.stock_transfer)

        // Copied to a local so the null check smart-casts. Without a row there is nothing to show
        // or move, so the screen closes at once.
        val row = selectedItem
        if (row == null) {
            showToast(R.string.data_error)
            finish()
            return
        }
        locCode.text = row.locationCode
        itemCode.text = row.itemCode
        itemName.text = row.itemName
        lot.text = row.lot
        // Shows the available quantity, not the on-hand quantity. For example, quantity 10 with 3
        // allocated shows 7.
        qty.text = availableQty(row).toString()

        // Enter on the location only checks it; with no follow-up given, a successful check
        // proposes a quantity. Enter on the quantity submits the transfer.
        toLocation.setOnEnterListener {
            checkLocation(true)
        }
        transferQty.setOnEnterListener {
            doTransfer(true)
        }
        reset.setOnClickListener {
            clearInputs()
        }
        // The button and onConfirm pass fromScan false, while the Enter keys pass true. The flag
        // is handed to every error display below.
        confirm.setOnClickListener {
            doTransfer(false)
        }
        toLocation.requestFocus()
    }

    override fun onConfirm() {
        doTransfer(false)
    }

    override fun onReset() {
        clearInputs()
    }

    /**
     * Focus goes back to whichever step is still open: the location until the server accepts one,
     * then the quantity.
     */
    override fun onFocusGained() {
        if (checkedLocation == null) {
            toLocation.requestFocus()
        } else {
            transferQty.requestFocus()
        }
    }

    /** On-hand quantity not yet allocated: the most that can be moved. */
    private fun availableQty(row: InvQueryResult.Row): Int {
        // Null quantities count as zero. For example, a null quantity with 2 allocated gives -2.
        // Any result of zero or less makes every entered quantity fail the range check in
        // doTransfer.
        return (row.quantity ?: 0) - (row.allocatedQty ?: 0)
    }

    private fun clearInputs() {
        toLocation.setText("")
        transferQty.setText("")
        // Forgetting the checked location forces a new server check before the next transfer.
        checkedLocation = null
        toLocation.requestFocus()
    }

    /**
     * Checks the scanned location in the current warehouse; a known location moves focus to the
     * quantity, with the whole available quantity proposed.
     */
    private fun checkLocation(fromScan: Boolean, then: (() -> Unit)? = null) {
        val location = ViewUtils.textOf(toLocation)
        if (location.isEmpty()) {
            showErrorMsgRes(R.string.to_loc_cant_be_null, fromScan)
            toLocation.requestFocus()
            return
        }
        // Moving a row to its own location is refused before any request. Case is ignored, so
        // "a-01" matches "A-01".
        if (location.equals(selectedItem?.locationCode, ignoreCase = true)) {
            showErrorMsgRes(R.string.to_loc_not_match, fromScan)
            toLocation.selectAll()
            return
        }
        // The check uses the current warehouse and sends no request tag.
        OkHttpCanceller.createRequest()
            .url(ApiPaths.QueryPaths.checkLocationPath)
            .param("warehouseCode", MainActivity.currentWarehouse?.code)
            .param("locationCode", location)
            .withDialog(progressDialog)
            .execute(object : HttpCallback<ResultEntity>() {
                override fun onError(msg: String?) {
                    showErrorMsg(msg, fromScan)
                }

                override fun onSuccess(data: ResultEntity?, raw: String?) {
                    when {
                        // A reply that could not be parsed shows the raw text instead.
                        data == null -> showErrorMsg(raw, fromScan)
                        data.isError -> {
                            showErrorMsg(data.msg, fromScan)
                            toLocation.selectAll()
                        }
                        else -> {
                            // Stored before the follow-up runs, so the re-entered doTransfer sees
                            // the location as checked and does not loop back into the check.
                            checkedLocation = location
                            if (then != null) {
                                then()
                            } else {
                                // A quantity already typed is kept. Only an empty field gets the
                                // whole available quantity, for example 7. `?: return` leaves
                                // onSuccess if the row has been cleared in the meantime.
                                if (ViewUtils.textOf(transferQty).isEmpty()) {
                                    transferQty.setText(availableQty(selectedItem ?: return).toString())
                                }
                                transferQty.requestFocus()
                                transferQty.selectAll()
                            }
                        }
                    }
                }
            })
    }

    /**
     * Moves the entered quantity of the row to the target location. The location is checked first
     * when it changed since the last check; the quantity must be a whole number above zero and at
     * most the available quantity.
     */
    private fun doTransfer(fromScan: Boolean) {
        // Without a row there is nothing to move. This also covers a call that arrives after a
        // successful move has cleared the row.
        val row = selectedItem ?: return
        val location = ViewUtils.textOf(toLocation)
        if (location.isEmpty()) {
            showErrorMsgRes(R.string.to_loc_cant_be_null, fromScan)
            toLocation.requestFocus()
            return
        }
        // Compared ignoring case with the last accepted value. On a mismatch, or when nothing has
        // been checked yet (null never equals non-empty text), the check runs and its success
        // calls doTransfer again with the same fromScan.
        if (!location.equals(checkedLocation, ignoreCase = true)) {
            checkLocation(fromScan) { doTransfer(fromScan) }
            return
        }
        val qtyText = ViewUtils.textOf(transferQty)
        if (qtyText.isEmpty()) {
            showErrorMsgRes(R.string.qty_cant_be_null, fromScan)
            transferQty.requestFocus()
            return
        }
        // toIntOrNull rejects decimals and values outside the Int range, so "2.5" gives null. With
        // 7 available, 0, -1 and 8 are refused and 1 to 7 pass.
        val moveQty = qtyText.toIntOrNull()
        if (moveQty == null || moveQty <= 0 || moveQty > availableQty(row)) {
            showErrorMsgRes(R.string.qty_not_legal, fromScan)
            transferQty.selectAll()
            return
        }
        // A true result stops here. The doingTask flag it works with is reset in both callbacks
        // below, so a failed request does not block later moves.
        if (checkDoingTask(fromScan)) {
            return
        }
        // The move sends the row's own warehouse code, while the location check sent the current
        // warehouse's code.
        OkHttpCanceller.createRequest()
            .url(ApiPaths.QueryPaths.transferPath)
            .param("id", row.id)
            .param("warehouseCode", row.warehouseCode)
            .param("toLoc", location)
            .param("qty", moveQty)
            .withDialog(progressDialog)
            .execute(object : HttpCallback<ResultEntity>() {
                override fun onError(msg: String?) {
                    doingTask.set(false)
                    showErrorMsg(msg, fromScan)
                }

                override fun onSuccess(data: ResultEntity?, raw: String?) {
                    doingTask.set(false)
                    when {
                        data == null -> showErrorMsg(raw, fromScan)
                        data.isError -> showErrorMsg(data.msg, fromScan)
                        else -> {
                            SoundPlayer.playSuccess()
                            showToast(R.string.action_success)
                            // Clearing the shared row means a reopened screen closes at once
                            // instead of offering the same row again.
                            selectedItem = null
                            finish()
                        }
                    }
                }
            })
    }
}
