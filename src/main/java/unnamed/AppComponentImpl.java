/*
 * Implements AppComponent2 by building one provider per helper in the constructor, each from a
 * factory over the same AppModule, and answering every getter with get on the matching provider. A
 * component can only be made through Builder: the module is set first, then build hands it to the
 * private constructor. The module field is kept after construction but no getter reads it
 * directly.
 */
package unnamed;

import javax.inject.Provider;

public final class AppComponentImpl implements AppComponent2 {
  private final AppModule module;

  /**
   * The field names differ from the types they serve; the getters pair them as repositoryProvider
   * with PrefsHelper, networkProvider with RemoteConfigHelper, preferencesProvider with
   * SocialRemoteManager and analyticsProvider with ChannelAlertManager.
   */
  private Provider<PrefsHelper> repositoryProvider;

  private Provider<EventBusUtils> eventBusProvider;

  private Provider<RemoteConfigHelper> networkProvider;

  private Provider<SocialRemoteManager> preferencesProvider;

  private Provider<ChannelAlertManager> analyticsProvider;

  private Provider<BillingManager> billingProvider;

  private AppComponentImpl(AppModule module) {
    this.module = module;
    // Every factory gets the same module instance, and each is wrapped by ScopedProvider.scope
    // before being stored.
    repositoryProvider = ScopedProvider.scope(new ProvidePrefsHelperFactory(module));
    eventBusProvider = ScopedProvider.scope(new ProvideEventBusUtilsFactory(module));
    networkProvider = ScopedProvider.scope(new ProvideRemoteConfigHelperFactory(module));
    preferencesProvider = ScopedProvider.scope(new ProvideSocialRemoteManagerFactory(module));
    analyticsProvider = ScopedProvider.scope(new ProvideChannelAlertManagerFactory(module));
    billingProvider = ScopedProvider.scope(new ProvideBillingManagerFactory(module));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public final BillingManager getBillingManager() {
    return billingProvider.get();
  }

  @Override
  public final PrefsHelper getPrefsHelper() {
    return repositoryProvider.get();
  }

  @Override
  public final EventBusUtils getEventBus() {
    return eventBusProvider.get();
  }

  @Override
  public final RemoteConfigHelper getRemoteConfigHelper() {
    return networkProvider.get();
  }

  @Override
  public final SocialRemoteManager getSocialRemoteManager() {
    return preferencesProvider.get();
  }

  @Override
  public final ChannelAlertManager getChannelAlertManager() {
    return analyticsProvider.get();
  }

  public static final class Builder {
    private AppModule module;

    private Builder() {
    }

    public final AppComponent2 build() {
      // module must be given through module(...) before build, and checkSet is applied to it
      // before the constructor runs.
      Preconditions2.checkSet(module, AppModule.class);
      return new AppComponentImpl(module);
    }

    public final Builder module(AppModule module) {
      // Returning this allows chaining, as in AppComponentImpl.builder().module(m).build().
      this.module = Preconditions2.checkNotNull(module);
      return this;
    }
  }
}
