/*
 * Factory that builds a new ChannelsPresenter on each get call, consulting its BillingManager
 * provider before construction.
 */
package unnamed;

import javax.inject.Provider;

public final class ChannelsPresenterFactory implements ComponentProvider<ChannelsPresenter> {

  private final Provider<BillingManager> repositoryProvider;

  public ChannelsPresenterFactory(Provider<BillingManager> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override public ChannelsPresenter get() {
    repositoryProvider.get();
    return new ChannelsPresenter();
  }
}
