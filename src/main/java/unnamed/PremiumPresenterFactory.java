package unnamed;

public final class PremiumPresenterFactory implements Factory<PremiumPresenter> {
    private final Provider<BillingManager> billingManagerProvider;

    @Override
    public final Object get() {
        // Each call builds a new presenter with a freshly provided BillingManager.
        return new PremiumPresenter(this.billingManagerProvider.get());
    }

    public PremiumPresenterFactory(Provider<BillingManager> billingManagerProvider) {
        this.billingManagerProvider = billingManagerProvider;
    }
}
