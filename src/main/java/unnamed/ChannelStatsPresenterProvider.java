/*
 * Factory that builds a new ChannelStatsPresenter2 on each get, pulling a PrefsHelper from the
 * injected provider every time.
 */
package unnamed;

import javax.inject.Provider;

public final class ChannelStatsPresenterProvider
    implements ComponentProvider
{

    private final Provider<PrefsHelper> dependencyProvider;

    public ChannelStatsPresenterProvider(Provider<PrefsHelper> provider)
    {
        dependencyProvider = provider;
    }

    @Override
    public final Object get()
    {
        return new ChannelStatsPresenter2(dependencyProvider.get());
    }
}
