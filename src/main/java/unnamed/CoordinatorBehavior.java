/*
 * Routes a CoordinatorLayout child's layout through an overridable layoutChild hook, whose default
 * asks the parent for its standard placement.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * A CoordinatorLayout behavior that lays its child out through layoutChild, which subclasses such
 * as DependentViewBehavior override; by default the parent lays the child out as usual.
 */
public abstract class CoordinatorBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public CoordinatorBehavior() {
    }

    public CoordinatorBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        // Returning true tells CoordinatorLayout that the behavior has laid the child out, so the
        // parent skips its own layout of it.
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }
}
