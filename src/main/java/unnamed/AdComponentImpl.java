/*
 * Builds and holds the provider graph for one ad-loading component: the constructor turns eight
 * modules and the parent component's shared providers into providers for device and request
 * signals, the ad request and response, rendering, and the listener sets that observe each stage.
 * Data moves from 24 signal sources through an aggregator into a signals bundle, then into the ad
 * request, the ad response, the loaded-ad result and finally the rendering state returned by
 * getRenderingState. Listener sets are gathered into notifiers or loaders that those stages take:
 * task listeners into the task graph, load listeners into the response loader's notifier, page
 * listeners into the page loader used by the render pipeline. The parent supplies shared pieces
 * such as the clock, executors and application context. Providers are assigned in dependency order
 * inside the constructor, and the session factory methods hand this instance to new session
 * components.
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
 * Fields without the private modifier are visible to other classes in this package, including the
 * session components created by createAdSession and createWebAdSession, which receive this
 * instance; the private ones are used only inside this class's constructor and getters.
 */
final class AdComponentImpl extends AdComponent {
  /**
   * Source of the shared providers read throughout the constructor, such as clockProvider,
   * applicationContextProvider, scheduledExecutorProvider and rendererSettingsProvider; it is
   * assigned before any of them is read.
   */
  final AdComponentParent parentComponent;
  /**
   * Holds the same AdLoadModule instance that the constructor also passes to RendererConfigFactory
   * and AdLoadModuleFactory, so the renderer config and the module provider both come from this
   * one module.
   */
  AdLoadModule delegate;
  private dda<String> appIdProvider;
  private dda<ClientSettings> clientSettingsProvider;
  dda<Context> contextProvider;
  private dda<String> packageNameProvider;
  private dda<String> requestIdProvider;
  private dda<MetricsReporter> metricsReporterProvider;
  private dda<StageMetrics> signalsStageMetricsProvider;
  private dda<StageMetrics> rendererStageMetricsProvider;
  /**
   * Keyed by TaskStage, with one entry for SIGNALS and one for RENDERER, each backed by its own
   * stage-metrics provider.
   */
  private dda<Map<TaskStage, StageMetrics>> stageMetricsMapProvider;
  private dda<StageMetricsListener> stageMetricsListenerProvider;
  /**
   * Set-valued provider; it joins the single-item task listeners in taskListenersProvider, whose
   * output the task graph is built from.
   */
  private dda<Set<ListenerPair<TaskListener>>> metricsTaskListenersProvider;
  dda<Context> requestContextProvider;
  private dda<SignalStore> signalStoreProvider;
  /**
   * Raw type: the generic argument is not declared, so values read through it are not type-checked
   * at compile time.
   */
  private dda signalCollectorsProvider;
  private dda<SignalCollector> signalCollectorProvider;
  private dda<ListenerPair<TaskListener>> signalCollectorTaskListenerProvider;
  private dda<EventForwarder> eventForwarderProvider;
  private dda<Set<ListenerPair<TaskListener>>> forwarderTaskListenersProvider;
  private dda<RequestTracker> requestTrackerProvider;
  private dda<RequestTrackerListener> requestTrackerListenerProvider;
  private dda<ListenerPair<TaskListener>> requestTrackerTaskListenerProvider;
  private dda<Set<ListenerPair<TaskListener>>> taskListenersProvider;
  private dda taskListenerNotifierProvider;
  private dda<TaskGraph> taskGraphProvider;
  private dda<ClientInfo> clientInfoProvider;
  dda<RequestParams> requestParamsProvider;
  private dda<RequestSender> requestSenderProvider;
  private dda<AdEventDispatcher> adEventDispatcherProvider;
  private dda<ListenerPair<AdLoadListener>> dispatcherLoadListenerProvider;
  private dda<MetricsEventListener> metricsEventListenerProvider;
  private dda<ListenerPair<AdLoadListener>> metricsLoadListenerProvider;
  dda<SettingsStore> settingsStoreProvider;
  private dda<LoadStateRecorder> loadStateRecorderProvider;
  private dda<ListenerPair<AdLoadListener>> loadStateListenerProvider;
  private dda<WebViewSettings> webViewSettingsProvider;
  private dda<AdInteractionTracker> adInteractionTrackerProvider;
  private dda<String> serializedRequestProvider;
  dda<AdWebViewManager> adWebViewManagerProvider;
  private dda<SignalBridge> signalBridgeProvider;
  private dda<ListenerPair<AdLoadListener>> signalBridgeLoadListenerProvider;
  private dda<Set<ListenerPair<AdLoadListener>>> forwarderLoadListenersProvider;
  /**
   * Raw type like signalCollectorsProvider; it is only passed on to QueueLoadListenerFactory.
   */
  private dda queueSourceProvider;
  private dda<ListenerPair<AdLoadListener>> queueLoadListenerProvider;
  private dda<Set<ListenerPair<AdLoadListener>>> adLoadListenersProvider;
  private dda<AdLoadNotifier> adLoadNotifierProvider;
  private dda<PackageInfoReader> packageInfoReaderProvider;
  private dda<HttpRequester> httpRequesterProvider;
  private dda<AdRequestExecutor> adRequestExecutorProvider;
  private dda<AdResponseLoader> adResponseLoaderProvider;
  private dda<AdResponseParser> adResponseParserProvider;
  private dda<ApplicationInfo> applicationInfoProvider;
  private dda<PackageInfo> packageInfoProvider;
  private dda<PackageSignalSource> packageSignalSourceProvider;
  private dda<ClientStatus> clientStatusProvider;
  private dda<AdvertisingIdSignalSource> advertisingIdSignalSourceProvider;
  private dda<LocationSignalSource> locationSignalSourceProvider;
  private dda<RequestParamsSignalSource> requestParamsSignalSourceProvider;
  private dda<RequestExtrasSignalSource> requestExtrasSignalSourceProvider;
  dda<RendererConfig> rendererConfigProvider;
  private dda<Set<String>> rendererNamesProvider;
  private dda<Set<String>> allRendererNamesProvider;
  private dda<ContextSignalSource> contextSignalSourceProvider;
  private dda<AppContextSignalSource> appContextSignalSourceProvider;
  private dda urlWhitelistProvider;
  private dda<Bundle> extrasBundleProvider;
  private dda<BundleSignalSource> bundleSignalSourceProvider;
  private dda<ScreenSignalSource> screenSignalSourceProvider;
  private dda<AppInfoSignalSource> appInfoSignalSourceProvider;
  private dda<AppIdSignalSource> appIdSignalSourceProvider;
  private dda<NetworkSignalSource> networkSignalSourceProvider;
  dda<VersionInfo> versionInfoProvider;
  private dda<PendingResult<String>> versionStringResultProvider;
  private dda<VersionStringSignalSource> versionStringSignalSourceProvider;
  private dda<TimeSignalSource> timeSignalSourceProvider;
  private dda<DisplaySignalSource> displaySignalSourceProvider;
  private dda<ThreadSignalSource> threadSignalSourceProvider;
  private dda<DeviceInfoSignalSource> deviceInfoSignalSourceProvider;
  private dda<LocaleSignalSource> localeSignalSourceProvider;
  private dda<BrowserSignalSource> browserSignalSourceProvider;
  private dda<LocationClientSignalSource> locationClientSignalSourceProvider;
  private dda<AppStateSignalSource> appStateSignalSourceProvider;
  /**
   * Gathers all signal sources, both ones built here and two taken straight from the parent
   * component, into one set that the aggregator reads.
   */
  private dda<Set<SignalSource<? extends Signal<Bundle>>>> signalSourcesProvider;
  private dda<SignalAggregator<Bundle>> signalAggregatorProvider;
  private dda<PendingResult<Bundle>> signalsBundleResultProvider;
  private dda<PendingResult<String>> userAgentResultProvider;
  private dda<PendingResult<AdRequestParcel>> adRequestResultProvider;
  private dda<PendingResult<AdResponse>> adResponseResultProvider;
  private dda<SetCookieHandler> setCookieHandlerProvider;
  private dda<SetRenderInBrowserHandler> setRenderInBrowserHandlerProvider;
  private dda<StoreSettingHandler> storeSettingHandlerProvider;
  private dda<ContentUrlOptedOutHandler> contentUrlOptedOutHandlerProvider;
  private dda<ContentVerticalOptedOutHandler> contentVerticalOptedOutHandlerProvider;
  private dda<Map<String, MessageHandler>> messageHandlersProvider;
  private dda<MessageHandlerRegistry> messageHandlerRegistryProvider;
  private dda<ListenerPair<PageLoadListener>> clientStatusPageListenerProvider;
  private dda<ListenerPair<PageLoadListener>> metricsPageListenerProvider;
  private dda<ListenerPair<PageLoadListener>> signalBridgePageListenerProvider;
  private dda<Set<ListenerPair<PageLoadListener>>> forwarderPageListenersProvider;
  private dda<Set<ListenerPair<PageLoadListener>>> modulePageListenersProvider;
  private dda<AdCacheStorage> adCacheStorageProvider;
  private dda<AdCacheWriter> adCacheWriterProvider;
  private dda<AdCacheUpdater> adCacheUpdaterProvider;
  private dda<AdCacheListener> adCacheListenerProvider;
  private dda<ListenerPair<PageLoadListener>> cachePageListenerProvider;
  private dda<Set<ListenerPair<PageLoadListener>>> pageListenersProvider;
  private dda<PageLoader> pageLoaderProvider;
  private dda<AdLoadModule> adLoadModuleProvider;
  private dda<RequestModule.Options> requestOptionsProvider;
  private dda<AdListenerModule> adListenerModuleProvider;
  private dda<RecursiveRenderer> recursiveRendererProvider;
  private dda<Map<String, AdRenderer<LoadedAd>>> adRenderersProvider;
  /**
   * Wraps this component so factories built later in the constructor can receive it as a provider;
   * see the assignment in the constructor for what that implies about field state.
   */
  private dda<AdComponent> componentRef;
  private dda<ThirdPartyAdBinder> thirdPartyAdBinderProvider;
  private dda<MediationRenderer<NativeAd, MediationAdapter, AdapterListener>> thirdPartyRendererProvider;
  private dda<RtbAdapterLoader> rtbAdapterLoaderProvider;
  private dda<RtbAdBinder> rtbAdBinderProvider;
  private dda<MediationRenderer<NativeAd, RtbAdapter, AdapterListener>> rtbRendererProvider;
  private dda<Map<String, AdRenderer<NativeAd>>> mediationRenderersProvider;
  private dda<WebViewCreator> webViewCreatorProvider;
  private dda<NativeAdSettings> nativeAdSettingsProvider;
  dda<NativeAssetLoader> nativeAssetLoaderProvider;
  private dda<NativeImageLoader> nativeImageLoaderProvider;
  private dda<NativeAdParser> nativeAdParserProvider;
  private dda<NativeAdAssembler> nativeAdAssemblerProvider;
  private dda<NativeAdBuilder> nativeAdBuilderProvider;
  private dda<FirstPartyRenderer> firstPartyRendererProvider;
  private dda<Map<String, NativeRenderer<NativeAd>>> firstPartyRenderersProvider;
  /**
   * Passed, together with the three renderer maps, into the renderer registry that the render
   * pipeline uses.
   */
  private dda<AdSource<BannerAd>> adLoadSource;
  private dda rendererFactory;
  private dda<AdRenderPipeline<LoadedAd>> renderPipelineProvider;
  private dda<PendingResult<LoadedAd>> adLoadResultProvider;
  private dda<RenderingState> renderingStateProvider;
  private dda<WebAdRenderer> webAdRendererProvider;
  private dda<RendererHolder<WebAdRenderer>> webAdRendererHolderProvider;
  /**
   * The non-private listener providers from here down are assigned after the rendering chain and
   * are not read by any getter in this class; they are package-visible for the session components
   * that receive this instance.
   */
  dda<Set<ListenerPair<ImpressionListener>>> forwarderImpressionListenersProvider;
  dda<Set<ListenerPair<ImpressionListener>>> moduleImpressionListenersProvider;
  dda<ListenerPair<ClickListener>> dispatcherClickListenerProvider;
  dda<Set<ListenerPair<ClickListener>>> forwarderClickListenersProvider;
  dda<Set<ListenerPair<ClickListener>>> moduleClickListenersProvider;
  dda<ListenerPair<AdOpenListener>> dispatcherOpenListenerProvider;
  dda<ListenerPair<AdOpenListener>> metricsOpenListenerProvider;
  dda<Set<ListenerPair<AdOpenListener>>> forwarderOpenListenersProvider;
  dda<Set<ListenerPair<AdOpenListener>>> moduleOpenListenersProvider;
  dda<ListenerPair<AdCloseListener>> dispatcherCloseListenerProvider;
  dda<ListenerPair<AdCloseListener>> metricsCloseListenerProvider;
  dda<Set<ListenerPair<AdCloseListener>>> forwarderCloseListenersProvider;
  dda<Set<ListenerPair<AdCloseListener>>> moduleCloseListenersProvider;
  dda<Set<ListenerPair<VideoEventListener>>> moduleVideoListenersProvider;
  dda<ListenerPair<MetadataListener>> dispatcherMetadataListenerProvider;
  dda<ListenerPair<MetadataListener>> metricsMetadataListenerProvider;
  dda<ListenerPair<MetadataListener>> signalBridgeMetadataListenerProvider;
  dda<Set<ListenerPair<MetadataListener>>> forwarderMetadataListenersProvider;
  dda<Set<ListenerPair<MetadataListener>>> moduleMetadataListenersProvider;
  dda<Set<ListenerPair<MetadataListener>>> moduleSecondaryMetadataListenersProvider;
  dda<ListenerPair<MetadataListener>> cacheMetadataListenerProvider;
  private dda<Set<ListenerPair<AppEventListener>>> forwarderAppEventListenersProvider;
  private dda<Set<ListenerPair<AppEventListener>>> moduleAppEventListenersProvider;
  private dda<Set<ListenerPair<AppEventListener>>> appEventListenersProvider;
  dda<AppEventNotifier> appEventNotifierProvider;
  dda<Set<ListenerPair<RewardListener>>> rewardListenersProvider;
  dda<Set<ListenerPair<VideoController.LifecycleCallback>>> videoLifecycleListenersProvider;
  dda<Set<ListenerPair<ViewabilityListener>>> viewabilityListenersProvider;
  private dda<Set<ListenerPair<OverlayListener>>> moduleOverlayListenersProvider;
  private dda<Set<ListenerPair<OverlayListener>>> overlayListenersProvider;
  dda<OverlayNotifier> overlayNotifierProvider;

  /**
   * Each field is read at the moment a factory call passes it, so a provider must be assigned
   * above every line that passes it; moving a line above its dependencies would hand that factory
   * a null field. Most executor arguments are raw casts of BackgroundExecutorFactory.getInstance()
   * to dda, which lets one instance fit the differing generic parameters the factories declare.
   */
  private AdComponentImpl(
      AdComponentParent parent,
      ClientModule clientModule,
      RequestModule requestModule,
      EventForwarderModule eventForwarderModule,
      AdEventModule adEventModule,
      LoadStateModule loadStateModule,
      AdListenerModule adListenerModule,
      AdLoadModule adLoadModule,
      ClientStatusModule clientStatusModule) {
    super();
    // Assigned first because nearly every later step reads one of the parent's providers.
    parentComponent = parent;
    delegate = adLoadModule;

    // The app id provider feeds both ClientSettingsFactory and, further down,
    // AppIdSignalSourceFactory.
    appIdProvider = AppIdFactory.create(requestModule);
    // Client settings are needed by the context, client info, settings store and version info
    // providers, so they are built before all of those.
    clientSettingsProvider = dcp.ˊ(
        ClientSettingsFactory.create(
            clientModule,
            parentComponent.sdkSettingsProvider,
            appIdProvider));
    // contextProvider is the base context; requestContextProvider is derived from it and
    // requestModule a few lines below, and the two are passed to different consumers.
    contextProvider = ClientContextFactory.create(
        clientModule,
        clientSettingsProvider);
    packageNameProvider = PackageNameFactory.create(contextProvider);
    // The same request id provider goes into the metrics reporter and later into
    // AdRequestResultFactory, linking metrics to the request id.
    requestIdProvider = dcp.ˊ(RequestIdFactory.getInstance());
    // The metrics reporter is later shared by the stage-metrics listener,
    // metricsEventListenerProvider, the native asset loader and the native ad parser.
    metricsReporterProvider = dcp.ˊ(
        MetricsReporterFactory.create(
          parentComponent.sdkVersionProvider,
          packageNameProvider,
          parentComponent.clockProvider,
          MetricsEndpointFactory.getInstance(),
          requestIdProvider));
    signalsStageMetricsProvider = dcp.ˊ(SignalsStageMetricsFactory.getInstance());
    rendererStageMetricsProvider = dcp.ˊ(RendererStageMetricsFactory.getInstance());
    // The count passed here matches the two entries chained below; adding a stage means adding an
    // entry and keeping the count in step.
    stageMetricsMapProvider = dcs.ˊ(2)
        .ˊ(TaskStage.SIGNALS, signalsStageMetricsProvider)
        .ˊ(TaskStage.RENDERER, rendererStageMetricsProvider)
        .ˊ();
    stageMetricsListenerProvider = StageMetricsListenerFactory.create(
        metricsReporterProvider, stageMetricsMapProvider);
    // Stage metrics reach the task listeners through stageMetricsListenerProvider, which combines
    // the reporter with the per-stage map built just above.
    metricsTaskListenersProvider = dcp.ˊ(
        MetricsTaskListenersFactory.create((dda) BackgroundExecutorFactory.getInstance(), stageMetricsListenerProvider));
    requestContextProvider = dcp.ˊ(RequestContextFactory.create(requestModule, contextProvider));

    // The signal store is shared by the signal collector and, further down, by the signal bridge.
    this.signalStoreProvider = dcp.ˊ(
        SignalStoreFactory.create(requestContextProvider, packageNameProvider));
    // The counts here match what follows: one single-item entry and no set-valued entries.
    signalCollectorsProvider = dcx.ˊ(1, 0)
        .ˊ(DefaultCollectorFactory.getInstance())
        .ˊ();
    this.signalCollectorProvider = dcp.ˊ(
        SignalCollectorFactory.create(signalStoreProvider, signalCollectorsProvider, parentComponent.applicationContextProvider));

    // Ties the signal collector into task events on the background executor.
    this.signalCollectorTaskListenerProvider = dcp.ˊ(
        SignalCollectorTaskListenerFactory.create(signalCollectorProvider, (dda) BackgroundExecutorFactory.getInstance()));
    // One event forwarder provider backs every forwarder listener set built in this constructor:
    // task, load, page, impression, click, open, close, metadata and app-event.
    this.eventForwarderProvider = dcp.ˊ(
        EventForwarderFactory.create(parentComponent.eventSinkProvider, parentComponent.rendererSettingsProvider));

    this.forwarderTaskListenersProvider = ForwarderTaskListenersFactory.create(
        eventForwarderModule, eventForwarderProvider,
        (dda) BackgroundExecutorFactory.getInstance());

    // The request tracker is read by three consumers: its task listener here,
    // AdResponseLoaderFactory and AdCacheUpdaterFactory.
    this.requestTrackerProvider = dcp.ˊ(RequestTrackerFactory.getInstance());
    this.requestTrackerListenerProvider = RequestTrackerListenerFactory.create(requestTrackerProvider);
    this.requestTrackerTaskListenerProvider = dcp.ˊ(
        RequestTrackerTaskListenerFactory.create(requestTrackerListenerProvider, (dda) BackgroundExecutorFactory.getInstance()));

    // The first argument matches the single-item providers passed through ˊ (signal collector and
    // request tracker listeners) and the second the set-valued ones passed through ˋ (metrics and
    // forwarder sets); adding a listener means using the call that matches its provider type and
    // keeping the counts in step.
    this.taskListenersProvider = dcx.ˊ(2, 2)
        .ˋ(metricsTaskListenersProvider)
        .ˊ(signalCollectorTaskListenerProvider)
        .ˋ(forwarderTaskListenersProvider)
        .ˊ(requestTrackerTaskListenerProvider)
        .ˊ();
    // The notifier built from the combined listener set is what TaskGraphFactory receives, so
    // every task listener above observes the task graph.
    this.taskListenerNotifierProvider = TaskListenerNotifierFactory.create(taskListenersProvider);
    // The task graph is the shared stage runner: signals bundle, user agent, ad request, ad
    // response, both mediation renderers, the render pipeline and the ad-load result are all built
    // on this provider.
    this.taskGraphProvider = dcp.ˊ(
        TaskGraphFactory.create(
            BackgroundExecutorFactory.getInstance(),
            parentComponent.scheduledExecutorProvider, taskListenerNotifierProvider));
    // Client info is read by the request sender and by ClientStatusFactory.
    this.clientInfoProvider = ClientInfoFactory.create(clientModule, clientSettingsProvider);
    this.requestParamsProvider = RequestParamsFactory.create(requestModule);
    this.requestSenderProvider = dcp.ˊ(RequestSenderFactory.create(parentComponent.applicationContextProvider,
        clientInfoProvider,
        requestParamsProvider));
    // The dispatcher sends through requestSenderProvider and backs the dispatcher listeners for
    // load, click, open, close and metadata events, plus serializedRequestProvider and the
    // advertising-id signal source.
    this.adEventDispatcherProvider = dcp.ˊ(AdEventDispatcherFactory.create(parentComponent.applicationContextProvider,
        requestSenderProvider));
    this.dispatcherLoadListenerProvider = DispatcherLoadListenerFactory.create(adEventModule, adEventDispatcherProvider);
    this.metricsEventListenerProvider = dcp.ˊ(MetricsEventListenerFactory.create(metricsReporterProvider));
    this.metricsLoadListenerProvider = dcp.ˊ(
        MetricsLoadListenerFactory.create(metricsEventListenerProvider,
            (dda) BackgroundExecutorFactory.getInstance()));
    // The settings store is shared by the load-state recorder, the package signal source, the ad
    // request result and three of the message handlers.
    this.settingsStoreProvider = SettingsStoreFactory.create(clientModule, clientSettingsProvider);
    this.loadStateRecorderProvider = dcp.ˊ(LoadStateRecorderFactory.create(contextProvider,
        requestParamsProvider,
        parentComponent.clockProvider,
        settingsStoreProvider,
        parentComponent.preferencesProvider));
    this.loadStateListenerProvider = dcp.ˊ(LoadStateListenerFactory.create(loadStateModule, loadStateRecorderProvider));
    this.webViewSettingsProvider = dcz.ˊ(WebViewSettingsFactory.create(parentComponent.webViewSettingsSourceProvider));
    this.adInteractionTrackerProvider = dcp.ˊ(AdInteractionTrackerFactory.create(adListenerModule, parentComponent.applicationContextProvider));
    this.serializedRequestProvider = SerializedRequestFactory.create(requestModule, adEventDispatcherProvider);
    // The web view manager is shared by the signal bridge and the render pipeline, and is
    // package-visible for session components.
    this.adWebViewManagerProvider = dcp.ˊ(AdWebViewManagerFactory.create(
        (dda) BackgroundExecutorFactory.getInstance(), webViewSettingsProvider,
        adInteractionTrackerProvider,
        parentComponent.clockProvider,
        serializedRequestProvider,
        parentComponent.advertisingIdProvider,
        requestContextProvider,
        parentComponent.applicationContextProvider));
    // The signal bridge joins the signal store to the web view manager and backs the load, page
    // and metadata listeners built from it further down.
    this.signalBridgeProvider = dcp.ˊ(SignalBridgeFactory.create(signalStoreProvider,
        adWebViewManagerProvider));
    this.signalBridgeLoadListenerProvider = dcp.ˊ(SignalBridgeLoadListenerFactory.create(signalBridgeProvider,
        (dda) BackgroundExecutorFactory.getInstance()));
    this.forwarderLoadListenersProvider = ForwarderLoadListenersFactory.create(
        eventForwarderModule, eventForwarderProvider,
        (dda) BackgroundExecutorFactory.getInstance());
    this.queueSourceProvider = QueueSourceFactory.create(contextProvider,
        parentComponent.deviceInfoProvider);
    this.queueLoadListenerProvider = dcp.ˊ(QueueLoadListenerFactory.create(queueSourceProvider,
        (dda) BackgroundExecutorFactory.getInstance()));
    // Five single-item load listeners go through ˊ and the forwarder set goes through ˋ, matching
    // the counts 5 and 1 passed here.
    this.adLoadListenersProvider = dcx.ˊ(5, 1)
        .ˊ(dispatcherLoadListenerProvider)
        .ˊ(metricsLoadListenerProvider)
        .ˊ(loadStateListenerProvider)
        .ˊ(signalBridgeLoadListenerProvider)
        .ˋ(forwarderLoadListenersProvider)
        .ˊ(queueLoadListenerProvider)
        .ˊ();
    // The combined load listeners reach the response path only through this notifier, which
    // AdResponseLoaderFactory takes as its first argument.
    this.adLoadNotifierProvider = AdLoadNotifierFactory.create(adLoadListenersProvider);
    this.packageInfoReaderProvider = PackageInfoReaderFactory.create(requestContextProvider);
    this.httpRequesterProvider = HttpRequesterFactory.create(
        parentComponent.sdkVersionProvider,
        parentComponent.mainHandlerProvider,
        UserAgentFactory.getInstance(),
        parentComponent.networkSettingsProvider,
        parentComponent.httpClientProvider);
    // Request execution combines both executor singletons with the package-info reader and the
    // HTTP requester built just above.
    this.adRequestExecutorProvider = AdRequestExecutorFactory.create(
        ScheduledExecutorFactory.getInstance(),
        BackgroundExecutorFactory.getInstance(),
        packageInfoReaderProvider,
        httpRequesterProvider);
    // The response loader sees load events through the notifier and records through the request
    // tracker, both built earlier in the constructor.
    this.adResponseLoaderProvider = AdResponseLoaderFactory.create(adLoadNotifierProvider,
        requestParamsProvider,
        adRequestExecutorProvider,
        BackgroundExecutorFactory.getInstance(),
        parentComponent.scheduledExecutorProvider,
        requestTrackerProvider);
    this.adResponseParserProvider = AdResponseParserFactory.create(contextProvider,
        parentComponent.clockProvider,
        requestParamsProvider,
        (dda) BackgroundExecutorFactory.getInstance());
    // Application info feeds the package info provider, the app-info signal source and the ad
    // request result.
    this.applicationInfoProvider = ApplicationInfoFactory.create(requestContextProvider);
    this.packageInfoProvider = dcp.ˊ(
        PackageInfoFactory.create(requestContextProvider, applicationInfoProvider));
    // Built with new rather than a static create call; the dependencies are the same kind of
    // providers either way.
    this.packageSignalSourceProvider = new PackageSignalSourceFactory(BackgroundExecutorFactory.getInstance(),
        requestParamsProvider,
        packageInfoProvider, settingsStoreProvider);
    this.clientStatusProvider = dcp.ˊ(
        ClientStatusFactory.create(contextProvider,
        clientInfoProvider));
    this.advertisingIdSignalSourceProvider = AdvertisingIdSignalSourceFactory.create(
        serializedRequestProvider,
        parentComponent.advertisingIdProvider,
        adEventDispatcherProvider,
        clientStatusProvider,
        requestParamsProvider);
    this.locationSignalSourceProvider = LocationSignalSourceFactory.create(parentComponent.locationSignalProvider,
        requestParamsProvider,
        contextProvider,
        parentComponent.locationClientProvider);
    this.requestParamsSignalSourceProvider = RequestParamsSignalSourceFactory.create(requestParamsProvider);
    this.requestExtrasSignalSourceProvider = RequestExtrasSignalSourceFactory.create(BackgroundExecutorFactory.getInstance(),
        requestParamsProvider);
    // Renderer config comes from the AdLoadModule and is read both for renderer names and by the
    // renderer registry.
    this.rendererConfigProvider = RendererConfigFactory.create(adLoadModule);
    this.rendererNamesProvider = new RendererNamesFactory(rendererConfigProvider);
    // Renderer names are the set from rendererNamesProvider through ˋ plus the default name
    // through ˊ, matching the counts 1 and 1; the result feeds the context and URL-list signal
    // sources.
    this.allRendererNamesProvider = dcx.ˊ(1, 1)
        .ˋ(rendererNamesProvider)
        .ˊ(DefaultRendererNameFactory.getInstance())
        .ˊ();
    this.contextSignalSourceProvider = ContextSignalSourceFactory.create(BackgroundExecutorFactory.getInstance(),
        contextProvider,
        allRendererNamesProvider);
    this.appContextSignalSourceProvider = AppContextSignalSourceFactory.create(requestContextProvider,
        BackgroundExecutorFactory.getInstance());
    this.urlWhitelistProvider = UrlWhitelistSignalSourceFactory.create(allRendererNamesProvider);
    this.extrasBundleProvider = ExtrasBundleFactory.create(requestModule);
    this.bundleSignalSourceProvider = BundleSignalSourceFactory.create(
        BackgroundExecutorFactory.getInstance(),
        extrasBundleProvider);
    this.screenSignalSourceProvider = ScreenSignalSourceFactory.create(contextProvider,
        BackgroundExecutorFactory.getInstance());
    this.appInfoSignalSourceProvider = AppInfoSignalSourceFactory.create(applicationInfoProvider,
        packageInfoProvider);
    this.appIdSignalSourceProvider = AppIdSignalSourceFactory.create(parentComponent.sdkVersionProvider,
        appIdProvider);
    this.networkSignalSourceProvider = NetworkSignalSourceFactory.create(BackgroundExecutorFactory.getInstance(),
        contextProvider);
    this.versionInfoProvider = VersionInfoFactory.create(clientModule,
        clientSettingsProvider);
    // The version string result is built from version info and the base context, then wrapped as a
    // signal source on the next step.
    this.versionStringResultProvider = dcp.ˊ(
        VersionStringResultFactory.create(versionInfoProvider,
        contextProvider,
        BackgroundExecutorFactory.getInstance()));
    this.versionStringSignalSourceProvider = VersionStringSignalSourceFactory.create(versionStringResultProvider,
        (dda) BackgroundExecutorFactory.getInstance());
    this.timeSignalSourceProvider = TimeSignalSourceFactory.create(BackgroundExecutorFactory.getInstance(),
        contextProvider, parentComponent.clockProvider);
    this.displaySignalSourceProvider = DisplaySignalSourceFactory.create(
        BackgroundExecutorFactory.getInstance(),
        contextProvider);
    this.threadSignalSourceProvider = ThreadSignalSourceFactory.create(BackgroundExecutorFactory.getInstance());
    this.deviceInfoSignalSourceProvider = DeviceInfoSignalSourceFactory.create(parentComponent.deviceInfoProvider,
        BackgroundExecutorFactory.getInstance(),
        contextProvider);
    this.localeSignalSourceProvider = LocaleSignalSourceFactory.create(BackgroundExecutorFactory.getInstance());
    this.browserSignalSourceProvider = BrowserSignalSourceFactory.create(BackgroundExecutorFactory.getInstance(),
        parentComponent.browserSettingsProvider);
    this.locationClientSignalSourceProvider = LocationClientSignalSourceFactory.create((dda) BackgroundExecutorFactory.getInstance(),
        parentComponent.locationClientProvider);
    // Takes the default renderer name directly rather than allRendererNamesProvider, along with
    // the parent's app-state provider.
    this.appStateSignalSourceProvider = AppStateSignalSourceFactory.create(BackgroundExecutorFactory.getInstance(),
        parentComponent.scheduledExecutorProvider,
        DefaultRendererNameFactory.getInstance(), parentComponent.appStateProvider,
        requestContextProvider, requestParamsProvider);
    // The count 24 matches the entries chained below, of which 22 are built in this constructor
    // and two, locationSignalProvider and deviceSignalProvider, come from the parent; a source
    // left out of this set never reaches the aggregator.
    this.signalSourcesProvider = dcx.ˊ(24, 0)
        .ˊ(packageSignalSourceProvider)
        .ˊ(advertisingIdSignalSourceProvider)
        .ˊ(locationSignalSourceProvider)
        .ˊ(requestParamsSignalSourceProvider)
        .ˊ(requestExtrasSignalSourceProvider)
        .ˊ(contextSignalSourceProvider)
        .ˊ(appContextSignalSourceProvider)
        .ˊ(urlWhitelistProvider)
        .ˊ(bundleSignalSourceProvider)
        .ˊ(screenSignalSourceProvider)
        .ˊ(appInfoSignalSourceProvider)
        .ˊ(appIdSignalSourceProvider)
        .ˊ(networkSignalSourceProvider)
        .ˊ(versionStringSignalSourceProvider)
        .ˊ(timeSignalSourceProvider)
        .ˊ(parentComponent.locationSignalProvider)
        .ˊ(displaySignalSourceProvider)
        .ˊ(parentComponent.deviceSignalProvider)
        .ˊ(threadSignalSourceProvider)
        .ˊ(deviceInfoSignalSourceProvider)
        .ˊ(localeSignalSourceProvider)
        .ˊ(browserSignalSourceProvider)
        .ˊ(locationClientSignalSourceProvider)
        .ˊ(appStateSignalSourceProvider)
        .ˊ();

    // The aggregator combines every source in signalSourcesProvider on the background executor;
    // the double cast moves the raw executor provider onto dda<Executor>.
    this.signalAggregatorProvider = SignalAggregatorFactory.create(
        (dda<Executor>) (dda) BackgroundExecutorFactory.getInstance(),
        signalSourcesProvider);

    // Signals reach the request through this result, which is also read by AdCacheUpdaterFactory
    // further down.
    this.signalsBundleResultProvider = dcp.ˊ(
        SignalsBundleResultFactory.create(taskGraphProvider, signalAggregatorProvider));
    this.userAgentResultProvider = dcp.ˊ(
        UserAgentResultFactory.create(taskGraphProvider, requestContextProvider));
    // The ad request is assembled on the task graph from the signals bundle, user agent, package
    // and application info, settings, request flags, clock and request id.
    this.adRequestResultProvider = dcp.ˊ(AdRequestResultFactory.create(taskGraphProvider,
        signalsBundleResultProvider,
        parentComponent.clockProvider, applicationInfoProvider,
        packageNameProvider,
        RequestFlagsFactory.getInstance(), packageInfoProvider,
        userAgentResultProvider, settingsStoreProvider,
        requestIdProvider));
    // The response result depends on adRequestResultProvider, so the response stage follows the
    // request stage, which follows the signals stage.
    this.adResponseResultProvider = dcp.ˊ(AdResponseResultFactory.create(taskGraphProvider,
        adResponseLoaderProvider,
        adResponseParserProvider,
        adRequestResultProvider, requestParamsProvider));
    this.setCookieHandlerProvider = SetCookieHandlerFactory.create(requestContextProvider);
    this.setRenderInBrowserHandlerProvider = SetRenderInBrowserHandlerFactory.create(parentComponent.browserSettingsProvider);
    this.storeSettingHandlerProvider = StoreSettingHandlerFactory.create(settingsStoreProvider);
    this.contentUrlOptedOutHandlerProvider = dcp.ˊ(
        ContentUrlOptedOutHandlerFactory.create(settingsStoreProvider));
    this.contentVerticalOptedOutHandlerProvider = ContentVerticalOptedOutHandlerFactory.create(settingsStoreProvider);
    // Each literal key names the message that maps to its handler in the registry built from this
    // map; renaming a key changes which name reaches that handler. The count 5 matches the five
    // entries below.
    this.messageHandlersProvider = dcs.ˊ(5)
        .ˊ("setCookie", setCookieHandlerProvider)
        .ˊ("setRenderInBrowser", setRenderInBrowserHandlerProvider)
        .ˊ("storeSetting", storeSettingHandlerProvider)
        .ˊ("contentUrlOptedOutSetting", contentUrlOptedOutHandlerProvider)
        .ˊ("contentVerticalOptedOutSetting", contentVerticalOptedOutHandlerProvider)
        .ˊ();
    this.messageHandlerRegistryProvider = MessageHandlerRegistryFactory.create(messageHandlersProvider);
    // Client status from ClientStatusModule joins the page listeners, so page-load events reach
    // client status.
    this.clientStatusPageListenerProvider = ClientStatusPageListenerFactory.create(clientStatusModule, clientStatusProvider);
    this.metricsPageListenerProvider = dcp.ˊ(MetricsPageListenerFactory.create(metricsEventListenerProvider,
        (dda) BackgroundExecutorFactory.getInstance()));
    this.signalBridgePageListenerProvider = dcp.ˊ(SignalBridgePageListenerFactory.create(signalBridgeProvider,
        (dda) BackgroundExecutorFactory.getInstance()));
    this.forwarderPageListenersProvider = ForwarderPageListenersFactory.create(eventForwarderModule,
        eventForwarderProvider,
        (dda) BackgroundExecutorFactory.getInstance());
    this.modulePageListenersProvider = ModulePageListenersFactory.create(adListenerModule);
    // The cache chain runs storage, then writer with the parent's offline store, then updater with
    // the signals bundle and request tracker, then listener.
    this.adCacheStorageProvider = AdCacheStorageFactory.create(contextProvider);
    this.adCacheWriterProvider = AdCacheWriterFactory.create(adCacheStorageProvider, parentComponent.offlineStoreProvider);
    this.adCacheUpdaterProvider = AdCacheUpdaterFactory.create(contextProvider,
        signalsBundleResultProvider,
        requestTrackerProvider, adCacheWriterProvider);
    // One cache listener backs both the cache page listener here and cacheMetadataListenerProvider
    // further down.
    this.adCacheListenerProvider = dcp.ˊ(AdCacheListenerFactory.create(adCacheUpdaterProvider));
    this.cachePageListenerProvider = dcp.ˊ(CachePageListenerFactory.create(adCacheListenerProvider,
        (dda) BackgroundExecutorFactory.getInstance()));
    // Four single-item page listeners go through ˊ and the forwarder and module sets through ˋ,
    // matching the counts 4 and 2.
    this.pageListenersProvider = dcx.ˊ(4, 2)
        .ˊ(clientStatusPageListenerProvider)
        .ˊ(metricsPageListenerProvider)
        .ˊ(signalBridgePageListenerProvider)
        .ˋ(forwarderPageListenersProvider)
        .ˋ(modulePageListenersProvider)
        .ˊ(cachePageListenerProvider)
        .ˊ();
    // The page loader built from all page listeners is exposed by getPageLoader and passed into
    // the render pipeline.
    this.pageLoaderProvider = dcp.ˊ(PageLoaderFactory.create(adListenerModule,
        pageListenersProvider));
    this.adLoadModuleProvider = AdLoadModuleFactory.create(adLoadModule);
    this.requestOptionsProvider = RequestOptionsFactory.create(requestModule);
    this.adListenerModuleProvider = AdListenerModuleFactory.create(adListenerModule);
    // The recursive renderer reads the modules through their providers rather than taking the
    // modules directly.
    this.recursiveRendererProvider = new RecursiveRendererFactory(parentComponent.rendererSettingsProvider,
        adLoadModuleProvider,
        requestOptionsProvider,
        adListenerModuleProvider);
    // Map of renderers for LoadedAd values; the two maps below hold NativeAd mediation renderers
    // and first-party native renderers, and all three go to the renderer registry.
    this.adRenderersProvider = dcs.ˊ(1)
        .ˊ("RecursiveRendererNative", recursiveRendererProvider)
        .ˊ();

    // This instance is handed on while the constructor is still running, so fields assigned below
    // this line are still null at this point.
    this.componentRef = dcr.ˊ(this);
    // The third-party and RTB binders both take the request context and this component through
    // componentRef.
    this.thirdPartyAdBinderProvider = new ThirdPartyAdBinderFactory(requestContextProvider,
        componentRef);
    // Both mediation renderers share the task graph and the parent's mediation adapter provider;
    // they differ in the third and fourth arguments, config plus third-party binder here and RTB
    // adapter loader plus RTB binder below.
    this.thirdPartyRendererProvider = MediationRendererFactory.create(taskGraphProvider,
        parentComponent.mediationAdapterProvider,
        parentComponent.thirdPartyRendererConfigProvider,
        thirdPartyAdBinderProvider);
    this.rtbAdapterLoaderProvider = RtbAdapterLoaderFactory.create(parentComponent.rtbConfigProvider);
    this.rtbAdBinderProvider = new RtbAdBinderFactory(requestContextProvider, componentRef);
    this.rtbRendererProvider = MediationRendererFactory.create(taskGraphProvider,
        parentComponent.mediationAdapterProvider,
        rtbAdapterLoaderProvider,
        rtbAdBinderProvider);
    // Keys name each mediation renderer; the count 2 matches the two entries.
    this.mediationRenderersProvider = dcs.ˊ(2)
        .ˊ("ThirdPartyRenderer", thirdPartyRendererProvider)
        .ˊ("RtbRendererNative", rtbRendererProvider)
        .ˊ();

    this.webViewCreatorProvider = dcz.ˊ(new WebViewCreatorFactory(parentComponent.webViewCacheProvider, parentComponent.applicationContextProvider, (dda) BackgroundExecutorFactory.getInstance()));
    this.nativeAdSettingsProvider = NativeAdSettingsFactory.create(parentComponent.nativeAdOptionsProvider);
    // The asset loader feeds the native image loader, which with the web view creator feeds the
    // native ad parser, then the assembler, then the builder, then the first-party renderer.
    this.nativeAssetLoaderProvider = dcp.ˊ(NativeAssetLoaderFactory.create(ImageOptionsFactory.getInstance(),
        requestContextProvider,
        requestParamsProvider,
        versionInfoProvider,
        parentComponent.clockProvider,
        parentComponent.webViewConfigProvider,
        metricsReporterProvider,
        nativeAdSettingsProvider));
    this.nativeImageLoaderProvider = dcp.ˊ(new NativeImageLoaderFactory(requestContextProvider, requestParamsProvider, parentComponent.mainHandlerProvider, nativeAssetLoaderProvider));
    this.nativeAdParserProvider = new NativeAdParserFactory(requestContextProvider, webViewCreatorProvider,
        versionInfoProvider, parentComponent.clockProvider, parentComponent.webViewConfigProvider, metricsReporterProvider,
        (dda) BackgroundExecutorFactory.getInstance(), requestParamsProvider,
        nativeImageLoaderProvider, parentComponent.scheduledExecutorProvider);
    this.nativeAdAssemblerProvider = new NativeAdAssemblerFactory((dda) BackgroundExecutorFactory.getInstance(),
        nativeAdParserProvider);
    this.nativeAdBuilderProvider = new NativeAdBuilderFactory(BackgroundExecutorFactory.getInstance(),
        nativeAdParserProvider, nativeAdAssemblerProvider);
    this.firstPartyRendererProvider = new FirstPartyRendererFactory(componentRef,
        BackgroundExecutorFactory.getInstance(),
        nativeAdBuilderProvider);
    this.firstPartyRenderersProvider = dcs.ˊ(1)
        .ˊ("FirstPartyRenderer", firstPartyRendererProvider)
        .ˊ();
    // The ad source reads the same module providers as the recursive renderer plus the parent's
    // native ad options.
    this.adLoadSource = dcp.ˊ(new AdSourceFactory(parentComponent.rendererSettingsProvider,
        requestOptionsProvider, adListenerModuleProvider,
        adLoadModuleProvider, parentComponent.nativeAdOptionsProvider));
    // The registry collects all three renderer maps, the ad source and the renderer config; the
    // render pipeline below reads renderers only through this provider.
    this.rendererFactory = dcp.ˊ(new RendererRegistryFactory(adRenderersProvider,
        mediationRenderersProvider,
        firstPartyRenderersProvider,
        adLoadSource,
        rendererConfigProvider));

    // The render pipeline joins the interaction tracker, page loader, web view manager and
    // renderer registry on the task graph.
    this.renderPipelineProvider = AdRenderPipelineFactory.create(taskGraphProvider,
        adInteractionTrackerProvider,
        pageLoaderProvider,
        adWebViewManagerProvider,
        rendererFactory,
        (dda<Executor>) (dda) BackgroundExecutorFactory.getInstance(),
        parentComponent.scheduledExecutorProvider);
    // The loaded-ad result is the end of the load chain: it takes the response result, the message
    // handler registry and the render pipeline, and is exposed by getAdLoadProvider.
    this.adLoadResultProvider = dcp.ˊ(
        new AdLoadResultFactory(taskGraphProvider, adResponseResultProvider,
            messageHandlerRegistryProvider, renderPipelineProvider));
    // The rendering state wraps the loaded-ad result with both executors, so getRenderingState
    // sits on top of the whole load chain.
    this.renderingStateProvider = dcp.ˊ(
        new RenderingStateFactory((dda) BackgroundExecutorFactory.getInstance(),
            parentComponent.scheduledExecutorProvider, adLoadResultProvider));
    // Built separately from the renderer registry; only the holder below exposes it, through
    // getWebAdRendererProvider.
    this.webAdRendererProvider = new WebAdRendererFactory(requestContextProvider,
        parentComponent.mainHandlerProvider, versionInfoProvider,
        parentComponent.clockProvider,
        parentComponent.webViewConfigProvider, ImageOptionsFactory.getInstance());
    this.webAdRendererHolderProvider = dcp.ˊ(
        new RendererHolderFactory(webAdRendererProvider,
            BackgroundExecutorFactory.getInstance()));

    // Each event type below follows one pattern: a dispatcher listener from adEventModule, a
    // metrics listener from metricsEventListenerProvider, a forwarder set from the event
    // forwarder, and a module set from adListenerModule, with only the sources that apply to that
    // event.
    this.forwarderImpressionListenersProvider = ForwarderImpressionListenersFactory.create(
        eventForwarderModule,
        eventForwarderProvider,
        (dda) BackgroundExecutorFactory.getInstance());
    this.moduleImpressionListenersProvider = ModuleImpressionListenersFactory.create(adListenerModule);
    this.dispatcherClickListenerProvider = DispatcherClickListenerFactory.create(adEventModule, adEventDispatcherProvider);
    this.forwarderClickListenersProvider = ForwarderClickListenersFactory.create(eventForwarderModule,
        eventForwarderProvider,
        (dda) BackgroundExecutorFactory.getInstance());
    this.moduleClickListenersProvider = ModuleClickListenersFactory.create(adListenerModule);
    this.dispatcherOpenListenerProvider = DispatcherOpenListenerFactory.create(adEventModule, adEventDispatcherProvider);
    this.metricsOpenListenerProvider = dcp.ˊ(
        MetricsOpenListenerFactory.create(metricsEventListenerProvider, (dda) BackgroundExecutorFactory.getInstance()));
    this.forwarderOpenListenersProvider = ForwarderOpenListenersFactory.create(eventForwarderModule,
        eventForwarderProvider,
        (dda) BackgroundExecutorFactory.getInstance());
    this.moduleOpenListenersProvider = ModuleOpenListenersFactory.create(adListenerModule);
    this.dispatcherCloseListenerProvider = DispatcherCloseListenerFactory.create(adEventModule, adEventDispatcherProvider);
    this.metricsCloseListenerProvider = dcp.ˊ(
        MetricsCloseListenerFactory.create(metricsEventListenerProvider, (dda) BackgroundExecutorFactory.getInstance()));
    this.forwarderCloseListenersProvider = ForwarderCloseListenersFactory.create(eventForwarderModule,
        eventForwarderProvider,
        (dda) BackgroundExecutorFactory.getInstance());
    this.moduleCloseListenersProvider = ModuleCloseListenersFactory.create(adListenerModule);
    this.moduleVideoListenersProvider = ModuleVideoListenersFactory.create(adListenerModule);
    // Metadata is the only event with a signal-bridge listener, a cache listener and a second
    // module set as well.
    this.dispatcherMetadataListenerProvider = dcp.ˊ(DispatcherMetadataListenerFactory.create(adEventModule, adEventDispatcherProvider));
    this.metricsMetadataListenerProvider = dcp.ˊ(
        MetricsMetadataListenerFactory.create(metricsEventListenerProvider, (dda) BackgroundExecutorFactory.getInstance()));
    this.signalBridgeMetadataListenerProvider = dcp.ˊ(
        SignalBridgeMetadataListenerFactory.create(signalBridgeProvider, (dda) BackgroundExecutorFactory.getInstance()));
    this.forwarderMetadataListenersProvider = ForwarderMetadataListenersFactory.create(eventForwarderModule,
        eventForwarderProvider,
        (dda) BackgroundExecutorFactory.getInstance());
    this.moduleMetadataListenersProvider = ModuleMetadataListenersFactory.create(adListenerModule);
    this.moduleSecondaryMetadataListenersProvider = ModuleSecondaryMetadataListenersFactory.create(adListenerModule);
    this.cacheMetadataListenerProvider = dcp.ˊ(
        CacheMetadataListenerFactory.create(adCacheListenerProvider,
            (dda) BackgroundExecutorFactory.getInstance()));
    this.forwarderAppEventListenersProvider = ForwarderAppEventListenersFactory.create(eventForwarderModule,
        eventForwarderProvider,
        (dda) BackgroundExecutorFactory.getInstance());
    this.moduleAppEventListenersProvider = ModuleAppEventListenersFactory.create(adListenerModule);
    // Both app-event sets go through ˋ, matching the counts 0 and 2; the notifier built from them
    // is package-visible.
    this.appEventListenersProvider = dcx.ˊ(0, 2)
        .ˋ(forwarderAppEventListenersProvider)
        .ˋ(moduleAppEventListenersProvider)
        .ˊ();
    this.appEventNotifierProvider = dcp.ˊ(AppEventNotifierFactory.create(appEventListenersProvider));
    this.rewardListenersProvider = RewardListenersFactory.create(adListenerModule);
    this.videoLifecycleListenersProvider = VideoLifecycleListenersFactory.create(adListenerModule);
    this.viewabilityListenersProvider = ViewabilityListenersFactory.create(adListenerModule);
    this.moduleOverlayListenersProvider = ModuleOverlayListenersFactory.create(adListenerModule);
    // Overlay events come only from the module set, matching the counts 0 and 1.
    this.overlayListenersProvider = dcx.ˊ(0, 1)
        .ˋ(moduleOverlayListenersProvider)
        .ˊ();
    this.overlayNotifierProvider = dcp.ˊ(OverlayNotifierFactory.create(overlayListenersProvider));
  }

  // Entry point used by the parent component; the trailing byte only selects this overload.
  AdComponentImpl(
      AdComponentParent parent,
      ClientModule clientModule,
      RequestModule requestModule,
      EventForwarderModule eventForwarderModule,
      AdEventModule adEventModule,
      LoadStateModule loadStateModule,
      AdListenerModule adListenerModule,
      AdLoadModule adLoadModule,
      ClientStatusModule clientStatusModule,
      byte unused) {
    // Delegates with all nine arguments in the same order to the private constructor, which does
    // the whole build.
    this(parent, clientModule, requestModule, eventForwarderModule, adEventModule, loadStateModule,
        adListenerModule, adLoadModule, clientStatusModule);
  }

  @Override
  public final RenderingState getRenderingState() {
    // Backed by RenderingStateFactory over adLoadResultProvider, so this value rests on the full
    // signals, request, response and render chain built in the constructor.
    return renderingStateProvider.ˊ();
  }

  @Override
  public final AdSessionComponent createAdSession(SessionModule sessionModule, AdViewModule adViewModule, BannerModule bannerModule) {
    // Each module is passed through dcv.ˊ before the session is constructed, in the same order as
    // the parameters.
    dcv.ˊ(sessionModule);
    dcv.ˊ(adViewModule);
    dcv.ˊ(bannerModule);
    // The new session receives this instance as its parent, with the byte argument in the same
    // position as this class's own public constructor.
    return new AdSessionComponentImpl(this, sessionModule, adViewModule, bannerModule, (byte) 0);
  }

  @Override
  public final WebAdSessionComponent createWebAdSession(SessionModule sessionModule, AdViewModule adViewModule, WebAdModule webAdModule) {
    dcv.ˊ(sessionModule);
    dcv.ˊ(adViewModule);
    dcv.ˊ(webAdModule);
    // Same steps as createAdSession, except that a WebAdModule replaces the BannerModule and a
    // WebAdSessionComponentImpl is built.
    return new WebAdSessionComponentImpl(this, sessionModule, adViewModule, webAdModule, (byte) 0);
  }

  @Override
  public final PendingResult<LoadedAd> getAdLoadProvider() {
    // Reads the loaded-ad result, which also sits beneath getRenderingState, so both getters draw
    // on the same adLoadResultProvider.
    return adLoadResultProvider.ˊ();
  }

  @Override
  public final PageLoader getPageLoader() {
    // Returns the page loader built from all page listeners, the same provider the render pipeline
    // was given.
    return pageLoaderProvider.ˊ();
  }

  @Override
  public final RendererHolder<WebAdRenderer> getWebAdRendererProvider() {
    // Reads the holder around the web-ad renderer, which is built apart from the renderer registry
    // used by the load chain.
    return webAdRendererHolderProvider.ˊ();
  }
}
