/*
 * Holds the views of an onboarding premium screen, including two included layouts with their own
 * bindings, plus the PremiumViewState that OnboardingBinding reads. Subclasses pass every view in
 * already resolved. The constructor stores them and links both included bindings to this one.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cyretra.ytb.base.ui.pager.InkPageIndicator;

public abstract class OnboardingBaseBinding extends ViewDataBinding {

    public final View backgroundView;
    public final AppCompatButton declineButton;
    public final BaseKonfettiBinding confettiPage;
    public final LinearLayoutCompat offerContainer;
    public final PremiumOfferBinding dualOfferButtons;
    public final AppCompatTextView descriptionText;
    public final AppCompatImageView iconView;
    public final ViewPager2 pager;
    public final InkPageIndicator pageIndicator;
    public final ProgressBar progressBar;
    public final AppCompatTextView skipText;
    public final CoordinatorLayout coordinator;

    /**
     * Set by OnboardingBinding.setVariable and read by its executeBindings and handleClick; it
     * stays null until a model is set.
     */
    protected PremiumPresenter.PremiumViewState state;

    protected OnboardingBaseBinding(final Object bindingComponent,
            final View root, final View backgroundView, final AppCompatButton declineButton,
            final BaseKonfettiBinding confettiPage, final LinearLayoutCompat offerContainer,
            final PremiumOfferBinding dualOfferButtons, final AppCompatTextView descriptionText,
            final AppCompatImageView iconView, final ViewPager2 pager,
            final InkPageIndicator pageIndicator, final ProgressBar progressBar,
            final AppCompatTextView skipText, final CoordinatorLayout coordinator) {
        // The 3 observation slots match the local field ids 0, 1 and 2 that
        // OnboardingBinding.onFieldChange dispatches on.
        super(bindingComponent, root, 3);
        this.backgroundView = backgroundView;
        this.declineButton = declineButton;
        this.confettiPage = confettiPage;
        // Marking the included binding as contained routes its rebind requests through this
        // binding, so its passes are driven from here.
        setContainedBinding(this.confettiPage);
        this.offerContainer = offerContainer;
        this.dualOfferButtons = dualOfferButtons;
        setContainedBinding(this.dualOfferButtons);
        this.descriptionText = descriptionText;
        this.iconView = iconView;
        this.pager = pager;
        this.pageIndicator = pageIndicator;
        this.progressBar = progressBar;
        this.skipText = skipText;
        this.coordinator = coordinator;
    }
}
