/*
 * Walks the user through the items of a cancelled order one at a time, posts an inventory
 * adjustment for each, and drops each item from the list once the server accepts it. The item list
 * comes lazily from ServiceLocator and is changed in place. currentIndex picks the displayed item,
 * and showCurrentItem is the one place that reloads currentBean, the labels, the default count and
 * the recommended-location request. Pressing Enter moves from the count to the target location and
 * then submits, and buttons and key hooks share the same handlers. When the list runs empty, the
 * screen shows a toast and closes.
 */
package fenladex.xwms.hd.activity.cancelOrder

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.ArrayList
import fenladex.warehouse.handheld.ResourceIds.LayoutRes2 as LayoutRes
import fenladex.warehouse.handheld.ResourceIds.StringRes2 as StringRes
import fenladex.warehouse.handheld.ResourceIds.IdRes as id
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.base.BaseToolBar
import fenladex.xwms.hd.entity.ResultEntity
import fenladex.xwms.hd.entity.cancelOrder.CancelOrderEntity
import fenladex.xwms.hd.entity.cancelOrder.CancelOrderRecLocEntity
import fenladex.xwms.hd.widget.CountInputView
import fenladex.xwms.hd.widget.CustomEditText
import unnamed.OkHttpCanceller
import unnamed.ReceiptKeys
import unnamed.HttpCallback
import unnamed.ServiceLocator
import unnamed.Strings
import unnamed.QuantityText
import unnamed.hide
import unnamed.setOnEnterListener
import unnamed.show

class CancelItemListActivity : BaseKtActivity() {
    override fun getLayoutId(): Int
        = LayoutRes.activity_cancelorder_itemlist
    /**
     * These view fields are lateinit and bound in initData, so any handler that touches them must
     * run after initData.
     */
    lateinit var countInputView: CountInputView
    lateinit var toLocEditText: CustomEditText
    lateinit var resetButton: Button
    lateinit var nextButton: Button
    lateinit var previousButton: Button
    lateinit var indexText: TextView
    //推荐库位
    lateinit var locationText: TextView
    lateinit var itemCodeText: TextView
    lateinit var itemNameText: TextView
    lateinit var companyText: TextView
    lateinit var lotText: TextView
    
    //当前是第几个商品 默认为第一个（集合中的第0个）
    override var currentIndex = 0
    
    //当前的bean
    private var currentBean: CancelOrderEntity.DataBean? = null
    /**
     * Resolved on first use, which happens in initData; the cast throws if another object type is
     * stored under the key. Successful adjustments remove items from the list this entity holds.
     */
    private val entity by lazy {
        ServiceLocator.instance().get(ReceiptKeys.CANCEL_ORDER_ENTITY) as CancelOrderEntity
    }

    override fun initData() {
        countInputView = findViewById(id.count)
        toLocEditText = findViewById(id.toloc)
        resetButton = findViewById(id.reset)
        nextButton = findViewById(id.next)
        previousButton = findViewById(id.previous)
        indexText = findViewById(id.index)
        locationText = findViewById(id.textView)
        itemCodeText = findViewById(id.itemCode)
        itemNameText = findViewById(id.itemName)
        companyText = findViewById(id.company)
        lotText = findViewById(id.lot)
        val toolbar: BaseToolBar = findViewById(id.toolbar)
        setupToolBarWithRes(toolbar, StringRes.cancelOrder)
        // List.get throws on an empty list, so at least one item must be present when the screen
        // opens; showCurrentItem assigns currentBean again right after.
        currentBean = entity.data.get(currentIndex)
        //数量调整
        countInputView.setOnEnterListener { focusEditText(toLocEditText) }
        //移入库位
        toLocEditText.setOnEnterListener { submitAdjustment() }
        // Fills in the first item and also starts its recommended-location request.
        showCurrentItem()
        val confirmButton = findViewById<Button>(id.confirm)
        confirmButton.setOnClickListener { onConfirmClick(this, it) }
        nextButton.setOnClickListener { showNextItem() }
        previousButton.setOnClickListener { showPreviousItem() }
        resetButton.setOnClickListener { onResetClick(this, it) }
    }

    /**
     * These hook overrides route to the same actions as the on-screen buttons.
     */
    override fun onConfirm() {
        submitAdjustment()
    }

    override fun onNextKey() {
        showNextItem()
    }

    override fun onPreviousKey() {
        showPreviousItem()
    }

    override fun onReset() {
        // Going through the button keeps key presses and taps on the single onResetClick path.
        resetButton.callOnClick()
    }

    /**
     * 重置操作:
     * 数量比例为0或1时数量置为1,清空移入库位,光标聚焦在移入库位
     * 否则清空移入库位和数量,光标聚焦在数量上
     */
    private fun onResetClick(activity: CancelItemListActivity, view: View) {
        // With no current bean, qtyRatio is null, both comparisons hold, and both fields are
        // cleared. A ratio of 0 or 1 instead pre-fills a count of 1 and moves focus on to the
        // location.
        if (activity.currentBean?.qtyRatio != 0 && 1 != activity.currentBean?.qtyRatio) {
            countInputView.setText("")
            toLocEditText.setText("")
            countInputView.requestFocus()
        } else {
            countInputView.setText("1")
            toLocEditText.setText("")
            focusEditText(toLocEditText)
        }
    }
    
    private fun onConfirmClick(activity: CancelItemListActivity, view: View) {
        activity.submitAdjustment()
    }

    private fun submitAdjustment() {
        // Checks run in order: empty count, count range, location, busy flag. Each failure returns
        // before anything is sent and leaves focus on the field to correct.
        if (countInputView.isInputEmpty()) {
            focusEditText(countInputView)
            showErrorMsgRes(StringRes.count_cant_be_null)
            return
        }
        val adjCount = countInputView.inputCount
        // Elvis binds tighter than >, so the limit is sumQty, or 0 without a bean, which rejects
        // every count. Example: with sumQty 10, an input of 12 fails and clears the field, while
        // 10 passes.
        if (adjCount == 0 || adjCount > currentBean?.sumQty ?: 0) {
            showErrorMsgRes(StringRes.input_type_error)
            focusEditText(countInputView)
            countInputView.setText("")
            return
        }
        val toLocCode = toLocEditText.text.toString().trim()
        if (TextUtils.isEmpty(toLocCode)) {
            showErrorMsgRes(StringRes.location_code_cant_be_null)
            focusEditText(toLocEditText)
            return
        }
        // Blocks a second submission while one is in flight; the same flag is handed to the
        // request through busyFlag.
        if (doingTask.get()) {
            showErrorMsgRes(StringRes.try_again_later)
            return
        }
        doingTask.set(true)
        // Captured because paging while the request runs replaces currentBean, and the removal on
        // success must still target the item that was submitted.
        val adjustedBean = currentBean
        // Both inputs are cleared before sending, so a failed request leaves them empty for
        // re-entry.
        toLocEditText.setText("")
        countInputView.setText("")
        // Parameters are read from currentBean synchronously while the request is built, so they
        // describe adjustedBean.
        OkHttpCanceller.createRequest().url("wms/rf/cancelOrder/inventoryAdjust")
                .param("warehouseCode", currentBean?.warehouseCode)
                .param("toLocCode", toLocCode).param("adjQty", adjCount)
                .param("itemCode", currentBean?.itemCode)
                .param("packingCode", currentBean?.packingCode)
                .param("companyCode", currentBean?.companyCode)
                .param("lot", currentBean?.lot)
                .tag(requestTag())
                .busyFlag(doingTask)
                .execute(object : HttpCallback<ResultEntity>() {
                    // On failure the item stays in the list and only the message is shown.
                    override fun onError(msg: String) {
                        showErrorMsg(msg)
                    }

                    override fun onSuccess(entity: ResultEntity?, resultText: String) {
                        if (entity == null) {
                            showErrorMsg(resultText)
                            return
                        }
                        if (entity.isError) {
                            showErrorMsg(entity.msg)
                            return
                        }
                        //删除这条数据
                        this@CancelItemListActivity.entity.data.remove(adjustedBean)
                        //如果集合为空 说明操作完毕
                        if (this@CancelItemListActivity.entity.data.size == 0) {
                            showToast(StringRes.action_success)
                            finish()
                        } else {
                            showCurrentItem()
                        }
                    }
                })
    }


    /**
     * 显示下一个
     */
    private fun showNextItem() {
        // The index moves first and is clamped back to the last item if it overshoots; in that
        // case the display is not refreshed.
        currentIndex++
        if (currentIndex <= entity.data.size - 1) {
            showCurrentItem()
        } else {
            currentIndex = entity.data.size - 1
            showErrorMsgRes(StringRes.nomore)
        }
    }

    /**
     * 显示前一个
     */
    private fun showPreviousItem() {
        // Same clamping at the lower end: the index returns to 0 and only the message is shown.
        currentIndex--
        if (currentIndex >= 0) {
            showCurrentItem()
        } else {
            currentIndex = 0
            showErrorMsgRes(StringRes.nomore)
        }
    }

    /**
     * 加载当前数据
     */
    private fun showCurrentItem() {
        val itemList = entity.data
        if (!itemList.isNullOrEmpty()) {
            // Keeps the index valid after a removal. Example: with three items, removing the one
            // at index 2 leaves a size of 2, and 2 % 2 = 0 shows the first item.
            currentIndex %= entity.data.size
            if (1 == entity.data.size) {
                indexText.hide()
                nextButton.hide()
                previousButton.hide()
            } else {
                indexText.show()
                previousButton.show()
                nextButton.show()
                // Shows a 1-based position, for example "2/5" for index 1 of five items.
                indexText.text = "${currentIndex + 1}/${entity.data.size}"
            }
            currentBean = entity.data.get(currentIndex)
            // The count view receives the item's ratio, or 0 without a bean, before the default
            // count text is written below.
            countInputView.setQtyRatio(currentBean?.qtyRatio ?: 0)
            // Fires a request for every displayed item, including when paging; its answer fills
            // locationText asynchronously.
            loadRecommendedLocations()
            itemCodeText.text = currentBean?.itemCode
            itemNameText.text = currentBean?.itemName
            companyText.text = currentBean?.companyCode
            lotText.text = currentBean?.lot
            countInputView.setText(defaultCountText)
            focusEditText(toLocEditText)
        } else {
            // Reached when the list is empty at display time.
            showToast(StringRes.task_finish_complete)
            finish()
        }
    }

    private val defaultCountText: String
        get() {
            // A ratio of at most 1 shows sumQty as is, and larger ratios divide it to three
            // decimals with HALF_UP. Example: sumQty 10 with ratio 4 gives 2.500, and with ratio 3
            // gives 3.333, both formatted by QuantityText.
            val bean = currentBean ?: return ""
            val qty = bean.sumQty
            val ratio = bean.qtyRatio
            return if (ratio <= 1) {
                qty.toString()
            } else {
                val countValue: BigDecimal = BigDecimal.valueOf(qty.toLong())
                val ratioValue: BigDecimal = BigDecimal.valueOf(ratio.toLong())
                QuantityText.INSTANCE.toPlainText(countValue.divide(ratioValue, 3, RoundingMode.HALF_UP))
            }
        }

    private fun loadRecommendedLocations() {
       OkHttpCanceller.createRequest().url("wms/rf/cancelOrder/findRecomLocData")
                .param("warehouseCode", currentBean?.warehouseCode)
                .param("companyCode", currentBean?.companyCode)
                .param("itemCode", currentBean?.itemCode)
                .param("lot", currentBean?.lot)
                .tag(requestTag())
                .execute(object : HttpCallback<CancelOrderRecLocEntity>() {
                    // Network errors are ignored and locationText keeps whatever it showed.
                    override fun onError(msg: String) {
                    }

                    override fun onSuccess(entity: CancelOrderRecLocEntity?, resultText: String) {
                        if (entity == null) {
                            showErrorMsg(resultText)
                            return
                        }
                        // A server-side error or an empty result returns silently, without writing
                        // the label.
                        if (entity.isError) {
                            return
                        }
                        if (entity.data == null || entity.data.size == 0) {
                            return
                        }
                        val nameList: MutableList<String> = ArrayList<String>()
                        // Flattens the values of every map into one list in iteration order and
                        // drops the keys; the !! operators throw on a null map or value.
                        for (map in entity.data ?: emptyList()) {
                            for ((_, value) in map!!) {
                                nameList.add(value!!)
                            }
                        }
                        if (nameList.isNotEmpty()) {
                            val loc = StringBuffer()
                            loc.append(Strings.getString(StringRes.defloc))
                            loc.append(" ")
                            loc.append(":")
                            // Builds "<defloc> : A , B". Each name gets a leading space, and from
                            // the second name on, a comma and a space come before it.
                            for (i in nameList.indices) {
                                loc.append(" ")
                                if (i > 0) loc.append(",").append(" ")
                                loc.append(nameList[i])
                            }
                            locationText.text = loc.toString()
                        }
                    }
                })
    }
}
