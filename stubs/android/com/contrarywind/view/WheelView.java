// Stand-in for com.contrarywind:wheelview (Android-PickerView by Bigkoo/contrarywind), class
// com.contrarywind.view.WheelView; that library is not served by any registry. Only what the app's
// unnamed.WheelMessageHandler and unnamed.PickerConfig use: a vertical wheel of text items that is
// dragged, snaps to the nearest item with smoothScroll and reports the item it settles on.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    public enum ACTION {CLICK, FLING, DAGGLE}

    public enum DividerType {FILL, WRAP, CIRCLE}

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private DividerType dividerType = DividerType.FILL;
    /** Scroll offset in pixels; item i is centred when offset == i * itemHeight. */
    private float offset;
    private float lastY;
    private int selectedItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : new ArrayList<>(items);
        setCurrentItem(0);
    }

    public void setCurrentItem(int index) {
        selectedItem = Math.max(0, Math.min(index, items.size() - 1));
        offset = selectedItem * itemHeight();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        return paint.getTextSize() * 2;
    }

    /** Snaps to the item nearest the current offset; FLING and DAGGLE then report the selection. */
    public void smoothScroll(ACTION action) {
        if (items.isEmpty()) return;
        int index = Math.round(offset / itemHeight());
        selectedItem = Math.max(0, Math.min(index, items.size() - 1));
        offset = selectedItem * itemHeight();
        invalidate();
        if (action != ACTION.CLICK) {
            onItemSelected();
        }
    }

    public final void onItemSelected() {
        if (listener != null) {
            listener.onItemSelected(selectedItem);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(offset + lastY - event.getY(),
                        (items.size() - 1) * itemHeight()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                smoothScroll(ACTION.DAGGLE);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float h = itemHeight();
        paint.setColor(0xFFF5F5F5);
        float left = dividerType == DividerType.FILL ? 0 : getWidth() / 4f;
        float right = dividerType == DividerType.FILL ? getWidth() : getWidth() * 3 / 4f;
        canvas.drawLine(left, centerY - h / 2, right, centerY - h / 2, paint);
        canvas.drawLine(left, centerY + h / 2, right, centerY + h / 2, paint);
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * h - offset;
            if (y < -h || y > getHeight() + h) continue;
            paint.setColor(Math.abs(y - centerY) < h / 2 ? 0xFF057DFF : Color.GRAY);
            canvas.drawText(items.get(i), getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
