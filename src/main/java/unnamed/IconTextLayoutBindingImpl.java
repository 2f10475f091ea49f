/*
 * Binds a RecentUploadItem to an icon-and-label row that switches between two looks on its
 * selected flag. Unselected, the row shows the upload's title and thumbnail; selected, it shows a
 * fixed string, a fixed drawable and an all-caps label. setVariable registers the item in observed
 * slot 0, onFieldChange maps its property ids to dirty bits, and executeBindings applies only the
 * groups whose bits are set. Clicks on the container reach handleClick through a
 * ClickListenerAdapter, and handleClick reports to the item's listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class IconTextLayoutBindingImpl extends IconTextLayoutBinding implements ClickListenerAdapter.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener callback;
    private long mDirtyFlags;

    public IconTextLayoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 3, IconTextLayoutBindingImpl.sIncludes, IconTextLayoutBindingImpl.sViewsWithIds));
    }

    private IconTextLayoutBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (AppCompatImageView)array[1], (AppCompatTextView)array[2], (LinearLayoutCompat)array[0]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.label.setTag(null);
        this.container.setTag(null);
        this.setRootTag(view);
        // The adapter is created before invalidateAll, so the listener exists when the first
        // binding pass attaches it. handleClick does not read the id it receives.
        this.callback = new ClickListenerAdapter(this, 1);
        this.invalidateAll();
    }

    /**
     * Property 0 (the whole item) sets 0x1, 56 sets 0x2, 71 sets 0x4 and 79 sets 0x8; other ids
     * return false.
     */
    private boolean markDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 56) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 71) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 79) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(final int n, final View view) {
        final RecentUploadItem item = super.item;
        int proceed = 0;
        if (item != null) {
            proceed = 1;
        }
        if (proceed != 0) {
            if (item.listener != null && item.selected) {
                item.listener.onUploadAction(null, true);
            }
            else {
                if (item.listener != null) {
                    proceed = ((item.upload != null) ? 1 : 0);
                }
                else {
                    proceed = 0;
                }
                if (proceed != 0) {
                    item.listener.onUploadAction(item.upload, false);
                }
            }
        }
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
        final RecentUploadItem item = (RecentUploadItem)o;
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
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean selected = false;
        final RecentUploadItem item = super.item;
        // 0x1F covers the four property bits and the full-rebind bit 0x10.
        if ((mDirtyFlags & 0x1FL) != 0x0L) {
            if (item != null) {
                selected = item.selected;
            }
            // Bits 0x20/0x40 and 0x80/0x100 mark which side of "selected" needs evaluating
            if ((mDirtyFlags & 0x1BL) != 0x0L) {
                // Only the branch the flag picks gets its bit, so the title and thumbnail below
                // are read only for an unselected item. For example, an unselected item with bit
                // 0x1 set gains both 0x20 and 0x80.
                if (selected) {
                    mDirtyFlags |= 0x40L;
                }
                else {
                    mDirtyFlags |= 0x20L;
                }
            }
            if ((mDirtyFlags & 0x17L) != 0x0L) {
                if (selected) {
                    mDirtyFlags |= 0x100L;
                }
                else {
                    mDirtyFlags |= 0x80L;
                }
            }
        }
        // Null when the selected branch was taken or when the item or its upload is null.
        final String uploadTitle = (mDirtyFlags & 0x20L) != 0x0L && item != null && item.upload != null ? item.upload.title : null;
        final Object thumbnail = (mDirtyFlags & 0x80L) != 0x0L && item != null && item.upload != null ? item.upload.highThumbnail : null;
        // The label group 0x1B includes property bit 0x8 but not 0x4, and the icon group 0x17
        // includes 0x4 but not 0x8, so each of those two properties refreshes only one view.
        final long labelChanged = mDirtyFlags & 0x1BL;
        final String labelText = labelChanged != 0x0L ? (selected ? this.label.getResources().getString(2131886435) : uploadTitle) : null;
        final long iconChanged = mDirtyFlags & 0x17L;
        final Object image = iconChanged != 0x0L ? (selected ? getDrawableFromResource(this.icon, 2131230943) : thumbnail) : null;
        if (iconChanged != 0x0L) {
            BindingAdapters.loadImage(this.icon, image, null, getDrawableFromResource(this.icon, 2131230882), getDrawableFromResource(this.icon, 2131230882), 0, true, true, null);
        }
        // The caps group 0x13 follows only the item, property 56 and the full-rebind bit.
        // setAllCaps is called only when the build SDK check reports 14 or higher.
        if ((mDirtyFlags & 0x13L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 14) {
            this.label.setAllCaps(selected);
        }
        if (labelChanged != 0x0L) {
            BindingAdapters.setTextWithArgs(this.label, labelText, null, 0, 0, 0);
        }
        if ((mDirtyFlags & 0x10L) != 0x0L) {
            // The click listener is attached only on a full rebind (0x10), since the same listener
            // object is always used.
            this.container.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 16L;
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
