/*
 * Base binding for the layout with the monthly and yearly offer buttons. It holds their buttons,
 * titles and prices, plus the PremiumViewState a concrete subclass binds. OnboardingBinding hands
 * its own state over through setState and runs this binding's pass from its executeBindings.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumOfferBinding extends ViewDataBinding {

    protected PremiumPresenter.PremiumViewState state;

    public final AppCompatButton monthlyButton;
    public final AppCompatButton yearlyButton;
    public final AppCompatTextView monthlyTitle;
    public final AppCompatTextView yearlyTitle;
    public final AppCompatTextView monthlyPrice;
    public final AppCompatTextView yearlyPrice;

    protected PremiumOfferBinding(final Object bindingComponent, final View root,
            final AppCompatButton monthlyButton, final AppCompatButton yearlyButton,
            final AppCompatTextView monthlyTitle, final AppCompatTextView yearlyTitle,
            final AppCompatTextView monthlyPrice, final AppCompatTextView yearlyPrice) {
        // Reserves one local observation slot for subclasses to register against.
        super(bindingComponent, root, 1);
        this.monthlyButton = monthlyButton;
        this.yearlyButton = yearlyButton;
        this.monthlyTitle = monthlyTitle;
        this.yearlyTitle = yearlyTitle;
        this.monthlyPrice = monthlyPrice;
        this.yearlyPrice = yearlyPrice;
    }

    /**
     * Called by OnboardingBinding.executeBindings when its 0x804 mask matches, that is on a new
     * state or a full invalidation. It receives null when no state is set.
     */
    public abstract void setState(PremiumPresenter.PremiumViewState vm);
}
