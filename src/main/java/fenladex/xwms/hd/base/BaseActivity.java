/*
 * Base activity that inflates the layout from getLayoutId, creates an ActivityHelper presenter,
 * then calls the subclass hooks onContentViewCreated and initData in that order. onDestroy
 * releases the presenter and cancels HTTP requests tagged with this activity. initToolBar wires
 * the shared toolbar so its left button goes back and its right button opens MainActivity.
 */
package fenladex.xwms.hd.base;

import android.os.Bundle;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

import fenladex.warehouse.handheld.ResourceIds;
import fenladex.xwms.hd.activity.MainActivity;

import unnamed.ActivityHelper;
import unnamed.OkHttpCanceller;

public abstract class BaseActivity extends ActivityBase {
    public AtomicBoolean resumed = new AtomicBoolean(false);
    /**
     * Created in onCreate and released in onDestroy, so it is null before onCreate runs.
     */
    public ActivityHelper presenter = null;

    public void initData() {
    }

    public void initToolBar(String titleText, BaseToolBar toolBar) {
        View.OnClickListener listener = new View.OnClickListener() { // from class: fenladex.xwms.hd.base.BaseActivity.1
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                int id = v.getId();
                if (id == ResourceIds.IdRes.toolbar_left) {
                    BaseActivity.this.goBack();
                } else if (id == ResourceIds.IdRes.toolbar_right) {
                    BaseActivity.this.openActivity(MainActivity.class);
                }
            }
        };
        toolBar.setLeftClickListener(listener).setRightClickListener(listener).setTitle(titleText);
    }

    public void onContentViewCreated(View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, so the root's layout params come from setContentView.
        View contentView = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(contentView);
        // The presenter is made before the hooks, so onContentViewCreated and initData may use it.
        this.presenter = new ActivityHelper(this);
        onContentViewCreated(contentView);
        initData();
    }

    @Override
    public void onDestroy() {
        this.presenter.release();
        super.onDestroy();
        // Cancels in-flight requests tagged with this activity so their callbacks don't run
        // against a destroyed screen.
        OkHttpCanceller.cancelByTag(this);
    }
}
