/*
 * RecyclerView adapter base that keeps its rows in one ArrayList and calls notifyDataSetChanged
 * after every change. Subclasses give the row layout, a holder factory and a convert step that
 * fills a holder from an item. onCreateViewHolder inflates the row and wraps it with createHolder;
 * onBindViewHolder attaches a click handler, then calls convert with the item at that position.
 */
package fenladex.xwms.hd.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.OnItemClickListener;

/**
 * T is the row holder type and E the item type.
 */
public abstract class BaseAdapter<T extends BaseHolder, E> extends RecyclerView.Adapter<T> {
    public LayoutInflater inflater;
    public OnItemClickListener itemClickListener = null;
    /**
     * getData returns this same list, so changes made through it skip notifyDataSetChanged.
     */
    public ArrayList<E> items = new ArrayList<>();

    public abstract void convert(T t, E e);

    public abstract T createHolder(View view);

    @LayoutRes
    public abstract int getItemLayout();

    public BaseAdapter(Context context) {
        this.inflater = null;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * This constructor alone rejects a null context with an AssertionError; the other two pass it
     * straight to LayoutInflater.from.
     */
    public BaseAdapter(Context context, List<E> items) {
        this.inflater = null;
        if (context != null) {
            this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            setData(items);
            return;
        }
        throw new AssertionError("null == context");
    }

    public BaseAdapter(Context context, E[] items) {
        this.inflater = null;
        this.inflater = LayoutInflater.from(context);
        setItemsArray(items);
    }

    /**
     * Replaces the contents: a null list empties the adapter and still notifies.
     */
    public void setData(List<E> items) {
        this.items.clear();
        if (items == null) {
            notifyDataSetChanged();
            return;
        }
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void setItemsArray(E[] items) {
        this.items.clear();
        if (items == null) {
            notifyDataSetChanged();
            return;
        }
        for (E item : items) {
            this.items.add(item);
        }
        notifyDataSetChanged();
    }

    public List<E> getData() {
        return this.items;
    }

    public void setOnItemSelectedListener(final OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0..size-1, and removeItem and
     * addItemAt do the same.
     */
    public E getItem(int position) {
        return this.items.get(position);
    }

    public void removeItem(int position) {
        this.items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Null items are ignored without a refresh, here and in addItemAt.
     */
    public void addItem(E item) {
        if (item == null) {
            return;
        }
        this.items.add(item);
        notifyDataSetChanged();
    }

    public void addItemAt(int index, E item) {
        if (item == null) {
            return;
        }
        this.items.add(index, item);
        notifyDataSetChanged();
    }

    /**
     * A null or empty list changes nothing and triggers no refresh.
     */
    public void addAll(List<E> items) {
        if (items != null && items.size() != 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void addAllArray(E[] items) {
        if (items != null && items.length != 0) {
            for (E item : items) {
                this.items.add(item);
            }
            notifyDataSetChanged();
        }
    }

    public void clear() {
        this.items.clear();
        notifyDataSetChanged();
    }

    /**
     * Behaves exactly like clear.
     */
    public void clearAllItems() {
        this.items.clear();
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies layout params.
        return createHolder(this.inflater.inflate(getItemLayout(), parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(final T holder, int position) {
        // The listener is read at click time, so one set after binding still works, and
        // holder.getAdapterPosition gives the row's current position, which is -1 (NO_POSITION)
        // once the row has been removed.
        holder.getView().setOnClickListener(new View.OnClickListener() { // from class: fenladex.xwms.hd.base.BaseAdapter.1
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                OnItemClickListener listener = BaseAdapter.this.itemClickListener;
                if (listener != null) {
                    BaseAdapter.this.itemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
        // convert runs after the click handler is set, so a subclass can replace that handler in
        // convert.
        convert(holder, getItem(position));
    }
}
