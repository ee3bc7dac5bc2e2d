/*
 * Starts a WmsStubServer before every test and stops it after, points the app at it through
 * wms.baseUrl, clears the chosen warehouse and grants the manifest's permissions. Activities are
 * built through Robolectric controllers kept in started, so stopBackend can take each screen still
 * running through pause, stop and destroy; back and closed do this for one screen and drop it from
 * the list. Helpers that act on the UI drain the main looper afterwards, and waitUntil polls with
 * real sleeps so results from network threads can reach the main thread.
 */
package fenladex.xwms.hd;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.activity.LoginActivity;
import fenladex.xwms.hd.activity.MainActivity;
import wmsstub.WmsStubServer;

/**
 * Base of the job tests: a fresh stand-in backend for each test, the app pointed at it, the
 * permissions granted as the user would, and helpers that drive screens as a user does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected WmsStubServer server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // A new server for every test, stopped in stopBackend, so nothing one test leaves on it
        // reaches the next.
        server = WmsStubServer.start(0);
        System.setProperty("wms.baseUrl", server.baseUrl());
        MainActivity.Companion.setCurrentWarehouse(null); // as in a new process: the warehouse a test chose does not carry over
        Application app = RuntimeEnvironment.getApplication();
        // Grants everything the manifest requests, so no screen stops at a permission check.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // A fixed ANDROID_ID gives every test the same device id.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
    }

    @After
    public void stopBackend() {
        // Controllers are torn down in start order; one the app already finished may throw, which
        // is ignored so the server is still stopped.
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        server.stop();
    }

    /** Runs the main looper until the condition holds, letting network threads deliver meanwhile. */
    protected void waitUntil(String what, BooleanSupplier condition) {
        // A 15-second deadline. Each round drains the looper, checks, then sleeps 20 ms so
        // background threads can run, so a condition that is already true returns after the first
        // idle.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    protected <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup runs the lifecycle through resume; the controller is kept so the activity can be
        // destroyed later.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The screen that {@code from} opened next, started as the system would start it. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> cls) {
        // The wait is for any started intent with a component; the loop then takes intents off the
        // queue, dropping those for other classes, until the one for cls.
        waitUntil(cls.getSimpleName() + " to be opened", () -> peekStarted(from, cls));
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (!intent.getComponent().getClassName().equals(cls.getName())) {
            intent = shadowOf(from).getNextStartedActivity();
        }
        // Robolectric only records started intents, so the screen is built here as a new
        // controlled activity.
        return start(cls, intent);
    }

    private boolean peekStarted(Activity from, Class<?> cls) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return intent != null && intent.getComponent() != null;
    }

    /** Signs in through the login screen and returns the main screen it opens. */
    protected MainActivity signIn(String user, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.useraccount, user);
        type(login, R.id.password, password);
        // performClick runs the login handler; next then waits for the MainActivity it opens.
        login.findViewById(R.id.btnLogin).performClick();
        return next(login, MainActivity.class);
    }

    protected void type(Activity activity, int id, String text) {
        EditText edit = activity.findViewById(id);
        // A missing view fails with the id's resource name instead of a NullPointerException in
        // setText.
        assertNotNull("no field " + activity.getResources().getResourceEntryName(id), edit);
        edit.setText(text);
    }

    /** Types into a field and presses Enter, as the scanner does after a code. */
    protected void scan(Activity activity, int id, String text) {
        type(activity, id, text);
        EditText edit = activity.findViewById(id);
        edit.requestFocus();
        // DOWN then UP, like a key press, because handlers such as setOnEnterListener run their
        // work on the key-up.
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Presses a button of the screen and lets the main thread handle what it posts (toasts, requests). */
    protected void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Leaves a screen with Back; the system then destroys the finished screen. */
    protected void back(Activity activity) {
        // onBackPressed lets the screen handle Back; the controller's pause, stop and destroy then
        // run its teardown as the system would.
        activity.onBackPressed();
        for (ActivityController<?> c : started) {
            if (c.get() == activity) c.pause().stop().destroy();
        }
        // Dropped from started so stopBackend does not destroy it a second time.
        started.removeIf(c -> c.get() == activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app finished the screen, then lets the system destroy it (its onDestroy runs). */
    protected void closed(Activity activity) {
        // Polls isFinishing, since the app may finish the screen only after a reply arrives.
        waitUntil(activity.getClass().getSimpleName() + " to finish", activity::isFinishing);
        for (ActivityController<?> c : started) {
            if (c.get() == activity) c.pause().stop().destroy();
        }
        started.removeIf(c -> c.get() == activity);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list row (or menu cell) that shows the text, as a finger on the row would. */
    protected void tap(Activity activity, String text) {
        // The search starts at the decor view, so rows of any RecyclerView in the window count,
        // and the first match in tree order is tapped.
        View row = findRow(activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, row);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the menu grid of the main screen down to the entry and taps it, as the user does. */
    protected void tapMenu(MainActivity main, String entry) {
        androidx.recyclerview.widget.RecyclerView[] menu = new androidx.recyclerview.widget.RecyclerView[1];
        // The array cell lets the lambda keep the view it found; the wait lasts until an adapter
        // with at least one entry is attached.
        waitUntil("the menu", () -> (menu[0] = main.findViewById(R.id.recyclerView)) != null
                && menu[0].getAdapter() != null && menu[0].getAdapter().getItemCount() > 0);
        // Scrolls to the end so that lower entries are bound as rows before their text is looked
        // for.
        menu[0].scrollToPosition(menu[0].getAdapter().getItemCount() - 1);
        waitUntil("the menu entry " + entry, () -> screenText(main).contains(entry));
        tap(main, entry);
    }

    /** The row of a list (a child of a RecyclerView) holding a text view with the text. */
    private static View findRow(View view, String text) {
        if (!(view instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // Inside a RecyclerView only its direct children count as rows, matched by any text
            // below them; elsewhere the search goes deeper.
            View found = group instanceof androidx.recyclerview.widget.RecyclerView
                    ? (shows(child, text) ? child : null) : findRow(child, text);
            if (found != null) return found;
        }
        return null;
    }

    private static boolean shows(View view, String text) {
        // Matches the whole text exactly; contentEquals compares the String with any CharSequence,
        // such as a Spanned.
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (!(view instanceof ViewGroup)) return false;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every visible text of the screen, one string, for assertions on what the user sees. */
    protected static String screenText(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        // Each TextView adds its text and a newline, so a contains check can match a whole line or
        // part of one; EditText contents count too.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
