/*
 * Provides a ChannelAlertManager by calling the module's provide method on each get. Nothing is
 * cached, and the result passes through Preconditions2.checkNotNull.
 */
package unnamed;

public final class ProvideChannelAlertManagerFactory implements ComponentProvider<ChannelAlertManager> {
    private final AppModule module;

    public ProvideChannelAlertManagerFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final ChannelAlertManager get() {
        return (ChannelAlertManager) Preconditions2.checkNotNull(this.module.provideChannelAlertManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
