package fenladex.xwms.hd.activity.multipick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.annotation.Config;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;

/** J15: multi-owner picking (landscape menu) by order, to a picked line. */
public class MultiOwnerPickTest extends AppTest {

    @Test
    @Config(qualifiers = "land")
    public void pickByOrderAcrossOwnersFromTheMenu() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Multi-owner picking"));
        tap(main, "Multi-owner picking");
        MultiOwnerPickActivity types = next(main, MultiOwnerPickActivity.class);
        System.out.println("TYPES\n" + screenText(types));
        waitUntil("owners", () -> true);
        tap(types, "By order");
        LoadSelectActivity loads = next(types, LoadSelectActivity.class);
        waitUntil("loads", () -> screenText(loads).contains("TRK-1002"));
        System.out.println("LOADS\n" + screenText(loads));
        tap(loads, "TRK-1002");
        OrderSelectActivity orders = next(loads, OrderSelectActivity.class);
        System.out.println("ORDERS\n" + screenText(orders));
        tap(orders, "SO0003");
        TaskSelectActivity lines = next(orders, TaskSelectActivity.class);
        System.out.println("LINES\n" + screenText(lines));
        tap(lines, "A-01-04");
        Intent i = null;
        waitUntil("next", () -> shadowOf(lines).peekNextStartedActivity() != null);
        System.out.println("NEXT " + shadowOf(lines).peekNextStartedActivity().getComponent());
    }
}
