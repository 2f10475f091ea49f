/*
 * Holds the container and divider views of a list row plus the PlaceholderItem it shows.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ListItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final View divider;
    protected PlaceholderItem item;

    protected ListItemBinding(final Object o, final View view, final LinearLayout container, final View divider) {
        // One observed slot, for the PlaceholderItem.
        super(o, view, 1);
        this.container = container;
        this.divider = divider;
    }
}
