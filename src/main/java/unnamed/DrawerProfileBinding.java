/*
 * Binds a drawer profile layout whose root is a DrawerProfileInfoView. It maps eleven views and
 * passes ten of them to DrawerBaseBinding, but it has no data expressions. setVariable accepts
 * BR.model without keeping it, onFieldChange reports no change as relevant, and executeBindings
 * only clears the pending bit set by invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.base.ui.thirdparties.DrawerProfileInfoView;
import com.cyretra.ytb.R;

public final class DrawerProfileBinding extends DrawerBaseBinding {

    // region Binding

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Views found by id land at indices 3 to 10. Indices 0 to 2, the root and the two FrameLayouts
     * whose tags are cleared below, come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 1.
     */
    private long dirtyFlags = -1;
    // endregion

    private final DrawerProfileInfoView profileInfoView;

    static {
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.overlayView,
                4);
        sViewsWithIds.put(R.id.shadowView, 5);
        sViewsWithIds.put(R.id.icon, 6);
        sViewsWithIds.put(R.id.contentFrame, 7);
        sViewsWithIds.put(R.id.subtitleText, 8);
        sViewsWithIds.put(R.id.titleText, 9);
        sViewsWithIds.put(R.id.closeIcon, 10);
    }

    public DrawerProfileBinding(final DataBindingComponent bindingComponent,
                                final View root) {
        // 11 is the array length, one slot for each index from 0 to 10.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes,
                        sViewsWithIds));
    }

    private DrawerProfileBinding(final DataBindingComponent bindingComponent,
                                 final View root, final Object[] bindings) {

        // Indices 1 and 2 become bannerFrame and badgeFrame, and the others follow the id table
        // above; for example R.id.closeIcon maps to index 10, which becomes closeIcon.
        super(bindingComponent, root, (FrameLayout) bindings[7], (AppCompatTextView) bindings[9],
                (View) bindings[3], (AppCompatImageView) bindings[6],
                (AppCompatTextView) bindings[8], (FrameLayout) bindings[1],
                (FrameLayout) bindings[2], (View) bindings[4], (View) bindings[5],
                (AppCompatImageView) bindings[10]);

        // Index 0 is the DrawerProfileInfoView root, kept here as the only field this class adds.
        this.profileInfoView = (DrawerProfileInfoView) bindings[0];
        this.profileInfoView.setTag(null);
        this.bannerFrame.setTag(null);
        this.badgeFrame.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    // region Lifecycle
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every change is reported as irrelevant and triggers no
        // rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        // BR.model is reported as handled even though nothing is stored, while any other id
        // returns false.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound, so the pass only clears the flags, which makes hasPendingBindings
        // return false.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this class uses, and it marks the pending pass after
            // construction.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
    // endregion
}
