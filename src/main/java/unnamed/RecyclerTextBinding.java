/*
 * Holds a RecyclerView and a title text view plus the RecentUploadsGroup they show, for a
 * generated subclass to bind.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final AppCompatTextView title;
    protected RecentUploadsGroup item;

    protected RecyclerTextBinding(final Object o, final View view, final RecyclerView recyclerView, final AppCompatTextView title) {
        // One observed slot, reserved for the group.
        super(o, view, 1);
        this.recyclerView = recyclerView;
        this.title = title;
    }
}
