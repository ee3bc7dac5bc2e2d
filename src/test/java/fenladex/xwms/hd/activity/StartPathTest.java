/*
 * Drives the app from sign-in onward: password, SMS-code, directory and web-verification sign-ins,
 * the business menu, choosing the current warehouse, the update offer and logout. Each test
 * reaches MainActivity through signIn or the login screen, then checks the screen and the server
 * tables (auth_session, sms_code, nc_verification, apk_version). The tab and warehouse are statics
 * of MainActivity.Companion that outlive a test, so the @After method resets them, and settle is
 * used where a check must follow every request and its reply.
 */
package fenladex.xwms.hd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.blindReceipt.BlindCheckInPrefActivity;
import fenladex.xwms.hd.fragments.UserInfoF;
import fenladex.xwms.hd.fragments.YewuF;
import unnamed.ActivityStack;
import unnamed.HttpClientHolder;
import unnamed.JsBridge;
import unnamed.ServiceLocator;

/** J01 sign-in, J02 web verification, J03 business menu, J04 warehouse choice, J05 update check, J06 logout. */
public class StartPathTest extends AppTest {

    /** The tab and warehouse live in statics, which a new app process would start without. */
    @After
    public void forgetTabAndWarehouse() {
        // Resetting to the business tab and no warehouse gives each test the state of a first
        // start; aUserWithoutWarehouseIsTold asserts the warehouse is null and would otherwise see
        // one left by an earlier test.
        MainActivity.Companion.setYewuSelected(true);
        MainActivity.Companion.setCurrentWarehouse(null);
    }

    @Test
    public void signInShowsTheMenuAndAnEntryOpensItsFlow() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Receipt"));
        String menu = screenText(main);
        for (String entry : new String[]{"Print box label", "Blind receipt", "Cancel receipt", "Quick putaway"}) {
            assertTrue(entry + " in " + menu, menu.contains(entry));
        }
        // the portrait set: 13 entries less the landscape-only multi-owner picking
        assertEquals(12, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(menu.contains("Main warehouse")); // the default warehouse titles the menu
        // Exactly one active session row for admin shows that sign-in opened a session.
        assertEquals(1, server.query("SELECT * FROM auth_session a WHERE a.user = 'admin' AND active = 1").size());
        tap(main, "Blind receipt");
        next(main, BlindCheckInPrefActivity.class);
    }

    @Test
    public void emptyFieldsAndAWrongPasswordKeepTheUserAtSignIn() {
        LoginActivity login = start(LoginActivity.class);
        // With both fields empty the click must leave focus in the account field; with only the
        // account typed, focus must move to the password.
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(login.findViewById(R.id.useraccount).hasFocus());
        type(login, R.id.useraccount, "admin");
        login.findViewById(R.id.btnLogin).performClick();
        assertTrue(login.findViewById(R.id.password).hasFocus());
        type(login, R.id.password, "wrong");
        login.findViewById(R.id.btnLogin).performClick();
        // The wrong password does reach the server, whose error text comes back as the toast.
        waitUntil("the server's answer", () -> "user or password is wrong".equals(lastToast()));
        // No started activity and no session row together show the failed sign-in left the user on
        // this screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertTrue(server.query("SELECT * FROM auth_session").isEmpty());
    }

    @Test
    public void smsUserSignsInWithTheCodeSentToThePhone() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.useraccount, "smsuser");
        type(login, R.id.password, "sms123");
        login.findViewById(R.id.btnLogin).performClick();
        waitUntil("the code dialog", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The send button asks the server for a code; the test then reads the code the server
        // recorded for smsuser and types it.
        dialog.findViewById(R.id.send).performClick();
        waitUntil("the SMS", () -> server.lastSmsCode("smsuser") != null);
        ((EditText) dialog.findViewById(R.id.verify)).setText(server.lastSmsCode("smsuser"));
        dialog.findViewById(R.id.login).performClick();
        next(login, MainActivity.class);
        assertFalse(dialog.isShowing());
        assertEquals(1, server.query("SELECT * FROM sms_code WHERE used = 1").size());
    }

    @Test
    public void ldapUserSignsInThroughTheDirectory() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.useraccount, "ldapuser");
        type(login, R.id.password, "ldap123");
        // The directory option is switched on before the login click so the credentials go that
        // way.
        login.findViewById(R.id.idap).performClick();
        login.findViewById(R.id.btnLogin).performClick();
        MainActivity main = next(login, MainActivity.class);
        waitUntil("the menu", () -> screenText(main).contains("North warehouse")); // ldapuser's default
        assertEquals("ldapuser", ServiceLocator.instance().currentUser().getSession().getUser());
    }

    @Test
    public void choosingWH02MakesItTheCurrentWarehouse() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Receipt"));
        main.findViewById(R.id.wode).performClick();
        waitUntil("the Mine tab", () -> main.findFragment(UserInfoF.class) != null);
        RecyclerView list = main.findFragment(UserInfoF.class).getView().findViewById(R.id.recyclerView);
        // The Mine tab lists two warehouses for admin; typing WH02 filters the list to one before
        // the tap.
        waitUntil("the warehouses", () -> list.getAdapter().getItemCount() == 2);
        type(main, R.id.editText, "WH02");
        waitUntil("the search", () -> list.getAdapter().getItemCount() == 1);
        tap(main, "North warehouse");
        // The choice must land in three places: the MainActivity static, the warehouse JSON in
        // ServiceLocator and the config shared preferences, which persist across restarts.
        assertEquals("WH02", MainActivity.Companion.getCurrentWarehouse().getCode());
        assertEquals("{\"warehouse\":\"WH02\"}", ServiceLocator.instance().getWarehouseJson());
        assertEquals("WH02", main.getSharedPreferences("config", Context.MODE_PRIVATE).getString("k&s5", null));
        main.findViewById(R.id.yewu).performClick();
        assertEquals("North warehouse", main.findFragment(YewuF.class).toolbar.titleText.getText().toString());
    }

    @Test
    public void aUserWithoutWarehouseIsTold() {
        signIn("nowh", "nowh123");
        waitUntil("the message", () -> "No warehouse permission".equals(lastToast()));
        assertNull(MainActivity.Companion.getCurrentWarehouse());
    }

    @Test
    public void aNewerVersionOffersTheUpdateAndTheCurrentOneNothing() {
        signIn("admin", "admin123");
        // Waiting for all requests first gives the no-dialog check its meaning; without it the
        // check could pass only because the update check had not answered yet.
        settle();
        assertNull(ShadowDialog.getLatestDialog());
        // An apk_version row gives the server a package to offer, and the MainActivity started
        // next checks again.
        server.query("INSERT INTO apk_version (versionCode, fileName, content) VALUES (?, ?, ?)",
                281, "wms-rf-2.8.1.apk", new byte[]{1, 2, 3});
        MainActivity main = start(MainActivity.class);
        waitUntil("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Update", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        // Accepting the offer must hand the package to the system installer as a view intent with
        // the APK MIME type.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the installer", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToSignIn() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Receipt"));
        main.findViewById(R.id.wode).performClick();
        waitUntil("the Mine tab", () -> main.findViewById(R.id.logOut) != null);
        main.findViewById(R.id.logOut).performClick();
        LoginActivity login = next(main, LoginActivity.class);
        assertTrue(main.isFinishing());
        assertNull(ServiceLocator.instance().currentUser());
        assertEquals(0, server.query("SELECT * FROM auth_session WHERE active = 1").size());
        // Settling first lets any request the login screen starts run before the last checks; the
        // account field keeps admin while no MainActivity follows, so the cleared token was not
        // used to sign in.
        settle();
        assertEquals("admin", ((EditText) login.findViewById(R.id.useraccount)).getText().toString());
        assertNull(shadowOf(login).peekNextStartedActivity()); // no sign-in with the cleared token
    }

    @Test
    public void theVerificationPageShowsAloneAndItsValuesGoWithTheSignInAgain() throws Exception {
        // ActivityStack, which the page's bridge uses, is hooked once per process (see ReplenishmentTest).
        RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(ActivityStack.INSTANCE);
        // Unregistering before registering leaves exactly one copy of the ActivityStack callbacks
        // on this application, whatever earlier tests left.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.INSTANCE);
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.useraccount, "admin");
        type(login, R.id.password, "admin123");
        login.showVerifyFragment();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, login.getSupportFragmentManager().getFragments().size());
        assertNull(login.findViewById(R.id.btnLogin));
        // The page as the WebView loads it reports success with its session id and token.
        WebView web = login.findViewById(R.id.webView);
        // The shadow WebView runs no script, so the test fetches the loaded page itself and pulls
        // the session id and token out of its onVerified call.
        String page = new String(new URL(shadowOf(web).getLastLoadedUrl()).openStream().readAllBytes(), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("onVerified\\('([^']+)', '([^']+)'\\)").matcher(page);
        assertTrue(m.find());
        ((JsBridge) shadowOf(web).getJavascriptInterface("js2JavaInterface")).onVerified(m.group(1), m.group(2));
        next(login, MainActivity.class);
        // The verification row for this token ends up used by admin, which shows the token went
        // along with the sign-in.
        assertEquals(1, server.query("SELECT * FROM nc_verification WHERE usedBy = 'admin' AND token = ?", m.group(2)).size());
    }

    /** Waits until the app has no request under way and its replies have been handled. */
    private void settle() {
        // Polls the shared HTTP client's dispatcher until no call is running, then idles the main
        // looper so reply callbacks posted there have run too.
        waitUntil("the requests", () -> HttpClientHolder.getInstance().getDispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
