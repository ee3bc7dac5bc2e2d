package fenladex.xwms.hd.activity.dockStage

import android.widget.Button
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.dockStage.DockStageEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.ApiCallback
import unnamed.EditTextUtils
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.ServiceLocator

/**
 * First step of staging: checks the scanned container code before opening the detail screen.
 */
class DockStageActivity : BaseKtActivity() {

    lateinit var editText: CustomEditText
    lateinit var confirmButton: Button
    lateinit var resetButton: Button
    lateinit var toolbar: BaseToolBar

    private fun checkContainer(playSound: Boolean) {
        val code = EditTextUtils.getText(editText)
        // The input is cleared up front, so a failed scan never has to be deleted by hand before
        // rescanning.
        editText.setText("")
        if (EditTextUtils.isEmpty(code)) {
            showToastRes(ResourceIds.StringRes2.please_scan_container_lpn)
            if (playSound) {
                SoundPlayer.playError()
            }
            return
        }
        // Stops here when another task is already running, so two container checks never overlap.
        if (checkDoingTask(playSound)) {
            return
        }
        OkHttpCanceller.createRequest().url("wms/rf/stage/checkContainerCode")
            .param("containerCode", code)
            .withProgress(progressHost())
            .busyFlag(busyFlag)
            .execute(object : ApiCallback<DockStageEntity>() {
                override fun onError(msg: String?) {
                    if (playSound) {
                        SoundPlayer.playError()
                    }
                    showToastMsg(msg)
                }

                override fun onResult(result: DockStageEntity?, msg: String?) {
                    if (result == null) {
                        showToastMsg(msg)
                        if (playSound) {
                            SoundPlayer.playError()
                        }
                    } else if (result.isError()) {
                        showToastMsg(result.msg)
                        if (playSound) {
                            SoundPlayer.playError()
                        }
                    } else {
                        // DockStageDetailActivity reads the entity from this key in initData; put
                        // it before openActivity.
                        ServiceLocator.getInstance().put(ReceiptKeys.DOCK_STAGE_ENTITY, result)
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
        setupToolbar(toolbar, ResourceIds.StringRes2.stage)
        EditTextUtils.setOnEnterListener(editText) {
            checkContainer(playSound = true)
        }
        confirmButton.setOnClickListener {
            checkContainer(false)
        }
        editText.setHint(ResourceIds.StringRes2.container_lpn)
        resetButton.setOnClickListener {
            editText.setText("")
        }
    }

    override fun focusEditText() {
        focusInput(editText)
    }

    /**
     * Calls checkContainer directly instead of clicking the button, with the same silent
     * behaviour.
     */
    override fun clickConfirm() {
        checkContainer(false)
    }

    override fun clickReset() {
        resetButton.callOnClick()
    }

    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_receipt_code
    }
}
