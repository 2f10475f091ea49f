/*
 * Provides a new RemoteConfigHelper on each get by constructing it directly. The stored module is
 * not used, so its state cannot change the result.
 */
package unnamed;

public final class ProvideRemoteConfigHelperFactory implements ComponentProvider<RemoteConfigHelper> {
    private final AppModule module;

    public ProvideRemoteConfigHelperFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final RemoteConfigHelper get() {
        return (RemoteConfigHelper) Preconditions2.checkNotNull(new RemoteConfigHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
