/*
 * Provides an EventBusUtils from the static AppModule method on each get. The stored module is
 * never consulted.
 */
package unnamed;

public final class ProvideEventBusUtilsFactory implements ComponentProvider<EventBusUtils> {
    private final AppModule module;

    public ProvideEventBusUtilsFactory(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final EventBusUtils get() {
        return (EventBusUtils) Preconditions2.checkNotNull(AppModule.provideEventBusUtils(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
