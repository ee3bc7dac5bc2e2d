/*
 * Reads a scanned LPN code and looks for an open receipt container with that code in the current
 * warehouse. If the match has status 300, it posts the container's id to unlocatePath before going
 * on. Only then does it fetch the putaway record by LPN, store it in
 * QuickPutDetailActivity.currentPutaway and open that screen. Any error or non-"0" code ends the
 * chain with a toast. The enter key, the confirm button and onSubmit all run submitEntry.
 */
package fenladex.xwms.hd.activity.quickputaway

import android.widget.Button
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.activity.MainActivity
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.checkin.PutawayEntity
import fenladex.xwms.hd.entity.replish.ReplishOpenTaskEntity
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.HttpCallback
import unnamed.ApiPaths
import unnamed.JsonUtils
import unnamed.OkHttpCanceller
import unnamed.setOnEnterListener
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class QuickPutawayActivity : BaseKtActivity() {
  lateinit var editText: CustomEditText

  lateinit var reset: Button

  override fun getLayoutId(): Int = R.layout.activity_receipt_code

  override fun initData() {
    editText = findViewById(R.id.editText)
    reset = findViewById(R.id.reset)

    val toolbar = findViewById<BaseToolBar>(R.id.toolbar)
    setupToolBarWithRes(toolbar, R.string.lpncode)

    reset.setOnClickListener { editText.setText("") }
    findViewById<Button>(R.id.confirm)
      .setOnClickListener { submitEntry() }

    editText.setOnEnterListener { submitEntry() }

    editText.setHint(R.string.lpncode)
  }

  private fun submitEntry() {
    val code = editText.text.toString().trim()
    // The field is cleared before any request, so the next scan starts empty even when the code is
    // blank or the lookup fails.
    editText.setText("")
    if (code.isNotEmpty()) {
      // The putaway lookup is passed as the action, so it runs only when no status-300 container
      // was found or after the release call answered with code "0".
      checkContainerThen(code) {
        OkHttpCanceller.createRequest().url(ApiPaths.CheckInPaths.buildReceiptContainerByLpnPath(code))
          .withDialog(progressDialog)
          .execute(object : HttpCallback<PutawayEntity>() {
          override fun onError(msg: String?) {
            showLongToast(msg)
          }

          override fun onSuccess(p: PutawayEntity?, msg: String?) {
            // A null body shows the callback message, while a non-"0" code prefers the server's
            // msg and falls back to the callback message.
            if (p == null)
              showLongToast(msg)
            else if (p.code != "0")
              showLongToast(p.msg ?: msg)
            else {
              // The record goes through a static field of the detail screen rather than the
              // intent, so it has to be assigned before openActivity.
              QuickPutDetailActivity.currentPutaway = p.data
              openActivity(QuickPutDetailActivity::class.java)
            }
          }
        })
      }
    } else
      showLongToast(R.string.can_not_be_null)
  }

  /**
   * Queries at most one container (LIMIT 1, status below 900) matching the code and warehouse,
   * then runs action directly or after posting that container's id.
   */
  fun checkContainerThen(code: String, action: () -> Unit) {
    val path = ApiPaths.getQuickFindPath()
    OkHttpCanceller.createRequest().url(path).withDialog(progressDialog)
      .params { with(it) {
        this["nodePath"] = "TaskmanNextBase.TTX.query:ReceiptContainerQuery"
        this["sql"] = "SELECT rc.id , rc.status FROM receipt_container rc WHERE rc.status < 900 AND _CBT_CONDITION_POINT_CUT('ReadonlyPointCut', 'rc') LIMIT 1"
        // The "ReadonlyPointCut" key must match the name used inside the sql. Both filters are
        // joined with AND, and with no current warehouse the warehouseCode value is null.
        this["conditions"] = mapOf(
          "ReadonlyPointCut" to mapOf(
            "op" to "AND", "list" to
              listOf(mapOf("name" to "containerCode", "op" to "=", "value" to code),
                mapOf("name" to "warehouseCode", "op" to "=", "value" to MainActivity.currentWarehouse?.code))))
      }}.execute(object : HttpCallback<ReplishOpenTaskEntity>() {
        override fun onError(msg: String?) {
          showLongToast(msg)
        }

        override fun onSuccess(p: ReplishOpenTaskEntity?, msg: String?) {
          // the last container with status 300 decides which one is released first
          var id = 0
          p?.data?.forEach {
            if (it.status == 300) {
              id = it.id
            }
          }
          if (id == 0)
            action()
          else {
            // The body is a UTF-8 JSON array holding the one id, for example [7].
            OkHttpCanceller.createRequest().url(ApiPaths.CheckInPaths.unlocatePath).body(
              RequestBody.create(
                "application/json; charset=utf-8".toMediaTypeOrNull(),
                JsonUtils.getGson().toJson(listOf(id)))).withDialog(progressDialog)
              .execute(object : HttpCallback<ResultEntity>() {
                override fun onError(msg: String?) {
                  showLongToast(msg)
                }

                // A failed release stops the chain, so the putaway lookup in action never runs.
                override fun onSuccess(p: ResultEntity?, msg: String?) {
                  if (p == null) {
                    showLongToast(msg)
                  } else if (p.code != "0") {
                    showLongToast(p.msg ?: msg)
                  } else {
                    action()
                  }
                }
              })
          }
        }
      })

  }

  override fun onSubmit() {
    submitEntry()
  }

  override fun onReset() {
    // Goes through the button's listener so both reset paths clear the field the same way.
    reset.callOnClick()
  }

  override fun onFocusGained() {
    focusEditText(editText)
  }
}
