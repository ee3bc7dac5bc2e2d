package fenladex.xwms.hd.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.annotation.NonNull;

/**
 * Dialog the user cannot dismiss: the back key, outside touches and every other key are blocked.
 * It closes only through code.
 */
public class AlertDialog extends androidx.appcompat.app.AlertDialog {

    /**
     * Creates a dialog window that uses the default dialog theme.
     *
     * @param context The Context the dialog is to run in.
     */
    public AlertDialog(Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The cancelable argument is overridden right away, so this constructor never produces a
     * cancelable dialog.
     */
    public AlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // Consuming every key event keeps the back key from closing the dialog, and keeps hardware
        // or scanner keys from reaching its views.
        return true;
    }
}
