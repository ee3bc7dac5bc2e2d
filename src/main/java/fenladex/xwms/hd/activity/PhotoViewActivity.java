/*
 * Shows a zoomable photo whose file path was stored in the ServiceLocator under
 * ReceiptKeys.PHOTO_PATH before this screen opened. If the path is empty or the file cannot be
 * found, it shows a data error toast and closes. The toolbar back button and the confirmToNext
 * image both act like the back key.
 */
package fenladex.xwms.hd.activity;

import android.view.View;
import android.widget.ImageView;

import java.io.File;

import fenladex.warehouse.handheld.R;
import fenladex.xwms.hd.base.BaseKtActivity;
import fenladex.xwms.hd.base.BaseToolBar;
import fenladex.xwms.hd.widget.photoView.PhotoView;

import unnamed.FileUtils;
import unnamed.ImageUtils;
import unnamed.ViewUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReceiptKeys;
import unnamed.ServiceLocator;

public final class PhotoViewActivity extends BaseKtActivity {
    
    public static final void onBackClick(PhotoViewActivity activity, View model) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.onBackPressed();
    }
    
    @Override
    public void initData() {
        BaseToolBar toolBar = (BaseToolBar) findViewById(R.id.toolbar);
        setupToolBarWithTitle(toolBar, "");
        toolBar.setLeftClickListener(view -> onBackClick(this, view));
        // The path comes from the shared ServiceLocator rather than the intent, so the caller has
        // to store it there first.
        String filePath = (String) ServiceLocator.instance().get(ReceiptKeys.PHOTO_PATH);
        if (ViewUtils.isEmptyText(filePath)) {
            showLongToast(R.string.data_error);
            finish();
            return;
        }
        File dstFile = FileUtils.getFile(filePath);
        // A null file or one that does not exist falls through to the same error exit as an empty
        // path.
        if (dstFile != null && dstFile.exists()) {
            PhotoView view2 = (PhotoView) findViewById(R.id.photoView);
            Intrinsics.checkNotNull(view2);
            ImageUtils.loadImage(view2, dstFile);
            ((ImageView) findViewById(R.id.confirmToNext)).setOnClickListener(view3 -> onBackClick(this, view3));
            return;
        }
        showLongToast(R.string.data_error);
        finish();
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }
}
