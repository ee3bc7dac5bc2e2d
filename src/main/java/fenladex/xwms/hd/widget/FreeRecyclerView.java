/*
 * RecyclerView that takes a gesture over from its children once a move is more horizontal than
 * vertical. onInterceptTouchEvent keeps lastX and lastY as the reference point: set on
 * ACTION_DOWN, moved along by each mostly vertical ACTION_MOVE in isHorizontalMove, and reset to 0
 * on ACTION_UP.
 */
package fenladex.xwms.hd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class FreeRecyclerView extends RecyclerView {
    public float lastX = 0.0f;
    public float lastY = 0.0f;

    public FreeRecyclerView(Context context) {
        super(context);
    }

    public final boolean isHorizontalMove(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Example: down at (100, 100) and a move to (130, 110) give 30 against 10, so the move is
        // intercepted; a move to (105, 140) gives 5 against 40, so the reference becomes (105,
        // 140). Equal distances count as vertical.
        if (Math.abs(x - this.lastX) > Math.abs(y - this.lastY)) {
            return true;
        }
        this.lastX = x;
        this.lastY = y;
        return false;
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (motionEvent == null) {
            return super.onInterceptTouchEvent(null);
        }
        int action = motionEvent.getAction();
        boolean intercept = false;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    // Any other action, such as cancel, is never intercepted and leaves the
                    // reference point unchanged.
                    return false;
                }
                return isHorizontalMove(motionEvent);
            }
        } else {
            this.lastX = motionEvent.getX();
            this.lastY = motionEvent.getY();
            return false;
        }
        // A release clears the reference and is never intercepted.
        this.lastX = 0.0f;
        this.lastY = 0.0f;
        return intercept;
    }

    public FreeRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public FreeRecyclerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
