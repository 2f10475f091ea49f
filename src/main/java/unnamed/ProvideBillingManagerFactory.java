/*
 * Provides a BillingManager by calling the module on every get, with no caching, and passes the
 * result through Preconditions2.checkNotNull.
 */
package unnamed;

public final class ProvideBillingManagerFactory implements ComponentProvider<BillingManager> {
    private final AppModule module;

    public ProvideBillingManagerFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final BillingManager get() {
        return (BillingManager) Preconditions2.checkNotNull(this.module.provideBillingManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
