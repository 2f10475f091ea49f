/*
 * Binds a ChannelDetailsViewModel.ChannelDetailsState to the photo viewer: thumbnailUrl loads into
 * the PhotoView and channelTitle becomes the toolbar title. setVariable registers the state in
 * observer slot 0 and sets 0x1. Notifications for the title and thumbnail set 0x2 and 0x4, and
 * invalidateAll sets 0x8. executeBindings takes a snapshot of the mask and clears it under the
 * lock, then refreshes only the views whose bits are set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.cyretra.ytb.R;

public final class PhotoViewerBinding extends PhotoViewerBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // imageView and progressBar are found by id and placed at indexes 3 and 4 of the bindings
        // array the constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;

    public PhotoViewerBinding(DataBindingComponent component, View root) {
        // 5 is the number of views mapBindings collects, matching indexes 0 to 4 used below.
        this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
    }

    private PhotoViewerBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Index order differs from parameter order: the toolbar is index 1 and the photo view
        // index 2.
        super(component, root
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.github.chrisbanes.photoview.PhotoView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.photoView.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both view masks, 0xd for the image and 0xb for the title, so it forces
                // both to refresh.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        ChannelDetailsViewModel.ChannelDetailsState handler = (ChannelDetailsViewModel.ChannelDetailsState) variable;
        // Registering in slot 0 routes the state's property changes to onFieldChange.
        updateRegistration(0, handler);
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHandler(fieldId);
    }

    /**
     * Field 105 sets 0x2, which only the title mask 0xb contains; field 71 sets 0x4, which only
     * the image mask 0xd contains.
     */
    private boolean onChangeHandler(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handlerThumbnailUrl = null;
        java.lang.String handlerChannelTitle = null;
        ChannelDetailsViewModel.ChannelDetailsState handler = mHandler;

        if ((dirtyFlags & 0xfL) != 0) {
                // With a null state, url and title stay null, so loadImage gets a null url and the
                // toolbar gets a null title.
                if ((dirtyFlags & 0xdL) != 0 && handler != null) {
                    handlerThumbnailUrl = handler.thumbnailUrl;
                }
                if ((dirtyFlags & 0xbL) != 0 && handler != null) {
                    handlerChannelTitle = handler.channelTitle;
                }
        }
        // Example: a title-only change gives flags 0x2. 0x2 & 0xd is 0, so the image is not
        // reloaded, while 0x2 & 0xb is nonzero and the title is set.
        if ((dirtyFlags & 0xdL) != 0) {
            // Both drawable arguments are resolved from one fixed resource id against the photo
            // view.
            BindingAdapters.loadImage(this.photoView, handlerThumbnailUrl, null, getDrawableFromResource(this.photoView, 2131230883), getDrawableFromResource(this.photoView, 2131230883), 0, false, false, null);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.toolbar.setTitle(handlerChannelTitle);
        }
    }
}
