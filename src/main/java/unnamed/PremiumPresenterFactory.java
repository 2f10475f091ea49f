/*
 * Supplies a new PremiumPresenter on each get() call, passing the BillingManager from the injected
 * provider to the constructor.
 */
package unnamed;

import javax.inject.Provider;

public final class PremiumPresenterFactory implements ComponentProvider<PremiumPresenter> {
    private final Provider<BillingManager> billingManagerProvider;

    @Override
    public final PremiumPresenter get() {
        return new PremiumPresenter(this.billingManagerProvider.get());
    }

    public PremiumPresenterFactory(Provider<BillingManager> billingManagerProvider) {
        this.billingManagerProvider = billingManagerProvider;
    }
}
