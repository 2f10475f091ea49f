/*
 * Binds the search bar layout. The constructor gets the root, app bar, search view and content
 * frame from mapBindings and hands all but the root to the base class. setVariable stores the
 * SharePresenter.ComponentHolder without observing it or requesting a rebind. executeBindings only
 * clears the dirty mask, so no view property is set from the holder.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lapism.searchview.widget.SearchView;
import com.cyretra.ytb.R;

public final class SearchBarBinding extends SearchBarBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The app bar, search view and content frame go to indexes 1 to 3. The constructor passes
        // them on in app bar, content frame, search view order, which differs from index order.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.searchView, 2);
        sViewsWithIds.put(R.id.contentFrame, 3);
    }
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SearchBarBinding(DataBindingComponent component,
            View root) {
        // 4 covers the root at index 0 plus the three views found by id.
        this(component, root,
                mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private SearchBarBinding(DataBindingComponent component, View root,
            Object[] bindings) {
        super(component, root, (com.google.android.material.appbar.AppBarLayout) bindings[1],
                (android.widget.FrameLayout) bindings[3], (com.lapism.searchview.widget.SearchView) bindings[2]);
        // The root is kept in this class because the base type has no field for it.
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // executeBindings never reads the mask, so any set bit only marks a pass as pending.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        // The holder is not passed to updateRegistration, so this call does not make its property
        // changes reach onFieldChange.
        this.mHandler = (SharePresenter.ComponentHolder) variable;
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHandler(fieldId);
    }

    private boolean onChangeHandler(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the mask makes hasPendingBindings return false after each pass.
            mDirtyFlags = 0;
        }
    }
}
