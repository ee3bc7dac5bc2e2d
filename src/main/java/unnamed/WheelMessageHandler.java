/*
 * Routes messages by their what code to the wheel view: a redraw, a fling scroll or the
 * item-selected callback. Other codes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.contrarywind.view.WheelView;

public final class WheelMessageHandler extends Handler {
    public static final int INVALIDATE_WHAT = 1000;
    public static final int FLING_WHAT = 2000;
    public static final int ITEM_SELECTED_WHAT = 3000;
    public final WheelView wheelView;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so this must be
     * built on a thread that has one.
     */
    public WheelMessageHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == INVALIDATE_WHAT) {
            wheelView.invalidate();
        } else if (msg.what == FLING_WHAT) {
            wheelView.smoothScroll(WheelView.ACTION.FLING);
        } else if (msg.what == ITEM_SELECTED_WHAT) {
            wheelView.onItemSelected();
        }
    }
}
