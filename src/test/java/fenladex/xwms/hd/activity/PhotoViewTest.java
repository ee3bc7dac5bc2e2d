/*
 * Writes a small PNG, passes its path to the viewer through ServiceLocator and checks the image is
 * shown; it then deletes the file and starts the viewer again with the same stored path, which
 * must refuse with data_error and finish.
 */
package fenladex.xwms.hd.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.AppTest;
import unnamed.FileUtils;
import unnamed.ReceiptKeys;
import unnamed.ServiceLocator;

/** J26: the stored photo is shown; a photo file that is gone closes the viewer with data_error. */
public class PhotoViewTest extends AppTest {

    @Test
    public void showsThePhotoOrClosesWhenItIsMissing() throws Exception {
        File photo = FileUtils.getFile("photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 40 by 30 bitmap written at quality 100 is enough to give the viewer a file
            // it can decode.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ServiceLocator.instance().put(ReceiptKeys.PHOTO_PATH, photo.getPath());
        PhotoViewActivity shown = start(PhotoViewActivity.class);
        assertFalse(shown.isFinishing());
        assertNotNull(((ImageView) shown.findViewById(R.id.photoView)).getDrawable());

        assertTrue(photo.delete());
        // The path is still in ServiceLocator, so this second viewer reads the same path and finds
        // no file behind it.
        PhotoViewActivity missing = start(PhotoViewActivity.class);
        assertEquals(missing.getString(R.string.data_error), lastToast());
        assertTrue(missing.isFinishing());
    }
}
