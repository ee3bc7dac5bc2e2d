package fenladex.xwms.hd.activity.load;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;

/** J19: loading outbound containers onto a truck load and taking one off again. */
public class LoadTest extends AppTest {

    @Test
    public void loadContainersAndACageThenTakeOneOff() {
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Load"));
        tap(main, "Load");
        LoadActivity carriers = next(main, LoadActivity.class);
        waitUntil("the carriers", () -> screenText(carriers).contains("FastLine Logistics"));
        tap(carriers, "FastLine Logistics");
        AddToLoadActivity add = next(carriers, AddToLoadActivity.class);
        System.out.println("ADD\n" + screenText(add));
        scan(add, R.id.containerCode, "OC0001");
        waitUntil("loaded", () -> lastToast() != null);
        System.out.println("T1 " + lastToast());
        scan(add, R.id.waybillCode, "WB0002");
        System.out.println("T2 " + lastToast());
        scan(add, R.id.cageCode, "CG01");
        waitUntil("the close-cage prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("cage closed and loaded", () -> server.query("SELECT loadId FROM ship_container WHERE code = 'OC0003'").get(0).get("loadId") != null);
        System.out.println("T3 " + lastToast());
        add.findViewById(R.id.type).performClick();
        scan(add, R.id.containerCode, "OC0001");
        System.out.println("T4 " + lastToast());
        System.out.println(server.query("SELECT code, loadId, cageId, status FROM ship_container"));
        System.out.println(server.query("SELECT id, code, status, loadId FROM cage"));
    }
}
