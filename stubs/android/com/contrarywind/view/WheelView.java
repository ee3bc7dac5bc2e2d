// Stand-in for com.contrarywind:wheelview (Android-PickerView by Bigkoo/contrarywind), class
// com.contrarywind.view.WheelView; that library is not served by any registry. Only what the app's
// unnamed.WheelMessageHandler and unnamed.PickerConfig use: the wheel is inflated by the picker
// layouts, shows no items, and has nothing to settle on or report.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class WheelView extends View {
    public enum ACTION {FLING}

    public enum DividerType {FILL}

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Settles the wheel after a fling: it is drawn again at rest. */
    public void smoothScroll(ACTION action) {
        // Only redraws; the library's smoothScroll starts a timed scroll that settles on the
        // nearest item.
        invalidate();
    }

    /** No listener can be set, so a selection goes to no one. */
    public final void onItemSelected() {
    }
}
