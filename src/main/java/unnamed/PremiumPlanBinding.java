/*
 * Binds a PremiumViewState to a plan screen with monthly and yearly buttons, titles and prices,
 * and sends the two button clicks back to the presenter's view. setState, reached directly or
 * through setVariable, re-registers the observer, stores the state and marks it dirty. Property
 * changes of the state arrive through onFieldChange, and each one sets a single bit of
 * mDirtyFlags. executeBindings snapshots those bits, recomputes only the values whose mask
 * matches, and pushes texts, visibilities and text colors to the views. Bit 0x400 comes only from
 * invalidateAll and is the only bit that attaches the click listeners.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class PremiumPlanBinding extends PremiumOfferBinding implements ClickListenerAdapter.ClickHandler {

    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null, so every view is located by its binding tag and none by id.
        sViewsWithIds = null;
    }

    /**
     * Starts with every bit set. invalidateAll in the constructor then replaces this value with
     * the single bit 0x400.
     */
    private long mDirtyFlags = -1L;
    /**
     * footerLayout is shown or hidden together with the monthly button, and priceLayout together
     * with the yearly button.
     */
    @NonNull private final LinearLayoutCompat footerLayout;
    @NonNull private final LinearLayoutCompat headerLayout;
    @NonNull private final LinearLayoutCompat priceLayout;
    /**
     * Built with ids 1 and 2, which match the cases in handleClick.
     */
    @Nullable private final View.OnClickListener mCallbackMonthly;
    @Nullable private final View.OnClickListener mCallbackYearly;

    public PremiumPlanBinding(@NonNull DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills nine slots, all of them found through tags.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private PremiumPlanBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
        super(dataBindingComponent, view, (AppCompatButton) objects[7], (AppCompatButton) objects[8], (AppCompatTextView) objects[3], (AppCompatTextView) objects[6], (AppCompatTextView) objects[2], (AppCompatTextView) objects[5]);
        this.monthlyButton.setTag(null);
        this.yearlyButton.setTag(null);
        this.monthlyPrice.setTag(null);
        this.yearlyPrice.setTag(null);
        this.headerLayout = (LinearLayoutCompat) objects[0];
        this.headerLayout.setTag(null);
        this.footerLayout = (LinearLayoutCompat) objects[1];
        this.footerLayout.setTag(null);
        this.priceLayout = (LinearLayoutCompat) objects[4];
        this.priceLayout.setTag(null);
        this.monthlyTitle.setTag(null);
        this.yearlyTitle.setTag(null);
        setRootTag(view);
        // Created before invalidateAll, so the first executeBindings has non-null listeners to
        // attach.
        this.mCallbackMonthly = new ClickListenerAdapter(this, 1);
        this.mCallbackYearly = new ClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void handleClick(int sourceId, View clickedView) {
        // Id 1, attached to monthlyButton, opens the purchase flow, and id 2, attached to
        // yearlyButton, opens the restore flow. Both pass the presenter's billingManager and then
        // set purchasing to true on the presenter's viewState. A null state or a null presenter
        // view makes the click do nothing.
        switch (sourceId) {
            case 1: {
                PremiumPresenter.PremiumViewState premiumViewState = this.state;
                if (premiumViewState != null) {
                    final PremiumView premiumView = (PremiumView) premiumViewState.presenter.view;
                    if (premiumView != null) {
                        premiumView.showPurchaseFlow(premiumViewState.presenter.billingManager);
                        premiumViewState.presenter.viewState.setPurchasing(true);
                    }
                }
                break;
            }
            case 2: {
                PremiumPresenter.PremiumViewState premiumViewState = this.state;
                if (premiumViewState != null) {
                    final PremiumView premiumView = (PremiumView) premiumViewState.presenter.view;
                    if (premiumView != null) {
                        premiumView.showRestoreFlow(premiumViewState.presenter.billingManager);
                        premiumViewState.presenter.viewState.setPurchasing(true);
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public final void setState(@Nullable PremiumPresenter.PremiumViewState premiumViewState) {
        // Moves observer slot 0 to the new state. With null, observation simply stops, and every
        // value computed in executeBindings falls back to its default.
        updateRegistration(0, premiumViewState);
        this.state = premiumViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object object, final int n2) {
        // Slot 0, the state registered in setState, is the only observed object. Other slots
        // return false.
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
        // Id 0 (whole object) sets 0x1, which is part of every mask. The other nine ids each set
        // one of the bits 0x2 through 0x200, and each of those bits appears in exactly one view
        // mask. As a result, one property change reruns only one group of views.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (n == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        if (n == 102) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (n == 95) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (n == 5) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
            }
            return true;
        }
        if (n == 87) {
            synchronized (this) {
                this.mDirtyFlags |= 0x20L;
            }
            return true;
        }
        if (n == 66) {
            synchronized (this) {
                this.mDirtyFlags |= 0x40L;
            }
            return true;
        }
        if (n == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 0x80L;
            }
            return true;
        }
        if (n == 100) {
            synchronized (this) {
                this.mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (n == 49) {
            synchronized (this) {
                this.mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, final Object o) {
        // Only BR.model is accepted, and it is forwarded to setState, so both entry points behave
        // the same way.
        if (variableId != BR.model) {
            return false;
        }
        setState((PremiumPresenter.PremiumViewState) o);
        return true;
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags = 0;
        // Snapshot and clear happen under the lock, so bits set concurrently survive for the next
        // pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PremiumPresenter.PremiumViewState premiumViewState = this.state;
        // Defaults that apply when the state is null: 0 (View.VISIBLE) for visibilities and the
        // color, null for the argument arrays.
        int monthlyButtonVisibility = 0;
        Object[] monthlyTitleArgs = null;
        Object[] monthlyPriceArgs = null;
        int priceLayoutVisibility = 0;
        Object[] yearlyPriceArgs = null;
        Object[] yearlyTitleArgs = null;
        int monthlyPriceViewVisibility = 0;
        int yearlyPriceViewVisibility = 0;
        int progress = 0;
        // 0x7FF covers all eleven bits. Each inner test combines bits 0x1 and 0x400 with the one
        // property bit behind that value.
        if ((0x7FFL & mDirtyFlags) != 0L) {
            if ((mDirtyFlags & 0x405L) != 0x0L && premiumViewState != null) {
                monthlyTitleArgs = premiumViewState.monthlyTitleArgs;
            }
            // 8 is View.GONE, so an existing monthly premium hides monthlyButton, footerLayout and
            // monthlyTitle. A null premiumStatus leaves them visible.
            if ((mDirtyFlags & 0x403L) != 0x0L && premiumViewState != null && premiumViewState.premiumStatus != null && premiumViewState.premiumStatus.hasMonthlyPremium()) {
                monthlyButtonVisibility = 8;
            }
            if ((mDirtyFlags & 0x411L) != 0x0L && premiumViewState != null) {
                monthlyPriceArgs = premiumViewState.monthlyPriceArgs;
            }
            if ((mDirtyFlags & 0x441L) != 0x0L && premiumViewState != null) {
                yearlyTitleArgs = premiumViewState.yearlyTitleArgs;
            }
            if ((mDirtyFlags & 0x501L) != 0x0L && premiumViewState != null) {
                yearlyPriceArgs = premiumViewState.yearlyPriceArgs;
            }
            // An existing yearly premium hides yearlyButton and priceLayout.
            if ((mDirtyFlags & 0x421L) != 0x0L && premiumViewState != null && premiumViewState.premiumStatus != null && premiumViewState.premiumStatus.hasYearlyPremium()) {
                yearlyPriceViewVisibility = 8;
            }
            // Worked case: property 27 sets 0x80, which matches 0x481, so only yearlyPrice's
            // visibility is recomputed. It becomes GONE when hasElements reports false for
            // yearlyPriceArgs.
            if ((mDirtyFlags & 0x481L) != 0x0L && premiumViewState != null && !CommonUtils.hasElements(premiumViewState.yearlyPriceArgs)) {
                priceLayoutVisibility = 8;
            }
            // monthlyPrice is hidden in the same way when hasElements reports false for
            // monthlyPriceArgs.
            if ((mDirtyFlags & 0x409L) != 0x0L && premiumViewState != null && !CommonUtils.hasElements(premiumViewState.monthlyPriceArgs)) {
                monthlyPriceViewVisibility = 8;
            }
            if ((mDirtyFlags & 0x601L) != 0x0L && premiumViewState != null) {
                // progress is later passed as the text color of both buttons.
                progress = premiumViewState.progress;
            }
        }
        // Only invalidateAll sets 0x400, so the listeners are attached on that pass and not again
        // on ordinary state changes.
        if ((mDirtyFlags & 0x400L) != 0x0L) {
            this.monthlyButton.setOnClickListener(this.mCallbackMonthly);
            this.yearlyButton.setOnClickListener(this.mCallbackYearly);
        }
        if ((mDirtyFlags & 0x601L) != 0x0L) {
            this.monthlyButton.setTextColor(progress);
            this.yearlyButton.setTextColor(progress);
        }
        if ((mDirtyFlags & 0x403L) != 0x0L) {
            this.monthlyButton.setVisibility(monthlyButtonVisibility);
            this.footerLayout.setVisibility(monthlyButtonVisibility);
            this.monthlyTitle.setVisibility(monthlyButtonVisibility);
        }
        if ((mDirtyFlags & 0x421L) != 0x0L) {
            this.yearlyButton.setVisibility(yearlyPriceViewVisibility);
            this.priceLayout.setVisibility(yearlyPriceViewVisibility);
        }
        if ((mDirtyFlags & 0x409L) != 0x0L) {
            this.monthlyPrice.setVisibility(monthlyPriceViewVisibility);
        }
        if ((mDirtyFlags & 0x411L) != 0x0L) {
            // Monthly and yearly prices use the same string resource, each filled with its own
            // argument array. A null array is passed through unchanged.
            BindingAdapters.setTextWithArgs(this.monthlyPrice, this.monthlyPrice.getResources().getString(2131886427), monthlyPriceArgs, 0, 0, 0);
        }
        if ((mDirtyFlags & 0x481L) != 0x0L) {
            this.yearlyPrice.setVisibility(priceLayoutVisibility);
        }
        if ((mDirtyFlags & 0x501L) != 0x0L) {
            BindingAdapters.setTextWithArgs(this.yearlyPrice, this.yearlyPrice.getResources().getString(2131886427), yearlyPriceArgs, 0, 0, 0);
        }
        if ((mDirtyFlags & 0x405L) != 0x0L) {
            BindingAdapters.setTextWithArgs(this.monthlyTitle, this.monthlyTitle.getResources().getString(2131886369), monthlyTitleArgs, 0, 0, 0);
        }
        if ((mDirtyFlags & 0x441L) != 0x0L) {
            BindingAdapters.setTextWithArgs(this.yearlyTitle, this.yearlyTitle.getResources().getString(2131886371), yearlyTitleArgs, 0, 0, 0);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Resets the flags to just 0x400, which every mask contains, so the next pass rebinds
            // all views and attaches the listeners.
            this.mDirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means some change has not yet been applied by executeBindings.
            return this.mDirtyFlags != 0L;
        }
    }
}
