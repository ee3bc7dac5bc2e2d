/*
 * ViewHolder that keeps the row view it was built with and exposes it through getView for
 * BaseAdapter's click wiring.
 */
package fenladex.xwms.hd.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseHolder extends RecyclerView.ViewHolder {
    public final View view;

    public BaseHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }

    public View getView() {
        return this.view;
    }
}
