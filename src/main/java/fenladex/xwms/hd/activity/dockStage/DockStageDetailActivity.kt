/*
 * Shows the container picked on the previous screen and posts it to the server together with a
 * staging location and a cage code. initData reads the DockStageEntity that DockStageActivity
 * stored in ServiceLocator. If the entity is missing, flagged as an error or has no data, the
 * screen shows data_error and finishes. Otherwise the stage field is checked by validateStageLoc
 * against the recommended location, and enter there moves focus to the cage field. Enter in the
 * cage field, confirm, or the onConfirm hook calls submitStageLoc, and a successful post shows
 * action_success and closes the screen.
 */
package fenladex.xwms.hd.activity.dockStage

import android.widget.Button
import android.widget.TextView
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.dockStage.DockStageEntity
import fenladex.xwms.hd.utils.SoundPlayer
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.HttpCallback
import unnamed.ViewUtils
import unnamed.setOnEnterListener
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.ServiceLocator

class DockStageDetailActivity : BaseKtActivity() {
    private lateinit var stageLocEdit: CustomEditText
    private lateinit var cageEdit: CustomEditText
    private lateinit var resetButton: Button
    private lateinit var confirmButton: Button
    private lateinit var toolbar: BaseToolBar
    private lateinit var containerView: TextView

    // An empty recommendation accepts any stage location
    fun validateStageLoc(input: String?, recommend: String?, playSound: Boolean = false): Boolean {
        if (ViewUtils.isEmptyText(input)) {
            showToast(ResourceIds.StringRes2.stageLoc_cant_be_null)
            if (playSound) {
                SoundPlayer.playError()
            }
            onFocusGained()
            return false
        }
        if (ViewUtils.isEmptyText(recommend)) {
            return true
        }
        if (input != recommend) {
            showToast(ResourceIds.StringRes2.stageLock_differ)
            if (playSound) {
                SoundPlayer.playError()
            }
            onFocusGained()
            return false
        }
        return true
    }

    fun submitStageLoc(playSound: Boolean, recommend: String?) {
        val stageLoc = ViewUtils.textOf(stageLocEdit)
        // Cleared before validation, so after a mismatch the user rescans from an empty field.
        stageLocEdit.setText("")
        if (!validateStageLoc(stageLoc, recommend, playSound)) {
            return
        }
        val cageCar = ViewUtils.textOf(cageEdit)
        // The cage code is not validated, so an empty field is sent as an empty cageCode. It is
        // also cleared before checkDoingTask, so a blocked submit loses it.
        cageEdit.setText("")

        if (checkDoingTask(playSound)) {
            return
        }

        OkHttpCanceller.createRequest().url("wms/rf/stage/containerStage")
            .param("containerCode", containerView.text.toString().trim())
            .param("stageLoc", stageLoc)
            .param("cageCode", cageCar)
            .busyFlag(doingTask)
            .withDialog(progressDialog)
            .execute(object : HttpCallback<ResultEntity>() {
                override fun onError(msg: String?) {
                    if (playSound) {
                        SoundPlayer.playError()
                    }
                    showToast(msg)
                }

                override fun onSuccess(result: ResultEntity?, msg: String?) {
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
                        showToast(ResourceIds.StringRes2.action_success)
                        if (playSound) {
                            SoundPlayer.playSuccess()
                        }
                        // Nothing is removed from ServiceLocator here; the stored entity stays
                        // under DOCK_STAGE_ENTITY after the screen closes.
                        finish()
                    }
                }
            })
    }

    override fun initData() {
        toolbar = findViewById(ResourceIds.IdRes.toolbar)
        containerView = findViewById(ResourceIds.IdRes.outstock_container)
        stageLocEdit = findViewById(ResourceIds.IdRes.stageLoc)
        cageEdit = findViewById(ResourceIds.IdRes.cagecar)
        resetButton = findViewById(ResourceIds.IdRes.reset)
        confirmButton = findViewById(ResourceIds.IdRes.confirm)
        val entity = ServiceLocator.instance().get(ReceiptKeys.DOCK_STAGE_ENTITY) as DockStageEntity?
        if (entity != null && !entity.isError() && entity.data != null) {
            setupToolBarWithRes(toolbar, ResourceIds.StringRes2.outstock_stage)
            // This local containerView shadows the field of the same name, which is reached
            // through this.containerView just below.
            val containerView: TextView = findViewById(ResourceIds.IdRes.container_code)
            val customerView: TextView = findViewById(ResourceIds.IdRes.customer)
            val orderCode: TextView = findViewById(ResourceIds.IdRes.orderCode)
            val recommendDocLoc: TextView = findViewById(ResourceIds.IdRes.recommend_doc_loc)

            this.containerView.text = entity.data.code
            containerView.text = entity.data.transContCode
            customerView.text = entity.data.customerNo
            orderCode.text = entity.data.shipmentCode
            recommendDocLoc.text = entity.data.recommendStageLoc

            // A valid stage location moves focus on to the cage input
            stageLocEdit.setOnEnterListener {
                // The text is read without clearing, so a valid value stays in the field for
                // submitStageLoc to read and check again. On failure, validateStageLoc has already
                // refocused the field, and it is cleared below.
                val input = ViewUtils.textOf(stageLocEdit)
                if (validateStageLoc(input, entity.data.recommendStageLoc, true)) {
                    focusEditText(cageEdit)
                } else {
                    stageLocEdit.setText("")
                }
            }
            cageEdit.setOnEnterListener {
                // The recommendation comes from the entity captured here, so every submit on this
                // screen checks against the same recommended location.
                submitStageLoc(true, entity.data.recommendStageLoc)
            }

            confirmButton.setOnClickListener {
                submitStageLoc(false, entity.data.recommendStageLoc)
            }

            resetButton.setOnClickListener {
                stageLocEdit.setText("")
                cageEdit.setText("")
                // Focus goes back to the stage field because submitStageLoc validates it before it
                // reads the cage code.
                stageLocEdit.requestFocus()
            }
        } else {
            showToast(ResourceIds.StringRes2.data_error)
            finish()
        }
    }


    override fun getLayoutId(): Int {
        return ResourceIds.LayoutRes2.activity_dock_stage_loc
    }

    override fun onFocusGained() {
        focusEditText(stageLocEdit)
    }

    override fun onConfirm() {
        confirmButton.callOnClick()
    }

    override fun onReset() {
        resetButton.callOnClick()
    }
}
