/*
 * Data-binding RecyclerView adapter base that keeps items in one ArrayList and refreshes with
 * notifyDataSetChanged after every change. Each row's binding is inflated from getLayoutId and
 * held by a BaseBindingHolder. When a row is bound, the adapter attaches the click and long-click
 * listeners that are set at that moment, unless clicks are disabled, and calls bindItem with the
 * item, the binding cast to V and the position. It then flushes pending bindings.
 */
package fenladex.xwms.hd.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnItemClickListener;
import unnamed.OnItemLongClickListener;

/**
 * T is the item type and V the row's binding class.
 */
public abstract class BaseBindingAdapter<T, V> extends RecyclerView.Adapter<BaseBindingHolder> {
    public final LayoutInflater inflater;
    public OnItemClickListener itemClickListener = null;
    public OnItemLongClickListener itemLongClickListener = null;
    public final ArrayList<T> items;
    /**
     * Set by disableClicks and never cleared here; it only affects rows bound afterwards.
     */
    public boolean disabled = false;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindItem(T t, V v, int i);

    /**
     * A null context fails with an AssertionError before the inflater is fetched.
     */
    public BaseBindingAdapter(Context context) {
        if (context == null) {
            throw new AssertionError("null == context");
        }
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.items = new ArrayList<>();
    }

    /**
     * Clears first, so a null or empty list leaves the adapter empty; it still notifies in every
     * case.
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null && items.size() != 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setItemsArray(T[] items) {
        this.items.clear();
        if (items != null && items.length != 0) {
            for (T item : items) {
                this.items.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return this.items;
    }

    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(final OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public T getItem(int position) {
        return this.items.get(position);
    }

    public void removeItem(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Removes the first item equal to the argument by equals; if none matches nothing is removed,
     * but a refresh still runs.
     */
    public void remove2(T item) {
        this.items.remove(item);
        notifyDataSetChanged();
    }

    /**
     * Null items are ignored with no refresh; a bad index throws IndexOutOfBoundsException.
     */
    public void insertItem(int index, T item) {
        if (item == null) {
            return;
        }
        this.items.add(index, item);
        notifyDataSetChanged();
    }

    public void appendItem(T item) {
        if (item == null) {
            return;
        }
        this.items.add(item);
        notifyDataSetChanged();
    }

    /**
     * A null or empty list changes nothing and triggers no refresh.
     */
    public void addAll(List<T> items) {
        if (items != null && items.size() != 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addAllArray(T[] items) {
        if (items != null && items.length != 0) {
            for (T item : items) {
                this.items.add(item);
            }
            notifyDataSetChanged();
        }
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BaseBindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row root itself.
        return new BaseBindingHolder(DataBindingUtil.inflate(this.inflater, getLayoutId(), parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final BaseBindingHolder holder, int position) {
        if (!this.disabled) {
            // Listeners are attached only if set when the row binds; one set later takes effect
            // when rows are bound again, for example after a data change.
            if (this.itemClickListener != null) {
                holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() { // from class: fenladex.xwms.hd.base.BaseBindingAdapter.1
                    @Override // android.view.View.OnClickListener
                    public void onClick(View v) {
                        // getAdapterPosition gives the current position at click time, or -1
                        // (NO_POSITION) if the row has since been removed.
                        BaseBindingAdapter.this.itemClickListener.onItemClick(holder.getAdapterPosition());
                    }
                });
            }
            if (this.itemLongClickListener != null) {
                holder.getBinding().getRoot().setOnLongClickListener(new View.OnLongClickListener() { // from class: fenladex.xwms.hd.base.BaseBindingAdapter.2
                    @Override // android.view.View.OnLongClickListener
                    public boolean onLongClick(View v) {
                        BaseBindingAdapter.this.itemLongClickListener.onItemLongClick(holder.getAdapterPosition());
                        // Returning true consumes the long press, so no click fires after it.
                        return true;
                    }
                });
            }
        } else {
            // With clicks disabled, both listeners are removed and the root is made non-clickable,
            // so recycled rows lose handlers from earlier binds.
            holder.getBinding().getRoot().setOnClickListener(null);
            holder.getBinding().getRoot().setOnLongClickListener(null);
            holder.getBinding().getRoot().setClickable(false);
        }
        // The binding is cast to V unchecked, so V must match getLayoutId's binding class.
        bindItem(getItem(position), (V) holder.getBinding(), position);
        // Applies the binding's changes now instead of on the next frame, so the row measures and
        // draws with the new data.
        holder.getBinding().executePendingBindings();
    }

    /**
     * Rows already on screen keep their listeners until they are bound again.
     */
    public void disableClicks() {
        this.disabled = true;
    }
}
