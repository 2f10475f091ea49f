/*
 * Builds a new ChannelInfoFragment on each get call, giving it a ChannelAlertManager drawn from
 * the injected provider at that moment.
 */
package unnamed;

import javax.inject.Provider;

public final class ChannelInfoFragmentFactory implements ComponentProvider<ChannelInfoFragment> {

  private final Provider<ChannelAlertManager> apiServiceProvider;

  public ChannelInfoFragmentFactory(Provider<ChannelAlertManager> apiServiceProvider) {
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override public ChannelInfoFragment get() {
    ChannelAlertManager repository = apiServiceProvider.get();
    return new ChannelInfoFragment(repository);
  }
}
