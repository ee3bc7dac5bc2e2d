/*
 * Takes a receipt code and asks the server for that receipt's unclosed containers. When the list
 * is non-empty, it stores it in PrintBoxLabelDetailActivity.sharedItems and opens that screen. The
 * enter key, the confirm button and onSubmit all run submitQuery, while reset and onReset clear
 * the input.
 */
package fenladex.xwms.hd.activity.receipt

import android.widget.Button
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.HttpCallback
import unnamed.ContainerListEntity
import unnamed.OkHttpCanceller
import unnamed.setOnEnterListener

/**
 * 打印箱标的
 */
class PrintBoxLabelActivity : BaseKtActivity() {

  lateinit var toolbar: BaseToolBar
  lateinit var editText: CustomEditText

  lateinit var reset: Button
  lateinit var confirm: Button

  override fun getLayoutId(): Int = R.layout.activity_print_box_label

  override fun initData() {
    toolbar = findViewById(R.id.toolbar)
    editText = findViewById(R.id.editText)
    reset = findViewById(R.id.reset)
    confirm = findViewById(R.id.confirm)
    setupToolBarWithRes(toolbar, R.string.print_box_label)
    reset.setOnClickListener { editText.setText("") }
    confirm.setOnClickListener { submitQuery() }
    editText.setOnEnterListener { submitQuery() }
  }

  private fun submitQuery() {
    val sequence = editText.text.toString().trim()
    // The input is cleared before sending, so a rescan starts empty. A blank code only produces
    // the can-not-be-null toast.
    editText.setText("")
    if (sequence.isNotEmpty()) {
      // The path is written inline rather than taken from ApiPaths, and the trimmed code is sent
      // as the receiptCode parameter.
      OkHttpCanceller.createRequest().url("wms/tm/receiving/findUnClosedContainers")
        .withDialog(progressDialog)
        .param("receiptCode", sequence).execute(object : HttpCallback<ContainerListEntity>() {
          override fun onError(msg: String?) {
            showLongToast(msg)
          }

          override fun onSuccess(p: ContainerListEntity?, msg: String?) {
            // A null body shows the callback message, while a non-"0" code prefers the server's
            // msg.
            if (p == null) {
              showLongToast(msg)
            } else if (p.code != "0") {
              showLongToast(p.msg ?: msg)
            } else {
              val data = p.data
              // A successful response with a null or empty list counts as nothing to print, so no
              // empty detail screen is opened.
              if (data != null && data.isNotEmpty()) {
                // The list is handed over through a static field, so it must be set before
                // openActivity.
                PrintBoxLabelDetailActivity.sharedItems = p.data
                openActivity(PrintBoxLabelDetailActivity::class.java)
              } else showLongToast(R.string.no_container_to_print)
            }
          }
        })
    } else
      showLongToast(R.string.can_not_be_null)
  }

  override fun onSubmit() {
    submitQuery()
  }

  override fun onReset() {
    reset.callOnClick()
  }

  override fun onFocusGained() {
    focusEditText(editText)
  }
}
