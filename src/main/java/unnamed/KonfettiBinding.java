/*
 * Binds a PremiumViewState to the premium layout, where the only expression shows or hides the
 * primary text. setVariable routes BR.model to setVm, which registers the state in observable slot
 * 0 and marks bit 1. Property changes on the state mark bit 1 or bit 2, and invalidateAll marks
 * bit 4. executeBindings takes and clears the bits under the lock before it computes the
 * visibility.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import nl.dionsegijn.konfetti.KonfettiView;
import com.cyretra.ytb.R;

public final class KonfettiBinding extends BaseKonfettiBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Supplies ids for slots 2 and 3 of the four-entry array that mapBindings fills; slots 0 and 1
     * are the root and the primary text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final RelativeLayout rootLayout;

    /**
     * Starts at -1 so the first pass rebinds everything. Bit 1 is a vm swap or property 0, bit 2
     * is property 39, and bit 4 is set by invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.image_premium, 2);
        sViewsWithIds.put(R.id.person_name, 3);
    }

    public KonfettiBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private KonfettiBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (KonfettiView) objArr[2], (AppCompatTextView) objArr[1],
                (AppCompatTextView) objArr[3]);
        this.rootLayout = (RelativeLayout) objArr[0];
        this.rootLayout.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeVm(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            // Property 39 gets its own bit so that a change to it alone still passes executeBindings' mask of
            // 7.
            case 39:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void setVm(PremiumPresenter.PremiumViewState PremiumViewState) {
        // Moves the slot 0 observer to the new state before storing it, so later changes to the
        // old state no longer set bits here.
        updateRegistration(0, PremiumViewState);
        this.vm = PremiumViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces property 90 to listeners of this binding; the pass itself is scheduled
        // separately by requestRebind.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        switch (i) {
            case 0:
                return onChangeVm(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (variableId != BR.model) {
            return false;
        }
        setVm((PremiumPresenter.PremiumViewState) obj);
        return true;
    }

    @Override
    public final void executeBindings() {
        int i;
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PremiumPresenter.PremiumViewState PremiumViewState = this.vm;
        // Worked case: a change of property 39 alone leaves the flags at 2. Since 2 & 7 is
        // nonzero, the visibility is recomputed from the current status.
        long j2 = j & 7;
        // hidden when there is no premium status or the yearly premium is active
        if (j2 == 0 || PremiumViewState == null
                || (PremiumViewState.premiumStatus != null && !PremiumViewState.premiumStatus
                        .hasYearlyPremium())) {
            // A null state also yields 0, View.VISIBLE, so the text shows before any state is set;
            // 8 is View.GONE.
            i = 0;
        } else {
            i = 8;
        }
        // When no bit within 7 is set, the view is not touched, so in that case the 0 computed
        // above is never applied.
        if (j2 != 0) {
            this.primaryText.setVisibility(i);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the pending bits with bit 4, which executeBindings' mask of 7 includes.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
