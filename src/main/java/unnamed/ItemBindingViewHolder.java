/*
 * Narrows BindingViewHolder so that its item type must be a ListItem.
 */
package unnamed;

import androidx.databinding.ViewDataBinding;

public abstract class ItemBindingViewHolder<T extends ViewDataBinding, O extends ListItem> extends BindingViewHolder<T, O> {

    public ItemBindingViewHolder(T binding) {
        super(binding);
    }
}
