/*
 * Binds a PlaceholderItem to a list row. The container is prepared according to whether an item is
 * present, and the divider is hidden when the item is not visible. setVariable registers the item
 * in slot 0, and onFieldChange maps its property ids to dirty bits. executeBindings snapshots and
 * clears the flags under the lock before applying the groups that changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ListItemBindingImpl extends ListItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final RelativeLayout layout;
    private long mDirtyFlags;

    public ListItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Three mapped views: index 0 the root RelativeLayout, 1 the container and 2 the divider.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, ListItemBindingImpl.sIncludes, ListItemBindingImpl.sViewsWithIds));
    }

    private ListItemBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (LinearLayout)array[1], (View)array[2]);
        this.mDirtyFlags = -1L;
        this.container.setTag(null);
        this.divider.setTag(null);
        (this.layout = (RelativeLayout)array[0]).setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    /**
     * Property 0 (the whole item) sets 0x1, 114 sets 0x2 and 109 sets 0x4; other ids return false.
     */
    private boolean markDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 114) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 109) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int n, final Object object, final int n2) {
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
        final PlaceholderItem item = (PlaceholderItem)o;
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
        int visibility = 0;
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PlaceholderItem placeholderItem = super.item;
        boolean hasItem;
        if ((0xFL & mDirtyFlags) != 0x0L) {
            // hasItem is true only when its group 0xB is dirty and an item is set, so a null item
            // passes false to prepareLayout.
            hasItem = (mDirtyFlags & 0xBL) != 0x0L && placeholderItem != null;
            // The divider is GONE (8) only for a non-null item whose visible flag is false; a null
            // item leaves it VISIBLE (0).
            if ((mDirtyFlags & 0xDL) != 0x0L && placeholderItem != null && !placeholderItem.visible) {
                visibility = 8;
            }
        }
        else {
            hasItem = false;
        }
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            BindingAdapters.prepareLayout(this.container, hasItem);
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            this.divider.setVisibility(visibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, contained in both group masks 0xB and 0xD.
            this.mDirtyFlags = 8L;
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
