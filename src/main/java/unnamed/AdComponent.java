/*
 * Builds and holds the provider graph behind an ad component. The constructor takes the parent
 * component and eleven modules, creates each provider in dependency order and stores it in a
 * field. The public methods either return the current value of one of these providers or create a
 * child component that is bound to this one. Each factory call receives providers built by earlier
 * lines or read from the parent component, so a field must be assigned before any line that passes
 * it on. The main chains end in the ad queue, the ad config and the renderer registry, which is
 * keyed by renderer name.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.ViewGroup;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Each field holds a ValueProvider rather than a value, so consumers call get() when they need
 * one. Fields without the private modifier are package-private and can be read directly by other
 * classes in this package.
 */
final class AdComponent extends BaseComponent {
    /**
     * The parent supplies shared providers such as the background executor, main-thread executor,
     * shared clock, parent context and several settings providers. These are read directly from
     * its fields throughout the constructor.
     */
    final ParentComponent outerComponent;

    /**
     * Only sessionModule is private among the kept modules. The other three stay package-visible,
     * and the constructor also passes all of them to set and holder factories further down.
     */
    private SessionModule sessionModule;
    CoreModule coreModule;
    ConfigModule configModule;
    StorageModule storageModule;
    /**
     * Two distinct context providers. appContext comes from the network module and network state.
     * applicationContext is derived from the config module together with appContext, so appContext
     * must already exist when it is built.
     */
    ValueProvider<Context> applicationContext;
    ValueProvider<Context> appContext;
    private ValueProvider<Clock> clock;
    private ValueProvider<String> userAgent;
    private ValueProvider<EventLog> logSet;
    private ValueProvider<LoadTracker> loaded;
    private ValueProvider<TimeSource> timeSource;
    /**
     * Built from the config module alone and used by many later providers, including configStore,
     * layoutProvider, surfaceController, sessionState, moduleSource and firstPartyBanner.
     */
    ValueProvider<TaskExecutor> executorService;
    private ValueProvider<DeviceInfo> deviceInfo;
    ValueProvider<SessionStore> sessionStore;
    private ValueProvider<SessionProvider> sessionProvider;
    private ValueProvider<Registration<AdListener>> sessionFactory;
    private ValueProvider<LinkResolver> linkResolver;
    private ValueProvider<PendingResult<String>> stringQueue;
    private ValueProvider<ConfigProvider> configProvider;
    private ValueProvider<ConfigSource> configSource;
    private ValueProvider<PackageSignal> packageSignal;
    private ValueProvider<UrlFilter> urlFilter;

    private ValueProvider<String> deviceId;
    private ValueProvider<ConfigStore> configStore;

    /**
     * Connectivity comes from the parent's connectivity manager and network monitor. Every set
     * factory below that takes the session module is also given this provider.
     */
    ValueProvider<Connectivity> connectivity;
    ValueProvider<NetworkManager> networkManager;

    private ValueProvider<String> packageName;
    private ValueProvider<NetworkState> networkState;
    private ValueProvider<EventBus> eventBus;
    private ValueProvider<ApplicationInfo> appInfo;
    private ValueProvider<PackageInfo> packageInfo;
    /**
     * Filled with 24 individual providers, 22 built in this class and two read from the parent.
     * The set then feeds pluginHost.
     */
    private ValueProvider<Set<SignalLoader<? extends Signal<Bundle>>>> pluginSet;
    private ValueProvider<SignalHost<Bundle>> pluginHost;
    private ValueProvider<PendingResult<Bundle>> bundleQueue;
    private ValueProvider<ContextSource> contextSource;
    private ValueProvider<String> locale;
    private ValueProvider<SharedState> sharedState;
    private ValueProvider<SessionState> sessionState;
    private ValueProvider<SettingsDispatcher> settingsHandler;
    private ValueProvider<PendingResult<AdEvent>> eventQueue;
    private ValueProvider<PendingResult<String>> keyQueue;
    private ValueProvider<PendingResult<AdTask>> taskQueue;
    private ValueProvider<TimeoutTask> timeoutTask;
    private ValueProvider<BannerRouter> bannerRouter;
    private ValueProvider<CustomRenderer> customRenderer;
    private ValueProvider<AdRenderer<Ad>> rtbRenderer;
    /**
     * Wraps this component itself so that factories such as the overlay, sink, banner source and
     * custom renderer can reach it through the same provider interface.
     */
    private ValueProvider<BaseComponent> selfRef;
    private ValueProvider<BannerOverlay> overlayFactory2;
    private ValueProvider<AdSink> sinkFactory;
    private ValueProvider<RecursiveSwitcher> recursiveSwitcher;
    private ValueProvider<ThirdPartyRenderer<Ad, MediationAdapter, MediationListener>> thirdPartyBanner;
    private ValueProvider<Bridge> bridge;
    ValueProvider<RequestMonitor> requestMonitor;
    private ValueProvider<ModuleSource> moduleSource;
    private ValueProvider<Transformer<InterceptRequest, InterceptResponse>> interceptorSource;
    private ValueProvider<BannerSource> bannerSource;
    private ValueProvider<AdRenderer<Ad>> firstPartyBanner;
    private ValueProvider<Boolean> delayFlag;
    private ValueProvider<Set<Registration<SignalListener>>> bannerSet;
    private ValueProvider<Set<Registration<AdListener>>> loaderSet;
    private ValueProvider<Set<Registration<AdListener>>> listenerSet;
    private ValueProvider<Registration<AdListener>> bannerHandler;
    private ValueProvider<Registration<AdListener>> requestSource;
    private ValueProvider<Registration<AdListener>> loggerFactory;
    private ValueProvider<Set<Registration<AdListener>>> loggerSet;
    private ValueProvider<AdConfig> adViewFactory;
    /**
     * Keyed by SignalType with exactly two entries, SIGNALS and RENDERER. It is consumed only by
     * adRequestSource.
     */
    private ValueProvider<Map<SignalType, SignalCollector>> rendererMap;
    private ValueProvider<SignalCollector> rendererSource;
    private ValueProvider<AdRequestSource> adRequestSource;
    private ValueProvider<SignalCollector> signalSource;
    private ValueProvider<MediaManager> mediaManager;
    private ValueProvider<AdRenderer<Ad>> recursiveBanner;
    private ValueProvider<Preferences> preferences;
    private ValueProvider<CacheManager> cacheManager;
    private ValueProvider<CookieSetter> cookieSetter;
    private ValueProvider<RenderFlag> renderFlag;
    private ValueProvider<SettingStore> settingStore;
    private ValueProvider<OptOutStore> optOutStore;
    private ValueProvider<VerticalOptOut> verticalOptOut;
    /**
     * Maps the string action names set up in the constructor to their setting actions. It is the
     * sole input of settingsHandler.
     */
    private ValueProvider<Map<String, SettingAction>> settingsMap;
    private ValueProvider<ConfigModule.Holder> configHolder;
    private ValueProvider<DeviceModule> deviceSource;
    private ValueProvider<CoreModule> coreHolder;
    private ValueProvider<StorageModule> storageHolder;
    /**
     * The impression, click, view, visibility and size registrations are package-private. The
     * constructor assigns them but no other line here reads them, so code elsewhere in the package
     * reaches them through these fields.
     */
    ValueProvider<Set<Registration<ImpressionListener>>> impressionSet;
    ValueProvider<Set<Registration<ImpressionListener>>> impressionHolder;
    ValueProvider<Registration<ClickListener>> clickFactory;
    ValueProvider<Set<Registration<ClickListener>>> clickSet;
    ValueProvider<Set<Registration<ClickListener>>> clickHolder;
    ValueProvider<Registration<ViewListener>> viewFactory;
    ValueProvider<Registration<ViewListener>> viewProvider;
    ValueProvider<Set<Registration<ViewListener>>> viewSet;
    ValueProvider<Set<Registration<ViewListener>>> viewHolderSet;
    ValueProvider<Set<Registration<SizeObserver>>> sizeHolder;
    ValueProvider<Registration<MediaListener>> sizeFactory;
    ValueProvider<Registration<MediaListener>> sizeProvider;
    ValueProvider<Registration<MediaListener>> sizeSource;
    ValueProvider<Registration<MediaListener>> mediaFactory;
    /**
     * Declared with the raw ValueProvider type. It is assigned from LogSourceFactory and passed to
     * LogListenerFactory.
     */
    private ValueProvider logSource;
    private ValueProvider<Registration<ModelListener>> logFactory;
    private ValueProvider<Set<Registration<ModelListener>>> logSet2;
    private ValueProvider<Registration<ModelListener>> modelFactory;
    private ValueProvider<Registration<ModelListener>> modelProvider;
    private ValueProvider<Registration<ModelListener>> linkFactory;
    private ValueProvider<Registration<ModelListener>> redirectFactory;
    private ValueProvider<Set<Registration<ModelListener>>> redirectSet;
    ValueProvider<Registration<VisibilityListener>> visibilityFactory;
    ValueProvider<Registration<VisibilityListener>> visibilityProvider;
    ValueProvider<Set<Registration<VisibilityListener>>> visibilitySet;
    ValueProvider<Set<Registration<VisibilityListener>>> visibilityHolder;
    private ValueProvider<Scheduler> scheduler;
    private ValueProvider<Set<Registration<SignalListener>>> signalSet;
    private ValueProvider countSource;
    private ValueProvider<Registration<SignalListener>> bannerFactory;
    private ValueProvider<EventSource> eventSource;
    private ValueProvider<EventSink> eventSink;
    private ValueProvider<Registration<SignalListener>> interstitialFactory;
    private ValueProvider<Set<Registration<SignalListener>>> interstitialSet;
    private ValueProvider interstitialCache;
    private ValueProvider<WebViewFactory> webViewFactory;
    private ValueProvider<ViewGroup> containerView;
    private ValueProvider<TimerSource> timerSource;
    private ValueProvider<ReportSource> reportSource;
    private ValueProvider<UrlBuilder> urlBuilder;
    private ValueProvider<ConsentStore> consentStore;
    private ValueProvider<LifecycleSignal> lifecycle;
    private ValueProvider<CookieStore> cookieStore;
    private ValueProvider<CookieManager> cookieManager;
    private ValueProvider<RendererRegistry<Ad>> rendererFactory;
    private ValueProvider<AdLoader<Ad>> adLoader;
    private ValueProvider<RetryPolicy> retryPolicy;
    
    private ValueProvider<LoggerSink> loggerSink;
    private ValueProvider<LoggerSource> loggerSource;

    /**
     * Seven renderer providers keyed by name. The key "RecursiveRendererBanner" maps to
     * recursiveSwitcher, and "FirstPartyDelayBannerRenderer" maps to bannerSource, exactly as
     * written in the constructor.
     */
    private ValueProvider<Map<String, AdRenderer<Ad>>> rendererByName;

    private ValueProvider<Set<String>> keywordSet;
    private ValueProvider<RenderState> renderState;
    private ValueProvider<PendingResult<Ad>> adQueue;
    private ValueProvider<AudioSource> audioSource;
    private ValueProvider<LayoutProvider> layoutProvider;
    private ValueProvider<SignalLoader<LayoutSignal>> viewHolder;
    private ValueProvider<SurfaceController> surfaceController;
    private ValueProvider<OverlaySignal> overlayFactory;
    private ValueProvider<Tracker> tracker;
    private ValueProvider<PixelSender> pixelSender;
    private ValueProvider pixelCache;
    private ValueProvider<Bundle> savedState;
    private ValueProvider<StateStore> stateStore;
    private ValueProvider<BannerStore> bannerStore;
    private ValueProvider<ViewInflater> inflater;
    private ValueProvider<Fetcher> fetcher;
    private ValueProvider<ClickHandler> clickHandler;
    private ValueProvider<ImpressionTracker> impressionTracker;
    private ValueProvider<VisibilityTracker> visibilityTracker;
    ValueProvider<NativeSource> nativeSource;
    ValueProvider<NativeBuilder> nativeFactory;
    ValueProvider<Set<Registration<NativeListener>>> nativeSet;
    ValueProvider<Set<Registration<NativeEvents.Listener>>> nativeHolder;
    ValueProvider<Set<Registration<MediaListener>>> nativeSetTwo;
    ValueProvider<MediaSource> mediaSource;
    private ValueProvider<Set<Registration<MediaEventListener>>> mediaSet;
    private ValueProvider<Set<Registration<MediaEventListener>>> mediaHolder;
    private ValueProvider<Set<Registration<MediaEventListener>>> mediaSetCombined;
    ValueProvider<Set<Registration<MediaListener>>> extraHolder;
    private ValueProvider<Set<Registration<ExtraListener>>> extraSet;
    private ValueProvider<Set<Registration<ExtraListener>>> extraSetCombined;
    ValueProvider<ExtraSource> extraSource;
    ValueProvider<Set<Registration<MediaListener>>> extraFactory;
    ValueProvider<Set<Registration<ExtraEventListener>>> extraSetTwo;
    ValueProvider<Set<Registration<ExtraHandler>>> extraHolderTwo;

    /**
     * The order of assignments is load-bearing. Each factory captures the provider objects it is
     * passed at that moment, so moving a line above the assignment of one of its inputs would hand
     * it null. For example, moduleSource and recursiveSwitcher both need requestMonitor, which is
     * assigned just before them.
     */
    private AdComponent(
            ParentComponent outerArg, CoreModule coreModule, BannerModule bannerModule, NetworkModule networkModule,
            ConfigModule configArg, SessionModule sessionArg, PolicyModule policyModule, OverlayModule overlayModule,
            ContextModule contextModule, RendererModule rendererModule, DeviceModule deviceModule, StorageModule storageArg) {
        outerComponent = outerArg;
        sessionModule = sessionArg;
        this.coreModule = coreModule;
        configModule = configArg;
        storageModule = storageArg;
        // packageName comes only from the config module. It must precede networkState, which takes
        // it as its third input, and packageSignal, which uses it later.
        packageName = PackageNameFactory.create(configArg);
        // networkState combines the network module, the parent's network config and packageName,
        // and is wrapped with CachedProvider. appContext, clock, networkManager and retryPolicy
        // are all created from the network module plus this provider.
        networkState = CachedProvider.wrap(NetworkStateFactory.create(networkModule, outerComponent.networkConfig, packageName));
        appContext = AppContextFactory.create(networkModule, networkState);
        clock = ClockFactory.create(networkModule, networkState);
        // eventBus needs both appContext and clock, so it has to follow the two lines above.
        // bannerHandler and surfaceController consume it afterwards.
        eventBus = CachedProvider.wrap(EventBusFactory.create(appContext, clock));
        bannerHandler = BannerHandlerFactory.create(bannerModule, eventBus);
        userAgent = UserAgentFactory.create(appContext);
        locale = CachedProvider.wrap(LocaleFactory.create());
        // The event log draws on the parent's context and shared clock plus the local userAgent, a
        // fresh options provider and locale. It feeds loaded, adRequestSource and moduleSource.
        logSet = CachedProvider.wrap(EventLogFactory.create(outerComponent.parentContext, userAgent,
                outerComponent.sharedClock, LogOptionsFactory.create(), locale));
        loaded = CachedProvider.wrap(LoadTrackerFactory.create(logSet));
        // The executor provider is cast to the raw ValueProvider so that its type argument fits
        // the factory's parameter. The same cast recurs wherever a listener factory takes an
        // executor.
        requestSource = CachedProvider.wrap(RequestSourceFactory.create(loaded, (ValueProvider)ExecutorFactory.create()));
        applicationContext = CachedProvider.wrap(ApplicationContextFactory.create(configArg, appContext));
        timeSource = CachedProvider.wrap(TimeSourceFactory.create(applicationContext, userAgent));
        // Unlike its neighbours, preferences is wrapped with LazyProvider rather than
        // CachedProvider. It is read from the parent's preference store and consumed only by
        // sessionStore.
        preferences = LazyProvider.wrap(PreferencesFactory.create(outerComponent.preferenceStore));
        cacheManager = CachedProvider.wrap(CacheManagerFactory.create(coreModule, outerComponent.backgroundExecutor));
        executorService = TaskExecutorFactory.create(configArg);
        // configStore, deviceInfo, deviceId and sessionStore form a chain, each taking the one
        // before it. Their order cannot change.
        configStore = CachedProvider.wrap(ConfigStoreFactory.create(outerComponent.backgroundExecutor, clock, executorService));
        deviceInfo = CachedProvider.wrap(DeviceInfoFactory.create(outerComponent.backgroundExecutor, configStore));
        deviceId = DeviceIdFactory.create(configArg, deviceInfo);
        // sessionStore gathers the most inputs so far: preferences, cacheManager, deviceId,
        // applicationContext and four parent providers. Both sessionProvider and adLoader depend
        // on it.
        sessionStore = CachedProvider.wrap(SessionStoreFactory.create((ValueProvider)ExecutorFactory.create(), preferences, cacheManager,
                outerComponent.sharedClock, deviceId, outerComponent.deviceSettings, applicationContext,
                outerComponent.backgroundExecutor));
        sessionProvider = CachedProvider.wrap(SessionProviderFactory.create(timeSource, sessionStore));
        sessionFactory = CachedProvider.wrap(SessionListenerFactory.create(sessionProvider, (ValueProvider)ExecutorFactory.create()));
        connectivity = CachedProvider.wrap(ConnectivityFactory.create(outerComponent.connectivityManager, outerComponent.networkMonitor));
        loaderSet = LoaderSetFactory.create(sessionModule, connectivity, (ValueProvider)ExecutorFactory.create());
        listenerSet = ListenerSetFactory.create(this.coreModule);
        signalSource = CachedProvider.wrap(SignalCollectorFactory.create());
        rendererSource = CachedProvider.wrap(RendererCollectorFactory.create());
        // The builder's size argument of 2 matches the two put calls that follow.
        rendererMap = MapProviders.builder(2)
                .put(SignalType.SIGNALS, signalSource)
                .put(SignalType.RENDERER, rendererSource)
                .build();
        adRequestSource = AdRequestSourceFactory.create(logSet, rendererMap);
        signalSet = CachedProvider.wrap(SignalSetFactory.create((ValueProvider)ExecutorFactory.create(), adRequestSource));
        // The builder arguments give the number of individual providers and collection providers.
        // Here that is 1 and 0, matching the single addProvider call.
        countSource = SetProviders.builder(1, 0)
                .addProvider(SchedulerEntryFactory.create())
                .build();
        scheduler = CachedProvider.wrap(SchedulerFactory.create(timeSource, countSource, outerComponent.backgroundExecutor));
        bannerFactory = CachedProvider.wrap(BannerListenerFactory.create(scheduler, (ValueProvider)ExecutorFactory.create()));
        bannerSet = BannerSetFactory.create(sessionModule, connectivity, (ValueProvider)ExecutorFactory.create());
        eventSource = CachedProvider.wrap(EventSourceFactory.create());
        eventSink = EventSinkFactory.create(eventSource);
        interstitialFactory = CachedProvider.wrap(InterstitialListenerFactory.create(eventSink, (ValueProvider)ExecutorFactory.create()));
        // Arguments 2 and 2 match the two addProvider calls (bannerFactory and
        // interstitialFactory) and the two addCollectionProvider calls (signalSet and bannerSet).
        // This requires all four to be assigned above.
        interstitialSet = SetProviders.builder(2, 2)
                .addCollectionProvider(signalSet)
                .addProvider(bannerFactory)
                .addCollectionProvider(bannerSet)
                .addProvider(interstitialFactory)
                .build();
        // Declared raw. It is the only set-derived input to webViewFactory, which many later
        // queues and renderers share.
        interstitialCache = InterstitialCacheFactory.create(interstitialSet);
        webViewFactory = CachedProvider.wrap(WebViewFactorySource.create(ExecutorFactory.create(), outerComponent.mainThreadExecutor, interstitialCache));
        // Created with new from the policy module. The same instance is passed to layoutProvider
        // here and to recursiveSwitcher near the end of the constructor.
        containerView = new ContainerViewProvider(policyModule);
        layoutProvider = new LayoutProviderFactory(outerComponent.rendererSettings, appContext, executorService, containerView);
        // The view holder runs over the layout provider with the parent's main-thread executor,
        // and is the first entry of pluginSet.
        viewHolder = CachedProvider.wrap(new ViewHolderFactory(layoutProvider, outerComponent.mainThreadExecutor));
        surfaceController = SurfaceControllerFactory.create(deviceId, outerComponent.deviceSettings, deviceInfo, eventBus, executorService);
        mediaManager = MediaManagerFactory.create(outerComponent.mediaSignalSource, executorService, appContext, outerComponent.lifecycleTracker);
        overlayFactory = OverlaySignalFactory.create(executorService);
        tracker = TrackerFactory.create(ExecutorFactory.create(), executorService);
        keywordSet = SetProviders.builder(1, 0)
                .addProvider(KeywordFactory.create())
                .build();
        // keywordSet, built just above with one entry, is shared by cookieManager and pixelCache.
        // cookieStore instead calls KeywordFactory.create() directly.
        cookieManager = CookieManagerFactory.create(ExecutorFactory.create(), appContext, keywordSet);
        pixelSender = PixelSenderFactory.create(applicationContext, ExecutorFactory.create());
        pixelCache = PixelCacheFactory.create(keywordSet);
        savedState = SavedStateFactory.create(configArg);
        stateStore = StateStoreFactory.create(ExecutorFactory.create(), savedState);
        bannerStore = BannerStoreFactory.create(appContext, ExecutorFactory.create());
        appInfo = AppInfoFactory.create(applicationContext);
        // packageInfo needs both applicationContext and appInfo. inflater and eventQueue then take
        // appInfo and packageInfo together.
        packageInfo = CachedProvider.wrap(PackageInfoFactory.create(applicationContext, appInfo));
        inflater = InflaterFactory.create(appInfo, packageInfo);
        packageSignal = PackageSignalFactory.create(outerComponent.parentContext, packageName);
        fetcher = FetcherFactory.create(ExecutorFactory.create(), appContext);
        networkManager = NetworkManagerFactory.create(networkModule, networkState);
        // networkManager, derived from the network module and network state, is wrapped here into
        // stringQueue. clickHandler is built on stringQueue, and moduleSource reuses
        // networkManager later.
        stringQueue = CachedProvider.wrap(StringQueueFactory.create(networkManager, appContext, ExecutorFactory.create()));
        clickHandler = ClickHandlerFactory.create(stringQueue, (ValueProvider)ExecutorFactory.create());
        impressionTracker = ImpressionTrackerFactory.create(ExecutorFactory.create(), appContext, outerComponent.sharedClock);
        visibilityTracker = VisibilityTrackerFactory.create(ExecutorFactory.create(), appContext);
        timerSource = TimerSourceFactory.create(ExecutorFactory.create());
        reportSource = ReportSourceFactory.create(outerComponent.reportingService, ExecutorFactory.create(), appContext);
        urlBuilder = UrlBuilderFactory.create(ExecutorFactory.create());
        consentStore = ConsentStoreFactory.create(ExecutorFactory.create(), outerComponent.consentSettings);
        lifecycle = LifecycleSignalFactory.create((ValueProvider)ExecutorFactory.create(), outerComponent.lifecycleTracker);
        cookieStore = CookieStoreFactory.create(ExecutorFactory.create(), outerComponent.mainThreadExecutor, KeywordFactory.create(),
                outerComponent.cookieSettings, applicationContext, executorService);
        // The builder arguments 24 and 0 match the 24 addProvider calls below and the absence of
        // collection providers. Each of these providers must already be assigned, including the
        // two read from the parent component.
        pluginSet = SetProviders.builder(24, 0)
                .addProvider(viewHolder)
                .addProvider(surfaceController)
                .addProvider(mediaManager)
                .addProvider(overlayFactory)
                .addProvider(tracker)
                .addProvider(cookieManager)
                .addProvider(pixelSender)
                .addProvider(pixelCache)
                .addProvider(stateStore)
                .addProvider(bannerStore)
                .addProvider(inflater)
                .addProvider(packageSignal)
                .addProvider(fetcher)
                .addProvider(clickHandler)
                .addProvider(impressionTracker)
                .addProvider(outerComponent.mediaSignalSource)
                .addProvider(visibilityTracker)
                .addProvider(outerComponent.extraSignalSource)
                .addProvider(timerSource)
                .addProvider(reportSource)
                .addProvider(urlBuilder)
                .addProvider(consentStore)
                .addProvider(lifecycle)
                .addProvider(cookieStore)
                .build();
        // The executor provider is cast twice so that it matches ValueProvider<Executor> for the
        // signal host.
        pluginHost = SignalHostFactory.create((ValueProvider<Executor>)(ValueProvider)ExecutorFactory.create(), pluginSet);
        // bundleQueue ties the web view factory to the plugin host. It feeds both loggerSource and
        // eventQueue.
        bundleQueue = CachedProvider.wrap(BundleQueueFactory.create(webViewFactory, pluginHost));
        configSource = ConfigSourceFactory.create(appContext);
        configProvider = ConfigProviderFactory.create(configSource, outerComponent.loggerConfig);
        // loggerSource reads the bundle queue, event source and config provider. loggerSink wraps
        // it, and both loggerFactory and mediaFactory are built over that sink.
        loggerSource = LoggerSourceFactory.create(appContext, bundleQueue, eventSource, configProvider);
        loggerSink = CachedProvider.wrap(LoggerSinkFactory.create(loggerSource));
        loggerFactory = CachedProvider.wrap(LoggerListenerFactory.create(loggerSink, (ValueProvider)ExecutorFactory.create()));
        // Arguments 4 and 2: the individual providers are bannerHandler, requestSource,
        // sessionFactory and loggerFactory, and the collection providers are loaderSet and
        // listenerSet.
        loggerSet = SetProviders.builder(4, 2)
                .addProvider(bannerHandler)
                .addProvider(requestSource)
                .addProvider(sessionFactory)
                .addCollectionProvider(loaderSet)
                .addCollectionProvider(listenerSet)
                .addProvider(loggerFactory)
                .build();
        // adViewFactory, backed by the core module and loggerSet, is what getAdConfig returns. It
        // is also passed to bannerSource and adLoader.
        adViewFactory = CachedProvider.wrap(AdConfigFactory.create(this.coreModule, loggerSet));
        modelFactory = ModelListenerFactory.create(overlayModule, deviceInfo);
        modelProvider = CachedProvider.wrap(ModelProviderFactory.create(loaded, (ValueProvider)ExecutorFactory.create()));
        retryPolicy = RetryPolicyFactory.create(networkModule, networkState);
        linkResolver = CachedProvider.wrap(LinkResolverFactory.create(appContext, executorService, outerComponent.sharedClock,
                retryPolicy, outerComponent.linkSettings));
        linkFactory = CachedProvider.wrap(LinkListenerFactory.create(contextModule, linkResolver));
        redirectFactory = CachedProvider.wrap(RedirectListenerFactory.create(sessionProvider, (ValueProvider)ExecutorFactory.create()));
        redirectSet = RedirectSetFactory.create(sessionModule, connectivity, (ValueProvider)ExecutorFactory.create());
        logSource = LogSourceFactory.create(appContext, outerComponent.reportingService);
        logFactory = CachedProvider.wrap(LogListenerFactory.create(logSource, (ValueProvider)ExecutorFactory.create()));
        // Arguments 5 and 1 match modelFactory, modelProvider, linkFactory, redirectFactory and
        // logFactory as individual entries and redirectSet as the one collection.
        logSet2 = SetProviders.builder(5, 1)
                .addProvider(modelFactory)
                .addProvider(modelProvider)
                .addProvider(linkFactory)
                .addProvider(redirectFactory)
                .addCollectionProvider(redirectSet)
                .addProvider(logFactory)
                .build();
        // contextSource is built on logSet2 and becomes the first input of sessionState.
        contextSource = ContextSourceFactory.create(logSet2);
        audioSource = AudioSourceFactory.create(applicationContext);
        sharedState = SharedStateFactory.create(outerComponent.parentContext, outerComponent.requestSettings, StateOptionsFactory.create(),
                outerComponent.sharedStateStore, outerComponent.sharedStateListener);
        // renderState is the only place this constructor uses UiExecutorFactory. It also combines
        // audioSource and sharedState, both assigned just above.
        renderState = RenderStateFactory.create(UiExecutorFactory.create(), ExecutorFactory.create(), audioSource, sharedState);
        sessionState = SessionStateFactory.create(contextSource, executorService, renderState, ExecutorFactory.create(),
                outerComponent.mainThreadExecutor, eventSource);
        timeoutTask = TimeoutTaskFactory.create(appContext, outerComponent.sharedClock, executorService, (ValueProvider)ExecutorFactory.create());
        keyQueue = CachedProvider.wrap(KeyQueueFactory.create(webViewFactory, applicationContext));
        // eventQueue needs keyQueue and retryPolicy, both created earlier in the constructor. It
        // is then passed into taskQueue.
        eventQueue = CachedProvider.wrap(EventQueueFactory.create(webViewFactory, bundleQueue, outerComponent.sharedClock, appInfo,
                userAgent, QueueOptionsFactory.create(), packageInfo, keyQueue, retryPolicy, locale));
        // taskQueue combines webViewFactory, sessionState, timeoutTask, eventQueue and
        // executorService. It becomes one of the four inputs of adQueue.
        taskQueue = CachedProvider.wrap(TaskQueueFactory.create(webViewFactory, sessionState, timeoutTask, eventQueue,
                executorService));
        cookieSetter = CookieSetterFactory.create(applicationContext);
        renderFlag = RenderFlagFactory.create(outerComponent.consentSettings);
        settingStore = SettingStoreFactory.create(retryPolicy);
        // Three of the five setting actions are built from retryPolicy, but only optOutStore is
        // wrapped with CachedProvider.
        optOutStore = CachedProvider.wrap(OptOutStoreFactory.create(retryPolicy));
        verticalOptOut = VerticalOptOutFactory.create(retryPolicy);
        // Five string keys route setting actions: cookie, render-in-browser, a stored setting, and
        // the two opt-out settings. The size argument of 5 matches the put calls.
        settingsMap = MapProviders.builder(5)
                .put("setCookie", cookieSetter)
                .put("setRenderInBrowser", renderFlag)
                .put("storeSetting", settingStore)
                .put("contentUrlOptedOutSetting", optOutStore)
                .put("contentVerticalOptedOutSetting", verticalOptOut)
                .build();
        settingsHandler = SettingsDispatcherFactory.create(settingsMap);
        // selfRef must be assigned before the four factory objects below that take it as a
        // constructor argument.
        selfRef = ConstantProvider.of(this);
        overlayFactory2 = new BannerOverlayFactory(applicationContext, selfRef);
        bridge = BridgeFactory.create(outerComponent.bridgeSettings);
        // The RTB renderer takes the web view factory, the parent's renderer settings, the banner
        // overlay just built and the bridge.
        rtbRenderer = new RtbRendererFactory(webViewFactory, outerComponent.rendererSettings, overlayFactory2, bridge);
        // Assigned through this, like coreModule. It must precede moduleSource and
        // recursiveSwitcher, which both take it.
        this.requestMonitor = new RequestMonitorFactory(rendererModule);
        moduleSource = CachedProvider.wrap(ModuleSourceFactory.create(ModuleOptionsFactory.create(), applicationContext, executorService,
                networkManager, outerComponent.sharedClock, outerComponent.moduleSettings, logSet, this.requestMonitor));
        interceptorSource = CachedProvider.wrap(new InterceptorFactory(applicationContext, outerComponent.sharedClock, executorService));
        // The ad sink combines selfRef, the parent's request settings, moduleSource and
        // interceptorSource. bannerSource and firstPartyBanner both reuse it.
        sinkFactory = new AdSinkFactory(selfRef, applicationContext, outerComponent.requestSettings,
                moduleSource, executorService, interceptorSource);
        bannerSource = new BannerSourceFactory(selfRef, sinkFactory, adViewFactory,
                outerComponent.mainThreadExecutor, ExecutorFactory.create());
        firstPartyBanner = new FirstPartyRendererFactory(executorService, bannerSource, sinkFactory);
        delayFlag = new DelayFlagFactory(executorService);
        // These four holders wrap the config, device, core and storage modules as providers so
        // that recursiveSwitcher can receive them alongside the other providers.
        configHolder = ConfigHolderFactory.create(configArg);
        deviceSource = DeviceSourceFactory.create(deviceModule);
        coreHolder = CoreHolderFactory.create(this.coreModule);
        storageHolder = StorageHolderFactory.create(storageArg);
        // recursiveSwitcher shares containerView with layoutProvider and requestMonitor with
        // moduleSource.
        recursiveSwitcher = new RecursiveSwitcherFactory(outerComponent.networkMonitor, configHolder, deviceSource,
                coreHolder, storageHolder, this.requestMonitor, containerView);
        bannerRouter = new BannerRouterFactory(applicationContext, outerComponent.sharedClock, selfRef);
        thirdPartyBanner = ThirdPartyRendererFactory.create(webViewFactory, outerComponent.rendererSettings,
                outerComponent.thirdPartySettings, bannerRouter);
        // The recursive renderer chooses among three inputs built above: delayFlag,
        // recursiveSwitcher and thirdPartyBanner.
        recursiveBanner = new RecursiveRendererFactory(delayFlag, recursiveSwitcher, thirdPartyBanner);
        urlFilter = UrlFilterFactory.create(deviceModule);
        customRenderer = new CustomRendererFactory(applicationContext, selfRef, webViewFactory,
                outerComponent.rendererSettings, urlFilter);
        // All seven renderer providers must exist before this map is built. The size argument of 7
        // matches the seven put calls.
        rendererByName = MapProviders.builder(7)
                .put("RtbRendererBanner", rtbRenderer)
                .put("FirstPartyRendererBanner", firstPartyBanner)
                .put("RecursiveRendererSwitcher", recursiveBanner)
                .put("ThirdPartyRendererBanner", thirdPartyBanner)
                .put("FirstPartyDelayBannerRenderer", bannerSource)
                .put("CustomRenderer", customRenderer)
                .put("RecursiveRendererBanner", recursiveSwitcher)
                .build();
        // The registry is built from the name-keyed map and wrapped with CachedProvider.
        // getRendererFactory returns it, and adLoader receives it.
        rendererFactory = CachedProvider.wrap(RendererRegistryFactory.create(rendererByName));
        // adLoader gathers the web view factory, cache manager, ad config, session store and
        // renderer registry, plus two executors: one cast to ValueProvider<Executor> and the
        // parent's main-thread executor.
        adLoader = AdLoaderFactory.create(webViewFactory, cacheManager, adViewFactory, sessionStore,
                rendererFactory, (ValueProvider<Executor>)(ValueProvider)ExecutorFactory.create(), outerComponent.mainThreadExecutor);
        // adQueue is the end of the main chain and is what getAdQueue returns. It requires
        // taskQueue, settingsHandler and adLoader to be assigned above.
        adQueue = CachedProvider.wrap(new AdQueueFactory(webViewFactory, taskQueue, settingsHandler, adLoader));
        // From here on, registrations follow a few recurring patterns. Set factories take
        // sessionModule, connectivity and an executor. Holder factories take only coreModule.
        // Listener factories take overlayModule and deviceInfo. Provider factories take loaded and
        // an executor.
        impressionSet = ImpressionSetFactory.create(sessionModule, connectivity, (ValueProvider)ExecutorFactory.create());
        impressionHolder = ImpressionHolderFactory.create(this.coreModule);
        clickFactory = ClickListenerFactory.create(overlayModule, deviceInfo);
        clickSet = ClickSetFactory.create(sessionModule, connectivity, (ValueProvider)ExecutorFactory.create());
        clickHolder = ClickHolderFactory.create(this.coreModule);
        viewFactory = ViewListenerFactory.create(overlayModule, deviceInfo);
        viewProvider = CachedProvider.wrap(ViewProviderFactory.create(loaded, (ValueProvider)ExecutorFactory.create()));
        viewSet = ViewSetFactory.create(sessionModule, connectivity, (ValueProvider)ExecutorFactory.create());
        viewHolderSet = ViewHolderSetFactory.create(this.coreModule);
        visibilityFactory = VisibilityListenerFactory.create(overlayModule, deviceInfo);
        visibilityProvider = CachedProvider.wrap(VisibilityProviderFactory.create(loaded, (ValueProvider)ExecutorFactory.create()));
        visibilitySet = VisibilitySetFactory.create(sessionModule, connectivity, (ValueProvider)ExecutorFactory.create());
        visibilityHolder = VisibilityHolderFactory.create(this.coreModule);
        sizeHolder = SizeHolderFactory.create(this.coreModule);
        sizeFactory = CachedProvider.wrap(SizeListenerFactory.create(overlayModule, deviceInfo));
        sizeProvider = CachedProvider.wrap(SizeProviderFactory.create(loaded, (ValueProvider)ExecutorFactory.create()));
        // sizeSource is built on sessionProvider, like sessionFactory and redirectFactory.
        // mediaFactory, on the next line, reuses loggerSink.
        sizeSource = CachedProvider.wrap(SizeSourceFactory.create(sessionProvider, (ValueProvider)ExecutorFactory.create()));
        mediaFactory = CachedProvider.wrap(MediaListenerFactory.create(loggerSink, (ValueProvider)ExecutorFactory.create()));
        mediaSet = MediaSetFactory.create(sessionModule, connectivity, (ValueProvider)ExecutorFactory.create());
        mediaHolder = MediaHolderFactory.create(this.coreModule);
        // Arguments 0 and 2 match the two collection providers, mediaSet and mediaHolder, which
        // are merged into one set for mediaSource.
        mediaSetCombined = SetProviders.builder(0, 2)
                .addCollectionProvider(mediaSet)
                .addCollectionProvider(mediaHolder)
                .build();
        mediaSource = CachedProvider.wrap(MediaSourceFactory.create(mediaSetCombined));
        nativeSet = NativeSetFactory.create(this.coreModule);
        nativeHolder = NativeHolderFactory.create(this.coreModule);
        // nativeSource is created with new and nativeFactory through a static create. Both take
        // only the storage module.
        nativeSource = new NativeSourceFactory(storageArg);
        nativeFactory = NativeBuilderFactory.create(storageArg);
        nativeSetTwo = SecondNativeSetFactory.create(sessionModule, connectivity, (ValueProvider)ExecutorFactory.create());
        extraHolder = ExtraHolderFactory.create(this.coreModule);
        extraFactory = ExtraListenerSetFactory.create(this.coreModule);
        extraSet = ExtraSetFactory.create(this.coreModule);
        // Arguments 0 and 1 match the single collection provider, extraSet, which extraSource then
        // consumes.
        extraSetCombined = SetProviders.builder(0, 1)
                .addCollectionProvider(extraSet)
                .build();
        extraSource = CachedProvider.wrap(ExtraSourceFactory.create(extraSetCombined));
        extraSetTwo = ExtraEventSetFactory.create(this.coreModule);
        extraHolderTwo = ExtraHandlerSetFactory.create(this.coreModule);
    }

    // Accessor constructor; the trailing byte only distinguishes the signature.
    AdComponent(
            ParentComponent outerArg, CoreModule coreModule, BannerModule bannerModule, NetworkModule networkModule,
            ConfigModule configArg, SessionModule sessionArg, PolicyModule policyModule, OverlayModule overlayModule,
            ContextModule contextModule, RendererModule rendererModule, DeviceModule deviceModule, StorageModule storageArg,
            byte ignored) {
        // Forwards all twelve arguments unchanged to the private constructor, so all wiring
        // happens in one place.
        this(outerArg, coreModule, bannerModule, networkModule, configArg, sessionArg, policyModule, overlayModule,
                contextModule, rendererModule, deviceModule, storageArg);
    }

    /**
     * Checks.notNull is applied to both arguments before the child view component is created with
     * this component, the request and the size.
     */
    @Override
    public final AdViewComponent newAdView(
            AdRequest adRequest, AdSize adSize) {
        Checks.notNull(adRequest);
        Checks.notNull(adSize);
        return new AdViewComponentImpl(this, adRequest, adSize, (byte)0);
    }

    @Override
    public final AdLoaderComponent newAdLoader(
            AdRequest adRequest, LoadRequest request) {
        // Follows the same steps as newAdView, but builds a loader child component from the ad
        // request and the load request.
        Checks.notNull(adRequest);
        Checks.notNull(request);
        return new AdLoaderComponentImpl(this, adRequest, request, (byte)0);
    }

    @Override
    public final AdConfig getAdConfig() {
        // Returns whatever the provider built from the core module and loggerSet yields on this
        // call.
        return adViewFactory.get();
    }

    @Override
    public final PendingResult<Ad> getAdQueue() {
        // Returns the value of the provider built from the web view factory, task queue, settings
        // dispatcher and ad loader.
        return adQueue.get();
    }

    @Override
    public final RendererLookup<Ad> getRendererFactory() {
        // The registry provider's value is returned as a RendererLookup, so RendererRegistry must
        // be assignable to that type.
        return rendererFactory.get();
    }
}
