package unnamed;

/**
 * Each get call builds a new presenter; wrap this in ScopedProvider to share one.
 */
public final class ChannelStatsPresenterProvider
    implements ComponentProvider
{

    private final Provider2<PrefsHelper> dependencyProvider;

    public ChannelStatsPresenterProvider(Provider2<PrefsHelper> provider)
    {
        dependencyProvider = provider;
    }

    @Override
    public final Object get()
    {
        return new ChannelStatsPresenter2(dependencyProvider.get());
    }
}
