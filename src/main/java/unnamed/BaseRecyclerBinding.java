/*
 * Abstract base for a binding that shows a KeywordsGroup's nested keyword list in one
 * RecyclerView, with one observable slot for the group.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    protected KeywordsGroup item;

    protected BaseRecyclerBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);

        this.recyclerView = recyclerView;
    }
}
