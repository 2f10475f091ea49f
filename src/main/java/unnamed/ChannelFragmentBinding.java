/*
 * Binds the full channel screen layout to a channel view model. setVariable stores the model and
 * observes it, and property changes from it reach onFieldChange, which sets bits in a dirty mask.
 * executeBindings consumes that mask, pushes only the affected values into the views and then runs
 * the included header's bindings. Clicks on the overlay, thumbnail and fab arrive through listener
 * adapters tagged with small ids, and handleClick routes them to the current model. The dirty mask
 * is the shared state: it is read and cleared under the object's lock, and invalidateAll sets the
 * bit that forces a full pass.
 */
package unnamed;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cyretra.ytb.base.ui.components.FixedAspectRatioFrameLayout;
import com.cyretra.ytb.base.ui.components.ForegroundImageView;
import com.cyretra.ytb.base.ui.components.SquareImageView;
import com.cyretra.ytb.R;

public final class ChannelFragmentBinding extends ChannelBaseBinding implements ClickListenerAdapter.ClickHandler, LongClickListenerAdapter.LongClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are fourteen view slots. The layout at index 4 includes channel_header, whose
        // binding lands in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(4, new String[]{"channel_header"}, new int[]{9}, new int[]{2131623988});
        // Views with no binding expressions are found by id and placed in slots 10 to 13, so the
        // constructor clears no tags on them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconsLayout, 10);
        sViewsWithIds.put(R.id.detailsRatio, 11);
        sViewsWithIds.put(R.id.container, 12);
        sViewsWithIds.put(R.id.background, 13);
    }
    // views
    private final RelativeLayout rootLayout;
    private final LinearLayoutCompat headerLayout;
    // listeners
    private final View.OnClickListener mOnClickCallback4;
    private final View.OnClickListener mOnClickCallback2;
    private final View.OnLongClickListener mOnLongClickCallback3;
    private final View.OnClickListener mOnClickCallback1;
    /**
     * Bit layout: 0x1 means the header changed and 0x2 means the model was replaced or notified as
     * a whole. Bits 0x4 to 0x100 each stand for one observed model property, and 0x200 requests a
     * full rebind from invalidateAll. The starting value of -1 is replaced by 0x200 when the
     * constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ChannelFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ChannelFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes follow the inflated layout, for example slot 8 is the fab and slot 2 is the
        // scroll view. If a slot holds a view of another type, the cast fails with
        // ClassCastException during construction.
        super(bindingComponent, root, (AdView) bindings[1], (FloatingActionButton) bindings[8], (View) bindings[13], (FrameLayout) bindings[12], (SquareImageView) bindings[6], (ForegroundImageView) bindings[3], (FixedAspectRatioFrameLayout) bindings[11], (ChannelHeaderBinding) bindings[9], (CoordinatorLayout) bindings[10], (RecyclerView) bindings[5], (NestedScrollView) bindings[2], (AppCompatImageView) bindings[7]);
        // Each view that mapBindings located by tag has its tag cleared once it is mapped.
        this.adView.setTag(null);
        this.fab.setTag(null);
        this.thumbnail.setTag(null);
        this.overlay.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout = (LinearLayoutCompat) bindings[4];
        this.headerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.scrollView.setTag(null);
        this.backIcon.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickCallback4 = new ClickListenerAdapter(this, 4);
        // The integer given to each adapter is the id that handleClick switches on. Id 3 belongs
        // to the long-click listener on the thumbnail.
        mOnClickCallback2 = new ClickListenerAdapter(this, 2);
        mOnLongClickCallback3 = new LongClickListenerAdapter(this, 3);
        mOnClickCallback1 = new ClickListenerAdapter(this, 1);
        // Sets the full-rebind bit, so the first pass binds everything, including the one-time
        // listener and RecyclerView setup.
        invalidateAll();
    }

    /**
     * Only a whole-object change of the header (field id 0) is recorded. Bit 0x1 lies outside
     * every mask in executeBindings, so it only keeps hasPendingBindings true until the next pass
     * runs the header through executeBindingsOn.
     */
    private boolean updateRegistrationHeader(int fieldId) {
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
        // Each recognized property id maps to one bit. For example, property 49 sets 0x4, which
        // only the 0x206 mask tests, so the next pass re-reads just backgroundColor and animates
        // the background. Unrecognized ids return false and mark nothing.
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
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 43) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 80) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the adapter id: 1 is the overlay (onBannerClick), 2 is the thumbnail and 4 is
     * the fab. A click that arrives before a model is set, or any other id, does nothing.
     */
    @Override
    public final void handleClick(int viewId, View view) {
        ChannelPresenter2.ChannelViewModel eventHandler = mEventHandler;
        switch(viewId) {
            case 1:
                if (eventHandler != null) {
                    eventHandler.onBannerClick(view);
                }
                break;
            case 2:
                if (eventHandler != null) {
                    eventHandler.onThumbnailClick(view);
                }
                break;
            case 4:
                if (eventHandler != null) {
                    eventHandler.onFabClick();
                }
                break;
        }
    }

    /**
     * Local field 0 is the header and local field 1 is the model registered in setVariable. Any
     * other slot reports no change.
     */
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
     * Accepts only the model variable and returns false for every other id. Registering in local
     * field 1 moves observation to the new object. Bit 0x2 is part of every data mask, so the next
     * pass re-reads all model values.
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
        String eventHandlerSubtitle = null;
        String eventHandlerSummary = null;
        String eventHandlerPublishedLabel = null;
        TextModel eventHandlerRefresher = null;
        NestedItemAdapter<BaseItem> presenterAdapterItems = null;
        LayerDrawable eventHandlerIconLayers = null;
        PremiumState eventHandlerPremium = null;
        NestedScrollView.OnScrollChangeListener eventHandlerCreateScrollListener = null;
        ColorDrawable eventHandlerBackgroundColor = null;
        int backIconVisibility = 0;
        ChannelPresenter2.ChannelViewModel eventHandler = mEventHandler;

        // The outer mask 0x3fe covers bits 0x2 to 0x200, so a change to the header alone (0x1)
        // skips every model read.
        if ((dirtyFlags & 0x3feL) != 0) {
                // Mask 0x302 covers model replacement, property 93 and a full rebind.
                // backIconVisibility starts at 0, which is View.VISIBLE, so the icon is hidden
                // only when a model is present and favorite is false. With no model the icon stays
                // visible.
                if ((dirtyFlags & 0x302L) != 0) {
                    if (eventHandler != null && !eventHandler.favorite) {
                        backIconVisibility = View.GONE;
                    }
                }
                // Properties 43 and 80 trigger this read. publishedLabel, subtitle and refresher
                // are read together because all three feed the same loadImage call on the overlay.
                if ((dirtyFlags & 0x262L) != 0) {
                    if (eventHandler != null) {
                        // read eventHandler.publishedLabel
                        eventHandlerPublishedLabel = eventHandler.publishedLabel;
                        // read eventHandler.subtitle
                        eventHandlerSubtitle = eventHandler.subtitle;
                        // read eventHandler.refresher
                        eventHandlerRefresher = eventHandler.refresher;
                    }
                }
                if ((dirtyFlags & 0x212L) != 0) {
                    if (eventHandler != null) {
                        // read eventHandler.iconLayers
                        eventHandlerIconLayers = eventHandler.iconLayers;
                    }
                }
                if ((dirtyFlags & 0x282L) != 0) {
                    if (eventHandler != null) {
                        // read eventHandler.summary
                        eventHandlerSummary = eventHandler.summary;
                    }
                }
                // No property bit is part of 0x202. Adapter items and the listener from
                // createScrollListener are fetched only when the model is replaced or on a full
                // rebind.
                if ((dirtyFlags & 0x202L) != 0) {
                    if (eventHandler != null) {
                        // read eventHandler.presenter.adapterItems
                        presenterAdapterItems = eventHandler.presenter.adapterItems;
                        // read eventHandler.createScrollListener()
                        eventHandlerCreateScrollListener = eventHandler.createScrollListener();
                    }
                }
                // Property 40 (0x8) drives the ad. Its state is read from the model's region
                // field.
                if ((dirtyFlags & 0x20aL) != 0) {
                    if (eventHandler != null) {
                        // read eventHandler.premium
                        eventHandlerPremium = eventHandler.region;
                    }
                }
                if ((dirtyFlags & 0x206L) != 0) {
                    if (eventHandler != null) {
                        // read eventHandler.backgroundColor
                        eventHandlerBackgroundColor = eventHandler.backgroundColor;
                    }
                }
        }
        // With no model these values stay null and are still passed on, so each adapter call below
        // receives null after the model is cleared.
        if ((dirtyFlags & 0x20aL) != 0) {
            BindingAdapters.setAdVisibility(this.adView, true, eventHandlerPremium);
        }
        // Only invalidateAll sets bit 0x200. Listeners, the fab tint and the RecyclerView setup
        // are therefore applied on full rebinds and not on ordinary model changes.
        if ((dirtyFlags & 0x200L) != 0) {
            this.fab.setOnClickListener(mOnClickCallback4);
            BindingAdapters.setBackgroundTint(this.fab, getColorFromResource(fab, R.color.colorAccent));
            this.thumbnail.setOnClickListener(mOnClickCallback2);
            this.thumbnail.setOnLongClickListener(mOnLongClickCallback3);
            this.overlay.setOnClickListener(mOnClickCallback1);
            BindingAdapters.disableNestedScrolling(this.recyclerView);
            BindingAdapters.applySpanSizeLookup(this.recyclerView);
            BindingAdapters.addSpacingDecoration(this.recyclerView, this.recyclerView.getResources().getDimension(2131165570));
        }
        if ((dirtyFlags & 0x282L) != 0) {
            BindingAdapters.loadImage(this.thumbnail, eventHandlerSummary, null, getDrawableFromResource(thumbnail, 2131230882), getDrawableFromResource(thumbnail, 2131230882), 0, true, true, null);
        }
        if ((dirtyFlags & 0x212L) != 0) {
            BindingAdapters.setForegroundLayers(this.overlay, eventHandlerIconLayers);
        }
        if ((dirtyFlags & 0x262L) != 0) {
            BindingAdapters.loadImage(this.overlay, eventHandlerSubtitle, eventHandlerPublishedLabel, null, null, 0, false, false, eventHandlerRefresher);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // The header gets its model before executeBindingsOn runs at the end, so it binds the
            // new model in this same pass.
            this.headerBinding.setEventHandler(eventHandler);
            BindingAdapters.setAdapterWithSnap(this.recyclerView, presenterAdapterItems, false);
            BindingAdapters.setOnScrollListener(this.scrollView, eventHandlerCreateScrollListener);
        }
        if ((dirtyFlags & 0x206L) != 0) {
            BindingAdapters.animateBackground(this.rootLayout, eventHandlerBackgroundColor);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.backIcon.setVisibility(backIconVisibility);
        }
        // Runs the included header's pending bindings after this binding's own, on every pass,
        // even when no bit of this binding was set.
        executeBindingsOn(headerBinding);
    }

    /**
     * Replaces the mask instead of adding to it. 0x200 alone matches every mask in
     * executeBindings, so a full pass follows, and the header is invalidated as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work when this binding has any dirty bit or the header has pending bindings
     * of its own.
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

    /**
     * Returns false for every view. handleClick has no case for id 3 either.
     */
    @Override
    public final boolean handleLongClick(View view) {
        return false;
    }
}
