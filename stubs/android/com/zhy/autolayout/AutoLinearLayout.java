// Stand-in for com.zhy:autolayout (AutoLayout by hongyangAndroid), class com.zhy.autolayout.AutoLinearLayout;
// that library is not served by any registry. Only what the app uses: a LinearLayout with the four
// View constructors. Sizes are scaled by the app through AutoUtils, not here.
package com.zhy.autolayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Has no onMeasure override, so child attributes are not rescaled as the library's
 * AutoLinearLayout does.
 */
public class AutoLinearLayout extends LinearLayout {
    public AutoLinearLayout(Context context) {
        super(context);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
