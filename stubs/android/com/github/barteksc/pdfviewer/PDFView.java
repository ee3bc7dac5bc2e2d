// Stand-in for com.github.barteksc:android-pdf-viewer (AndroidPdfViewer by barteksc), class
// com.github.barteksc.pdfviewer.PDFView; that library is not served by any registry, and its
// renderer (PdfiumAndroid, native code) is not rebuilt. Only what the app uses: fromFile(File).load()
// opens the file and shows how many pages it has.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends ScrollView {
    private static final Pattern COUNT = Pattern.compile("/Count\\s+(\\d+)");
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![a-zA-Z])");

    private final TextView text;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        text = new TextView(context);
        addView(text);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** The page tree's largest /Count (the root's), else the number of page objects. */
    private void open(File file) {
        try {
            String pdf = new String(Files.readAllBytes(file.toPath()), StandardCharsets.ISO_8859_1);
            if (!pdf.startsWith("%PDF")) throw new IOException("not a PDF");
            int count = 0;
            Matcher m = COUNT.matcher(pdf);
            while (m.find()) count = Math.max(count, Integer.parseInt(m.group(1)));
            if (count == 0) {
                m = PAGE.matcher(pdf);
                while (m.find()) count++;
            }
            // Shows a text line only; the library draws the pages and lets them be scrolled and
            // zoomed.
            text.setText(file.getName() + ": " + count + " pages");
        } catch (IOException | RuntimeException e) {
            // Only logged; the library's Configurator hands load errors to an onError listener,
            // which cannot be set here.
            text.setText("");
            Log.e("PDFView", "cannot open " + file, e);
        }
    }

    public class Configurator {
        private final File file;

        private Configurator(File file) {
            this.file = file;
        }

        /** Opens on the view's thread, so it may be called from a download callback. */
        public void load() {
            post(() -> open(file));
        }
    }
}
