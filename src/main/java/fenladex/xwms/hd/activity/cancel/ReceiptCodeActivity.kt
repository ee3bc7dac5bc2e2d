/*
 * Takes a receipt code, fetches that receipt with its detail lines, and on success hands the lines
 * to ListActivity.items and opens ListActivity. The Enter key, the confirm button and onConfirm
 * all go through submitReceiptCode, while reset only empties the field.
 */
package fenladex.xwms.hd.activity.cancel

import android.view.View
import android.widget.Button
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.checkin.InstockEntity
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.OkHttpCanceller
import unnamed.HttpCallback
import unnamed.setOnEnterListener

class ReceiptCodeActivity : BaseKtActivity() {
    private lateinit var editText: CustomEditText
    private lateinit var reset: Button


    /**
     * The field is emptied before the request so the next scan starts clean. Blank or
     * whitespace-only input shows can_not_be_null and sends nothing. A null entity shows msg, and
     * a reply code other than "0" shows the server's msg or falls back to msg.
     */
    private fun submitReceiptCode(){
        val receiptCode = editText.text.toString().trim()
        editText.setText("")
        if (receiptCode.isNotEmpty()) {
            OkHttpCanceller.get().url("wms/tm/receiving/getReceiptInContainer").param("receiptCode", receiptCode).param("showReceiptDetail", 1).withDialog(progressDialog).execute(object : HttpCallback<InstockEntity>() {
                override fun onError(msg: String?) {
                    showLongToast(msg)
                }

                override fun onSuccess(entity: InstockEntity?, msg: String?) {
                    if (entity == null) {
                        showLongToast(msg)
                    } else if (entity.code != "0") {
                        showLongToast(entity.msg ?: msg)
                    } else {
                        // Must be set before openActivity, because ListActivity builds its indexes
                        // and list from items in initData.
                        ListActivity.items = entity.data
                        openActivity(ListActivity::class.java)
                    }
                }
            })
        } else {
            showLongToast(ResourceIds.StringRes2.can_not_be_null)
        }
    }

    private fun onResetClick(view: View) {
        editText.setText("")
    }

    private fun onConfirmClick(view: View) {
        submitReceiptCode()
    }


    override fun onFocusGained() {
        focusEditText(editText)
    }

    override fun initData() {
        editText = findViewById<CustomEditText>(ResourceIds.IdRes.editText)
        val toolBar = findViewById<BaseToolBar>(ResourceIds.IdRes.toolbar)
        reset = findViewById<Button>(ResourceIds.IdRes.reset)
        val confirmButton = findViewById<Button>(ResourceIds.IdRes.confirm)
        setupToolBarWithRes(toolBar, ResourceIds.StringRes2.receipt_code)
        reset.setOnClickListener(::onResetClick)
        confirmButton.setOnClickListener(::onConfirmClick)
        editText.setOnEnterListener {
            submitReceiptCode()
        }
    }

    override fun onConfirm() {
        submitReceiptCode()
    }

    /**
     * Goes through the reset button's click handler, so a reset from outside behaves like a tap on
     * the button.
     */
    override fun onReset() {
        reset.callOnClick()
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_receipt_code
    }
}
