/*
 * Builds, in its constructor, a large graph of providers and exposes three entry points over it:
 * core settings, a stream of rendered-ad results, and new sessions. Each provider field is
 * assigned once. Every factory receives only providers assigned on earlier lines; a provider
 * passed in before its own assignment would be captured as null. Providers wrapped with
 * DoubleCheck build their value on first use and then keep it, so anything reached through them is
 * shared by later calls and by sessions created with this object as parent. Sets and maps of
 * providers gather many small sources into single inputs for settings, signal collection and
 * rendering.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Overrides the three abstract entry points of AdComponentBase. Each one only reads fields that
 * the constructor assigns and no method reassigns, so after construction the graph does not
 * change.
 */
final class AdRendererComponent extends AdComponentBase {
    /**
     * The parent component. Many factories below read its provider fields, such as
     * preferencesProvider, sdkInfoProvider, appContextProvider and scheduledExecutorProvider. It
     * is the only dependency stored as a plain object rather than as a provider.
     */
    final SdkComponent component;
    private Provider<String> packageNameProvider;
    /**
     * Cached with DoubleCheck. appContext, clockProvider, settingsProvider and sdkVersionProvider
     * are each derived from it through packageModule, so all of them start from one shared
     * instance.
     */
    private Provider<packageInfoSource> packageInfoSource;
    /**
     * Fields without private, like this one, can be read by other classes in the package.
     * Narrowing their access or renaming them affects those readers.
     */
    Provider<Context> appContext;
    private Provider<Clock> clockProvider;
    private Provider<Scheduler> schedulerProvider;
    private Provider<CallbackDispatcher<AdLoadCallback>> rendererSignalsProvider;
    private Provider<String> appNameProvider;
    private Provider<String> userAgentProvider;
    private Provider<RequestFactory> requestFactoryProvider;
    private Provider<ResponseParser> responseParserProvider;
    private Provider<CallbackDispatcher<AdLoadCallback>> rendererFetcherProvider;
    Provider<Context> contextProvider;
    private Provider<LocalStorage> storageProvider;
    private Provider<SdkCookieManager> cookieManagerProvider;
    private Provider<HttpClient> httpClientProvider;
    Provider<NetworkClient> configProvider;
    private Provider<AdRequestInfo> adRequestProvider;
    private Provider<ConsentConfig> consentConfigProvider;
    private Provider<String> urlProvider;
    Provider<AdLoader> adLoaderProvider;
    private Provider<AdCache> adCacheProvider;
    private Provider<CallbackDispatcher<AdLoadCallback>> adCacheFetcherProvider;
    private Provider<TaskExecutor> executorProvider;
    private Provider<Set<CallbackDispatcher<AdLoadCallback>>> adSetProvider;
    private Provider<Set<CallbackDispatcher<AdLoadCallback>>> adSetSecondaryProvider;
    private Provider<RequestEventSet> signalsProvider;
    private Provider<RequestEventSet> rendererProvider;
    private Provider<Map<EventKey, RequestEventSet>> rendererMapProvider;
    private Provider<RequestEventListener> rendererRegistryProvider;
    private Provider<Set<CallbackDispatcher<RequestListener>>> rendererSetProvider;
    /**
     * Raw provider of a one-element set built by SetFactory. It is the policy input to
     * retryProvider.
     */
    private Provider retryPolicyProvider;
    private Provider<RetryHandler> retryProvider;
    private Provider<CallbackDispatcher<RequestListener>> retryFetcherProvider;
    private Provider<Set<CallbackDispatcher<RequestListener>>> retrySetProvider;
    private Provider<EventBus> eventBusProvider;
    private Provider<EventDispatcher> eventDispatcherProvider;
    private Provider<CallbackDispatcher<RequestListener>> eventFetcherProvider;
    private Provider<Set<CallbackDispatcher<RequestListener>>> eventSetProvider;
    private Provider eventListProvider;
    private Provider<EventHandler> eventHandlerProvider;
    private Provider<ViewSignalSource> viewProvider;
    private Provider<ViewStateSignalSource> viewStateProvider;
    private Provider<ViewBinderSignalSource> viewBinderProvider;
    private Provider<ViewLayoutSignalSource> viewLayoutProvider;
    private Provider<Set<String>> keywordSetProvider;
    private Provider<KeywordSignalSource> keywordProvider;
    private Provider<KeywordFetcherSignalSource> keywordFetcherProvider;
    private Provider keywordCacheProvider;
    private Provider<Bundle> bundleProvider;
    private Provider<BundleSignalSource> bundleHolderProvider;
    private Provider<BundleReaderSignalSource> bundleReaderProvider;
    private Provider<ApplicationInfo> applicationInfoProvider;
    private Provider<PackageInfo> packageInfoProvider;
    private Provider<PackageInfoSignalSource> packageInfoHolderProvider;
    private Provider<PackageResolverSignalSource> packageResolverProvider;
    private Provider<VersionSignalSource> versionProvider;
    Provider<SdkSettings> settingsProvider;
    private Provider<AsyncResult<String>> stringListProvider;
    private Provider<StringListSignalSource> stringListHolderProvider;
    private Provider<DataSignalSource> dataProvider;
    private Provider<DataReaderSignalSource> dataReaderProvider;
    private Provider<DeviceInfoSignalSource> deviceInfoProvider;
    private Provider<DeviceStateSignalSource> deviceStateProvider;
    private Provider<LocaleSignalSource> localeProvider;
    private Provider<DeviceEventsSignalSource> deviceEventsProvider;
    private Provider<DisplaySignalSource> displayProvider;
    private Provider<SessionSignalSource> sessionProvider;
    private Provider<Set<SignalSource<? extends Signal<Bundle>>>> sessionSetProvider;
    private Provider<SignalCollector<Bundle>> sessionExecutorProvider;
    private Provider<AsyncResult<Bundle>> sessionBundleProvider;
    private Provider<CacheConfig> cacheProvider;
    private Provider<CacheReader> cacheReaderProvider;
    private Provider<CacheWriter> cacheWriterProvider;
    private Provider<CacheStore> cacheStoreProvider;
    private Provider<CallbackDispatcher<AdLoadCallback>> cacheFetcherProvider;
    private Provider<Set<CallbackDispatcher<AdLoadCallback>>> cacheSetProvider;
    private Provider<CoreSettings> settingsStoreProvider;
    private Provider<CallbackDispatcher<ReportListener>> reportProvider;
    private Provider<CallbackDispatcher<ReportListener>> nativeCallbackProvider;
    private Provider<SdkVersion> sdkVersionProvider;
    private Provider<UrlBuilder> urlBuilderProvider;
    private Provider<CallbackDispatcher<ReportListener>> urlHolderProvider;
    private Provider<CallbackDispatcher<ReportListener>> urlFetcherProvider;
    private Provider<Set<CallbackDispatcher<ReportListener>>> urlSetProvider;
    private Provider logProvider;
    private Provider<CallbackDispatcher<ReportListener>> logHolderProvider;
    private Provider<Set<CallbackDispatcher<ReportListener>>> logSetProvider;
    private Provider<ClickNotifier> clickProvider;
    private Provider<ClickHandler> clickHandlerProvider;
    private Provider<Tracker> trackerProvider;
    private Provider<TrackerHolder> trackerHolderProvider;
    private Provider<ImpressionTracker> impressionProvider;
    private Provider<ImpressionConfig> impressionSetProvider;
    private Provider<AsyncResult<String>> beaconStringProvider;
    private Provider<AsyncResult<Beacon>> beaconProvider;
    private Provider<AsyncResult<BeaconResult>> beaconSetProvider;
    private Provider<CookieSetter> cookieSetterProvider;
    private Provider<RenderInBrowserSetter> renderInBrowserProvider;
    private Provider<StoreSettingHandler> storeSettingProvider;
    private Provider<ContentUrlOptOutHandler> contentUrlOptOutProvider;
    private Provider<ContentVerticalOptOutHandler> contentVerticalOptOutProvider;
    private Provider<Map<String, SettingHandler>> settingsMapProvider;
    private Provider<SettingHandlerRegistry> settingsMapHolderProvider;
    /**
     * Returns this component itself. It is handed to several renderer factories so they can reach
     * the component when they build their objects.
     */
    private Provider<AdComponentBase> lifecycleProvider;
    private Provider<RendererLoader> rendererLoaderProvider;
    private Provider<RendererBridge> bridgeProvider;
    private Provider<Renderer<RenderedAd>> rtbRendererProvider;
    private Provider<ThirdPartyAdapterLoader> thirdPartyRendererProvider;
    private Provider<AdapterRenderer<RenderedAd, MediationAdapter, AdapterListener>> thirdPartyRendererHolderProvider;
    private Provider<RenderState> renderStateProvider;
    private Provider<RenderResult> renderResultProvider;
    private Provider<FirstPartyRenderer> firstPartyRendererProvider;
    private Provider<CustomRenderHelper> customRendererFactoryProvider;
    private Provider<CustomRendererLoader> customRendererProvider;
    private Provider<CustomRenderer<RenderedAd>> customRendererHolderProvider;
    private Provider<CustomTabsRenderer> customTabsRendererProvider;
    private Provider<AdRequestModule.RequestParams> recursiveRendererArgsProvider;
    private Provider<CustomRendererModule> recursiveRendererConfigProvider;
    private Provider<ListenerModule> recursiveRendererSettingsProvider;
    private Provider<RecursiveRenderer> recursiveRendererProvider;
    private Provider<Map<String, Renderer<RenderedAd>>> rendererMapHolderProvider;
    private Provider<RendererRegistry<RenderedAd>> rendererRegistryHolderProvider;
    private Provider<RenderDispatcher<RenderedAd>> rendererDispatcherProvider;
    private Provider<AsyncResult<RenderedAd>> rendererEventsProvider;
    Provider<Set<CallbackDispatcher<BannerListener>>> bannerSetProvider;
    Provider<Set<CallbackDispatcher<BannerListener>>> bannerProvider;
    Provider<CallbackDispatcher<InterstitialListener>> interstitialProvider;
    Provider<Set<CallbackDispatcher<InterstitialListener>>> interstitialSetProvider;
    Provider<Set<CallbackDispatcher<InterstitialListener>>> appOpenSetProvider;
    private Provider<EventLog> eventLogProvider;
    Provider<CallbackDispatcher<InterstitialListener>> nativeAdFactoryProvider;
    Provider<CallbackDispatcher<VideoListener>> nativeAdRequestProvider;
    Provider<CallbackDispatcher<VideoListener>> videoProvider;
    Provider<Set<CallbackDispatcher<VideoListener>>> videoSetProvider;
    Provider<Set<CallbackDispatcher<VideoListener>>> videoConfigProvider;
    Provider<CallbackDispatcher<RewardListener>> rewardProvider;
    Provider<CallbackDispatcher<RewardListener>> rewardHolderProvider;
    Provider<Set<CallbackDispatcher<RewardListener>>> rewardSetProvider;
    Provider<Set<CallbackDispatcher<RewardListener>>> rewardConfigProvider;
    Provider<Set<CallbackDispatcher<RewardItemListener>>> rewardItemSetProvider;
    Provider<CallbackDispatcher<ConsentListener>> consentProvider;
    Provider<CallbackDispatcher<ConsentListener>> clickListenerProvider;
    Provider<CallbackDispatcher<ConsentListener>> adCallbackProvider;
    Provider<Set<CallbackDispatcher<ConsentListener>>> consentSetProvider;
    Provider<Set<CallbackDispatcher<ConsentListener>>> privacyProvider;
    Provider<Set<CallbackDispatcher<ConsentListener>>> privacyConfigProvider;
    Provider<CallbackDispatcher<ConsentListener>> privacyHolderProvider;
    private Provider<Set<CallbackDispatcher<AuctionListener>>> auctionSetProvider;
    private Provider<Set<CallbackDispatcher<AuctionListener>>> auctionProvider;
    private Provider<Set<CallbackDispatcher<AuctionListener>>> auctionCombinerProvider;
    Provider<AdDispatcher> auctionResultProvider;
    Provider<Set<CallbackDispatcher<AuctionConfigListener>>> auctionConfigProvider;
    Provider<Set<CallbackDispatcher<AppEventNotifier.Listener>>> bidderSetProvider;
    private Provider<Set<CallbackDispatcher<BidderListener>>> bidderProvider;
    private Provider<Set<CallbackDispatcher<BidderListener>>> bidderCombinerProvider;
    Provider<AdStorage> bidderResultProvider;
    Provider<Set<CallbackDispatcher<MediationListener>>> mediationProvider;
    Provider<Set<CallbackDispatcher<MediationConfigListener>>> mediationConfigProvider;

    /**
     * Wires every field without calling get() on any provider, so no dependency instance is
     * created here. Objects come into being on first request, starting from getCoreSettings,
     * getEventStream or a session. The modules are captured by the factories, and their values are
     * read only when those factories produce something.
     */
    private AdRendererComponent(SdkComponent sdkComponent, ListenerModule listenerModule, SchedulerModule schedulerModule, PackageModule packageModule, AdRequestModule adRequestModule, ExecutorModule executorModule, ConsentModule consentModule, UrlModule urlModule, CustomRendererModule customRendererModule) {
        super();
        component = sdkComponent;
        // Feeds packageInfoSource on the next line and packageResolverProvider later, so both work
        // from the same module value.
        packageNameProvider = PackageNameFactory.create(adRequestModule);
        // DoubleCheck caches the first result and returns it on every later get(), using locking
        // so concurrent first calls still see one instance. For example, scheduler.get() reaches
        // appContext, which reaches this source: it is built once and reused by clock, settings
        // and version too.
        packageInfoSource = DoubleCheck.provider(PackageInfoSourceFactory.create(packageModule, component.applicationProvider, packageNameProvider));
        appContext = AppContextFactory.create(packageModule, packageInfoSource);
        clockProvider = ClockFactory.create(packageModule, packageInfoSource);
        // The scheduler is cached. Its inputs appContext and clockProvider are not cached here, so
        // they are resolved only when the scheduler is first built.
        schedulerProvider = DoubleCheck.provider(SchedulerFactory.create(appContext, clockProvider));
        // Not used until the cacheSetProvider union, where it is one of the four single
        // contributions.
        rendererSignalsProvider = RendererSignalsFactory.create(schedulerModule, schedulerProvider);
        appNameProvider = AppNameFactory.create(appContext);
        // One shared user-agent value serves both requestFactoryProvider and beaconProvider,
        // because the provider is cached.
        userAgentProvider = DoubleCheck.provider(UserAgentFactory.create());
        // RequestOptionsFactory.create() is passed in place. It gives the request factory its own
        // options provider rather than one held in a field.
        requestFactoryProvider = DoubleCheck.provider(RequestFactoryFactory.create(component.appContextProvider, appNameProvider, component.sdkInfoProvider, RequestOptionsFactory.create(), userAgentProvider));
        responseParserProvider = DoubleCheck.provider(ResponseParserFactory.create(requestFactoryProvider));
        // The raw cast of the background-executor provider lets it match the parameter's generic
        // type. The cast is unchecked and has no effect at run time. The same pattern repeats
        // below wherever that provider is passed.
        rendererFetcherProvider = DoubleCheck.provider(RendererFetcherFactory.create(responseParserProvider, (Provider) BackgroundExecutorFactory.create()));
        contextProvider = DoubleCheck.provider(ContextFactory.create(adRequestModule, appContext));
        storageProvider = DoubleCheck.provider(LocalStorageFactory.create(contextProvider, appNameProvider));
        // SingleCheck also stores the first value, but without locking. Concurrent first calls may
        // each run the cookie-manager factory; once a value is stored, later calls return it.
        cookieManagerProvider = SingleCheck.provider(CookieManagerFactory.create(component.cookieManagerProvider));
        httpClientProvider = DoubleCheck.provider(HttpClientFactory.create(listenerModule, component.preferencesProvider));
        // Left unwrapped and passed to many consumers below. Whether those consumers see one
        // instance or several depends on NetworkClientFactory itself.
        configProvider = NetworkClientFactory.create(adRequestModule);
        // Cached request info built from preferences, clock and network client.
        // consentConfigProvider is built on top of it on the next line.
        adRequestProvider = DoubleCheck.provider(AdRequestInfoFactory.create(component.preferencesProvider, clockProvider, configProvider));
        consentConfigProvider = DoubleCheck.provider(ConsentConfigFactory.create(component.preferencesProvider, adRequestProvider));
        urlProvider = UrlFactory.create(adRequestModule, consentConfigProvider);
        // Cached loader with eight inputs. It is package-visible and later feeds
        // rendererDispatcherProvider, so renders and other users share one loader.
        adLoaderProvider = DoubleCheck.provider(AdLoaderFactory.create((Provider) BackgroundExecutorFactory.create(), cookieManagerProvider, httpClientProvider, component.sdkInfoProvider, urlProvider, component.requestConfigProvider, contextProvider, component.preferencesProvider));
        // Cached cache over local storage and the loader. urlFetcherProvider and
        // adCallbackProvider also receive it, so all three dispatchers share this one cache.
        adCacheProvider = DoubleCheck.provider(AdCacheFactory.create(storageProvider, adLoaderProvider));
        adCacheFetcherProvider = DoubleCheck.provider(AdCacheFetcherFactory.create(adCacheProvider, (Provider) BackgroundExecutorFactory.create()));
        // Cached task executor. Every SetFactory call that takes executorModule below receives
        // this same executor and the background executor.
        executorProvider = DoubleCheck.provider(TaskExecutorFactory.create(component.executorServiceProvider, component.uiHandlerProvider));
        adSetProvider = AdSetFactory.create(executorModule, executorProvider, (Provider) BackgroundExecutorFactory.create());
        adSetSecondaryProvider = AdSetSecondaryFactory.create(listenerModule);
        signalsProvider = DoubleCheck.provider(SignalsEventSetFactory.create());
        rendererProvider = DoubleCheck.provider(RendererEventSetFactory.create());
        // Maps EventKey.SIGNALS and EventKey.RENDERER to their cached event sets. The builder
        // argument is the expected entry count, two here, and matches the number of put calls.
        rendererMapProvider = MapProviderFactory.builder(2).put(EventKey.SIGNALS, signalsProvider).put(EventKey.RENDERER, rendererProvider).build();
        // The request-event listener receives the request factory and the two-entry map built just
        // above.
        rendererRegistryProvider = RequestEventListenerFactory.create(requestFactoryProvider, rendererMapProvider);
        rendererSetProvider = DoubleCheck.provider(RendererSetFactory.create((Provider) BackgroundExecutorFactory.create(), rendererRegistryProvider));
        // In SetFactory.builder the first argument counts single-element providers and the second
        // counts collection providers. Here that is one policy and no collections.
        retryPolicyProvider = SetFactory.builder(1, 0).addProvider(RetryPolicyFactory.create()).build();
        retryProvider = DoubleCheck.provider(RetryHandlerFactory.create(storageProvider, retryPolicyProvider, component.preferencesProvider));
        retryFetcherProvider = DoubleCheck.provider(RetryFetcherFactory.create(retryProvider, (Provider) BackgroundExecutorFactory.create()));
        retrySetProvider = RetrySetFactory.create(executorModule, executorProvider, (Provider) BackgroundExecutorFactory.create());
        eventBusProvider = DoubleCheck.provider(EventBusFactory.create());
        eventDispatcherProvider = EventDispatcherFactory.create(eventBusProvider);
        eventFetcherProvider = DoubleCheck.provider(EventFetcherFactory.create(eventDispatcherProvider, (Provider) BackgroundExecutorFactory.create()));
        // Union of two single dispatchers (retry and event fetchers) with two collections (the
        // renderer set and the retry set). The counts 2 and 2 match the add calls.
        eventSetProvider = SetFactory.builder(2, 2).addCollectionProvider(rendererSetProvider).addProvider(retryFetcherProvider).addCollectionProvider(retrySetProvider).addProvider(eventFetcherProvider).build();
        eventListProvider = EventListFactory.create(eventSetProvider);
        // Cached handler over the event list. sessionBundleProvider, the beacon providers, several
        // renderers, the dispatcher and the rendered-ad stream all receive it, so they share one
        // handler.
        eventHandlerProvider = DoubleCheck.provider(EventHandlerFactory.create(BackgroundExecutorFactory.create(), component.scheduledExecutorProvider, eventListProvider));
        viewProvider = ViewSignalSourceFactory.create(urlProvider, component.requestConfigProvider, consentConfigProvider, schedulerProvider, configProvider);
        viewStateProvider = ViewStateSignalSourceFactory.create(component.appSignalSourceProvider, configProvider, appContext, component.displayMetricsProvider);
        viewBinderProvider = ViewBinderSignalSourceFactory.create(configProvider);
        viewLayoutProvider = ViewLayoutSignalSourceFactory.create(BackgroundExecutorFactory.create(), configProvider);
        // One-element keyword set. It is consumed by keywordProvider and keywordCacheProvider,
        // while sessionProvider receives KeywordFactory.create() directly instead of the set.
        keywordSetProvider = SetFactory.builder(1, 0).addProvider(KeywordFactory.create()).build();
        keywordProvider = KeywordSignalSourceFactory.create(BackgroundExecutorFactory.create(), appContext, keywordSetProvider);
        keywordFetcherProvider = KeywordFetcherSignalSourceFactory.create(contextProvider, BackgroundExecutorFactory.create());
        keywordCacheProvider = KeywordCacheFactory.create(keywordSetProvider);
        bundleProvider = BundleFactory.create(adRequestModule);
        bundleHolderProvider = BundleSignalSourceFactory.create(BackgroundExecutorFactory.create(), bundleProvider);
        bundleReaderProvider = BundleReaderSignalSourceFactory.create(appContext, BackgroundExecutorFactory.create());
        applicationInfoProvider = ApplicationInfoFactory.create(contextProvider);
        // Package info is cached. The applicationInfoProvider it reads is not wrapped here.
        packageInfoProvider = DoubleCheck.provider(PackageInfoFactory.create(contextProvider, applicationInfoProvider));
        packageInfoHolderProvider = PackageInfoSignalSourceFactory.create(applicationInfoProvider, packageInfoProvider);
        packageResolverProvider = PackageResolverSignalSourceFactory.create(component.appContextProvider, packageNameProvider);
        versionProvider = VersionSignalSourceFactory.create(BackgroundExecutorFactory.create(), appContext);
        // Shares packageInfoSource with appContext and clock. It is later read by
        // stringListProvider and renderResultProvider.
        settingsProvider = SdkSettingsFactory.create(packageModule, packageInfoSource);
        // Cached asynchronous result. stringListHolderProvider wraps it together with the
        // background executor.
        stringListProvider = DoubleCheck.provider(StringListFactory.create(settingsProvider, appContext, BackgroundExecutorFactory.create()));
        stringListHolderProvider = StringListSignalSourceFactory.create(stringListProvider, (Provider) BackgroundExecutorFactory.create());
        dataProvider = DataSignalSourceFactory.create(BackgroundExecutorFactory.create(), appContext, component.sdkInfoProvider);
        dataReaderProvider = DataReaderSignalSourceFactory.create(BackgroundExecutorFactory.create(), appContext);
        deviceInfoProvider = DeviceInfoSignalSourceFactory.create(BackgroundExecutorFactory.create());
        deviceStateProvider = DeviceStateSignalSourceFactory.create(component.deviceStateMonitorProvider, BackgroundExecutorFactory.create(), appContext);
        localeProvider = LocaleSignalSourceFactory.create(BackgroundExecutorFactory.create());
        deviceEventsProvider = DeviceEventsSignalSourceFactory.create(BackgroundExecutorFactory.create(), component.browserSettingsProvider);
        displayProvider = DisplaySignalSourceFactory.create((Provider) BackgroundExecutorFactory.create(), component.displayMetricsProvider);
        sessionProvider = SessionSignalSourceFactory.create(BackgroundExecutorFactory.create(), component.scheduledExecutorProvider, KeywordFactory.create(), component.sessionManagerProvider, contextProvider, configProvider);
        // Set of 23 single providers and no collections: 21 signal sources defined in this class
        // plus appSignalSourceProvider and sdkSignalSourceProvider from the parent. Adding or
        // removing a source means updating the first count.
        sessionSetProvider = SetFactory.builder(23, 0).addProvider(viewProvider).addProvider(viewStateProvider).addProvider(viewBinderProvider).addProvider(viewLayoutProvider).addProvider(keywordProvider).addProvider(keywordFetcherProvider).addProvider(keywordCacheProvider).addProvider(bundleHolderProvider).addProvider(bundleReaderProvider).addProvider(packageInfoHolderProvider).addProvider(packageResolverProvider)
                .addProvider(versionProvider).addProvider(stringListHolderProvider).addProvider(dataProvider).addProvider(component.appSignalSourceProvider).addProvider(dataReaderProvider).addProvider(component.sdkSignalSourceProvider).addProvider(deviceInfoProvider).addProvider(deviceStateProvider).addProvider(localeProvider).addProvider(deviceEventsProvider).addProvider(displayProvider).addProvider(sessionProvider).build();
        // The double cast through the raw type turns the background-executor provider into a
        // Provider of Executor for the collector. The collector is paired with the 23-source set.
        sessionExecutorProvider = SignalCollectorFactory.create((Provider<Executor>) (Provider) BackgroundExecutorFactory.create(), sessionSetProvider);
        // The cached session bundle is shared by cacheWriterProvider and beaconProvider. The
        // signal collector behind it is therefore resolved only when this bundle is first built.
        sessionBundleProvider = DoubleCheck.provider(SessionBundleFactory.create(eventHandlerProvider, sessionExecutorProvider));
        cacheProvider = CacheConfigFactory.create(appContext);
        cacheReaderProvider = CacheReaderFactory.create(cacheProvider, component.systemServiceProvider);
        // The cache writer combines the app context, the session bundle, the shared event bus and
        // the cache reader.
        cacheWriterProvider = CacheWriterFactory.create(appContext, sessionBundleProvider, eventBusProvider, cacheReaderProvider);
        cacheStoreProvider = DoubleCheck.provider(CacheStoreFactory.create(cacheWriterProvider));
        cacheFetcherProvider = DoubleCheck.provider(CacheFetcherFactory.create(cacheStoreProvider, (Provider) BackgroundExecutorFactory.create()));
        // Four single dispatchers and two collections (adSetProvider and adSetSecondaryProvider)
        // feed CoreSettings. The counts 4 and 2 match the add calls.
        cacheSetProvider = SetFactory.builder(4, 2).addProvider(rendererSignalsProvider).addProvider(rendererFetcherProvider).addProvider(adCacheFetcherProvider).addCollectionProvider(adSetProvider).addCollectionProvider(adSetSecondaryProvider).addProvider(cacheFetcherProvider).build();
        // Cached, and returned by getCoreSettings. The first call there builds it from
        // listenerModule and the union above, and every later call returns that same instance.
        settingsStoreProvider = DoubleCheck.provider(CoreSettingsFactory.create(listenerModule, cacheSetProvider));
        reportProvider = ReportListenerFactory.create(consentModule, consentConfigProvider);
        nativeCallbackProvider = DoubleCheck.provider(NativeCallbackFactory.create(responseParserProvider, (Provider) BackgroundExecutorFactory.create()));
        // Derived from the shared packageInfoSource. It feeds urlBuilderProvider, beaconProvider
        // and three of the five setting handlers.
        sdkVersionProvider = SdkVersionFactory.create(packageModule, packageInfoSource);
        urlBuilderProvider = DoubleCheck.provider(UrlBuilderFactory.create(appContext, configProvider, component.sdkInfoProvider, sdkVersionProvider, component.sdkVersionInfoProvider));
        urlHolderProvider = DoubleCheck.provider(UrlHolderFactory.create(urlModule, urlBuilderProvider));
        urlFetcherProvider = DoubleCheck.provider(UrlFetcherFactory.create(adCacheProvider, (Provider) BackgroundExecutorFactory.create()));
        urlSetProvider = UrlSetFactory.create(executorModule, executorProvider, (Provider) BackgroundExecutorFactory.create());
        logProvider = LogFactory.create(appContext, component.deviceStateMonitorProvider);
        logHolderProvider = DoubleCheck.provider(LogHolderFactory.create(logProvider, (Provider) BackgroundExecutorFactory.create()));
        // Five single report dispatchers and one collection (urlSetProvider), matching the counts
        // 5 and 1. The set is the input to clickProvider.
        logSetProvider = SetFactory.builder(5, 1).addProvider(reportProvider).addProvider(nativeCallbackProvider).addProvider(urlHolderProvider).addProvider(urlFetcherProvider).addCollectionProvider(urlSetProvider).addProvider(logHolderProvider).build();
        clickProvider = ClickNotifierFactory.create(logSetProvider);
        clickHandlerProvider = ClickHandlerFactory.create(contextProvider);
        trackerProvider = TrackerFactory.create(component.appContextProvider, component.trackingConfigProvider, TrackerOptionsFactory.create(), component.trackingClientProvider, component.trackingStoreProvider);
        // The tracker holder receives both a main-thread executor and a background executor, along
        // with the click handler and the tracker.
        trackerHolderProvider = TrackerHolderFactory.create(MainExecutorFactory.create(), BackgroundExecutorFactory.create(), clickHandlerProvider, trackerProvider);
        // The impression tracker combines the click notifier, the network client, the tracker
        // holder, two executors and the shared event bus.
        impressionProvider = ImpressionTrackerFactory.create(clickProvider, configProvider, trackerHolderProvider, BackgroundExecutorFactory.create(), component.scheduledExecutorProvider, eventBusProvider);
        impressionSetProvider = ImpressionConfigFactory.create(appContext, component.sdkInfoProvider, configProvider, (Provider) BackgroundExecutorFactory.create());
        beaconStringProvider = DoubleCheck.provider(BeaconStringFactory.create(eventHandlerProvider, contextProvider));
        // Cached beacon built from ten providers. Its sdkVersionProvider and userAgentProvider
        // inputs are the same ones used for URLs and requests.
        beaconProvider = DoubleCheck.provider(BeaconFactory.create(eventHandlerProvider, sessionBundleProvider, component.sdkInfoProvider, applicationInfoProvider, appNameProvider, BeaconOptionsFactory.create(), packageInfoProvider, beaconStringProvider, sdkVersionProvider, userAgentProvider));
        // Cached result combining the beacon with impression tracking and impression config. It is
        // one input to the rendered-ad stream.
        beaconSetProvider = DoubleCheck.provider(BeaconResultFactory.create(eventHandlerProvider, impressionProvider, impressionSetProvider, beaconProvider, configProvider));
        cookieSetterProvider = CookieSetterFactory.create(contextProvider);
        renderInBrowserProvider = RenderInBrowserSetterFactory.create(component.browserSettingsProvider);
        storeSettingProvider = StoreSettingHandlerFactory.create(sdkVersionProvider);
        // Only this handler is cached. The other four handlers in the map below are unwrapped and
        // depend on their own factories for reuse.
        contentUrlOptOutProvider = DoubleCheck.provider(ContentUrlOptOutHandlerFactory.create(sdkVersionProvider));
        contentVerticalOptOutProvider = ContentVerticalOptOutHandlerFactory.create(sdkVersionProvider);
        // Keys are exact strings mapped to handler providers. A setting name not among these five
        // has no entry in the map, and the builder count of 5 matches the puts.
        settingsMapProvider = MapProviderFactory.builder(5).put("setCookie", cookieSetterProvider).put("setRenderInBrowser", renderInBrowserProvider).put("storeSetting", storeSettingProvider)
                .put("contentUrlOptedOutSetting", contentUrlOptOutProvider).put("contentVerticalOptedOutSetting", contentVerticalOptOutProvider).build();
        settingsMapHolderProvider = SettingHandlerRegistryFactory.create(settingsMapProvider);
        // InstanceFactory returns the given object on every get(). Here that is this component,
        // stored during construction but read only when a renderer factory calls get().
        lifecycleProvider = InstanceFactory.create(this);
        // This and the other factories built with new rather than create() receive
        // lifecycleProvider. Their renderers can reach this component once they are built.
        rendererLoaderProvider = new RendererLoaderFactory(contextProvider, lifecycleProvider);
        bridgeProvider = RendererBridgeFactory.create(component.mediationAdapterProvider);
        rtbRendererProvider = new RtbRendererFactory(eventHandlerProvider, component.adapterRegistryProvider, rendererLoaderProvider, bridgeProvider);
        thirdPartyRendererProvider = new ThirdPartyAdapterLoaderFactory(contextProvider, component.sdkInfoProvider, lifecycleProvider);
        // The third-party renderer combines the event handler, the adapter registry, the ad-closed
        // handler and the adapter loader from the line above.
        thirdPartyRendererHolderProvider = ThirdPartyRendererFactory.create(eventHandlerProvider, component.adapterRegistryProvider, component.adClosedHandlerProvider, thirdPartyRendererProvider);
        renderStateProvider = RenderStateFactory.create(component.renderStateSourceProvider);
        // Cached render result built from eight inputs, including render state and the shared
        // request factory. It is passed only to the first-party renderer.
        renderResultProvider = DoubleCheck.provider(RenderResultFactory.create(RenderOptionsFactory.create(), contextProvider, configProvider, settingsProvider, component.sdkInfoProvider, component.renderConfigProvider, requestFactoryProvider, renderStateProvider));
        firstPartyRendererProvider = new FirstPartyRendererFactory(contextProvider, component.sdkInfoProvider, configProvider, component.trackingConfigProvider, lifecycleProvider, renderResultProvider);
        customRendererFactoryProvider = CustomRenderHelperFactory.create(customRendererModule);
        customRendererProvider = new CustomRendererLoaderFactory(contextProvider, lifecycleProvider);
        customRendererHolderProvider = new CustomRendererFactory<>(eventHandlerProvider, component.adapterRegistryProvider, customRendererFactoryProvider, customRendererProvider);
        customTabsRendererProvider = new CustomTabsRendererFactory(contextProvider, component.trackingConfigProvider, lifecycleProvider, component.browserSettingsProvider);
        // The three providers built next expose the modules themselves, or a value from them, so
        // the recursive renderer can read them through providers.
        recursiveRendererArgsProvider = RequestParamsFactory.create(adRequestModule);
        recursiveRendererConfigProvider = CustomRendererModuleFactory.create(customRendererModule);
        recursiveRendererSettingsProvider = ListenerModuleFactory.create(listenerModule);
        recursiveRendererProvider = new RecursiveRendererFactory(component.uiHandlerProvider, recursiveRendererArgsProvider, recursiveRendererConfigProvider, recursiveRendererSettingsProvider);
        rendererMapHolderProvider = MapProviderFactory.builder(6).put("RtbRendererInterstitial", rtbRendererProvider).put("ThirdPartyRenderer", thirdPartyRendererHolderProvider).put("FirstPartyRenderer", firstPartyRendererProvider)
                .put("CustomRenderer", customRendererHolderProvider).put("CustomTabsRenderer", customTabsRendererProvider).put("RecursiveRenderer", recursiveRendererProvider).build();
        // The registry is cached, so the six-entry map is read once, when the registry is first
        // built.
        rendererRegistryHolderProvider = DoubleCheck.provider(RendererRegistryFactory.create(rendererMapHolderProvider));
        // The dispatcher is not cached. It combines the event handler, HTTP client, core settings,
        // ad loader and renderer registry with a background executor and a scheduled executor.
        rendererDispatcherProvider = RenderDispatcherFactory.create(eventHandlerProvider, httpClientProvider, settingsStoreProvider, adLoaderProvider, rendererRegistryHolderProvider, (Provider<Executor>) (Provider) BackgroundExecutorFactory.create(), component.scheduledExecutorProvider);
        // The cached rendered-ad stream. getEventStream returns this same AsyncResult on every
        // call, built on first use from the event handler, beacon result, setting-handler registry
        // and dispatcher.
        rendererEventsProvider = DoubleCheck.provider(new RenderedAdFactory(eventHandlerProvider, beaconSetProvider, settingsMapHolderProvider, rendererDispatcherProvider));
        bannerSetProvider = BannerSetFactory.create(executorModule, executorProvider, (Provider) BackgroundExecutorFactory.create());
        bannerProvider = BannerListenersFactory.create(listenerModule);
        // Built from consentModule and consentConfigProvider, as are reportProvider,
        // nativeAdRequestProvider and rewardProvider. None of these are cached, unlike
        // consentProvider.
        interstitialProvider = InterstitialListenerFactory.create(consentModule, consentConfigProvider);
        interstitialSetProvider = InterstitialSetFactory.create(executorModule, executorProvider, (Provider) BackgroundExecutorFactory.create());
        appOpenSetProvider = AppOpenSetFactory.create(listenerModule);
        // The cached event log is the only input to the native-ad listener factory on the next
        // line.
        eventLogProvider = DoubleCheck.provider(EventLogFactory.create());
        nativeAdFactoryProvider = new NativeAdListenerFactory(eventLogProvider);
        nativeAdRequestProvider = NativeAdRequestFactory.create(consentModule, consentConfigProvider);
        videoProvider = DoubleCheck.provider(VideoListenerFactory.create(responseParserProvider, (Provider) BackgroundExecutorFactory.create()));
        videoSetProvider = VideoSetFactory.create(executorModule, executorProvider, (Provider) BackgroundExecutorFactory.create());
        videoConfigProvider = VideoConfigFactory.create(listenerModule);
        rewardProvider = RewardListenerFactory.create(consentModule, consentConfigProvider);
        rewardHolderProvider = DoubleCheck.provider(RewardHolderFactory.create(responseParserProvider, (Provider) BackgroundExecutorFactory.create()));
        rewardSetProvider = RewardSetFactory.create(executorModule, executorProvider, (Provider) BackgroundExecutorFactory.create());
        rewardConfigProvider = RewardConfigFactory.create(listenerModule);
        rewardItemSetProvider = RewardItemSetFactory.create(listenerModule);
        // Same module and config as the uncached consent-based providers above, but wrapped with
        // DoubleCheck, so this dispatcher is built once.
        consentProvider = DoubleCheck.provider(ConsentListenerFactory.create(consentModule, consentConfigProvider));
        clickListenerProvider = DoubleCheck.provider(ClickListenerFactory.create(responseParserProvider, (Provider) BackgroundExecutorFactory.create()));
        adCallbackProvider = DoubleCheck.provider(AdCallbackFactory.create(adCacheProvider, (Provider) BackgroundExecutorFactory.create()));
        consentSetProvider = ConsentSetFactory.create(executorModule, executorProvider, (Provider) BackgroundExecutorFactory.create());
        privacyProvider = PrivacySetFactory.create(listenerModule);
        privacyConfigProvider = PrivacyConfigFactory.create(listenerModule);
        // Shares the cached cacheStoreProvider with cacheFetcherProvider, so both dispatchers work
        // on one store.
        privacyHolderProvider = DoubleCheck.provider(PrivacyHolderFactory.create(cacheStoreProvider, (Provider) BackgroundExecutorFactory.create()));
        auctionSetProvider = AuctionSetFactory.create(executorModule, executorProvider, (Provider) BackgroundExecutorFactory.create());
        auctionProvider = AuctionListenersFactory.create(listenerModule);
        // No single providers and two collections. AdDispatcher receives the union of the
        // executor-based auction set and the listener-module auction set.
        auctionCombinerProvider = SetFactory.builder(0, 2).addCollectionProvider(auctionSetProvider).addCollectionProvider(auctionProvider).build();
        // Cached, so the auction union is computed only when the dispatcher is first built.
        auctionResultProvider = DoubleCheck.provider(AdDispatcherFactory.create(auctionCombinerProvider));
        auctionConfigProvider = AuctionConfigFactory.create(listenerModule);
        bidderSetProvider = BidderSetFactory.create(listenerModule);
        bidderProvider = BidderListenersFactory.create(listenerModule);
        // A one-collection set that wraps bidderProvider, so AdStorage receives a SetFactory-built
        // set like the auction dispatcher does.
        bidderCombinerProvider = SetFactory.builder(0, 1).addCollectionProvider(bidderProvider).build();
        bidderResultProvider = DoubleCheck.provider(AdStorageFactory.create(bidderCombinerProvider));
        mediationProvider = MediationListenersFactory.create(listenerModule);
        mediationConfigProvider = MediationConfigFactory.create(listenerModule);
    }

    /**
     * Package-visible entry that passes the same nine modules to the private constructor, so both
     * paths wire the identical graph.
     */
    AdRendererComponent(SdkComponent sdkComponent, ListenerModule listenerModule, SchedulerModule schedulerModule, PackageModule packageModule, AdRequestModule adRequestModule, ExecutorModule executorModule, ConsentModule consentModule, UrlModule urlModule, CustomRendererModule customRendererModule, byte marker) {
        this(sdkComponent, listenerModule, schedulerModule, packageModule, adRequestModule, executorModule, consentModule, urlModule, customRendererModule);
    }

    /**
     * Returns the cached CoreSettings. The first call triggers construction of it and its whole
     * input chain; later calls only read the cache.
     */
    @Override
    public final CoreSettings getCoreSettings() {
        return settingsStoreProvider.get();
    }

    @Override
    public final AdSession createSession(SessionConfig sessionConfig, SessionParams sessionParams) {
        // Both arguments must be non-null. A null fails here before any session object is created.
        Preconditions.checkNotNull(sessionConfig);
        Preconditions.checkNotNull(sessionParams);
        // Each call creates a new AppComponent with this component as parent, so sessions are
        // distinct while sharing every cached provider of this graph.
        return new AppComponent(this, sessionConfig, sessionParams, (byte) 0);
    }

    /**
     * Returns the one cached result stream. The first call resolves the dispatcher, beacon and
     * setting-handler chains.
     */
    @Override
    public final AsyncResult<RenderedAd> getEventStream() {
        return rendererEventsProvider.get();
    }
}
