/*
 * Binds the share screen: it shows the ad, sets the toolbar title from the ChannelState, forwards
 * the state to the embedded card binding and wires three rows to undo, fill and share actions on
 * the presenter's ChannelView. setVariable stores and registers the item and marks it dirty.
 * executeBindings applies the bits, passes the item down with setItem and then runs the card's own
 * pass with executeBindingsOn, so parent and child update in one pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;

public final class ShareLayoutBinding extends ShareLayoutBase implements ClickListenerAdapter.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 2, the content frame, includes share_image_layout, whose binding lands in slot 7
        // and becomes shareContent.
        sIncludes.setIncludes(2, new String[]{"share_image_layout"},
                new int[]{7},
                new int[]{2131624098});
        sViewsWithIds = new SparseIntArray();
        // Two views, the app bar and the footer row, are found by id into slots 8 and 9.
        sViewsWithIds.put(2131427431, 8);
        sViewsWithIds.put(2131427456, 9);
    }

    private final CoordinatorLayout coordinator;
    private final FrameLayout contentFrame;

    private final View.OnClickListener fillClickListener;

    private final View.OnClickListener shareClickListener;

    private final View.OnClickListener undoClickListener;

    /**
     * Bits: 0x1 is a slot-0 change, 0x2 means the item was set or replaced, 0x4 is field 105 and
     * 0x8 is a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ShareLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShareLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots: 0 coordinator, 1 toolbar, 2 content frame, 3 AdView, 4 undo row, 5 action row, 6
        // header row, 7 card, 8 app bar, 9 footer row.
        super(bindingComponent, root, (AdView) bindings[3]
            , (AppBarLayout) bindings[8]
            , (LinearLayoutCompat) bindings[9]
            , (LinearLayoutCompat) bindings[5]
            , (LinearLayoutCompat) bindings[6]
            , (CardContentBase) bindings[7]
            , (Toolbar) bindings[1]
            , (LinearLayoutCompat) bindings[4]
            );

        adView.setTag(null);

        actionRow.setTag(null);
        this.coordinator = (CoordinatorLayout) bindings[0];
        this.coordinator.setTag(null);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        headerRow.setTag(null);
        toolbar.setTag(null);
        undoRow.setTag(null);

        setRootTag(root);
        // listeners
        fillClickListener = new ClickListenerAdapter(this, 2);
        // Source ids pick the handleClick case: 2 is fill, 3 is share and 1 is undo;
        // executeBindings puts them on actionRow, headerRow and undoRow respectively.
        shareClickListener = new ClickListenerAdapter(this, 3);
        undoClickListener = new ClickListenerAdapter(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The embedded card counts as pending too, so callers waiting on this binding also wait
        // for the card.
        if (shareContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        if (variableId != BR.model) {
            return false;
        }
        ChannelPresenter3.ChannelState Item = (ChannelPresenter3.ChannelState) variable;
        // Registering in local slot 1 makes the item's changes come back through
        // onChangeItemTitle.
        updateRegistration(1, Item);
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // Invalidates the card as well, so a full rebind here also redoes every card view.
        shareContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem(fieldId);
            case 1 :
                // Slot 1 holds the item; field 105 sets 0x4, which refreshes only the toolbar
                // title.
                return onChangeItemTitle(fieldId);
        }
        return false;
    }
    private boolean onChangeItem(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void handleClick(int sourceId , View callbackArg_0) {
        // Each case reads this.item when clicked; a missing item or view makes the click do
        // nothing.
        switch(sourceId) {
            case 1: {
                ChannelPresenter3.ChannelState item = this.item;
                if (item != null) {
                    if (item.presenter.view != null) {
                        ((ChannelView) item.presenter.view).onUndoButtonClicked(callbackArg_0);
                    }
                }
                break;
            }
            case 2: {
                ChannelPresenter3.ChannelState item = this.item;
                if (item != null) {
                    if (item.presenter.view != null) {
                        ((ChannelView) item.presenter.view).onFillButtonClicked(callbackArg_0);
                    }
                }
                break;
            }
            case 3: {
                ChannelPresenter3.ChannelState item = this.item;
                if (item != null) {
                    if (item.presenter.view != null) {
                        ((ChannelView) item.presenter.view).onShareButtonClicked(callbackArg_0);
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelPresenter3.ChannelState item = this.item;
        String itemItemTitle = null;
        // 0xe (item set, field 105 or full rebind) gates reading the title; a null item leaves it
        // null.
        if ((dirtyFlags & 0xeL) != 0) {
                    if (item != null) {
                        itemItemTitle = item.title;
                    }
        }
        // 0x8 is only set by a full rebind
        if ((dirtyFlags & 0x8L) != 0) {
                BindingAdapters.setAdVisibility(this.adView, true, null);
            this.actionRow.setOnClickListener(this.fillClickListener);
            this.headerRow.setOnClickListener(this.shareClickListener);
            this.undoRow.setOnClickListener(this.undoClickListener);
        }
        // 0xa leaves out 0x4, so a title-only change does not push the item again; the card
        // observes the item through its own registration.
        if ((dirtyFlags & 0xaL) != 0) {
                this.shareContent.setItem(item);
        }
        if ((dirtyFlags & 0xeL) != 0) {
                this.toolbar.setTitle(itemItemTitle);
        }
        // Runs after setItem so the card applies the new item in this same pass.
        executeBindingsOn(this.shareContent);
    }
}
