// Stand-in for the handheld's barcode scanner, a device: it "reads" the code it is given and hands
// it to the app the way the scanner does, as a broadcast (fenladex.xwms.hd.global.ScanReceiver's
// action, the text in its extra).
package device;

import android.content.Context;
import android.content.Intent;

import fenladex.xwms.hd.global.ScanReceiver;

public final class Scanner {
    private Scanner() {
    }

    public static void scan(Context context, String code) {
        context.sendBroadcast(new Intent(ScanReceiver.ACTION).putExtra(ScanReceiver.EXTRA_DATA, code));
    }
}
