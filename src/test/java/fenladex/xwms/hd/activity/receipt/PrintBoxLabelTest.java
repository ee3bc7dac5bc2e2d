/*
 * Drives the box-label screen end to end: a server-side check-in adds a second open container to
 * receipt RCV0002 and the printer address is preset. The test then signs in, scans the receipt and
 * prints labels for all its containers. First it checks that an empty receipt code and a confirm
 * with nothing ticked are both refused with the same message. Last, it checks that each
 * container's code appears as ZPL field data in what was sent to the printer.
 */
package fenladex.xwms.hd.activity.receipt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import fenladex.xwms.hd.activity.MainActivity;

/** J09: box labels of the open containers of receipt RCV0002 (two items). */
public class PrintBoxLabelTest extends AppTest {

    /** Another handheld checks in a case of coffee beans (line 5 of RCV0002). */
    private void checkInElsewhere() throws Exception {
        // The check-in goes straight to the server over HTTP, so the coffee container already
        // exists when the detail screen loads the receipt.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "wms/tm/checkIn/confirm").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("X-user", "admin");
        String container = "{\"receiptDetailId\":5,\"convertedQty\":1,\"convertedQtyUm\":\"CS\",\"lot\":\"CB-7\",\"inventorySts\":\"CP\"}";
        try (OutputStream out = c.getOutputStream()) {
            // The body is form-encoded: the container JSON is URL-encoded as one parameter, next
            // to prefId.
            out.write(("prefId=1&container=" + URLEncoder.encode(container, "UTF-8")).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void printsOneLabelPerSelectedContainer() throws Exception {
        checkInElsewhere();
        ReceiptTest.pairedPrinter();
        MainActivity main = signIn("admin", "admin123");
        waitUntil("the menu", () -> screenText(main).contains("Print box label"));
        tap(main, "Print box label");
        PrintBoxLabelActivity code = next(main, PrintBoxLabelActivity.class);
        scan(code, R.id.editText, "");
        assertEquals("This field is required", lastToast());
        scan(code, R.id.editText, "RCV0002");
        PrintBoxLabelDetailActivity detail = next(code, PrintBoxLabelDetailActivity.class);
        ReceiptTest.layout(detail);
        assertTrue(screenText(detail).contains("LPN0002"));
        assertTrue(screenText(detail).contains("Coffee beans 1kg"));

        detail.findViewById(R.id.confirm).performClick();
        waitUntil("the nothing-selected message", () -> "This field is required".equals(lastToast()));
        ((CheckBox) detail.findViewById(R.id.checkAll)).performClick();
        detail.findViewById(R.id.confirm).performClick();
        // Each ZPL label ends with ^XZ, and split drops the trailing empty piece. One label "A^XZ"
        // gives 1 part; two labels "A^XZB^XZ" give 2.
        waitUntil("two labels", () -> ReceiptTest.printed().split("\\^XZ").length >= 2);
        String zpl = ReceiptTest.printed();
        // The server generates the coffee container's code, so the test reads it back from the
        // database.
        String coffee = (String) server.query("SELECT containerCode FROM receipt_container WHERE receiptDetailId = 5").get(0).get("containerCode");
        assertTrue(zpl.contains("^FDLPN0002^FS"));
        assertTrue(zpl.contains("^FD" + coffee + "^FS"));
        // status codes are printed as their configured names
        assertTrue(zpl.contains("Good") && zpl.contains("Damaged"));
    }
}
