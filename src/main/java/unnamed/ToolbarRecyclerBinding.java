/*
 * Binding for a toolbar over a RecyclerView whose layout carries no binding expressions, so its
 * passes only reset state. The constructor takes the root from its tag and the toolbar and list
 * from the id map, then schedules the first pass. setVariable stores the LicensesObserver for
 * BR.model only, without observing it or asking for a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyretra.ytb.R;

/**
 * Binding with no view expressions. vm is stored, but executeBindings only clears the flags.
 */
public final class ToolbarRecyclerBinding extends BaseToolbarRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The toolbar and RecyclerView fill slots 1 and 2; slot 0, the coordinator root, is not in the
     * map.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final CoordinatorLayout rootLayout;

    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (RecyclerView) objArr[2], (Toolbar) objArr[1]);
        this.rootLayout = (CoordinatorLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets bit 1 for property 0 on whatever is observed in slot 0; other ids return false and
     * cause no rebind.
     */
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
    public final boolean onFieldChange(int i, Object object, int i2) {
        switch (i) {
            case 0:
                return onChangeVm(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (variableId != BR.model) {
            return false;
        }
        // No registration, dirty bit or rebind follows, so swapping vm leaves hasPendingBindings
        // unchanged.
        vm = (LicensesPresenter.LicensesObserver) obj;
        return true;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so clearing the flags is the whole pass, and it makes hasPendingBindings return
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works here, since executeBindings ignores which bits are set; 2
            // keeps hasPendingBindings true until the next pass.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
