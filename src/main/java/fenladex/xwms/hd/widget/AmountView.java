/*
 * Compound quantity control: inflates view_amount into itself, keeps the CountInputView found
 * there and wires the decrease and increase buttons to it. Every public method forwards to that
 * input view, so count, range, step and maximum are held there and not here. Each constructor
 * calls initView, which has to run before any other method, because getEdittext throws
 * UninitializedPropertyAccessException while edittext is unset.
 */
package fenladex.xwms.hd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.math.BigDecimal;

import fenladex.warehouse.handheld.ResourceIds;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;

public final class AmountView extends LinearLayout {
    public CountInputView edittext;

    public AmountView(@NonNull Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "ctxt");
        initView(context);
    }

    /**
     * Static click targets used by the button lambdas; the clicked View is ignored and only the
     * owning AmountView is used.
     */
    public static final void onDecreaseClick(AmountView amountView, View view) {
        Intrinsics.checkNotNullParameter(amountView, "amountView");
        amountView.decrease();
    }

    public static final void onIncreaseClick(AmountView amountView, View view) {
        Intrinsics.checkNotNullParameter(amountView, "amountView");
        amountView.increase();
    }

    public final int clampCount(int count) {
        return getEdittext().getScaledCount(count);
    }

    public final void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes2.view_amount, this);
        View findViewById = inflate.findViewById(ResourceIds.IdRes.etAmount);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        // Stores the field that every other method reaches through getEdittext.
        setEdittext((CountInputView) findViewById);
        inflate.findViewById(ResourceIds.IdRes.btnDecrease).setOnClickListener(view -> onDecreaseClick(this, view));
        inflate.findViewById(ResourceIds.IdRes.btnIncrease).setOnClickListener(view -> onIncreaseClick(this, view));
    }

    public final boolean isInputEmpty() {
        return getEdittext().isInputEmpty();
    }

    public final int getCount() {
        return getEdittext().getInputCount();
    }

    @NonNull
    public final CountInputView getEdittext() {
        CountInputView countInputView = this.edittext;
        if (countInputView != null) {
            return countInputView;
        }
        // This call throws, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("edittext");
        return null;
    }

    public final void decrease() {
        getEdittext().decrementByOne();
    }

    public final void increase() {
        getEdittext().incrementByOne();
    }

    /**
     * Both bounds go unchanged to the input view's setCountWithRatio; nothing here checks them
     * against each other.
     */
    public final void setRange(int min, int max) {
        getEdittext().setCountWithRatio(min, max);
    }

    public final void setStep(int step) {
        getEdittext().setQtyRatio(step);
    }

    public final void setCount(int num) {
        getEdittext().setCount(num);
    }

    public final void setEdittext(@NonNull CountInputView countInputView) {
        Intrinsics.checkNotNullParameter(countInputView, "<set-?>");
        this.edittext = countInputView;
    }

    /**
     * A null maxCount makes the Kotlin check throw before anything is forwarded.
     */
    public final void setMaxCount(@NonNull BigDecimal maxCount) {
        Intrinsics.checkNotNullParameter(maxCount, "maxCount");
        getEdittext().setMaxCount(maxCount);
    }

    public AmountView(@NonNull Context context, @NonNull AttributeSet attr) {
        super(context, attr);
        Intrinsics.checkNotNullParameter(context, "ctxt");
        Intrinsics.checkNotNullParameter(attr, "attrs");
        initView(context);
    }

    public AmountView(@NonNull Context context, @NonNull AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        Intrinsics.checkNotNullParameter(context, "ctxt");
        Intrinsics.checkNotNullParameter(attr, "attrs");
        initView(context);
    }
}
