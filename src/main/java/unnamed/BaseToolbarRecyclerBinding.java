/*
 * Abstract base for a screen with a toolbar over a RecyclerView: it holds both views and the
 * LicensesObserver variable, and the superclass is given one observable slot.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseToolbarRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final Toolbar toolbar;

    protected LicensesPresenter.LicensesObserver vm;

    protected BaseToolbarRecyclerBinding(Object bindingComponent, View root,
            RecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, 1);

        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
