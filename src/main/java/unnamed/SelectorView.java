/*
 * Wraps an inflated row of a left caption, a right value text and an arrow image, and turns the
 * right text into a drop-down over a list of strings. Nothing opens until showOptions is called
 * with a non-empty list: it creates the OptionPopup once, refills it, and wires a click on the
 * right text to onArrowClicked, which sets the unfold icon and shows the popup. Picking item n
 * goes through onItemChosen, which writes options[n] into the right text, dismisses the popup and
 * passes n to the callback; onPopupDismissed sets the fold icon back. The popup object is kept and
 * reused by later calls.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import fenladex.warehouse.handheld.ResourceIds;

public final class SelectorView {
    @NotNull
    public final Context context;
    @Nullable
    public OptionPopup popup;
    @NotNull
    public final TextView leftText;
    @NotNull
    public final TextView rightText;
    @NotNull
    public final ImageView arrowImage;
    @NotNull
    public final View rootView;

    /**
     * Resolves the string resource through Strings.getString and delegates to the String
     * constructor.
     */
    public SelectorView(@Nullable Context context, @StringRes int leftText, @Nullable String rightText) {
        this(context, Strings.getString(leftText), rightText);
    }

    public SelectorView(
            @Nullable Context context,
            @Nullable String leftText,
            @Nullable String rightText
    ) {
        super();
        // Despite the @Nullable annotation, a null context throws here before anything is
        // inflated.
        Intrinsics.checkNotNull(context);
        final View inflate = LayoutInflater.from(context)
                .inflate(ResourceIds.LayoutRes2.view_custom_select, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.rootView = inflate;
        final View findViewById = this.rootView.findViewById(ResourceIds.IdRes.left);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.leftText = (TextView) findViewById;
        final View findViewById2 = this.rootView.findViewById(ResourceIds.IdRes.right);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.rightText = (TextView) findViewById2;
        final View findViewById3 = this.rootView.findViewById(ResourceIds.IdRes.arrow);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.arrowImage = (ImageView) findViewById3;
        this.leftText.setText(leftText);
        this.rightText.setText(rightText);
        this.context = context;
    }

    @NotNull
    public final TextView getLeftText() {
        return this.leftText;
    }

    @NotNull
    public final TextView getRightText() {
        return this.rightText;
    }

    @NotNull
    public final ImageView getArrowImage() {
        return this.arrowImage;
    }

    @NotNull
    public final View getRootView() {
        return this.rootView;
    }

    /**
     * A null or empty list returns at once, leaving any earlier popup contents and listeners as
     * they were.
     */
    public final void showOptions(@Nullable List<String> options, @NotNull Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "c");
        if (options == null) {
            return;
        }
        if (options.size() == 0) {
            return;
        }
        // Created once, with rightText passed along with the context; later calls reuse it.
        if (this.popup == null) {
            this.popup = new OptionPopup(this.context, this.rightText);
        }
        OptionPopup optionPopup = this.popup;
        Intrinsics.checkNotNull(optionPopup);
        optionPopup.clear();
        OptionPopup optionPopup2 = this.popup;
        Intrinsics.checkNotNull(optionPopup2);
        optionPopup2.setItems(options);
        // Only rightText gets a click listener here; the arrow image gets none from this class.
        this.rightText.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                SelectorView.onArrowClicked(SelectorView.this, view);
            }
        });
        OptionPopup optionPopup3 = this.popup;
        if (optionPopup3 != null) {
            // Each call sets the item and dismiss handlers again, capturing this call's options
            // and callback.
            optionPopup3.setOnItemSelected(n -> onItemChosen(this, options, callback, n));
        }
        OptionPopup popup = this.popup;
        if (popup != null) {
            popup.setOnDismissListener(() -> onPopupDismissed(this));
        }
    }

    public static final void onArrowClicked(final SelectorView selectorView, final View view) {
        Intrinsics.checkNotNullParameter(selectorView, "selectorView");
        selectorView.arrowImage.setImageResource(ResourceIds.DrawableRes.more_unfold);
        if (selectorView.popup != null) {
            final OptionPopup popup = selectorView.popup;
            Intrinsics.checkNotNull(popup);
            popup.show();
        }
    }

    /**
     * The text is set and the popup dismissed before the callback runs, so the callback already
     * sees options[n] in rightText.
     */
    public static final void onItemChosen(final SelectorView selectorView, final List list, final Function1 callback, final int n) {
        Intrinsics.checkNotNullParameter(selectorView, "selectorView");
        Intrinsics.checkNotNullParameter(callback, "$c");
        selectorView.rightText.setText((CharSequence) list.get(n));
        final OptionPopup popup = selectorView.popup;
        if (popup != null) {
            popup.dismiss();
        }
        callback.invoke(n);
    }

    /**
     * Restores the fold icon that onArrowClicked replaced with the unfold one.
     */
    public static final void onPopupDismissed(final SelectorView selectorView) {
        Intrinsics.checkNotNullParameter(selectorView, "selectorView");
        selectorView.arrowImage.setImageResource(ResourceIds.DrawableRes.more_fold);
    }
}
