/*
 * Binds one pop-up list row: the text, and a check marker whose visibility is set per row.
 */
package fenladex.xwms.hd.widget.holder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseHolder

/**
 * Row of a pop-up choice list (layout popitem): the text in textView, and in imageView a check mark
 * that shows only on the chosen row.
 */
class Holder(itemView: View?) : BaseHolder(itemView) {
    /**
     * The nullable lookups let a null itemView, or a layout without these ids, pass through; the
     * setters then do nothing.
     */
    private val textView: TextView? = itemView?.findViewById(R.id.textView)
    private val imageView: ImageView? = itemView?.findViewById(R.id.imageView)

    fun setText(text: CharSequence?) {
        textView?.text = text
    }

    fun setChecked(checked: Boolean) {
        imageView?.visibility = if (checked) View.VISIBLE else View.INVISIBLE
    }
}
