/*
 * Turns a portrait inv_detail_item row into a binding object. mapBindings walks the view tree into
 * a 19-slot array, and the constructor hands those views to InvDetailItemBinding in the order its
 * constructor takes them. The root is then tagged with this binding. With no variables and no
 * observed fields, the dirty flags only go from the refresh bit after invalidateAll to zero after
 * executeBindings, and hasPendingBindings reports which of the two holds.
 */
package fenladex.xwms.hd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zhy.autolayout.AutoLinearLayout;

import fenladex.warehouse.handheld.ResourceIds;

/**
 * Binding for the portrait inv_detail_item row (tag "layout/inv_detail_item_0").
 * It has no variables, so it only holds the views found through mapBindings.
 */
public class InvDetailItemBindingImpl extends InvDetailItemBinding {

    /**
     * Null because the layout has no include tags, so mapBindings expands no nested binding.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views found by id; the value is the slot in the bindings array. Slot 0 is the root,
        // views tagged binding_N take slot N.
        sViewsWithIds.put(ResourceIds.IdRes.units, 7);
        sViewsWithIds.put(ResourceIds.IdRes.detailContainer, 9);
    }

    /**
     * Starts with every bit set, so a new binding reports pending work until executeBindings.
     */
    public long mDirtyFlags = -1L;

    public InvDetailItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus 18 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public InvDetailItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields. Slots are passed out of numeric order to match
        // the superclass parameters: slot 9, the detailContainer found by id, is the first view
        // argument, and slot 7, units, is the last.
        super(bindingComponent, root, 0
            , (AutoLinearLayout) bindings[9]
            , (View) bindings[8]
            , (AutoLinearLayout) bindings[0]
            , (TextView) bindings[1]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[7]);
        // Clears the layout and binding_N tags read during mapping.
        this.rootLayout.setTag(null);
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.icon.setTag(null);
        this.textView7.setTag(null);
        this.textView8.setTag(null);
        this.textView9.setTag(null);
        this.textView10.setTag(null);
        this.textView11.setTag(null);
        this.textView12.setTag(null);
        this.textView13.setTag(null);
        this.textView14.setTag(null);
        this.textView15.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find this
        // instance instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is a long, and Java does not make plain long writes atomic, so every read
        // and write of it goes through this monitor.
        synchronized (this) {
            // Only the refresh bit exists, since the layout has no variables.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts. Right after construction it is 0x1, so the result is true;
            // once executeBindings sets it to 0, the result is false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: every id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound by expression; the callers set texts in code.
            mDirtyFlags = 0;
        }
    }
}
