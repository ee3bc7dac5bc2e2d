/*
 * Collects item attribute values during blind receipt, posts them to the server, and then moves on
 * to the next step. initData reads the in-stock detail from the service locator and uses
 * addUnitField to add one validated input row per required attribute. It also chains the Enter
 * keys so that each row validates before passing focus on. submitItems revalidates every row,
 * which refills the shared values map keyed by attribute name, and sends that map with the
 * entity's identifiers; on success it opens Session.nextStep() and finishes. Once the doingTask
 * check passes, the flag is cleared on a validation failure and in both HTTP callbacks.
 */
package fenladex.xwms.hd.activity.blindReceipt

import android.widget.Button
import android.widget.LinearLayout
import java.math.BigDecimal
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.checkin.InStockDetailEntity
import fenladex.xwms.hd.utils.SoundPlayer
import unnamed.OkHttpCanceller
import unnamed.InputItemView
import unnamed.ReceiptKeys
import unnamed.HttpCallback
import unnamed.ServiceLocator
import unnamed.Session
import unnamed.ViewUtils
import unnamed.setOnEnterListener

class AttrCollectActivity : BlindReceiptBaseActivity() {

    lateinit var toolbar: BaseToolBar
    lateinit var container: LinearLayout
    lateinit var confirm: Button

    /**
     * Resolved lazily from the service locator; a null here means the detail is missing, and
     * initData then shows an error and finishes.
     */
    val entity: InStockDetailEntity? by lazy {
        ServiceLocator.instance()[ReceiptKeys.IN_STOCK_DETAIL] as InStockDetailEntity?
    }
    val items: MutableList<InputItemView> by lazy { ArrayList<InputItemView>() }
    /**
     * LinkedHashMap keeps keys in the order the rows validate, which matches the order they were
     * added; validate writes into it and submitItems clears it first.
     */
    val values: MutableMap<String, Any> by lazy { LinkedHashMap<String, Any>() }

    override fun getLayoutId() = R.layout.activity_blind_attr_collect

    override fun initData() {
        toolbar = findViewById(R.id.toolbar)
        container = findViewById(R.id.containerView)
        confirm = findViewById(R.id.confirmToNext)

        setupToolBarWithRes(toolbar, R.string.attr_maintenance)

        // Returning here comes before any row is added or any Enter handler is wired, so nothing
        // below runs against a null entity.
        if (entity == null) {
            showErrorMsgRes(R.string.data_error)
            finish()
            return
        }

        confirm.setOnClickListener { submitItems(false) }

        // Size and weight rows appear only when both the item flag and the current check-in pref
        // flag equal 1.
        if (entity?.recordItemSizeWeight == 1 && Session.checkInPref()?.getCheckItemSizeWeight() == 1) {
            addUnitField(R.string.length, "unitLength", R.string.length_cant_be_null, entity?.unitLength)
            addUnitField(R.string.width, "unitWidth", R.string.width_cant_be_null, entity?.unitWidth)
            addUnitField(R.string.height, "unitHeight", R.string.height_cant_be_null, entity?.unitHeight)
            addUnitField(R.string.volume, "unitVolume", R.string.volume_cant_be_null, entity?.unitVolume)
            addUnitField(R.string.weight, "unitWeight", R.string.weight_cant_be_null, entity?.unitWeight)
        }

        // The csQty row is always added with a null current value, so it starts empty.
        if (entity?.collectCsQty == 1) {
            addUnitField(R.string.container_rules, "csQty", R.string.container_rules_can_not_be_null, null)
        }

        // Enter on a field validates it and moves to the next one; the last field submits.
        for (index in 0 until items.size - 1) {
            // The loop runs to size - 2, so items[index + 1] always exists; with zero or one rows
            // the loop body never runs.
            items[index].getInput().setOnEnterListener {
                if (items[index].handleScan(true)) {
                    SoundPlayer.playSuccess()
                    focusEditText(items[index + 1].getInput())
                } else {
                    items[index].showError()
                }
            }
        }
        // With a single row, that row is both first and last, so Enter on it submits straight
        // away.
        items.lastOrNull()?.getInput()?.setOnEnterListener {
            val row = items.lastOrNull() ?: return@setOnEnterListener
            if (row.handleScan(true)) {
                submitItems(true)
            } else {
                row.showError()
            }
        }
    }

    override fun onFocusGained() {
        // Puts focus and the cursor at the end of the first empty row; if every row is filled,
        // focus is left alone.
        val row = items.firstOrNull { it.text.isEmpty() } ?: return
        focusEditText(row.getEditText())
        row.getEditText().setSelection(ViewUtils.textOf(row.getEditText()).length)
    }

    /**
     * The row's validate rejects empty input, unparsable text and negative numbers, and stores the
     * parsed value under key only when it accepts. For example, "-1" fails with qty_not_legal, "0"
     * passes, and "1.5" is stored as 1.5.
     */
    fun addUnitField(labelRes: Int, key: String, emptyMessageRes: Int, current: BigDecimal?) {
        val row = object : InputItemView(this, labelRes) {
            override fun validate(): Boolean {
                val raw = text
                if (raw.isEmpty()) {
                    showErrorMsgRes(emptyMessageRes)
                    return false
                }
                return try {
                    val qty = BigDecimal(raw)
                    // ZERO.compareTo(qty) > 0 holds only when qty is below zero.
                    if (BigDecimal.ZERO.compareTo(qty) > 0) {
                        showErrorMsgRes(R.string.qty_not_legal)
                        return false
                    }
                    values[key] = qty
                    true
                } catch (ex: Exception) {
                    showErrorMsgRes(R.string.input_type_error)
                    false
                }
            }
        }
        // Null and zero values (including 0.00) leave the field empty; 12.500 is shown as "12.5".
        if (current != null && BigDecimal.ZERO.compareTo(current) != 0) {
            row.getInput().setText(current.stripTrailingZeros()?.toPlainString())
        }
        container.addView(row.view)
        items.add(row)
    }

    private fun submitItems(withSound: Boolean) {
        // withSound is true when the call comes from Enter on the last row and false when it comes
        // from the confirm button.
        if (checkDoingTask(withSound)) {
            return
        }
        // Clearing the map stops values from an earlier failed attempt from being sent; validation
        // stops at the first failing row, so later rows are not checked.
        values.clear()
        items.forEach {
            if (!it.validate()) {
                if (withSound) SoundPlayer.playError()
                it.showError()
                doingTask.set(false)
                return
            }
        }

        // The dialog is dismissed in both callbacks below.
        val dialog = showProgressDialog()
        OkHttpCanceller.createRequest()
            .url("wms/rf/checkIn/updateItem")
            .param("companyCode", entity?.companyCode)
            .param("warehouseCode", entity?.warehouseCode)
            .param("itemCode", entity?.itemCode)
            .param("values", values)
            .param("packingCode", entity?.packingCode)
            .execute(object : HttpCallback<ResultEntity>() {
                override fun onError(msg: String?) {
                    doingTask.set(false)
                    dialog.dismiss()
                    showMessage(msg)
                    if (withSound) SoundPlayer.playError()
                }

                override fun onSuccess(result: ResultEntity?, msg: String?) {
                    doingTask.set(false)
                    dialog.dismiss()
                    // A null result counts as a failure and shows the callback's msg.
                    if (result == null) {
                        showMessage(msg)
                        if (withSound) SoundPlayer.playError()
                    } else if (result.isError) {
                        showMessage(result.msg)
                        if (withSound) SoundPlayer.playError()
                    } else {
                        if (withSound) SoundPlayer.playSuccess()
                        openActivity(Session.nextStep())
                        finish()
                    }
                }
            })
    }
}
