/*
 * Reserves and paints a divider below every list row except the last. getItemOffsets leaves height
 * pixels of space under each such row, and onDraw fills a strip of that height across the width
 * inside the list's padding.
 */
package fenladex.xwms.hd.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws a one-pixel line between the rows of a vertical list (none after the last row), in the
 * given colour ("#rrggbb"), light grey by default.
 */
class RecyclerViewDivider(context: Context, color: String = "#e1e1e1") : RecyclerView.ItemDecoration() {
    private val paint = Paint().apply { this.color = Color.parseColor(color) }
    private val height = 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        // The range 0 until count - 1 excludes both the last row and the -1 position of a view
        // that is not bound. With 5 items, rows 0 to 3 get the gap and row 4 gets none.
        outRect.set(0, 0, 0, if (position in 0 until count - 1) height else 0)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft.toFloat()
        val right = (parent.width - parent.paddingRight).toFloat()
        val count = parent.adapter?.itemCount ?: 0
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position < 0 || position >= count - 1) continue
            // When the bottom margin is zero, this strip lines up exactly with the gap that
            // getItemOffsets reserved.
            val top = child.bottom + (child.layoutParams as RecyclerView.LayoutParams).bottomMargin
            c.drawRect(left, top.toFloat(), right, (top + height).toFloat(), paint)
        }
    }
}
