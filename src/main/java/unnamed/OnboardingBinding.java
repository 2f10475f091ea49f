/*
 * Binds the onboarding premium layout to a PremiumPresenter.PremiumViewState. It toggles the
 * progress bar, description, pager, offer row and confetti page, animates the background colour,
 * and sets the decline button text. setVariable registers the state as observed slot 2, each state
 * property maps to its own dirtyFlags bit, and executeBindings tests masks so that only views
 * whose inputs changed are touched. The same state is pushed to the two included bindings, whose
 * own passes run at the end of executeBindings, and decline clicks reach the presenter's
 * PremiumView through handleClick.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.cyretra.ytb.base.ui.pager.InkPageIndicator;
import com.cyretra.ytb.R;

public final class OnboardingBinding extends OnboardingBaseBinding implements ClickListenerAdapter.ClickHandler {

    // region Binding
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(12);

    /**
     * Only iconView and skipText are found by id, at slots 10 and 11; every other slot comes from
     * binding tags or includes.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root at index 0 includes the confetti page, whose binding lands at index 8. The
        // container at index 3 includes the dual offer buttons, whose binding lands at index 9.
        sIncludes.setIncludes(0, new String[]{"fragment_confetti_page"}, new int[]{8}, new int[]{R.layout.fragment_confetti_page});
        sIncludes.setIncludes(3, new String[]{"premium_dual_offer_button_container"}, new int[]{9}, new int[]{R.layout.premium_dual_offer_button_container});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 10);
        sViewsWithIds.put(R.id.skipText, 11);
    }
    // endregion

    // region Callbacks
    private final View.OnClickListener declineClickListener;
    // endregion

    // region View State
    private long dirtyFlags = -1;
    // endregion

    // region Constructors
    public OnboardingBinding(final DataBindingComponent bindingComponent,
                             final View root) {

        // 12 is the bindings array length, matching the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds));
    }

    private OnboardingBinding(final DataBindingComponent bindingComponent,
                              final View root, final Object[] bindings) {

        // Index mapping: 0 is the coordinator root, 1 background, 2 pager, 3 offer container, 4
        // page indicator, 5 decline button, 6 progress bar, 7 description, 8 and 9 the included
        // bindings, and 10 and 11 the id-mapped views.
        super(bindingComponent, root, (View) bindings[1], (AppCompatButton) bindings[5],
                (BaseKonfettiBinding) bindings[8], (LinearLayoutCompat) bindings[3],
                (PremiumOfferBinding) bindings[9],
                (AppCompatTextView) bindings[7],
                (AppCompatImageView) bindings[10], (ViewPager2) bindings[2],
                (InkPageIndicator) bindings[4],
                (ProgressBar) bindings[6], (AppCompatTextView) bindings[11],
                (CoordinatorLayout) bindings[0]);

        // Tags are cleared only on the tag-mapped views; the id-mapped iconView and skipText keep
        // theirs.
        this.backgroundView.setTag(null);
        this.declineButton.setTag(null);
        this.offerContainer.setTag(null);
        this.descriptionText.setTag(null);
        this.pager.setTag(null);
        this.pageIndicator.setTag(null);
        this.progressBar.setTag(null);
        this.coordinator.setTag(null);
        setRootTag(root);

        // Id 1 is the only click id created, and handleClick does not check it.
        this.declineClickListener = new ClickListenerAdapter(this, 1);

        // Sets bit 0x800 and also invalidates both included bindings, so the first pass binds
        // everything.
        invalidateAll();
    }

    /**
     * Slot 0 changes set bit 1, which no mask in executeBindings tests, so such changes lead only
     * to the contained bindings being executed.
     */
    private boolean onStateChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 changes set bit 2, which likewise appears in no mask in executeBindings.
     */
    private boolean onDualOfferChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Bits for the state: the whole object is 4; field 49 is 8 (background), 19 is 16 (pager), 51
     * is 32 (confetti), 61 is 64 (offer row), 101 is 128 (decline text), 77 is 256 (progress bar),
     * 116 is 512 (price text) and 21 is 1024 (description visibility).
     */
    private boolean onPremiumChanged(int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 19) {
            synchronized (this) {
                dirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 51) {
            synchronized (this) {
                dirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 61) {
            synchronized (this) {
                dirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                dirtyFlags |= 128L;
            }

            return true;
        } else if (fieldId == 77) {
            synchronized (this) {
                dirtyFlags |= 256L;
            }

            return true;
        } else if (fieldId == 116) {
            synchronized (this) {
                dirtyFlags |= 512L;
            }

            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                dirtyFlags |= 1024L;
            }

            return true;
        } else {
            return false;
        }
    }
    // endregion

    // region Handle Click
    @Override
    public final void handleClick(int clickId, View view) {
        // clickId is not checked, so any id reaches the decline callback. Nothing happens when no
        // state is set or the presenter's view is null.
        PremiumPresenter.PremiumViewState vm = this.state;
        boolean applied = vm != null;
        if (applied) {
            PremiumPresenter presenter = vm.presenter;
            PremiumView view2 = (PremiumView) presenter.view;
            if (view2 != null) {
                view2.onDeclineButtonClicked(view);
            }
        }
    }
    // endregion

    // region Lifecycle
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 2 is the state registered in setVariable, while slots 0 and 1 go to their own
        // handlers.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                } else {
                    return this.onPremiumChanged(fieldId);
                }
            } else {
                return this.onDualOfferChanged(fieldId);
            }
        } else {
            return this.onStateChanged(fieldId);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        PremiumPresenter.PremiumViewState state = (PremiumPresenter.PremiumViewState) variable;
        // Registering at slot 2 makes later property changes on the state reach onPremiumChanged.
        this.updateRegistration(2, state);
        this.state = state;

        synchronized (this) {
            // Bit 4 is in every state mask, so a new state recomputes all views and is pushed to
            // the included bindings again.
            this.dirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(90);
        super.requestRebind();

        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        PremiumPresenter.PremiumViewState state;

        // Zero defaults mean View.VISIBLE, resource id 0 and colour 0, which is transparent,
        // whenever state is null.
        int progressVisibility = 0;
        int descriptionVisibility = 0;
        int pagerVisibility = 0;
        int offerVisibility = 0;
        int declineText = 0;
        CharSequence priceText = null;
        int background = 0;
        int confettiVisibility = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        state = this.state;

        // 0xFFC holds bits 4 to 2048, and each inner mask adds one property bit to 0x804 (a new
        // state or full invalidation). For example, when field 49 fires the flags are 8, so only
        // the 0x80C tests match and only the background animates.
        if ((dirtyFlags & 0xFFCL) != 0L) {
            // The progress bar stays visible while state.purchasing is true or while no state
            // exists.
            if ((dirtyFlags & 0x904L) != 0L && state != null && !state.purchasing) {
                progressVisibility = View.GONE;
            }

            // A null or empty priceText hides the description.
            if ((dirtyFlags & 0xC04L) != 0L && state != null && TextUtils.isEmpty(state.priceText)) {
                descriptionVisibility = View.GONE;
            }

            // The pager and its indicator hide when premiumStatus says premium or when
            // monthlyAvailable is false. A null premiumStatus counts as not premium.
            if ((dirtyFlags & 0x814L) != 0L && state != null
                    && (state.premiumStatus != null && state.premiumStatus.isPremium || !state.monthlyAvailable)) {
                pagerVisibility = View.GONE;
            }

            if ((dirtyFlags & 0x844L) != 0L && state != null && !state.yearlyAvailable) {
                offerVisibility = View.GONE;
            }

            // Chooses between two string resources by premium status, and a null status takes the
            // second.
            if ((dirtyFlags & 0x884L) != 0L && state != null) {
                declineText = state.premiumStatus != null && state.premiumStatus.isPremium
                        ? 2131886312 : 2131886309;
            }

            if ((dirtyFlags & 0xA04L) != 0L && state != null) {
                priceText = state.priceText;
            }

            if ((dirtyFlags & 0x80CL) != 0L && state != null) {
                // progress is used as an ARGB colour int and becomes a ColorDrawable below.
                background = state.progress;
            }

            if ((dirtyFlags & 0x824L) != 0L && state != null && !state.premium) {
                confettiVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x80CL) != 0L) {
            BindingAdapters.animateBackground(this.backgroundView,
                    Converters.convertColorToDrawable(background));
        }

        // Bit 0x800 comes only from invalidateAll, so the click listener is attached on each full
        // invalidation.
        if ((dirtyFlags & 0x800L) != 0L) {
            this.declineButton.setOnClickListener(this.declineClickListener);
        }

        if ((dirtyFlags & 0x884L) != 0L) {
            BindingAdapters.setTextWithArgs(this.declineButton, Integer.valueOf(declineText),
                    null, 0, 0, 0);
        }

        if ((dirtyFlags & 0x824L) != 0L) {
            this.confettiPage.getRoot().setVisibility(confettiVisibility);
        }

        // Both included bindings receive this state object, or null when none is set, whenever it
        // is set or everything is invalidated.
        if ((dirtyFlags & 0x804L) != 0L) {
            this.confettiPage.setVm(state);
            this.dualOfferButtons.setState(state);
        }

        if ((dirtyFlags & 0x844L) != 0L) {
            this.offerContainer.setVisibility(offerVisibility);
        }

        if ((dirtyFlags & 0xA04L) != 0L) {
            TextViewBindingAdapter.setText(this.descriptionText, priceText);
        }

        if ((dirtyFlags & 0xC04L) != 0L) {
            this.descriptionText.setVisibility(descriptionVisibility);
        }

        if ((dirtyFlags & 0x814L) != 0L) {
            this.pager.setVisibility(pagerVisibility);
            this.pageIndicator.setVisibility(pagerVisibility);
        }

        if ((dirtyFlags & 0x904L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }

        // Runs any pending passes of the included bindings after this one, even when none of this
        // binding's own bits were set.
        executeBindingsOn(this.confettiPage);
        executeBindingsOn(this.dualOfferButtons);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x800L;
        }

        // Invalidating the included bindings as well makes their first pass run together with this
        // one.
        this.confettiPage.invalidateAll();
        this.dualOfferButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in either included binding also counts as pending here.
        if (this.confettiPage.hasPendingBindings()) {
            return true;
        } else if (this.dualOfferButtons.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }
    // endregion
}
