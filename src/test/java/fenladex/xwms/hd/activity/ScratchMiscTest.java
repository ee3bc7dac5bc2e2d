package fenladex.xwms.hd.activity;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;

public class ScratchMiscTest extends AppTest {
    @Test
    public void verify() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        login.showVerifyFragment();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = login.findViewById(R.id.webView);
        System.out.println("WEB " + web + " url=" + (web == null ? null : shadowOf(web).getLastLoadedUrl()));
        Object bridge = shadowOf(web).getJavascriptInterface("js2JavaInterface");
        System.out.println("BRIDGE " + bridge);
        bridge.getClass().getMethod("onVerified").invoke(bridge);
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("AFTER " + screenText(login));
    }

    @Test
    public void pdf() throws Exception {
        signIn("admin", "admin123");
        java.io.ByteArrayOutputStream pdf = new java.io.ByteArrayOutputStream();
        pdf.write(("%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 100 100]>>endobj\n4 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 100 100]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n").getBytes());
        System.out.println("PDF bytes " + pdf.size());
        try (java.sql.PreparedStatement ps = server.db().prepareStatement("INSERT INTO item_image (companyCode, itemCode, fileName, main, content) VALUES ('C001','SKU1001','a.pdf',0,?)")) {
            ps.setBytes(1, pdf.toByteArray());
            ps.executeUpdate();
            server.db().commit();
        }
        Object id = server.query("SELECT MAX(id) m FROM item_image").get(0).get("m");
        PdfViewerActivity.Companion.setPdfName(server.baseUrl() + "mongo/file/id/" + id);
        org.robolectric.shadows.ShadowLog.stream = System.out;
        PdfViewerActivity v = start(PdfViewerActivity.class);
        for (int i = 0; i < 20; i++) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle(); }
        java.io.File f = unnamed.FileUtils.getFile("tmp.pdf");
        System.out.println("PDF file " + f + " " + f.length());
        View pv = v.findViewById(R.id.pdfView);
        System.out.println("PDFVIEW " + ((com.github.barteksc.pdfviewer.PDFView) pv).getPageCount() + " " + screenText(v));
    }

    @Test
    public void multi() {
        MyActivity a = start(MyActivity.class);
        a.findViewById(R.id.confirmToNext).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("MULTI " + a.spinner);
    }
}
