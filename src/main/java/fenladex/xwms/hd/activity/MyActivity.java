/*
 * Shows a multi-select drop-down of the numbers 1 to 20 when the confirmToNext image is tapped.
 * The spinner is built only on the first tap, anchored to the container view, and kept in a field
 * so later taps reuse it. Each tap then resets the items and opens the drop-down, and selection
 * changes go to a SelectionListener.
 */
package fenladex.xwms.hd.activity;

import android.view.View;
import android.widget.ImageView;

import kotlin.collections.CollectionsKt;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.base.BaseKtActivity;
import fenladex.xwms.hd.widget.MultiSpinner;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.Nullable;

public final class MyActivity extends BaseKtActivity {
    
    @Nullable
    public MultiSpinner spinner;
    
    @Nullable
    public String scanCode;
    
    public long lastClickTime;
    
    /**
     * Static so the click lambda in initData can call it with the activity; the clicked view
     * argument is not read.
     */
    public static final void onConfirmToNextClick(MyActivity activity, View model) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only the first tap builds the spinner; after that the field is set and construction is
        // skipped.
        if (activity.spinner == null) {
            View findViewById = activity.findViewById(R.id.container);
            Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
            MultiSpinner multiSpinner = new MultiSpinner(activity, findViewById);
            activity.spinner = multiSpinner;
            multiSpinner.setSelectionCallback(new SelectionListener());
        }
        MultiSpinner multiSpinner2 = activity.spinner;
        if (multiSpinner2 != null) {
            // The items are replaced on every tap, so the drop-down always shows the same twenty
            // entries.
            multiSpinner2.setItems(CollectionsKt.listOf(new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"}));
        }
        MultiSpinner multiSpinner3 = activity.spinner;
        if (multiSpinner3 != null) {
            multiSpinner3.showDropDown();
        }
    }
    
    @Override
    public void initData() {
        ((ImageView) findViewById(R.id.confirmToNext)).setOnClickListener(view -> onConfirmToNextClick(this, view));
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.myview;
    }
}
