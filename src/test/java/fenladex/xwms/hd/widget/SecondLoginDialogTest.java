/*
 * Opens SecondLoginDialog for a signed-in admin and tries three logins. The same user gets the
 * string-resource refusal. A wrong password gets the server's failure text and leaves the dialog
 * open. A different valid user closes the dialog and is kept in ServiceLocator under the
 * ReceiptKeys second-user keys.
 */
package fenladex.xwms.hd.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;
import unnamed.ReceiptKeys;
import unnamed.ServiceLocator;

/** J28: the second-user check refuses the signed-in user and a wrong password, and keeps another valid user. */
public class SecondLoginDialogTest extends AppTest {

    @Test
    public void acceptsOnlyAnotherValidUser() {
        MainActivity main = signIn("admin", "admin123");
        AlertDialog dialog = new SecondLoginDialog().creat(main);
        dialog.show();

        login(dialog, "admin", "admin123");
        assertEquals(main.getString(R.string.cannot_be_the_current_user), lastToast());
        login(dialog, "picker", "wrong");
        // This refusal is awaited rather than asserted at once, because its text is the one the
        // server's second-user check fails with.
        waitUntil("the refusal", () -> "user or password is wrong".equals(lastToast()));
        assertTrue(dialog.isShowing());

        login(dialog, "picker", "picker123");
        waitUntil("the dialog to close", () -> !dialog.isShowing());
        assertEquals("picker", ServiceLocator.instance().get(ReceiptKeys.secondUser));
        assertEquals("picker123", ServiceLocator.instance().get(ReceiptKeys.secondPassword));
    }

    private static void login(AlertDialog dialog, String user, String password) {
        ((EditText) dialog.findViewById(R.id.user)).setText(user);
        ((EditText) dialog.findViewById(R.id.pwd)).setText(password);
        dialog.findViewById(R.id.login).performClick();
        // Runs what the click posted to the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
