/*
 * Watches layout passes and scrolls the anchor into view each time the window's visible height
 * changes.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

/**
 * Keeps a form's anchor view (the bottom of the sign-in form) on screen: whenever the visible part
 * of the window changes, as when the soft keyboard opens, the anchor is scrolled into view.
 */
class AnchorBinder {
    /**
     * This starts at 0, so the first layout pass always scrolls once.
     */
    private var visibleHeight = 0

    fun bind(anchor: View) {
        anchor.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            anchor.rootView.getWindowVisibleDisplayFrame(frame)
            // Layout passes happen often; comparing heights skips everything except real changes,
            // such as the keyboard opening or closing.
            if (frame.height() == visibleHeight) return@OnGlobalLayoutListener
            visibleHeight = frame.height()
            anchor.requestRectangleOnScreen(Rect(0, 0, anchor.width, anchor.height), false)
        })
    }
}
