/*
 * Creates a new MainPresenter on every get() call and fills its three package-private dependencies
 * from the injected providers. The presenter never receives these dependencies through a
 * constructor.
 */
package unnamed;

import javax.inject.Provider;

public final class MainPresenterFactory implements ComponentProvider<MainPresenter> {
    private final Provider<SocialRemoteManager> itemRepositoryProvider;
    private final Provider<BillingManager> billingManagerProvider;
    private final Provider<ChannelAlertManager> historyRepositoryProvider;

    public MainPresenterFactory(Provider<SocialRemoteManager> itemRepositoryProvider, Provider<BillingManager> billingManagerProvider, Provider<ChannelAlertManager> historyRepositoryProvider) {
        this.itemRepositoryProvider = itemRepositoryProvider;
        this.billingManagerProvider = billingManagerProvider;
        this.historyRepositoryProvider = historyRepositoryProvider;
    }

    @Override
    public final MainPresenter get() {
        MainPresenter presenter = new MainPresenter();
        // The fields are set before the presenter is returned, so they are in place before
        // onViewCreated reads billingManager.
        presenter.itemRepository = this.itemRepositoryProvider.get();
        presenter.billingManager = this.billingManagerProvider.get();
        presenter.historyRepository = this.historyRepositoryProvider.get();
        return presenter;
    }
}
