/*
 * Binds no data to a layout made of a container and an AutoCompleteTextView. mapBindings locates
 * the two views, and setVariable accepts BR.model without storing it. executeBindings only clears
 * the dirty flags, so hasPendingBindings reports true from invalidateAll until the next binding
 * pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class AutoCompleteBindingImpl extends AutoCompleteBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The text view is found by its resource id rather than by a binding tag, so this table
        // places it at index 1 of the mapped array.
        AutoCompleteBindingImpl.sViewsWithIds.put(2131427571, 1);
    }

    public AutoCompleteBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, AutoCompleteBindingImpl.sIncludes, AutoCompleteBindingImpl.sViewsWithIds));
    }

    private AutoCompleteBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        super(bindingComponent, root, (LinearLayoutCompat)array[0], (AutoCompleteTextView)array[1]);
        this.mDirtyFlags = -1L;
        // Only the container had a binding tag to clear; the text view was located by id.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object object, final int n2) {
        // No observables are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        if (variableId != BR.model) {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only makes hasPendingBindings true until executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
