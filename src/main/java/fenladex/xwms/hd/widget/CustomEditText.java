/*
 * Text field fed by a handheld scanner and by a camera OCR screen. Two static weak references
 * choose the receiver: scanTarget follows the last field to gain focus and gets deliverScanResult
 * text, while ocrTarget is set by startOcr and gets onOcrComplete text. Results therefore reach
 * whichever field is current without keeping old views alive. A tap released over the right-hand
 * compound drawable starts OCR once a trigger is set. setOnKeyListener installs this view as the
 * real listener, which consumes codes listed in Config.pickAutoNext and passes the rest on; a scan
 * result also reaches that listener as an Enter key-up.
 */
package fenladex.xwms.hd.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatEditText;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import fenladex.warehouse.handheld.ResourceIds;
import fenladex.xwms.hd.base.inject.InjectOcr;
import fenladex.xwms.hd.global.Config;

import unnamed.Navigator;
import unnamed.OcrTrigger;
import unnamed.ScanResultReceiver;

public class CustomEditText extends AppCompatEditText implements OcrTrigger, ViewTreeObserver.OnGlobalLayoutListener, ScanResultReceiver, View.OnKeyListener {
    /**
     * Weak so a destroyed field can be collected; once it is, deliverScanResult drops the text.
     */
    public static Reference<CustomEditText> scanTarget;
    public static Reference<CustomEditText> ocrTarget;
    /**
     * Caller's listener saved by setOnKeyListener; the listener actually registered on the view is
     * this object.
     */
    public View.OnKeyListener keyListener;
    /**
     * Set only by enableScanMode and enableOcrMode; while it is null, onTouchEvent ignores the
     * icon and a tap never starts OCR.
     */
    public OcrTrigger ocrTrigger = null;
    public boolean scanEnabled = true;
    /**
     * Starts true, but initAttributes overwrites it from scanner_ocr1 (default false) whenever an
     * AttributeSet is given; the one-argument constructor leaves it true without adding the icon.
     */
    public boolean ocrEnabled = true;

    public static void deliverScanResult(String str) {
        Reference<CustomEditText> reference = scanTarget;
        if (reference != null && reference.get() != null) {
            scanTarget.get().onScanResult(str);
        }
    }

    @InjectOcr
    public static void onOcrComplete(String str) {
        if (str == null) {
            // A null result becomes empty text, which clears the field and puts the cursor at 0.
            str = "";
        }
        Reference<CustomEditText> reference = ocrTarget;
        if (reference != null && reference.get() != null) {
            ocrTarget.get().setText(str);
            ocrTarget.get().setSelection(str.length());
        }
    }

    public final boolean isBlockedKey(int keyCode) {
        // Linear scan of the configured codes; an empty list blocks nothing.
        for (Integer num : Config.pickAutoNext.getStatusCodes()) {
            if (num.intValue() == keyCode) {
                return true;
            }
        }
        return false;
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        setSingleLine();
        // 4 is EditorInfo.IME_ACTION_SEND, so the soft keyboard offers a send action.
        setImeOptions(4);
        if (attributeSet != null) {
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, ResourceIds.StyleableRes.scanner);
            if (obtainStyledAttributes != null) {
                this.ocrEnabled = obtainStyledAttributes.getBoolean(ResourceIds.StyleableRes.scanner_ocr1, false);
                obtainStyledAttributes.recycle();
                if (this.ocrEnabled) {
                    // Layout is observed so the shutter icon is added only after drawables and
                    // size exist. The listener runs once: setting the icon asks for a new layout
                    // pass, which would call it again.
                    getViewTreeObserver().addOnGlobalLayoutListener(this);
                }
            }
        }
    }

    public final void enableScanMode() {
        this.scanEnabled = true;
        this.ocrEnabled = false;
        this.ocrTrigger = this;
        // Index 2 is the right-hand drawable; an existing one is kept, and the shutter icon is
        // supplied only when the slot is empty.
        if (getCompoundDrawables()[2] == null) {
            Drawable drawable = getResources().getDrawable(ResourceIds.DrawableRes.ic_shutter, null);
            // setCompoundDrawables uses each drawable's bounds as they are, so bounds must be set
            // here or the icon has no size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
            return;
        }
        Drawable drawable2 = getCompoundDrawables()[2];
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable2, getCompoundDrawables()[3]);
    }

    public final void enableOcrMode() {
        this.scanEnabled = false;
        // Same icon handling as enableScanMode; the modes differ only in which flag is true, and
        // startOcr acts only when ocrEnabled is.
        this.ocrEnabled = true;
        this.ocrTrigger = this;
        if (getCompoundDrawables()[2] == null) {
            Drawable drawable = getResources().getDrawable(ResourceIds.DrawableRes.ic_shutter, null);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable, getCompoundDrawables()[3]);
            return;
        }
        Drawable drawable2 = getCompoundDrawables()[2];
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], drawable2, getCompoundDrawables()[3]);
    }

    @Override // unnamed.OcrTrigger
    public void startOcr() {
        if (this.ocrEnabled) {
            Context context = getContext();
            if (context != null && (context instanceof Activity)) {
                // Set before launching so onOcrComplete can find this field when the OCR screen
                // returns text.
                ocrTarget = new WeakReference(this);
                try {
                    // The OCR screen is looked up by class name; if the class is missing or the
                    // launch fails, the exception is swallowed and the tap does nothing, though
                    // ocrTarget already points here.
                    Navigator.startActivity((Activity) context, Class.forName("fenladex.ocrlib.OcrActivity"));
                } catch (Exception unused) {
                }
            }
        }
    }

    @Override
    public void onScanResult(String str) {
        // Null or empty scans are ignored and leave the text unchanged.
        if (!TextUtils.isEmpty(str)) {
            setText(str);
            setSelection(str.length());
            View.OnKeyListener onKeyListener = this.keyListener;
            if (onKeyListener != null) {
                // Reports the scan as an Enter (code 66) key-up, the event a typed Enter release
                // would give; this call goes straight to keyListener and skips the isBlockedKey
                // check in onKey.
                onKeyListener.onKey(this, 66, new KeyEvent(1, 66));
            }
        }
    }

    /**
     * The focused field is the one the scanner fills.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Losing focus does not clear scanTarget, so the last focused field stays the target until
        // another one gains focus.
        if (focused) {
            scanTarget = new WeakReference(this);
        }
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Checked again because setOcrEnable(false) may have run before the first layout.
        if (this.ocrEnabled) {
            enableOcrMode();
        }
    }

    @Override // android.view.View.OnKeyListener
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        View.OnKeyListener onKeyListener = this.keyListener;
        if (onKeyListener == null) {
            // With no caller listener the key is left to normal handling, even a blocked code.
            return false;
        }
        if (isBlockedKey(keyCode)) {
            // Blocked codes are consumed, so neither the caller's listener nor the field's own key
            // handling sees them.
            return true;
        }
        return onKeyListener.onKey(view, keyCode, keyEvent);
    }

    @Override // androidx.appcompat.widget.AppCompatEditText, android.widget.TextView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP, so OCR starts on release, not on press.
        if ((this.scanEnabled || this.ocrEnabled) && this.ocrTrigger != null && motionEvent.getAction() == 1) {
            if (getCompoundDrawables()[2] == null) {
                return super.onTouchEvent(motionEvent);
            }
            // Touch released over the right-hand drawable
            if (motionEvent.getX() > ((float) ((getWidth() - getPaddingRight()) - getCompoundDrawables()[2].getIntrinsicWidth()))) {
                this.ocrTrigger.startOcr();
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public void setOcrEnable(boolean enable) {
        this.ocrEnabled = enable;
        if (enable) {
            enableOcrMode();
            return;
        }
        // Turning OCR off clears the trigger and removes only the right-hand drawable, keeping the
        // other three; scanEnabled stays as it was, but taps no longer reach startOcr.
        this.ocrTrigger = null;
        this.ocrEnabled = false;
        setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], null, getCompoundDrawables()[3]);
    }

    @Override // android.view.View
    public void setOnKeyListener(View.OnKeyListener onKeyListener) {
        this.keyListener = onKeyListener;
        // Registers this view so onKey can filter blocked codes before the caller's listener runs.
        super.setOnKeyListener(this);
    }

    public void setScanable(boolean scanable) {
    }

    public CustomEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public CustomEditText(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initAttributes(context, attributeSet);
    }

    public CustomEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initAttributes(context, attributeSet);
    }
}
