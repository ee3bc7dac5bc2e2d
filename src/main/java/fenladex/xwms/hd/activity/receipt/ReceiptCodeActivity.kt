/*
 * Screen for typing or scanning a receipt code. Confirming by button, Enter key or the inherited
 * onConfirm reads the trimmed input and clears the field. A non-empty code is passed to
 * loadReceipt, and its callback hands the result to ReceiptListActivity before opening it. The
 * views are bound in initData, and every listener and override reads those lateinit fields, so
 * none may run before it.
 */
package fenladex.xwms.hd.activity.receipt

import android.view.View
import android.widget.Button
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.checkin.CheckInPrefEntity
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.ViewUtils
import unnamed.setOnEnterListener

class ReceiptCodeActivity : ReceiptBaseActivity() {

    

    companion object {
        var prefEntity: CheckInPrefEntity? = null
    }

    lateinit var reset: Button
    lateinit var editText: CustomEditText

    //region Functions
    override fun onFocusGained() {
        focusEditText(editText)
    }

    override fun initData() {

        editText = findViewById(ResourceIds.IdRes.editText)
        val toolbar = findViewById<BaseToolBar>(ResourceIds.IdRes.toolbar)
        reset = findViewById(ResourceIds.IdRes.reset)
        val confirmButton = findViewById<Button>(ResourceIds.IdRes.confirm)

        setupToolBarWithRes(toolbar, ResourceIds.StringRes2.receipt_code)

        reset.setOnClickListener { view ->
            editText.setText("")
        }

        confirmButton.setOnClickListener { view ->
            doConfirm()
        }

        // Pressing enter in the input confirms the scanned code
        editText.setOnEnterListener {
            doConfirm()
        }
    }

    private fun doConfirm() {
        val barcode = editText.text.toString().trim()
        // Clearing happens before the empty check, so a blank or rejected entry still leaves the
        // field empty for the next scan.
        editText.setText("")        
        if (barcode.isNotEmpty()) {
            loadReceipt(barcode) {
                // The list is handed over through ReceiptListActivity's companion field, so it is
                // set before the screen opens.
                ReceiptListActivity.receiptList = it
                openActivity(ReceiptListActivity::class.java)
            }
        } else {
            showToast(ResourceIds.StringRes2.can_not_be_null)
        }
    }

    override fun onConfirm() {
        doConfirm()
    }

    override fun onReset() {
        // Reset goes through the button's click listener, so both reset paths share one action.
        reset.callOnClick()
    }

    //endregion

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_receipt_code
    }

}
