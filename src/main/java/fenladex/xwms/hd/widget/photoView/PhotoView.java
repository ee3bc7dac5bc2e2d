/*
 * An image view subclass used from layout XML; it adds nothing and is built through the
 * two-argument constructor that layout inflation calls.
 */
package fenladex.xwms.hd.widget.photoView;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** The image view of the photo viewer screen (activity_photo_view), which puts the photo into it. */
public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
