/*
 * Binds a PremiumPageModel to a page made of one image and several text views, choosing the icon,
 * heading and description resource for the model's position from three id arrays. setVariable and
 * property changes of the model set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object lock, then updates only the views whose mask
 * matches. Bit 0x10 is set only by invalidateAll, which the constructor calls so that the first
 * pass fills every view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyretra.ytb.R;

public final class GoPremiumBinding extends PremiumPlanBindingBase {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only page_heading is found by its id, and it goes into slot 4. The other views are
        // located by the binding tags that mapBindings reads.
        GoPremiumBinding.sViewsWithIds.put(R.id.page_heading, 4);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then replaces this value with the
     * single full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull private final RelativeLayout rootLayout;

    public GoPremiumBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects five views into an array and hands that array to the private
        // constructor.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private GoPremiumBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        // Slot order follows the base constructor's parameters: objects[1] becomes iconView,
        // objects[4] titleView, objects[3] subtitleView and objects[2] actionView.
        super(dataBindingComponent, view, (AppCompatImageView) objects[1], (AppCompatTextView) objects[4], (AppCompatTextView) objects[3], (AppCompatTextView) objects[2]);
        // Clears the tags that mapBindings used to find the tagged views. The view found by id is
        // not touched here.
        this.iconView.setTag(null);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object object, final int n2) {
        // Slot 0 is the only observed object and is registered in setVariable. A change reported
        // for any other slot returns false.
        switch (n) {
            case 0: {
                return onChangeViewModel(n2);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeViewModel(final int n) {
        // Property id 0, which data binding uses for a change of the whole object, sets bit 0x1,
        // and every mask in executeBindings includes that bit. Ids 1, 34 and 28 each set one bit
        // that feeds one view. Any other id returns false, so no rebind follows.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 1) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (n == 34) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (n == 28) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // Any variable other than BR.model is refused with false and leaves the binding unchanged.
        if (variableId != BR.model) {
            return false;
        }
        final GoPremiumPresenter.PremiumPageModel mViewModel = (GoPremiumPresenter.PremiumPageModel) o;
        // Moves the slot-0 observer onto the new model before storing it, so property changes of
        // the previous model stop reaching onFieldChange.
        this.updateRegistration(0, mViewModel);
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags = 0;
        // Snapshot and reset happen under the lock, so flags set by another thread after this
        // point are kept for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GoPremiumPresenter.PremiumPageModel mViewModel = this.mViewModel;
        int actionViewValue = 0;
        int iconViewValue = 0;
        int subtitleViewValue = 0;
        // Masks per view: 0x19 (bits 0x1, 0x8, 0x10) drives subtitleView, 0x15 (0x1, 0x4, 0x10)
        // drives actionView and 0x13 (0x1, 0x2, 0x10) drives iconView. For example, a change of
        // property 34 sets 0x4, so only actionView is rebound.
        if ((31L & mDirtyFlags) != 0L) {
            if ((mDirtyFlags & 0x19L) != 0x0L) {
                // If the model is null, or its position is not below the array length, the value
                // stays 0 and that 0 is still passed to the adapter below. The out-of-range case
                // also logs the index.
                if (mViewModel != null) {
                    if (mViewModel.descriptionResIds.length > mViewModel.position) {
                        // The value read from descriptionResIds is the one later set on
                        // subtitleView.
                        iconViewValue = mViewModel.descriptionResIds[mViewModel.position];
                    } else {
                        Logger3.errorMessage("GoPremiumPage", "Description is missing at index: " + mViewModel.position);
                    }
                }
            }
            if ((mDirtyFlags & 0x15L) != 0x0L) {
                if (mViewModel != null) {
                    if (mViewModel.titleResIds.length > mViewModel.position) {
                        // The value read from titleResIds is the one later set on actionView.
                        subtitleViewValue = mViewModel.titleResIds[mViewModel.position];
                    } else {
                        Logger3.errorMessage("GoPremiumPage", "Heading is missing at index: " + mViewModel.position);
                    }
                }
            }
            if ((mDirtyFlags & 0x13L) != 0x0L) {
                if (mViewModel != null) {
                    if (mViewModel.iconResIds.length > mViewModel.position) {
                        // The value read from iconResIds is the one later set on iconView.
                        actionViewValue = mViewModel.iconResIds[mViewModel.position];
                    } else {
                        Logger3.errorMessage("GoPremiumPage", "Image is missing at index: " + mViewModel.position);
                    }
                }
            }
        }
        if ((mDirtyFlags & 0x13L) != 0x0L) {
            BindingAdapters.setImageRes(this.iconView, actionViewValue);
        }
        if ((mDirtyFlags & 0x19L) != 0x0L) {
            BindingAdapters.setTextWithArgs(this.subtitleView, Integer.valueOf(iconViewValue), null, 0, 0, 0);
        }
        if ((mDirtyFlags & 0x15L) != 0x0L) {
            BindingAdapters.setTextWithArgs(this.actionView, Integer.valueOf(subtitleViewValue), null, 0, 0, 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, leaving only bit 0x10, which all three masks contain.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit that executeBindings has not yet consumed means a rebind is still owed.
            return this.mDirtyFlags != 0L;
        }
    }
}
