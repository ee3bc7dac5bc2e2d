/*
 * Lays out a CoordinatorLayout child directly below a sibling that a subclass picks from the
 * child's dependencies, then shifts it up by an offset. onMeasureChild sizes the child from the
 * parent's available height minus the dependency's measured height plus getChildHeight, and
 * layoutChild places it with GravityCompat inside a rect that starts at the dependency's bottom.
 * The shift comes from computeOffset, which scales offsetRange by getOverlapRatio and clamps it to
 * 0..offsetRange. layoutChild records the gap between the child's placed top and the dependency's
 * bottom in lastOffset, or 0 when no dependency is found.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.math.MathUtils;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

public abstract class DependentViewBehavior extends CoordinatorBehavior<View> {
    public final Rect childRect = new Rect();
    public final Rect resultRect = new Rect();
    public int offsetRange;
    public int lastOffset = 0;

    public DependentViewBehavior() {
        super();
    }

    public DependentViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract View findDependency(List<View> dependencies);

    @Override
    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Dependency lookup is left to the subclass; when it returns null the superclass layout is
        // used instead.
        View dependency = findDependency(parent.getDependencies(child));
        if (dependency != null) {
            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            Rect rect = this.childRect;
            // The rect spans the parent's padded width and is one parent height tall starting at
            // the dependency's bottom, e.g. parent height 1000 and dependency bottom 200 give top
            // 200 and bottom 1200 before padding and margins.
            rect.set(parent.getPaddingLeft() + lp.leftMargin, dependency.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    ((parent.getHeight() + dependency.getBottom()) - parent.getPaddingBottom()) - lp.bottomMargin);
            WindowInsetsCompat parentInsets = parent.getLastWindowInsets();
            // Only when the parent fits system windows and the child does not are the parent's
            // left and right insets taken from the child's horizontal space.
            if (parentInsets != null && ViewCompat.getFitsSystemWindows(parent) && !ViewCompat.getFitsSystemWindows(child)) {
                rect.left += parentInsets.getSystemWindowInsetLeft();
                rect.right -= parentInsets.getSystemWindowInsetRight();
            }

            Rect out = this.resultRect;
            GravityCompat.apply(resolveGravity(lp.gravity), child.getMeasuredWidth(), child.getMeasuredHeight(), rect, out, layoutDirection);
            int overlap = this.computeOffset(dependency);
            // Top and bottom move up by the same clamped offset, so the child keeps its height and
            // slides over the dependency by that amount.
            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // Taken from the placed top before the overlap shift, so it holds the gravity gap
            // below the dependency, not the shift.
            this.lastOffset = out.top - dependency.getBottom();
        } else {
            super.layoutChild(parent, child, layoutDirection);
            this.lastOffset = 0;
        }

    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        int childLpHeight = child.getLayoutParams().height;
        // Only these two layout height values are handled here; any other height returns false so
        // the parent measures the child itself.
        if (childLpHeight == -1 || childLpHeight == -2) {
            View dependency = findDependency(parent.getDependencies(child));
            if (dependency != null) {
                // If the dependency fits system windows and the child does not, the child is
                // switched over and re-laid-out, and true is returned without measuring in this
                // pass.
                if (ViewCompat.getFitsSystemWindows(dependency) && !ViewCompat.getFitsSystemWindows(child)) {
                    ViewCompat.setFitsSystemWindows(child, true);
                    if (ViewCompat.getFitsSystemWindows(child)) {
                        child.requestLayout();
                        return true;
                    }
                }

                int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                // A spec size of 0 falls back to the parent's current height.
                if (availableHeight == 0) {
                    availableHeight = parent.getHeight();
                }

                // Example: available 1000, dependency measured 200 and getChildHeight returning
                // 200 gives 1000; a subclass returning 50 gives 850.
                int height = availableHeight - dependency.getMeasuredHeight() + this.getChildHeight(dependency);
                int heightMode = childLpHeight == -1 ? 1073741824 : -2147483648;
                parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, View.MeasureSpec.makeMeasureSpec(height, heightMode), heightUsed);
                return true;
            }
        }

        return false;
    }

    public int getChildHeight(View dependency) {
        return dependency.getMeasuredHeight();
    }

    public static int resolveGravity(int gravity) {
        // A gravity of 0 is replaced by a fixed default before GravityCompat.apply uses it.
        return gravity == 0 ? 8388659 : gravity;
    }

    public final void setOffsetRange(int range) {
        this.offsetRange = range;
    }

    public final int getOffsetRange() {
        return this.offsetRange;
    }

    public final int getLastOffset() {
        return this.lastOffset;
    }

    public float getOverlapRatio(View dependency) {
        return 1.0F;
    }

    public final int computeOffset(View dependency) {
        // Returns 0 at once when offsetRange is 0; otherwise ratio 0.5 with range 100 gives 50,
        // and ratio 1.5 is clamped to 100.
        return this.offsetRange == 0 ? 0 : MathUtils.clamp((int) (this.getOverlapRatio(dependency) * (float) this.offsetRange), 0, this.offsetRange);
    }
}
