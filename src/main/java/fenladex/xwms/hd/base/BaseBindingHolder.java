/*
 * ViewHolder that holds a row's data binding and uses the binding's root view as the row's
 * itemView.
 */
package fenladex.xwms.hd.base;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class BaseBindingHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public BaseBindingHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return this.binding;
    }
}
