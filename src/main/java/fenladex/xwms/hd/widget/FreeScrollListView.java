/*
 * FrameLayout that inflates view_free_scroll, gives its inner RecyclerView a LinearLayoutManager
 * and reports finished touches. It listens to touches on both the recycler and the container view.
 * Each ACTION_UP seen by either while onKeyUpEvent is set schedules one call of that function 150
 * ms later on the main thread. onTouch returns false, so scrolling and child clicks carry on as
 * without a listener.
 */
package fenladex.xwms.hd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;

import java.util.concurrent.TimeUnit;

import fenladex.warehouse.handheld.ResourceIds;

import kotlin.jvm.functions.Function0;

public class FreeScrollListView extends FrameLayout implements View.OnTouchListener {
    public RecyclerView recyclerView;
    /**
     * Called with no arguments; the field is read again when the timer fires, so the function set
     * at that moment runs.
     */
    public Function0 onKeyUpEvent;
    public View contentView = null;

    public FreeScrollListView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Static accessor used inside the scheduled lambda to read the callback field.
     */
    public static Function0 getOnKeyUpEvent(FreeScrollListView view) {
        return view.onKeyUpEvent;
    }

    public final void initView(Context context) {
        // attachToRoot is true, so the returned view is this FrameLayout itself and the lookups
        // below search its new children.
        this.contentView = LayoutInflater.from(context).inflate(ResourceIds.LayoutRes2.view_free_scroll, this, true);
        this.recyclerView = (RecyclerView) this.contentView.findViewById(ResourceIds.IdRes.recyclerView);
        // LinearLayoutManager lays items out vertically by default.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        this.recyclerView.setOnTouchListener(this);
        this.contentView.findViewById(ResourceIds.IdRes.container).setOnTouchListener(this);
    }

    public RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent event) {
        if (this.onKeyUpEvent != null && event.getAction() == 1) {
            // Notify on the main thread shortly after the touch is released
            Flowable.timer(150L, TimeUnit.MILLISECONDS).subscribe(aLong ->
                    AndroidSchedulers.mainThread().scheduleDirect(() ->
                            FreeScrollListView.getOnKeyUpEvent(FreeScrollListView.this).invoke()));
        }
        return false;
    }

    public void setOnKeyUpEvent(Function0 func) {
        this.onKeyUpEvent = func;
    }

    public FreeScrollListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    public FreeScrollListView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context);
    }

    public FreeScrollListView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        initView(context);
    }
}
