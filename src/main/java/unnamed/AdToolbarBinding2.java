/*
 * Binds a coordinator layout holding an AdView, a toolbar and a frame, and on a full rebind shows
 * the ad through BindingAdapters.setAdVisibility. The public constructor maps the view tree into a
 * four-slot array and hands it to the private one. That constructor fills the inherited fields,
 * records this binding on the root and calls invalidateAll. requestRebind then leads to
 * executeBindings, which takes the dirty bits and clears them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.R;

import com.google.android.gms.ads.AdView;

public final class AdToolbarBinding2 extends AdToolbarBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Only the toolbar and ad container are located by id, into slots 2 and 3; slot 0 (the root
     * coordinator) and slot 1 (the AdView) are not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.adContainer, 3);
    }

    private final CoordinatorLayout coordinator;
    /**
     * Starts with every bit set, so hasPendingBindings reports work before the first pass;
     * invalidateAll then narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AdToolbarBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AdToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AdView) bindings[1]
            , (FrameLayout) bindings[3]
            , (Toolbar) bindings[2]
            );

        adView.setTag(null);

        coordinator = (CoordinatorLayout) bindings[0];
        coordinator.setTag(null);

        setRootTag(root);
        // Runs last, after every field is assigned, so the pass it requests never sees a
        // half-built binding.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only BR.model is taken; other ids return false, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (variableId != BR.model) {
            return false;
        }
        handler = (ChannelsPresenter.ChannelsModel) variable;
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHandlerAdView(fieldId);
        }
        return false;
    }
    private boolean onChangeHandlerAdView(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x2 comes from invalidateAll (and from the initial -1), so the ad visibility is set once
        // per full rebind.
        if ((dirtyFlags & 0x2L) != 0) {
                BindingAdapters.setAdVisibility(this.adView, true, null);
        }
    }
}
