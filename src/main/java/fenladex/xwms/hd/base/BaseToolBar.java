/*
 * Toolbar widget that inflates its own layout and exposes a left button, a right view, a centre
 * title and a second right icon. Setters return this so they can be chained. The second right icon
 * runs the Runnable set by setRunnable when tapped. The toolbar registers with ListenerRegistry
 * for the listening start and end events and switches that icon's image between listening and
 * idle, and it unregisters both when it is detached from its window.
 */
package fenladex.xwms.hd.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import fenladex.warehouse.handheld.ResourceIds;

import unnamed.AppConstants;
import unnamed.Listener;
import unnamed.ListenerRegistry;

public class BaseToolBar extends LinearLayout implements Listener {
    /**
     * Read on each tap of rightView2, so it can be set or replaced at any time; while it is null,
     * taps do nothing.
     */
    public Runnable action;
    public View contentRoot;
    public ImageView leftButton;
    public View rightView;

    public ImageView rightView2;
    public TextView titleText;

    public BaseToolBar(Context context) {
        super(context);
        this.contentRoot = null;

        this.rightView2 = null;
        this.action = null;
        initViews();
    }

    public BaseToolBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.contentRoot = null;

        this.rightView2 = null;
        this.action = null;
        initViews();
    }

    public BaseToolBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.contentRoot = null;

        this.rightView2 = null;
        this.action = null;
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflating with this as root attaches the layout to the toolbar and returns the toolbar
        // itself, so contentRoot is this view.
        View inflate = inflater.inflate(ResourceIds.LayoutRes2.view_toolbar, this);
        this.contentRoot = inflate;
        this.titleText = (TextView) inflate.findViewById(ResourceIds.IdRes.toolbar_center);
        this.leftButton = (ImageView) this.contentRoot.findViewById(ResourceIds.IdRes.toolbar_left);
        this.rightView = this.contentRoot.findViewById(ResourceIds.IdRes.toolbar_right);
        ImageView iv = (ImageView) this.contentRoot.findViewById(ResourceIds.IdRes.toolbar_right2);
        this.rightView2 = iv;
        // Uses getRightAction at click time rather than capturing action, so a later setRunnable
        // takes effect.
        iv.setOnClickListener(new View.OnClickListener() { // from class: fenladex.xwms.hd.base.BaseToolBar.1
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                Runnable action = BaseToolBar.getRightAction(BaseToolBar.this);
                if (action != null) {
                    action.run();
                }
            }
        });
        // Registration happens in every constructor, while unregistration happens only in
        // onDetachedFromWindow; a toolbar that is never attached stays registered.
        ListenerRegistry.register(AppConstants.EVENT_LISTENING_START, this);
        ListenerRegistry.register(AppConstants.EVENT_LISTENING_END, this);
    }

    public BaseToolBar setLeftClickListener(OnClickListener onClickListener) {
        this.leftButton.setOnClickListener(onClickListener);
        return this;
    }

    public BaseToolBar setRightClickListener(OnClickListener onClickListener) {
        this.rightView.setOnClickListener(onClickListener);
        return this;
    }

    public BaseToolBar setTitleRes(int titleRes) {
        this.titleText.setText(titleRes);
        return this;
    }

    public BaseToolBar setTitle(String title) {
        this.titleText.setText(title);
        return this;
    }

    public View getRightView() {
        return this.rightView;
    }

    /**
     * Returns contentRoot, which is the toolbar itself, not the window's root view that
     * View.getRootView normally returns.
     */
    @Override
    public View getRootView() {
        return this.contentRoot;
    }

    public View getViewLeft() {
        return this.leftButton;
    }

    /**
     * Same priority for every role, and isFinished always reports false, so the registry never
     * treats the toolbar as done.
     */
    @Override
    public int getPriority(int role) {
        return 1;
    }

    @Override
    public boolean isFinished(int role) {
        return false;
    }

    /**
     * End of listening restores the idle microphone image, and start shows the listening image;
     * other event ids are ignored.
     */
    @Override
    public void onEvent(int index) {
        if (index == AppConstants.EVENT_LISTENING_END) {
            this.rightView2.setImageResource(ResourceIds.DrawableRes.mkf_j);
        }
        if (index == AppConstants.EVENT_LISTENING_START) {
            this.rightView2.setImageResource(ResourceIds.DrawableRes.listening);
        }
    }

    public void setRunnable(Runnable runnable) {
        this.action = runnable;
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ListenerRegistry.unregister(AppConstants.EVENT_LISTENING_START, this);
        ListenerRegistry.unregister(AppConstants.EVENT_LISTENING_END, this);
    }

    /**
     * Static accessor used by the icon's click listener to read the current action.
     */
    public static Runnable getRightAction(BaseToolBar baseToolBar) {
        return baseToolBar.action;
    }
}
