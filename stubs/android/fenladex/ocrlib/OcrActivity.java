// Stand-in for the OCR library's camera screen (fenladex.ocrlib.OcrActivity, an outside library
// started by name; the camera is a device): it "reads" the text it is given and hands it to the
// app's @InjectOcr receiver (CustomEditText.onOcrComplete), then closes.
package fenladex.ocrlib;

import android.app.Activity;
import android.os.Bundle;

import fenladex.xwms.hd.widget.CustomEditText;

public class OcrActivity extends Activity {
    /** The text the camera sees next. */
    public static String text = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CustomEditText.onOcrComplete(text);
        finish();
    }
}
