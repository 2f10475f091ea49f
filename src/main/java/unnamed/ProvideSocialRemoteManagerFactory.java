/*
 * Provides a SocialRemoteManager from the static AppModule method on every get. The held module is
 * never read, and no instance is cached.
 */
package unnamed;

public final class ProvideSocialRemoteManagerFactory implements ComponentProvider<SocialRemoteManager> {
    private final AppModule module;

    public ProvideSocialRemoteManagerFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final SocialRemoteManager get() {
        return (SocialRemoteManager) Preconditions2.checkNotNull(AppModule.provideSocialRemoteManager(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
