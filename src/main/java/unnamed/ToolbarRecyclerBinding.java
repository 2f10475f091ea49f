package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding with no view expressions. vm is stored, but ˋ only clears the flags.
 */
public final class ToolbarRecyclerBinding extends BaseToolbarRecyclerBinding {

    private static final ViewDataBinding.u2ca sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CoordinatorLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        // Slot 1 is cast to Toolbar and slot 2 to RecyclerView, and slot 0 is the
        // CoordinatorLayout root. The count 3 covers slots 0 to 2.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ToolbarRecyclerBinding(BindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ˊ(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBinding(BindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (RecyclerView) objArr[2], (Toolbar) objArr[1]);
        this.rootLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout.setTag(null);
        ˊ(view);
        ˎ();
    }

    private boolean onChangeVm(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean ˊ(int i, int i2) {
        switch (i) {
            case 0:
                return onChangeVm(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean ˊ(Object obj) {
        // Only stores vm. No dirty bit is set, so replacing vm changes no view.
        vm = (LicensesPresenter.LicensesObserver) obj;
        return true;
    }

    @Override
    public final void ˋ() {
        // There is nothing to bind, so clearing the flags is the whole pass, and it makes ˏ return
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void ˎ() {
        synchronized (this) {
            // This overwrites the pending bits with bit 2 rather than OR-ing it in.
            this.mDirtyFlags = 2;
        }
        ᐝ();
    }

    @Override
    public final boolean ˏ() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
