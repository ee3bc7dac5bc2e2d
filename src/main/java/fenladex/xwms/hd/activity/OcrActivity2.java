/*
 * Declares an Activity subclass that adds no members of its own.
 */
package fenladex.xwms.hd.activity;

import android.app.Activity;

public final class OcrActivity2 extends Activity {
}
