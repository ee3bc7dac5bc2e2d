/*
 * Downloads the file named by pdfName into tmp.pdf and shows it in the PDF view; the confirm
 * button closes the screen.
 */
package fenladex.xwms.hd.activity

import android.widget.ImageView
import com.github.barteksc.pdfviewer.PDFView
import fenladex.warehouse.handheld.R
import fenladex.xwms.hd.base.BaseKtActivity
import fenladex.xwms.hd.net.DownloadManager
import unnamed.FileUtils

class PdfViewerActivity : BaseKtActivity() {
    lateinit var pdfView: PDFView

    lateinit var confirmToNext: ImageView

    override fun initData() {
        pdfView = findViewById(R.id.pdfView)
        confirmToNext = findViewById(R.id.confirmToNext)
        val pdf = FileUtils.getFile("tmp.pdf")
        // A null callback argument is taken as success; otherwise nothing is loaded.
        DownloadManager.download(pdfName, pdf!!) {
            if (it == null) {
                pdfView.fromFile(pdf).load()
            }
        }
        confirmToNext.setOnClickListener {
            finish()
        }
    }

    companion object {
        /**
         * Shared static; must be set before this activity starts.
         */
        var pdfName: String = ""
    }

    override fun getLayoutId(): Int {
        return R.layout.view_web_view
    }
}
