/*
 * Wires an ad rendering subcomponent. The constructor builds a long chain of providers, each from
 * a factory fed with earlier providers, with the three modules it creates or receives, and with
 * providers held by the parent AdRendererComponent. Listener pairs made here are merged with the
 * parent's listener sets into one set per listener kind. Those sets feed the settings, auth,
 * network, storage, logger, events, repository, cache and scheduler providers. The public methods
 * only read those finished providers, and createSession also pushes several of them into a new
 * Session after building it.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

final class AppComponent extends AdSubcomponent {
    private final AdRendererComponent parentComponent;
    /**
     * apiServiceHolder, logPrinterModule and securityModule are created by the constructor itself,
     * while responseModule and viewModule come from the caller.
     */
    private ApiServiceHolder apiServiceHolder;
    private ResponseModule responseModule;
    private LogPrinterModule logPrinterModule;
    private SecurityModule securityModule;
    private ViewModule viewModule;

    /**
     * Statement order is dependency order, because every factory call reads fields assigned on
     * earlier lines and an unassigned field is still null. For example, managerProvider needs
     * recyclableViewHolderProvider and jsonProvider, so both are built on the two lines before it.
     */
    private AppComponent(AdRendererComponent parentComponent, ResponseModule responseModule, ViewModule viewModule) {
        this.apiServiceHolder = new ApiServiceHolder();
        this.parentComponent = parentComponent;
        this.viewModule = viewModule;
        this.responseModule = responseModule;

        this.logPrinterModule = new LogPrinterModule();
        this.securityModule = new SecurityModule();
        // Built from the application context of the parent's component; only
        // requestHandlerProvider and keyValueSourceProvider consume it directly.
        this.contextProvider =  dcp.ˊ(AdContextFactory.create(parentComponent.component.applicationContext));
        // The AdResponse from responseModule is the most widely shared input, feeding the JSON,
        // tracking, event handler, network service, relay, data processor, rewards and security
        // factories.
        this.recyclableViewHolderProvider =  AdResponseFactory.create(responseModule);
        this.jsonProvider =  dcp.ˊ(ResponseJsonFactory.create(recyclableViewHolderProvider));
        this.managerProvider =  dcp.ˊ(TrackingManagerFactory.create(recyclableViewHolderProvider, parentComponent.component.networkSource, jsonProvider, TrackingOptionsFactory.create()));
        this.keyValueStorageProvider =  dcp.ˊ(KeyValueStorageFactory.create(parentComponent.appContext, managerProvider));
        this.requestHandlerProvider =  dcp.ˊ(RequestHandlerFactory.create(managerProvider, contextProvider));
        this.keyValueSourceProvider =  dcp.ˊ(KeyValueSourceFactory.create(contextProvider, keyValueStorageProvider, parentComponent.component.settingsSource, requestHandlerProvider, parentComponent.component.loggerSource));
        // The same three inputs, keyValueSourceProvider, an ExecutorFactory.create() result and
        // jsonProvider, also build the auth, repository and reward listener sets below.
        this.invokerProvider =  dcp.ˊ(SettingsListenersFactory.create(keyValueSourceProvider, (dda) ExecutorFactory.create(), jsonProvider));
        // Merges the parent's sessionSetProvider and eventsProvider with invokerProvider;
        // logProvider, built from the result, is what getSettings returns.
        this.dataSourceProvider =  dcx.ˊ(0, 3).ˋ(parentComponent.sessionSetProvider).ˋ(parentComponent.eventsProvider).ˋ(invokerProvider).ˊ();
        this.logProvider =  dcp.ˊ(SettingsFactory.create(dataSourceProvider));
        this.dataSourceRefProvider =  RequestDataFactory.create(responseModule);
        // One EventHandler backs four listener pairs below, for network, auth, storage and event
        // listeners, each with its own executor.
        this.handlerProvider =  dcp.ˊ(EventHandlerFactory.create(dataSourceRefProvider, recyclableViewHolderProvider, parentComponent.configProvider));
        this.adProvider =  HandlerNetworkListenerFactory.create(handlerProvider, (dda) ExecutorFactory.create());
        this.rendererProvider =  HandlerAuthListenerFactory.create(handlerProvider, (dda) ExecutorFactory.create());
        this.firstValueProvider =  dcp.ˊ(AuthListenersFactory.create(keyValueSourceProvider, (dda) ExecutorFactory.create(), jsonProvider));
        // apiDaoProvider, built from this auth set, is what getAuth returns, and
        // networkServiceProvider depends on it.
        this.adEventSourceProvider =  dcx.ˊ(3, 3).ˊ(parentComponent.interstitialSetProvider).ˊ(parentComponent.interstitialProvider).ˋ(parentComponent.localeProvider).ˋ(parentComponent.nativeAdFactoryProvider).ˊ(rendererProvider).ˋ(firstValueProvider).ˊ();
        this.apiDaoProvider =  dcp.ˊ(AuthFactory.create(adEventSourceProvider));
        this.networkServiceProvider =  dcp.ˊ(NetworkServiceFactory.create(apiDaoProvider, recyclableViewHolderProvider));
        this.authProvider =  NetworkServiceListenersFactory.create(viewModule, networkServiceProvider);
        this.dataManagerProvider =  DataManagerFactory.create(viewModule, parentComponent.appContext, parentComponent.requestConfigProvider);
        this.dataHolderProvider =  AdViewFactory.create(viewModule);
        this.lifecycleNetworkServiceProvider =  dcp.ˊ(LifecycleMonitorFactory.create(dataManagerProvider, parentComponent.appContext, parentComponent.component.adSource, dataHolderProvider, ViewOptionsFactory.create()));
        this.buildersProvider =  LifecycleNetworkListenerFactory.create(viewModule, lifecycleNetworkServiceProvider, (dda) ExecutorFactory.create());
        // This reads parentComponent.adEventSourceProvider, not this component's auth set of the
        // same field name. Likewise, the event set below uses the parent's adProvider and
        // dataSourceProvider rather than the local fields.
        this.apiServiceProvider =  dcx.ˊ(4, 3).ˊ(parentComponent.adEventSourceProvider).ˋ(parentComponent.adLifecycleProvider).ˋ(parentComponent.adStorageProvider).ˊ(parentComponent.adSetProvider).ˊ(adProvider).ˋ(authProvider).ˊ(buildersProvider).ˊ();
        this.networkRepositoryProvider =  dcp.ˊ(NetworkFactory.create(apiServiceProvider));
        this.demoRepositoryProvider =  HandlerStorageListenerFactory.create(handlerProvider, (dda) ExecutorFactory.create());
        // Four parent providers plus demoRepositoryProvider; the Storage built from this set is
        // returned by getStorage and is the scheduler's first input.
        this.lifecycleManagerProvider =  dcx.ˊ(3, 2).ˊ(parentComponent.adLoaderProvider).ˊ(parentComponent.adConfigProvider).ˋ(parentComponent.adSignalProvider).ˋ(parentComponent.adRequestProvider).ˊ(demoRepositoryProvider).ˊ();
        this.cacheRepositoryProvider =  dcp.ˊ(StorageFactory.create(lifecycleManagerProvider));
        this.localCacheDataManagerProvider =  dcp.ˊ(AppEventRelayFactory.create(recyclableViewHolderProvider, parentComponent.configProvider));
        this.repositoryServiceProvider =  RelayLogListenerFactory.create(localCacheDataManagerProvider, (dda) ExecutorFactory.create());
        this.localAdServiceProvider =  dcx.ˊ(1, 1).ˋ(parentComponent.adSetSecondaryProvider).ˊ(repositoryServiceProvider).ˊ();
        this.cacheServiceProvider =  dcp.ˊ(LoggerFactory.create(localAdServiceProvider));
        this.cacheImplRepositoryProvider =  HandlerEventListenerFactory.create(handlerProvider, (dda) ExecutorFactory.create());
        this.deviceInfoProvider =  DeviceInfoFactory.create(viewModule);
        this.dataProcessProvider =  dcp.ˊ(DataProcessorFactory.create(parentComponent.appContext, deviceInfoProvider, recyclableViewHolderProvider, parentComponent.component.networkSource, ViewOptionsFactory.create()));
        this.centrifugoClientProvider =  ProcessorEventListenerFactory.create(viewModule, dataProcessProvider);
        this.dataServiceProvider =  ContextEventListenerFactory.create(viewModule, parentComponent.context, parentComponent.component.networkSource, recyclableViewHolderProvider, parentComponent.requestConfigProvider);
        // Seven parent providers plus three local event listener pairs; the Events built from this
        // set is injected by createSession and passed fourth by buildState.
        this.dataRepositoryProvider =  dcx.ˊ(7, 3).ˊ(parentComponent.adSignalsProvider).ˊ(parentComponent.clickProvider).ˊ(parentComponent.eventSetProvider).ˋ(parentComponent.impressionsProvider).ˋ(parentComponent.dataSourceProvider).ˋ(parentComponent.viewProvider).ˊ(parentComponent.adProvider).ˊ(cacheImplRepositoryProvider).ˊ(centrifugoClientProvider).ˊ(dataServiceProvider).ˊ();
        this.repositoryProvider =  dcp.ˊ(EventsFactory.create(dataRepositoryProvider));
        // Needs the finished network set; it feeds createSession and, through
        // mApiControllerProvider, the repository listener set.
        this.iApiServiceProvider =  dcp.ˊ(ApiServiceFactory.create(networkRepositoryProvider));
        this.mApiControllerProvider =  ApiRepositoryListenerFactory.create(apiServiceHolder, iApiServiceProvider);
        this.modelProvider =  dcp.ˊ(RepositoryListenersFactory.create(keyValueSourceProvider, (dda) ExecutorFactory.create(), jsonProvider));
        this.coroutineProvider =  ProcessorRepositoryListenerFactory.create(viewModule, dataProcessProvider);
        // repositoryInteractorProvider, built from this set, is returned by getRepository and
        // reused by the cache and scheduler providers.
        this.interactorProvider =  dcx.ˊ(2, 2).ˋ(parentComponent.viewsProvider).ˊ(mApiControllerProvider).ˋ(modelProvider).ˊ(coroutineProvider).ˊ();
        this.repositoryInteractorProvider =  dcp.ˊ(RepositoryFactory.create(interactorProvider));
        this.dataProvider =  dcx.ˊ(0, 1).ˋ(parentComponent.appEventListenersProvider).ˊ();
        this.serviceProvider =  dcp.ˊ(CallbackServiceFactory.create(dataProvider));
        // The visibility chain starts from logProvider; its final Visibility joins
        // repositoryInteractorProvider to form the Cache returned by getCache.
        this.providerProvider =  dcp.ˊ(VisibilityWatcherFactory.create(logProvider));
        this.entityMapperProvider =  VisibilityListenersFactory.create(providerProvider);
        this.apiClientProvider =  dcx.ˊ(0, 1).ˋ(entityMapperProvider).ˊ();
        this.dataRequestProvider =  dcp.ˊ(VisibilityFactory.create(apiClientProvider));
        this.apiRequestServiceProvider =  dcp.ˊ(CacheFactory.create(repositoryInteractorProvider, dataRequestProvider));
        this.serializerProvider =  dcp.ˊ(RewardListenersFactory.create(keyValueSourceProvider, (dda) ExecutorFactory.create(), jsonProvider));
        this.modelMapperProvider =  dcx.ˊ(0, 2).ˋ(parentComponent.adRendererSetProvider).ˋ(serializerProvider).ˊ();
        this.storageProvider =  dcp.ˊ(RewardsFactory.create(parentComponent.context, modelMapperProvider, recyclableViewHolderProvider));
        // Must precede logPrinterProvider, which takes it as input; the scheduler takes both.
        this.securityModelProvider =  dcp.ˊ(SecurityModelFactory.create(securityModule, parentComponent.context, parentComponent.component.networkSource, recyclableViewHolderProvider, parentComponent.component.adSettingsSource));
        this.logPrinterProvider =  dcp.ˊ(LogPrinterFactory.create(logPrinterModule, parentComponent.context, securityModelProvider));
        this.pendingProvider =  PendingAdapterListenerFactory.create(viewModule, parentComponent.component.settingsSource);
        this.deferredListenerProvider =  dcx.ˊ(1, 1).ˋ(parentComponent.adEventsProvider).ˊ(pendingProvider).ˊ();
        this.listenerProvider =  dcp.ˊ(AdapterListenersFactory.create(deferredListenerProvider));
        // Built last, because it consumes thirteen providers, local ones and the parent's.
        this.queueProvider =  dcp.ˊ(SchedulerFactory.create(cacheRepositoryProvider, networkRepositoryProvider, parentComponent.adSourceHolderProvider, repositoryInteractorProvider, parentComponent.adSourceProvider, parentComponent.component.settingsSource, storageProvider, keyValueSourceProvider, logPrinterProvider, logProvider, securityModelProvider, parentComponent.appConfigProvider, listenerProvider));
    }

    AppComponent(AdRendererComponent parentComponent, ResponseModule responseModule, ViewModule viewModule, byte b) {
        this(parentComponent, responseModule, viewModule);
    }

    @Override
    public final ComponentState buildState(){
        // Arguments are positional: storage, auth, network, events, the parent's adSourceProvider,
        // repository, then the CallbackService.
        return new ComponentState(
            cacheRepositoryProvider.ˊ(), apiDaoProvider.ˊ(), networkRepositoryProvider.ˊ(), repositoryProvider.ˊ(),
            parentComponent.adSourceProvider.ˊ(), repositoryInteractorProvider.ˊ(), serviceProvider.ˊ());
    }

    @Override
    public final Session createSession(){
        // The parent's session source value is cast to SessionScheduler, which throws
        // ClassCastException if it has another type; the lifecycle listener is passed as an
        // immutable one-element set.
        Session adViewRenderer = new  Session(
            parentComponent.context.ˊ(),
            logProvider.ˊ(),
            new  LifecycleListeners(Collections.singleton(LifecycleListenerFactory.provide(lifecycleNetworkServiceProvider.ˊ()))),
             ViewTrackingFactory.provide(viewModule),
            iApiServiceProvider.ˊ(),
            (SessionScheduler) parentComponent.component.sessionSource.ˊ()
        );
        // Members that the session receives after construction
        SessionInjector.injectRequestData(adViewRenderer,  RequestDataFactory.provide(responseModule));
        SessionInjector.injectResponse(adViewRenderer,  AdResponseFactory.provide(responseModule));
        // Settings reach the session twice, through the constructor and here, both read from
        // logProvider.
        SessionInjector.injectSettings(adViewRenderer, logProvider.ˊ());
        SessionInjector.injectEvents(adViewRenderer, repositoryProvider.ˊ());
        SessionInjector.injectResponseExtras(adViewRenderer,  ResponseExtrasFactory.provide(responseModule));

        return adViewRenderer;
    }

    @Override
    public final Repository getRepository(){
        return repositoryInteractorProvider.ˊ();
    }

    @Override
    public final Settings getSettings(){
        return logProvider.ˊ();
    }

    @Override
    public final Network getNetwork(){
        return networkRepositoryProvider.ˊ();
    }

    @Override
    public final Storage getStorage(){
        return cacheRepositoryProvider.ˊ();
    }

    @Override
    public final Auth getAuth(){
        return apiDaoProvider.ˊ();
    }

    @Override
    public final Cache getCache(){
        return apiRequestServiceProvider.ˊ();
    }

    @Override
    public final Logger getLogger(){
        return cacheServiceProvider.ˊ();
    }

    @Override
    public final Scheduler getScheduler(){
        return queueProvider.ˊ();
    }

    private dda<AdContext> contextProvider;
    private dda<AdResponse> recyclableViewHolderProvider;
    private dda<JSONObject> jsonProvider;
    private dda<TrackingManager> managerProvider;
    private dda<KeyValueStorage> keyValueStorageProvider;
    private dda<RequestHandler> requestHandlerProvider;
    private dda<KeyValueSource> keyValueSourceProvider;
    private dda<Set<ListenerPair<SettingsListener>>> invokerProvider;
    /**
     * Holds the merged settings set including the parent's entries, whereas invokerProvider holds
     * only this component's own listeners.
     */
    private dda<Set<ListenerPair<SettingsListener>>> dataSourceProvider;
    private dda<Settings> logProvider;
    private dda<RequestData> dataSourceRefProvider;
    private dda<EventHandler> handlerProvider;
    private dda<ListenerPair<NetworkListener>> adProvider;
    private dda<ListenerPair<AuthListener>> rendererProvider;
    private dda<Set<ListenerPair<AuthListener>>> firstValueProvider;
    private dda<Set<ListenerPair<AuthListener>>> adEventSourceProvider;
    private dda<Auth> apiDaoProvider;
    private dda<NetworkService> networkServiceProvider;
    private dda<Set<ListenerPair<NetworkListener>>> authProvider;
    private dda<DataManager> dataManagerProvider;
    private dda<View> dataHolderProvider;
    private dda<LifecycleMonitor> lifecycleNetworkServiceProvider;
    private dda<ListenerPair<NetworkListener>> buildersProvider;
    private dda<Set<ListenerPair<NetworkListener>>> apiServiceProvider;
    private dda<Network> networkRepositoryProvider;
    private dda<ListenerPair<StorageListener>> demoRepositoryProvider;
    private dda<Set<ListenerPair<StorageListener>>> lifecycleManagerProvider;
    private dda<Storage> cacheRepositoryProvider;
    private dda<AppEventRelay> localCacheDataManagerProvider;
    private dda<ListenerPair<LogListener>> repositoryServiceProvider;
    private dda<Set<ListenerPair<LogListener>>> localAdServiceProvider;
    private dda<Logger> cacheServiceProvider;
    private dda<ListenerPair<EventListener>> cacheImplRepositoryProvider;
    private dda<DeviceInfo> deviceInfoProvider;
    private dda<DataProcessor> dataProcessProvider;
    private dda<ListenerPair<EventListener>> centrifugoClientProvider;
    private dda<ListenerPair<EventListener>> dataServiceProvider;
    private dda<Set<ListenerPair<EventListener>>> dataRepositoryProvider;
    private dda<Events> repositoryProvider;
    private dda<ApiService> iApiServiceProvider;
    private dda<ListenerPair<RepositoryListener>> mApiControllerProvider;
    private dda<Set<ListenerPair<RepositoryListener>>> modelProvider;
    private dda<ListenerPair<RepositoryListener>> coroutineProvider;
    private dda<Set<ListenerPair<RepositoryListener>>> interactorProvider;
    private dda<Repository> repositoryInteractorProvider;
    private dda<Set<ListenerPair<Playback.Callback>>> dataProvider;
    private dda<CallbackService> serviceProvider;
    private dda<VisibilityWatcher> providerProvider;
    private dda<Set<ListenerPair<VisibilityListener>>> entityMapperProvider;
    private dda<Set<ListenerPair<VisibilityListener>>> apiClientProvider;
    private dda<Visibility> dataRequestProvider;
    private dda<Cache> apiRequestServiceProvider;
    private dda<Set<ListenerPair<RewardListener>>> serializerProvider;
    private dda<Set<ListenerPair<RewardListener>>> modelMapperProvider;
    private dda<Rewards> storageProvider;
    private dda<SecurityModel> securityModelProvider;
    private dda<LogPrinter> logPrinterProvider;
    private dda<ListenerPair<AdapterListener>> pendingProvider;
    private dda<Set<ListenerPair<AdapterListener>>> deferredListenerProvider;
    private dda<AdapterListeners> listenerProvider;
    private dda<Scheduler> queueProvider;

}
