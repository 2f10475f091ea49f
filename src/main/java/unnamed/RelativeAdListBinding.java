/*
 * Keeps an AdView's visibility and a RecyclerView's adapter in step with an
 * AlertsListFragment.AlertsViewState. setVariable registers the state for change events and marks
 * it dirty, onFieldChange turns its property changes into dirty bits, and executeBindings later
 * reads only the values whose bits are set and pushes them into the two views. Bit 0x1 covers a
 * new state or a change to all of its properties, 0x2 and 0x4 each cover one property, and 0x8 is
 * the full refresh set by invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

public final class RelativeAdListBinding extends AdListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Both tables are null, so mapBindings finds the three views through their layout tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final RelativeLayout rootLayout;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-refresh bit alone.
     */
    private long dirtyFlags = -1L;

    public RelativeAdListBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root RelativeLayout, 1 the AdView, 2 the RecyclerView, matching
        // the casts in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RelativeAdListBinding(DataBindingComponent bindingComponent, View root,
                                  Object[] bindings) {
        super(bindingComponent, root, (AdView) bindings[1], (RecyclerView) bindings[2]);
        // Clears the layout tags that mapBindings used to locate each view, then tags the root
        // with this binding.
        this.adView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is in both masks 0xb and 0xd, so the next pass rebinds both the ad and the
            // list.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot 0 is the presenter registered in setVariable; a change from any other slot is
        // ignored.
        switch (localFieldId) {
            case 0: {
                return setDirtyBit(fieldId);
            }
        }
        return false;
    }

    // Maps the presenter's observable field ids to dirty bits
    private boolean setDirtyBit(int fieldId) {
        // Id 0 marks the whole presenter dirty, id 40 reaches only the ad through mask 0xb, and id
        // 15 only the list through mask 0xd; any other id returns false and requests no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only the model variable is accepted; any other id returns false so the caller knows it
        // was not consumed.
        if (variableId != BR.model) {
            return false;
        }
        AlertsListFragment.AlertsViewState presenter = (AlertsListFragment.AlertsViewState) variable;
        // Registering in slot 0 moves change listening from the previous presenter to this one, so
        // onFieldChange hears only the current state.
        updateRegistration(0, presenter);
        this.presenter = presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and causes another pass.
            dirty = dirtyFlags;
            dirtyFlags = 0;
        }
        AlertsListFragment.AlertsViewState presenter = this.presenter;
        NestedItemAdapter ownerAdapter = null;
        PremiumState premiumState = null;

        if ((dirty & 0xfL) != 0) {
            if ((dirty & 0xdL) != 0) {
                // With a null presenter the adapter and premium state stay null and are still
                // passed on below.
                if (presenter != null) {
                    ownerAdapter = presenter.owner.adapter;
                }
            }
            if ((dirty & 0xbL) != 0) {
                if (presenter != null) {
                    premiumState = presenter.premium;
                }
            }
        }
        // For example, a change to field 15 sets 0x4: 0x4 & 0xd is nonzero but 0x4 & 0xb is zero,
        // so only the RecyclerView's adapter is reset.
        if ((dirty & 0xbL) != 0) {
            BindingAdapters.setAdVisibility(this.adView, true, premiumState);
        }
        if ((dirty & 0xdL) != 0) {
            BindingAdapters.setAdapterWithSnap(this.recyclerView, ownerAdapter, false);
        }
    }
}
