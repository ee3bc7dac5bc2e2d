/*
 * Checks a scanned container code on the server and, on success, stores the returned
 * DockStageEntity under ReceiptKeys.DOCK_STAGE_ENTITY and opens DockStageDetailActivity, which
 * reads it back. Enter in the edit text, the confirm button and the onConfirm hook all call
 * checkContainer, and only enter passes playSound = true. This screen does not set or clear
 * doingTask or the dialog in its callbacks as the cancel-order screen does. It asks checkDoingTask
 * first, then hands progressDialog and the doingTask flag to the request builder.
 */
package fenladex.xwms.hd.activity.dockStage

import android.widget.Button
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.dockStage.DockStageEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.HttpCallback
import unnamed.ViewUtils
import unnamed.setOnEnterListener
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.ServiceLocator

class DockStageActivity : BaseKtActivity() {

    lateinit var editText: CustomEditText
    lateinit var confirmButton: Button
    lateinit var resetButton: Button
    lateinit var toolbar: BaseToolBar

    private fun checkContainer(playSound: Boolean) {
        val code = ViewUtils.textOf(editText)
        // Cleared before validation, so a rejected or blocked scan leaves an empty field ready for
        // the next one.
        editText.setText("")
        if (ViewUtils.isEmptyText(code)) {
            showToast(ResourceIds.StringRes2.please_scan_container_lpn)
            if (playSound) {
                SoundPlayer.playError()
            }
            return
        }
        // A true result drops this scan, and the code has already been cleared above.
        if (checkDoingTask(playSound)) {
            return
        }
        OkHttpCanceller.createRequest().url("wms/rf/stage/checkContainerCode")
            .param("containerCode", code)
            .withDialog(progressDialog)
            .busyFlag(doingTask)
            .execute(object : HttpCallback<DockStageEntity>() {
                override fun onError(msg: String?) {
                    if (playSound) {
                        SoundPlayer.playError()
                    }
                    showToast(msg)
                }

                override fun onSuccess(result: DockStageEntity?, msg: String?) {
                    if (result == null) {
                        showToast(msg)
                        if (playSound) {
                            SoundPlayer.playError()
                        }
                    } else if (result.isError()) {
                        showToast(result.msg)
                        if (playSound) {
                            SoundPlayer.playError()
                        }
                    } else {
                        // Any non-error body counts as success here and data is not checked;
                        // DockStageDetailActivity shows data_error and closes if data is null.
                        ServiceLocator.instance().put(ReceiptKeys.DOCK_STAGE_ENTITY, result)
                        openActivity(DockStageDetailActivity::class.java)
                    }
                }
            })
    }

    override fun initData() {
        toolbar = findViewById(ResourceIds.IdRes.toolbar)
        editText = findViewById(ResourceIds.IdRes.editText)
        confirmButton = findViewById(ResourceIds.IdRes.confirm)
        resetButton = findViewById(ResourceIds.IdRes.reset)
        setupToolBarWithRes(toolbar, ResourceIds.StringRes2.stage)
        editText.setOnEnterListener {
            checkContainer(playSound = true)
        }
        confirmButton.setOnClickListener {
            checkContainer(false)
        }
        // The layout is activity_receipt_code, so the hint is set in code to ask for a container
        // LPN.
        editText.setHint(ResourceIds.StringRes2.container_lpn)
        resetButton.setOnClickListener {
            editText.setText("")
        }
    }

    override fun onFocusGained() {
        focusEditText(editText)
    }

    override fun onConfirm() {
        // Calls checkContainer directly instead of clicking the button; the effect matches a tap,
        // with no sounds.
        checkContainer(false)
    }

    override fun onReset() {
        resetButton.callOnClick()
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_receipt_code
    }
}
