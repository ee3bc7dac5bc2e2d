/*
 * Renders ReceiptDetailActivity.Data entries as a form. Position 0 gets an editable text field
 * whose edits flow into Data.value through ReceiptInputWatcher. Every other position gets a label
 * and a tappable value view that opens either an option popup built from
 * ReceiptDetailActivity.currentEntity or the entry's date picker. Each bind stores the view it
 * bound in Data.inputEdit.
 */
package fenladex.xwms.hd.activity.receipt

import android.text.TextWatcher
import androidx.databinding.ViewDataBinding
import fenladex.warehouse.handheld.ResourceIds
import fenladex.xwms.hd.base.typed.TypedAdapter
import fenladex.xwms.hd.databinding.ReceiptAttrItem2Binding
import fenladex.xwms.hd.databinding.ReceiptAttrItemBinding
import unnamed.OptionPopup
import unnamed.ViewUtils
import unnamed.onFocusLost

class ReceiptAttrAdapter(val activity: ReceiptDetailActivity) :
    TypedAdapter<ReceiptDetailActivity.Data>(activity) {

    /**
     * The layout depends only on position, not on Data.type, so bindItem's check on the binding
     * class also splits the rows at position 0.
     */
    override fun getLayoutRes(position: Int): Int {
        return if (position == 0) ResourceIds.LayoutRes2.receipt_attr_item else ResourceIds.LayoutRes2.receipt_attr_item2
    }

    override fun bindItem(
        position: Int,
        type: Int,
        binding: ViewDataBinding,
        t: ReceiptDetailActivity.Data
    ) {
        if (binding is ReceiptAttrItemBinding) {
            val b = binding
            // The watcher from the previous bind is kept in the field's tag. Removing it before
            // setText stops a recycled view from writing this entry's text into the Data it was
            // bound to before.
            val old = b.inputField.tag
            if (old is TextWatcher) {
                b.inputField.removeTextChangedListener(old)
            }
            b.inputField.setText(t.value)
            // A read-only field is disabled and gets no new watcher, so its Data.value keeps
            // whatever it held before.
            if (t.readOnly) {
                b.inputField.isEnabled = false
            } else {
                b.inputField.isEnabled = true
                val watcher = ReceiptInputWatcher(t)
                b.inputField.addTextChangedListener(watcher)
                b.inputField.tag = watcher
                val customWatcher = t.textWatcher
                // Removing the custom watcher before adding it keeps it from being attached twice
                // when the same view is bound again.
                if (customWatcher != null) {
                    b.inputField.removeTextChangedListener(customWatcher)
                    b.inputField.addTextChangedListener(customWatcher)
                }
                // When focus leaves, a value that passes verify leads to scrollToEditable with
                // this row's position; a value that fails verify runs the entry's call hook
                // instead.
                b.inputField.onFocusLost {
                    val value = ViewUtils.textOf(b.inputField)
                    if (t.verify(value)) {
                        activity.scrollToEditable(position)
                    } else {
                        t.call()
                    }
                }
            }
            b.label.text = t.label
            t.inputEdit = b.inputField
        } else if (binding is ReceiptAttrItem2Binding) {
            val b = binding
            b.titleView.text = t.label
            t.anchor = b.valueView
            // Type 2 rows pick from inventoryStsList; every other type on this layout opens the
            // Data's datePicker.
            if (2 == t.type) {
                val spinner = OptionPopup(activity, b.valueView).also { t.unitPicker = it }
                val info = ReceiptDetailActivity.currentEntity
                val stsList = info?.inventoryStsList ?: emptyList()
                spinner.setItems(stsList.map { it.description })
                spinner.setOnItemSelected { which ->
                    val selected = stsList[which]
                    t.value = selected?.identifier ?: ""
                    b.valueView.text = selected?.description ?: ""
                    spinner.dismiss()
                }
                b.valueView.setOnClickListener {
                    spinner.show()
                }
                // A stored identifier is shown by its description. If no entry in the current
                // inventoryStsList has that identifier, both value and the view's text are
                // cleared.
                val st = t.value
                if (!st.isNullOrEmpty()) {
                    val currentInfo = ReceiptDetailActivity.currentEntity
                    val stsList = currentInfo?.inventoryStsList ?: emptyList()
                    val match = stsList.firstOrNull { it.identifier == st }
                    if (match == null) {
                        t.value = ""
                        b.valueView.text = ""
                    } else
                        b.valueView.text = match.description
                }
                t.inputEdit = b.valueView
            } else {
                val st = t.value
                if (!st.isNullOrEmpty()) {
                    b.valueView.text = st
                }

                b.valueView.setOnClickListener {
                    // If datePicker is null, a tap does nothing.
                    t.datePicker?.show()
                }

                t.inputEdit = b.valueView
            }
        }
    }
}
