/*
 * Binds a FavoritesPresenter.PreferenceObserver to an ad banner and a RecyclerView. setVariable
 * registers the model in observed slot 0 and marks bit 0x1. Property changes reported through
 * onFieldChange set further bits via markDirty. executeBindings takes and clears the flags under
 * the lock, then updates only the views those bits touch. invalidateAll sets the full-rebind bit
 * 0x4, so the first pass binds everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class AdRecyclerBindingImpl extends AdRecyclerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout layout;
    private long mDirtyFlags;

    public AdRecyclerBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // mapBindings walks the inflated tree and returns 3 views: index 0 the root
        // RelativeLayout, 1 the AdView, 2 the RecyclerView. No include or id table is needed,
        // because every view carries a binding tag.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, AdRecyclerBindingImpl.sIncludes, AdRecyclerBindingImpl.sViewsWithIds));
    }

    private AdRecyclerBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (AdView)array[1], (RecyclerView)array[2]);
        // -1 sets every bit only until invalidateAll replaces it with 4 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.adView.setTag(null);
        (this.layout = (RelativeLayout)array[0]).setTag(null);
        this.recyclerView.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Maps a changed property id of the observed model to a dirty bit: 0 (the whole object) to 0x1
     * and 40 to 0x2. Other ids return false, so no rebind is requested.
     */
    private boolean markDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 40) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object object, final int n2) {
        // Only slot 0, the model registered in setVariable, is observed.
        if (n != 0) {
            return false;
        }
        return this.markDirty(n2);
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        if (variableId != BR.model) {
            return false;
        }
        final FavoritesPresenter.PreferenceObserver item = (FavoritesPresenter.PreferenceObserver)o;
        this.updateRegistration(0, item);
        super.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        final long mDirtyFlags;
        // Copying and clearing under the lock means a change that arrives while views are being
        // updated sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FavoritesPresenter.PreferenceObserver item = super.item;
        // 0x7 covers the model bit, property 40 and the full-rebind bit. For example, a lone 0x2
        // from property 40 refreshes the ad visibility but leaves the adapter alone, since the
        // adapter mask 0x5 excludes it.
        final long changed = 0x7L & mDirtyFlags;
        PremiumState premiumState = null;
        NestedItemAdapter nestedItemAdapter;
        if (changed != 0x0L) {
            // The adapter is read only when the model itself or a full rebind is pending; a null
            // model yields a null adapter.
            nestedItemAdapter = (mDirtyFlags & 0x5L) != 0x0L && item != null ? item.owner.adapter : null;
            if (item != null) {
                premiumState = item.settings;
            }
        }
        else {
            nestedItemAdapter = null;
        }
        if (changed != 0x0L) {
            // premiumState stays null when the model is null.
            BindingAdapters.setAdVisibility(this.adView, true, premiumState);
        }
        if ((mDirtyFlags & 0x5L) != 0x0L) {
            BindingAdapters.setAdapterWithSnap(this.recyclerView, nestedItemAdapter, false);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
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
