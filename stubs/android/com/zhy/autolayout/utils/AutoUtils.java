// Stand-in for com.zhy:autolayout (AutoLayout by hongyangAndroid), class com.zhy.autolayout.utils.AutoUtils;
// that library is not served by any registry. Sizes in the app's code are "design pixels" of a
// design screen (480 x 800); they are scaled to the real screen: widths by the width ratio,
// heights and text sizes by the height ratio.
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class AutoUtils {
    /**
     * Fixed here; the library reads the design width and height from meta-data in the app's
     * manifest.
     */
    private static final int designWidth = 480;
    private static final int designHeight = 800;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getPercentWidthSize(int val) {
        return (int) ((long) val * metrics().widthPixels / designWidth);
    }

    public static int getPercentHeightSize(int val) {
        return (int) ((long) val * metrics().heightPixels / designHeight);
    }

    /** One design pixel in height, never less than one real pixel. */
    public static int getPercentHeight1px() {
        return Math.max(1, getPercentHeightSize(1));
    }

    /** Scales the view's layout width and height (fixed sizes only, not MATCH/WRAP). */
    public static void autoSize(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) return;
        if (lp.width > 0) lp.width = getPercentWidthSize(lp.width);
        if (lp.height > 0) lp.height = getPercentHeightSize(lp.height);
        view.setLayoutParams(lp);
    }

    /** Scales the view's margins: left/right by width, top/bottom by height. */
    public static void autoMargin(View view) {
        if (!(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        lp.leftMargin = getPercentWidthSize(lp.leftMargin);
        lp.rightMargin = getPercentWidthSize(lp.rightMargin);
        lp.topMargin = getPercentHeightSize(lp.topMargin);
        lp.bottomMargin = getPercentHeightSize(lp.bottomMargin);
        view.setLayoutParams(lp);
    }

    /** Scales the pixel text size of a TextView (Buttons included) by height. */
    public static void autoTextSize(View view) {
        if (!(view instanceof TextView)) return;
        TextView textView = (TextView) view;
        int size = getPercentHeightSize((int) textView.getTextSize());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
