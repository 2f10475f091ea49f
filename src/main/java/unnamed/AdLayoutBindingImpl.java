/*
 * Binds a FrameLayout that holds an AdView. It keeps one dirty bit, which invalidateAll sets.
 * executeBindings clears the flags under the lock and, if the bit was set, calls setAdVisibility
 * with true and no item. There are no observed fields, so onFieldChange reports no change for any
 * input.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

/**
 * A banner row in a list: the ad is loaded on each full rebind, whatever item is bound.
 */
public final class AdLayoutBindingImpl extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout container;
    public final AdView adView;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to 1, and only bit 0x1
     * is ever read.
     */
    private long mDirtyFlags = -1L;

    public AdLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings collects 2 views with no ids and no includes: the root FrameLayout at index
        // 0 and the ad at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private AdLayoutBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Zero observed local fields, which is why onFieldChange never returns true.
        super(bindingComponent, root, 0);
        this.container = (FrameLayout) array[0];
        this.container.setTag(null);
        this.adView = (AdView) array[1];
        this.adView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected final boolean onFieldChange(final int n, final Object object, final int n2) {
        return false;
    }

    /**
     * Accepts any item; nothing of it is bound.
     */
    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // Setting the model neither stores it nor marks anything dirty, so only invalidateAll
        // schedules a rebind.
        return variableId == BR.model;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock. An invalidateAll that arrives
        // after this sets the bit again and requests a new rebind.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x1L) != 0L) {
            BindingAdapters.setAdVisibility(this.adView, true, null);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
