/*
 * Binds the reduced channel layout to the same channel view model. This layout has the ad, fab,
 * header, coordinator, list and scroll view, but no thumbnail, overlay, background or back icon.
 * The flow matches the full channel binding: setVariable observes the model as local field 1,
 * onFieldChange turns property changes into dirty bits, and executeBindings applies the affected
 * values and then runs the header's pass. Only the fab is clickable, and only two model properties
 * are watched individually.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyretra.ytb.R;

public final class ChannelFragmentSimpleBinding extends ChannelBaseBinding implements ClickListenerAdapter.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots. The layout at index 2 includes channel_header into slot 5, and
        // the coordinator and scroll view are found by id in slots 6 and 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(2, new String[]{"channel_header"}, new int[]{5}, new int[]{2131623988});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconsLayout, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
    }
    // views
    private final RelativeLayout rootLayout;
    private final LinearLayoutCompat headerLayout;
    // listeners
    private final View.OnClickListener mOnClickCallback1;
    /**
     * Bits: 0x1 for the header, 0x2 for model replacement, 0x4 for property 49, 0x8 for property
     * 40 and 0x10 for a full rebind. The initial -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public ChannelFragmentSimpleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ChannelFragmentSimpleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views this layout lacks are passed as null. Code holding this binding through the base
        // type must not use thumbnail, overlay, background, container, ratioContainer or backIcon.
        super(bindingComponent, root, (AdView) bindings[1], (FloatingActionButton) bindings[4], null, null, null, null, null, (ChannelHeaderBinding) bindings[5], (CoordinatorLayout) bindings[6], (RecyclerView) bindings[3], (NestedScrollView) bindings[7], null);
        this.adView.setTag(null);
        this.fab.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayoutCompat) bindings[2];
        this.headerLayout.setTag(null);
        // The scroll view keeps its tag because it is located by id, not by tag.
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickCallback1 = new ClickListenerAdapter(this, 1);
        // Sets the full-rebind bit, so the first pass attaches the fab listener created just above
        // and sets up the list.
        invalidateAll();
    }

    private boolean updateRegistrationHeader(int fieldId) {
        // A header change only sets 0x1, which no mask in executeBindings tests. The header's own
        // pass through executeBindingsOn handles it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    // field ids are the generated binding ids of the event handler's properties
    private boolean updateRegistrationChannel(int fieldId) {
        // Only a whole-object change and properties 49 and 40 are tracked. Any other property id
        // returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * The viewId is ignored because the fab listener is the only one created here. Nothing happens
     * before a model is set.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        ChannelPresenter2.ChannelViewModel eventHandler = mEventHandler;
        if (eventHandler != null) {
            eventHandler.onFabClick();
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateRegistrationHeader(fieldId);
            case 1 :
                return updateRegistrationChannel(fieldId);
        }
        return false;
    }

    /**
     * Bit 0x2 is part of every data mask, so replacing the model re-reads adapter items, ad state
     * and background color.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        ChannelPresenter2.ChannelViewModel eventHandler = (ChannelPresenter2.ChannelViewModel) variable;
        updateRegistration(1, eventHandler);
        this.mEventHandler = eventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NestedItemAdapter<BaseItem> presenterAdapterItems = null;
        PremiumState eventHandlerPremium = null;
        ColorDrawable eventHandlerBackgroundColor = null;
        ChannelPresenter2.ChannelViewModel eventHandler = mEventHandler;

        // 0x1e covers bits 0x2 to 0x10, so a header-only change skips these reads. For example,
        // property 40 sets 0x8, which only the 0x1a mask matches, so only the ad visibility is
        // refreshed.
        if ((dirtyFlags & 0x1eL) != 0) {
                if ((dirtyFlags & 0x12L) != 0) {
                    if (eventHandler != null) {
                        // read eventHandler.presenter.adapterItems
                        presenterAdapterItems = eventHandler.presenter.adapterItems;
                    }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (eventHandler != null) {
                        // read eventHandler.premium
                        eventHandlerPremium = eventHandler.region;
                    }
                }
                if ((dirtyFlags & 0x16L) != 0) {
                    if (eventHandler != null) {
                        // read eventHandler.backgroundColor
                        eventHandlerBackgroundColor = eventHandler.backgroundColor;
                    }
                }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setAdVisibility(this.adView, true, eventHandlerPremium);
        }
        // The click listener and the list setup run only on a full rebind (0x10).
        if ((dirtyFlags & 0x10L) != 0) {
            this.fab.setOnClickListener(mOnClickCallback1);
            BindingAdapters.setBackgroundTint(this.fab, getColorFromResource(fab, R.color.colorAccent));
            BindingAdapters.disableNestedScrolling(this.recyclerView);
            BindingAdapters.applySpanSizeLookup(this.recyclerView);
            BindingAdapters.addSpacingDecoration(this.recyclerView, this.recyclerView.getResources().getDimension(2131165570));
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // The header gets its model before executeBindingsOn runs below, so it binds the model
            // in the same pass. This binding attaches no scroll listener.
            this.headerBinding.setEventHandler(eventHandler);
            BindingAdapters.setAdapterWithSnap(this.recyclerView, presenterAdapterItems, false);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            BindingAdapters.animateBackground(this.rootLayout, eventHandlerBackgroundColor);
        }
        executeBindingsOn(headerBinding);
    }

    /**
     * Sets exactly 0x10, which every mask in executeBindings includes, and invalidates the header
     * as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending work means this binding has a dirty bit or the header has pending bindings of its
     * own.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
