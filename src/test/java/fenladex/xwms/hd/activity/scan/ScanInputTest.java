/*
 * Checks that scanner and OCR input both end up in the focused code field of the receipt screen
 * reached from the menu. An empty scan leaves the field and the screen as they are. A touch on the
 * field's right-hand icon opens OcrActivity, whose text fills the field. A non-empty scan fills
 * the field and submits it, opening the receipt's line list.
 */
package fenladex.xwms.hd.activity.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import device.Scanner;
import fenladex.ocrlib.OcrActivity;
import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.activity.cancel.ListActivity;
import fenladex.xwms.hd.activity.cancel.ReceiptCodeActivity;
import fenladex.xwms.hd.widget.CustomEditText;

/** J22: scanner and OCR input into the focused field of a screen opened from the menu. */
public class ScanInputTest extends AppTest {

    @Test
    public void scanAndOcrFillTheFocusedField() {
        MainActivity main = signIn("admin", "admin123");
        // The menu text comes from resources, so the test matches what the current locale shows.
        String menu = main.getString(R.string.cancle_receipt);
        waitUntil("the menu", () -> screenText(main).contains(menu));
        // find() returns the text view inside the menu cell; climbing to the RecyclerView's direct
        // child reaches the item view that takes the click.
        View cell = find(main.getWindow().getDecorView(), menu);
        while (!(cell.getParent() instanceof RecyclerView)) cell = (View) cell.getParent();
        cell.performClick();
        ReceiptCodeActivity screen = next(main, ReceiptCodeActivity.class);
        CustomEditText field = screen.findViewById(R.id.editText);
        // Scanner input goes to the focused field, so focus is set first.
        field.requestFocus();

        // An empty scan changes nothing and does not submit.
        field.setText("RCV");
        Scanner.scan(screen, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("RCV", field.getText().toString());
        // The empty scan started no activity.
        assertNull(shadowOf(screen).peekNextStartedActivity());

        // The code field shows the shutter icon; it opens the OCR camera, whose text lands in the field.
        assertNotNull(field.getCompoundDrawables()[2]);
        // OcrActivity.text is set before the OCR screen opens, and the field then shows this
        // value.
        OcrActivity.text = "RCV0002";
        long t = SystemClock.uptimeMillis();
        // An ACTION_UP at x = width - 1, y = 1 is aimed at the right-hand icon.
        field.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, field.getWidth() - 1, 1, 0));
        next(screen, OcrActivity.class);
        assertEquals("RCV0002", field.getText().toString());

        // A scan fills the field and submits it as Enter does: the receipt's lines are listed.
        Scanner.scan(screen, "RCV0001");
        ListActivity list = next(screen, ListActivity.class);
        waitUntil("the receipt lines", () -> screenText(list).contains("SKU1001"));
    }

    /**
     * Searches depth-first: the view itself is checked first, then each child in order. The first
     * exact text match wins, and null means none.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }
}
