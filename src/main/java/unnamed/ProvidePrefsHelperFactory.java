/*
 * Provides a PrefsHelper by calling the module on every get, with no caching, and passes the
 * result through Preconditions2.checkNotNull.
 */
package unnamed;

public final class ProvidePrefsHelperFactory implements ComponentProvider<PrefsHelper> {
    private final AppModule module;

    public ProvidePrefsHelperFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final PrefsHelper get() {
        return (PrefsHelper) Preconditions2.checkNotNull(this.module.providePrefsHelper(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
