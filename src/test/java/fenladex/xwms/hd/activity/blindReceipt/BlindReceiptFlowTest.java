package fenladex.xwms.hd.activity.blindReceipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Map;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;
import fenladex.xwms.hd.widget.AmountView;
import unnamed.OptionPopup;

/**
 * Blind receipt (J10): menu, check-in preference, new receipt number, owner and ship-from, then two
 * items each counted, given lot/dates/attributes and checked in into its own LPN.
 */
public class BlindReceiptFlowTest extends AppTest {
    /** The recommended receipt number that openBlindReceipt confirmed. */
    private String receiptCode;

    @Test
    public void twoItemsIntoTwoContainers() throws Exception {
        BlindPreparationActivity prep = openBlindReceipt("Standard receipt");

        // A confirm with no item scanned is refused with its message.
        prep.findViewById(R.id.confirmToNext).performClick();
        waitUntil("empty item message", () -> prep.getString(R.string.goods_can_not_be_null).equals(lastToast()));

        for (String[] line : new String[][]{{"SKU1001", "LPN-B1"}, {"SKU1002", "LPN-B2"}}) {
            ContainerActivity container = next(count(prep, line[0], 3), ContainerActivity.class);
            scan(container, R.id.container_code, line[1]);
            closed(container);
            waitUntil("success message", () -> container.getString(R.string.action_success).equals(lastToast()));
        }

        try (PreparedStatement st = server.db().prepareStatement("SELECT c.containerCode, c.itemCode, c.quantity FROM receipt_container c"
                + " JOIN receipt r ON r.id = c.receiptId WHERE r.code = ? ORDER BY c.id")) {
            st.setString(1, receiptCode);
            ResultSet rs = st.executeQuery();
            assertTrue(rs.next());
            assertEquals("LPN-B1 SKU1001 3", rs.getString(1) + " " + rs.getString(2) + " " + rs.getInt(3));
            assertTrue(rs.next());
            assertEquals("LPN-B2 SKU1002 3", rs.getString(1) + " " + rs.getString(2) + " " + rs.getInt(3));
        }
    }

    /** With the quick check-in preference the confirmed LPN goes on to quick putaway at the scanned location. */
    @Test
    public void quickCheckInPutsAwayAtScannedLocation() {
        BlindPreparationActivity prep = openBlindReceipt("Quick check-in");
        ContainerActivity container = next(count(prep, "SKU1001", 3), ContainerActivity.class);
        scan(container, R.id.container_code, "LPN-Q1");

        QuickPutawayActivity put = next(container, QuickPutawayActivity.class);
        waitUntil("the container listed", () -> screenText(put).contains("Rice 5kg 3"));
        scan(put, R.id.toLocation, "B-01-04");
        closed(put);
        Map<String, Object> lpn = server.query("SELECT status, toLocation FROM receipt_container WHERE containerCode = ?", "LPN-Q1").get(0);
        assertEquals(900, lpn.get("status"));
        assertEquals("B-01-04", lpn.get("toLocation"));
    }

    /** Case picked on the count page: the count is in cases and the container takes them. */
    @Test
    public void caseChosenOnCountPage() {
        BlindPreparationActivity prep = openBlindReceipt("Standard receipt");
        scan(prep, R.id.goods, "SKU1001");
        OrderDetailActivity count = next(prep, OrderDetailActivity.class);
        click(count, R.id.item_units);
        RecyclerView units = count.getLinkageDialog().findViewById(R.id.right);
        units.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Case( 12 )", ((TextView) count.findViewById(R.id.item_units)).getText().toString());
        ((AmountView) count.findViewById(R.id.amount_view)).setCount(1);
        count.findViewById(R.id.confirmToNext).performClick();
        BatchActivity batch = next(count, BatchActivity.class);
        fill(batch.findViewById(R.id.containerView), "");
        batch.findViewById(R.id.confirmToNext).performClick();
        ContainerActivity container = next(batch, ContainerActivity.class);
        assertTrue(((TextView) container.findViewById(R.id.remain)).getText().toString().startsWith("1" + container.getString(R.string.pl) + " ( 12"));
        scan(container, R.id.container_code, "LPN-U1");
        closed(container);
        assertEquals(12, server.query("SELECT quantity FROM receipt_container WHERE containerCode = ?", "LPN-U1").get(0).get("quantity"));
    }

    /** With groupPutaway the pallet page follows the container and groups it onto the scanned pallet. */
    @Test
    public void groupPutawayGroupsContainerOntoPallet() {
        server.query("UPDATE check_in_pref SET groupPutaway = 1 WHERE id = 1");
        ContainerActivity container = next(count(openBlindReceipt("Standard receipt"), "SKU1001", 1), ContainerActivity.class);
        scan(container, R.id.container_code, "LPN-G1");
        ParentLpnActivity pallet = next(container, ParentLpnActivity.class);
        scan(pallet, R.id.cart_code, "PLT-G1");
        waitUntil("grouped message", () -> pallet.getString(R.string.cart_group_success).equals(lastToast()));
        assertEquals("PLT-G1", server.query("SELECT parentLpn FROM receipt_container WHERE containerCode = ?", "LPN-G1").get(0).get("parentLpn"));
    }

    /** A pre-imported serial is checked by E30 on the serial page (an unknown one refused) and linked to the container. */
    @Test
    public void preImportedSerialCheckedAndLinked() {
        SerialNumActivity serials = next(count(openBlindReceipt("Standard receipt"), "SKU1003", 1), SerialNumActivity.class);
        scan(serials, R.id.serial_num, "SN9999");
        waitUntil("refusal", () -> String.valueOf(lastToast()).contains("SN9999 is not pre-imported"));
        scan(serials, R.id.serial_num, "SN0001");
        ContainerActivity container = next(serials, ContainerActivity.class);
        scan(container, R.id.container_code, "LPN-S1");
        closed(container);
        assertEquals(server.query("SELECT id FROM receipt_container WHERE containerCode = ?", "LPN-S1").get(0).get("id"),
                server.query("SELECT containerId FROM serial_preimport WHERE serialNumber = ?", "SN0001").get(0).get("containerId"));
    }

    /** With LPN receiving the receipt's pre-advised LPNs are listed, and tapping one opens its line. */
    @Test
    public void lpnReceivingListsTheReceiptsLpns() {
        BlindInReceiptCodeActivity code = receiptCodeScreen("LPN receiving");
        type(code, R.id.editText, "RCV0003");
        code.findViewById(R.id.confirm).performClick();
        LpnReceivingActivity lpns = next(code, LpnReceivingActivity.class);
        waitUntil("the pre-advised LPN", () -> screenText(lpns).contains("ASN-LPN-001"));
        tap(lpns, "ASN-LPN-001");
        next(lpns, OrderDetailActivity.class);
    }

    /** Menu, the preference, the recommended receipt number and the first owner and ship-from. */
    private BlindPreparationActivity openBlindReceipt(String pref) {
        BlindInReceiptCodeActivity code = receiptCodeScreen(pref);
        receiptCode = ((EditText) code.findViewById(R.id.editText)).getText().toString();
        code.findViewById(R.id.confirm).performClick();
        BlindPreparationActivity prep = next(code, BlindPreparationActivity.class);
        waitUntil("owners", () -> field(prep, "companyPopup") != null);
        pick((OptionPopup) field(prep, "companyPopup"), 0);
        waitUntil("ship-from list", () -> field(prep, "shipFromList") != null);
        if (field(prep, "shipFromPopup") != null) pick((OptionPopup) field(prep, "shipFromPopup"), 0);
        return prep;
    }

    /** Menu and the preference, up to the receipt number screen once it shows the recommended number. */
    private BlindInReceiptCodeActivity receiptCodeScreen(String pref) {
        MainActivity main = signIn("admin", "admin123");
        String entry = main.getString(R.string.blind_receipt);
        waitUntil("the menu entry", () -> screenText(main).contains(entry));
        tap(main, entry);
        BlindCheckInPrefActivity prefs = next(main, BlindCheckInPrefActivity.class);
        waitUntil("preferences", () -> screenText(prefs).contains(pref));
        tap(prefs, pref);
        BlindInReceiptCodeActivity code = next(prefs, BlindInReceiptCodeActivity.class);
        waitUntil("recommended receipt number", () -> ((EditText) code.findViewById(R.id.editText)).length() > 0);
        return code;
    }

    /** Scans the item, counts qty in the base unit and confirms its attributes; returns the attribute page. */
    private BatchActivity count(BlindPreparationActivity prep, String item, int qty) {
        scan(prep, R.id.goods, item);
        OrderDetailActivity count = next(prep, OrderDetailActivity.class);
        ((AmountView) count.findViewById(R.id.amount_view)).setCount(qty);
        count.findViewById(R.id.confirmToNext).performClick();
        BatchActivity batch = next(count, BatchActivity.class);
        fill(batch.findViewById(R.id.containerView), "");
        batch.findViewById(R.id.confirmToNext).performClick();
        return batch;
    }

    private static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps a row of the popup's list. */
    private static void pick(OptionPopup popup, int position) {
        ListView rows = (ListView) ((LinearLayout) popup.getContentView()).getChildAt(1);
        rows.performItemClick(null, position, position);
    }

    /** Types into every empty field: a yyyyMMdd date where the label asks for a date, text elsewhere. */
    private static String fill(View view, String label) {
        if (view instanceof EditText) {
            if (((EditText) view).length() == 0) ((EditText) view).setText(label.contains("date") ? "20240110" : "A1");
        } else if (view instanceof TextView) {
            return ((TextView) view).getText().toString().toLowerCase();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) label = fill(((ViewGroup) view).getChildAt(i), label);
        }
        return label;
    }
}
