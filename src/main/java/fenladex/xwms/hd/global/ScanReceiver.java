/*
 * Forwards each matching broadcast straight to CustomEditText.deliverScanResult without filtering,
 * so deciding which field gets the text happens there.
 */
package fenladex.xwms.hd.global;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import fenladex.xwms.hd.widget.CustomEditText;

/**
 * Takes the handheld scanner's results: the scanner broadcasts each code it reads as ACTION with
 * the text in EXTRA_DATA, and the focused scan field (CustomEditText.scanTarget) receives it.
 */
public class ScanReceiver extends BroadcastReceiver {
    public static final String ACTION = "fenladex.xwms.hd.SCAN_RESULT";
    public static final String EXTRA_DATA = "data";

    @Override
    public void onReceive(Context context, Intent intent) {
        // getStringExtra returns null when the broadcast lacks the extra, and that null is passed
        // on as is.
        CustomEditText.deliverScanResult(intent.getStringExtra(EXTRA_DATA));
    }

    /**
     * Registered for the whole life of the app; the scanner is another app, so the receiver is
     * exported.
     */
    public static void register(Context context) {
        IntentFilter filter = new IntentFilter(ACTION);
        // The flags overload and RECEIVER_EXPORTED exist from API level 33, so earlier versions
        // use the two-argument call.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(new ScanReceiver(), filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(new ScanReceiver(), filter);
        }
    }
}
