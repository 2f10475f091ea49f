/*
 * Binds a GridItem to a frame cell: an image from the item's rows value, a title text and
 * visibility from its columns value, and container visibility from its enabled flag. setVariable
 * registers the item in observed slot 0, and onFieldChange maps property ids to dirty bits.
 * executeBindings clears the flags under the lock and updates only the views whose masks are hit.
 * A ClickListenerAdapter on the inner LinearLayoutCompat calls handleClick, which forwards to the
 * item's listener.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ImageTextFrameBindingImpl extends ImageTextFrameBinding implements ClickListenerAdapter.ClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View.OnClickListener callback;
    private long mDirtyFlags;
    private final LinearLayoutCompat clickTarget;

    public ImageTextFrameBindingImpl(final DataBindingComponent dataBindingComponent, final View view) {
        // Four mapped views: index 0 the root frame, 1 the click target, 2 the icon and 3 the
        // title.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, ImageTextFrameBindingImpl.sIncludes, ImageTextFrameBindingImpl.sViewsWithIds));
    }

    private ImageTextFrameBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, (AppCompatImageView)array[2], (AppCompatTextView)array[3], (FrameLayout)array[0]);
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        (this.clickTarget = (LinearLayoutCompat)array[1]).setTag(null);
        this.setRootTag(view);
        this.callback = new ClickListenerAdapter(this, 1);
        this.invalidateAll();
    }

    /**
     * Property 0 (the whole item) sets 0x1, 54 sets 0x2 and 99 sets 0x4; other ids return false.
     */
    private boolean markDirty(final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 54) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 99) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void handleClick(final int n, final View view) {
        final GridItem item = super.item;
        int hasItem = 0;
        if (item != null) {
            hasItem = 1;
        }
        // Does nothing when the item or its listener is null; the click id and view are not read.
        if (hasItem != 0 && item.listener != null) {
            item.listener.onChange();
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
        final GridItem item = (GridItem)o;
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
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final GridItem item = super.item;
        int imageRes;
        int titleVisibility;
        int containerVisibility;
        int textRes;
        // 0xF covers the three property bits and the full-rebind bit 0x8. Each view group pairs
        // 0x1 and 0x8 with at most one property: the image (0x9) with none, the container (0xB)
        // with 0x2, and the title (0xD) with 0x4.
        if ((0xFL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0x9L) != 0x0L && item != null) {
                imageRes = item.rows;
            }
            else {
                imageRes = 0;
            }
            if ((mDirtyFlags & 0xBL) != 0x0L && item != null) {
                // 0 is View.VISIBLE and 8 is View.GONE, so a disabled item hides the whole cell.
                containerVisibility = item.enabled ? 0 : 8;
            }
            else {
                containerVisibility = 0;
            }
            if ((mDirtyFlags & 0xDL) != 0x0L && item != null) {
                textRes = item.columns;
                // A zero columns value hides the title: columns 0 gives GONE, while the text is
                // still set from the value 0.
                titleVisibility = ((item.columns == 0) ? 8 : 0);
            }
            else {
                textRes = 0;
                titleVisibility = 0;
            }
        }
        else {
            imageRes = 0;
            titleVisibility = 0;
            containerVisibility = 0;
            textRes = 0;
        }
        if ((mDirtyFlags & 0x9L) != 0x0L) {
            BindingAdapters.setImageDrawableOrCurrent(this.icon, imageRes);
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            this.title.setVisibility(titleVisibility);
            BindingAdapters.setTextWithArgs(this.title, Integer.valueOf(textRes), null, 0, 0, 0);
        }
        if ((mDirtyFlags & 0xBL) != 0x0L) {
            this.container.setVisibility(containerVisibility);
        }
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            // The listener is attached only during a full rebind, because it never changes.
            this.clickTarget.setOnClickListener(this.callback);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit, contained in every group mask.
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
