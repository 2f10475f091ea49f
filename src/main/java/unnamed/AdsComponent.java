/*
 * Builds the provider graph for one rewarded ad request and exposes its results. The constructor
 * turns the modules and the parent AppComponent into providers in dependency order, because each
 * factory receives the field values present at that moment. Collected device and app signals feed
 * the request metadata, the response loader and the renderer selection. Those stages end in one
 * pending rewarded-ad result, read through getRendererResults. Load, close, request and click
 * events fan out to sets of callback dispatchers drawn from request, reporting, logging and module
 * sources. createSession attaches a session component that receives this instance and can reach
 * its non-private provider fields.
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
 * Wires the providers of one ad request: signal sources, renderers and callback dispatchers.
 */
final class AdsComponent extends AdComponent {
   /**
    * Parent component that supplies the shared inputs read in the constructor, such as the clock,
    * SDK version, client info, executors, timer, window info and renderer factory. It is
    * non-private, so other classes in this package, including the session component built in
    * createSession, can reach it.
    */
   final AppComponent appComponent;
   /**
    * Comes only from the request module. It feeds the ad configuration and, separately, the config
    * signal source, so both see the same ad unit id source.
    */
   private Provider<String> adUnitIdProvider;
   private Provider<AdConfiguration> adConfigurationProvider;
   /**
    * Derived from the ad configuration, not taken from a module directly. Fields without the
    * private modifier are reachable from other classes in this package, such as the session
    * component that createSession hands this instance to.
    */
   Provider<Context> contextProvider;
   private Provider<ConfigurationDetails> configurationDetailsProvider;
   private Provider<ConfigurationLoadListener> configurationLoadListenerProvider;
   private Provider<CallbackDispatcher<AdLoadEventCallback>> configurationLoadDispatcherProvider;
   private Provider<String> packageNameProvider;
   private Provider<String> applicationIdProvider;
   private Provider<ClientEventLog> clientEventLogProvider;
   private Provider<AdLoadListener> adLoadListenerProvider;
   private Provider<CallbackDispatcher<AdLoadEventCallback>> interstitialCallbackDispatcherProvider;
   /**
    * A second context, built from the request module on top of contextProvider. It feeds the event
    * reporter, application and package info, the package checker, cookie handling and every
    * renderer delegate.
    */
   Provider<Context> adContextProvider;
   private Provider<EventReporter> eventReporterProvider;
   private Provider<AdService> adServiceProvider;
   private Provider<RequestTracker> requestTrackerProvider;
   /**
    * Taken straight from the request module and passed to more consumers than most fields: request
    * params, signal sources, close handling, response loading and caching, and the renderers.
    */
   Provider<NetworkClient> networkClientProvider;
   private Provider<AdRequestParams> adRequestParamsProvider;
   private Provider<AdRequestController> adRequestControllerProvider;
   private Provider<String> requestIdProvider;
   Provider<AdRequestPinger> adRequestPingerProvider;
   private Provider<ReportingListener> reportingListenerProvider;
   private Provider<CallbackDispatcher<AdLoadEventCallback>> reportingLoadDispatcherProvider;
   private Provider<EventLogger> eventLoggerProvider;
   /**
    * Load-event dispatchers from the event logger module; moduleLoadDispatchersProvider below
    * holds the ones from the listener module, and both are merged as collections into
    * adLoadDispatchersProvider.
    */
   private Provider<Set<CallbackDispatcher<AdLoadEventCallback>>> loggerLoadDispatchersProvider;
   private Provider<Set<CallbackDispatcher<AdLoadEventCallback>>> moduleLoadDispatchersProvider;
   private Provider<RequestEventSet> signalsEventsProvider;
   private Provider<RequestEventSet> rendererEventsProvider;
   /**
    * Two-entry map keyed by EventKey.SIGNALS and EventKey.RENDERER, consumed only by the request
    * event listener together with the client event log.
    */
   private Provider<Map<EventKey, RequestEventSet>> requestEventSetsProvider;
   private Provider<RequestEventListener> requestEventListenerProvider;
   private Provider<Set<CallbackDispatcher<RequestListener>>> requestEventDispatchersProvider;
   /**
    * Declared with a raw Provider type; it holds a one-element set built in the constructor and is
    * passed only to the request event reporter.
    */
   private Provider eventReportingFeaturesProvider;
   private Provider<RequestEventReporter> requestEventReporterProvider;
   private Provider<CallbackDispatcher<RequestListener>> requestEventReporterDispatcherProvider;
   private Provider<Set<CallbackDispatcher<RequestListener>>> loggerRequestDispatchersProvider;
   /**
    * One provider passed to three consumers: the request-state listener, the mediation preloader
    * and the ad response loader. All three therefore draw from the same holder provider.
    */
   private Provider<AdStateHolder> adStateHolderProvider;
   private Provider<AdStateRequestListener> adStateRequestListenerProvider;
   private Provider<CallbackDispatcher<RequestListener>> adStateRequestDispatcherProvider;
   private Provider<Set<CallbackDispatcher<RequestListener>>> requestDispatchersProvider;
   /**
    * Raw-typed; built from the combined request dispatcher set and consumed only by the request
    * task runner.
    */
   private Provider requestListenerHubProvider;
   private Provider<RequestTaskRunner> requestTaskRunnerProvider;
   private Provider<RequestSignalSource> requestSignalSourceProvider;
   private Provider<DeviceSignalSource> deviceSignalSourceProvider;
   private Provider<NetworkSignalSource> networkSignalSourceProvider;
   private Provider<AsyncNetworkSignalSource> asyncNetworkSignalSourceProvider;
   private Provider<Set<String>> signalFeatureNamesProvider;
   private Provider<ContextSignalSource> contextSignalSourceProvider;
   private Provider<AppContextSignalSource> appContextSignalSourceProvider;
   private Provider featureSignalSourceProvider;
   private Provider<Bundle> extrasProvider;
   private Provider<ExtrasSignalSource> extrasSignalSourceProvider;
   private Provider<SettingsSignalSource> settingsSignalSourceProvider;
   private Provider<ApplicationInfo> applicationInfoProvider;
   private Provider<PackageInfo> packageInfoProvider;
   private Provider<PackageSignalSource> packageSignalSourceProvider;
   private Provider<ConfigSignalSource> configSignalSourceProvider;
   private Provider<DisplaySignalSource> displaySignalSourceProvider;
   Provider<AdSlot> adSlotProvider;
   private Provider<PendingValue<String>> pendingIdentifierProvider;
   private Provider<FutureSignalSource> futureSignalSourceProvider;
   private Provider<VersionSignalSource> versionSignalSourceProvider;
   private Provider<StorageSignalSource> storageSignalSourceProvider;
   private Provider<TimeSignalSource> timeSignalSourceProvider;
   private Provider<ScreenSignalSource> screenSignalSourceProvider;
   private Provider<MemorySignalSource> memorySignalSourceProvider;
   private Provider<BrowserSignalSource> browserSignalSourceProvider;
   private Provider<EnvironmentSignalSource> environmentSignalSourceProvider;
   private Provider<AdapterSignalSource> adapterSignalSourceProvider;
   /**
    * Set of every signal source whose data is a Bundle, including two sources taken from
    * appComponent rather than built here. The signal collector receives this set whole.
    */
   private Provider<Set<SignalSource<? extends SignalData<Bundle>>>> signalSourcesProvider;
   private Provider<SignalCollector<Bundle>> signalCollectorProvider;
   private Provider<PendingValue<Bundle>> pendingSignalsProvider;
   private Provider<MediationConfigLoader> mediationConfigLoaderProvider;
   private Provider<MediationConfig> mediationConfigProvider;
   private Provider<MediationPreloader> mediationPreloaderProvider;
   private Provider<MediationListener> mediationListenerProvider;
   private Provider<CallbackDispatcher<AdLoadEventCallback>> mediationLoadDispatcherProvider;
   private Provider<Set<CallbackDispatcher<AdLoadEventCallback>>> adLoadDispatchersProvider;
   private Provider<AdLoadEventEmitter> adLoadEventEmitterProvider;
   private Provider<CallbackDispatcher<AdCloseCallback>> requestCloseDispatcherProvider;
   private Provider<CallbackDispatcher<AdCloseCallback>> listenerCloseDispatcherProvider;
   private Provider<SettingsStore> settingsStoreProvider;
   private Provider<CloseEventHandler> closeEventHandlerProvider;
   private Provider<CallbackDispatcher<AdCloseCallback>> closeHandlerDispatcherProvider;
   private Provider<CallbackDispatcher<AdCloseCallback>> reportingCloseDispatcherProvider;
   private Provider<Set<CallbackDispatcher<AdCloseCallback>>> loggerCloseDispatchersProvider;
   private Provider windowCloseHandlerProvider;
   private Provider<CallbackDispatcher<AdCloseCallback>> windowCloseDispatcherProvider;
   private Provider<Set<CallbackDispatcher<AdCloseCallback>>> adCloseDispatchersProvider;
   private Provider<AdCloseEventEmitter> adCloseEventEmitterProvider;
   private Provider<PackageChecker> packageCheckerProvider;
   private Provider<ServerConfig> serverConfigProvider;
   private Provider<ResponseParser> responseParserProvider;
   private Provider<AdResponseLoader> adResponseLoaderProvider;
   private Provider<ResponseCache> responseCacheProvider;
   private Provider<PendingValue<String>> pendingClientStringProvider;
   private Provider<PendingValue<AdMetadata>> pendingAdMetadataProvider;
   private Provider<PendingValue<AdResponse>> pendingAdResponseProvider;
   private Provider<SetCookieHandler> setCookieHandlerProvider;
   private Provider<RenderInBrowserHandler> renderInBrowserHandlerProvider;
   private Provider<StoreSettingHandler> storeSettingHandlerProvider;
   private Provider<ContentUrlOptOutHandler> contentUrlOptOutHandlerProvider;
   private Provider<ContentVerticalOptOutHandler> contentVerticalOptOutHandlerProvider;
   /**
    * Maps app event names to their handlers; the app event dispatcher receives only this map, so
    * it can route exactly these five names.
    */
   private Provider<Map<String, AppEventHandler>> appEventHandlersProvider;
   private Provider<AppEventDispatcher> appEventDispatcherProvider;
   /**
    * Wraps this component itself so that the renderer delegate factories can receive it like any
    * other dependency.
    */
   private Provider<AdComponent> adComponentProvider;
   private Provider<AdapterDelegate> adapterDelegateProvider;
   private Provider<AdapterRenderer<RewardedAdResult, AdapterInstance, AdapterCallback>> adapterRendererProvider;
   private Provider<RtbAdapterDelegate> rtbAdapterDelegateProvider;
   private Provider<AdapterRenderer<RewardedAdResult, AdapterInstance, RtbAdapterCallback>> rtbAdapterRendererProvider;
   private Provider<AdRenderer<RewardedAdResult>> thirdPartyRendererProvider;
   private Provider<RtbRenderDelegate> rtbRenderDelegateProvider;
   private Provider<RtbRenderConfig> rtbRenderConfigProvider;
   private Provider<AdRenderer<RewardedAdResult>> rtbRendererRewardedProvider;
   private Provider<FirstPartyConfig> firstPartyConfigProvider;
   private Provider<FirstPartyAdLoader> firstPartyAdLoaderProvider;
   private Provider<FirstPartyRenderer> firstPartyRendererProvider;
   private Provider<AdRequestModule.RecursionConfig> recursionConfigProvider;
   private Provider<ListenerModule> listenerModuleProvider;
   private Provider<RecursiveRenderer> recursiveRendererProvider;
   /**
    * Name-to-renderer map with four entries; the renderer selector is built from this map alone.
    */
   private Provider<Map<String, AdRenderer<RewardedAdResult>>> renderersProvider;
   private Provider<RendererSelector<RewardedAdResult>> rendererSelectorProvider;
   private Provider<RenderingPipeline<RewardedAdResult>> renderingPipelineProvider;
   /**
    * Final stage of the request: combines the pending ad response, app event dispatch and the
    * rendering pipeline. getRendererResults reads from it.
    */
   private Provider<PendingValue<RewardedAdResult>> pendingRewardedAdProvider;
   private Provider<Set<CallbackDispatcher<AdEventListener>>> moduleAdEventListenersProvider;
   private Provider<Set<CallbackDispatcher<AdEventListener>>> adEventListenersProvider;
   Provider<AdEventEmitter> adEventEmitterProvider;
   /**
    * From here on, most callback families (opened, started, impression, lifecycle, reward, click,
    * value, video, presentation, render, overlay) are left as separate non-private providers and
    * are not merged into a set in this class. This differs from the load and close families.
    */
   Provider<Set<CallbackDispatcher<AdOpenedCallback>>> loggerAdOpenedDispatchersProvider;
   Provider<Set<CallbackDispatcher<AdOpenedCallback>>> moduleAdOpenedDispatchersProvider;
   Provider<CallbackDispatcher<AdStartedCallback>> requestAdStartedDispatcherProvider;
   Provider<Set<CallbackDispatcher<AdStartedCallback>>> loggerAdStartedDispatchersProvider;
   Provider<Set<CallbackDispatcher<AdStartedCallback>>> moduleAdStartedDispatchersProvider;
   private Provider<AdStartedTracker> adStartedTrackerProvider;
   Provider<CallbackDispatcher<AdStartedCallback>> trackerAdStartedDispatcherProvider;
   Provider<CallbackDispatcher<AdImpressionCallback>> requestImpressionDispatcherProvider;
   Provider<CallbackDispatcher<AdImpressionCallback>> listenerImpressionDispatcherProvider;
   Provider<Set<CallbackDispatcher<AdImpressionCallback>>> loggerImpressionDispatchersProvider;
   Provider<Set<CallbackDispatcher<AdImpressionCallback>>> moduleImpressionDispatchersProvider;
   Provider<CallbackDispatcher<AdLifecycleListener>> requestLifecycleDispatcherProvider;
   Provider<CallbackDispatcher<AdLifecycleListener>> listenerLifecycleDispatcherProvider;
   Provider<Set<CallbackDispatcher<AdLifecycleListener>>> loggerLifecycleDispatchersProvider;
   Provider<Set<CallbackDispatcher<AdLifecycleListener>>> moduleLifecycleDispatchersProvider;
   Provider<Set<CallbackDispatcher<AdRewardListener>>> moduleRewardDispatchersProvider;
   Provider<CallbackDispatcher<AdClickCallback>> requestClickDispatcherProvider;
   Provider<CallbackDispatcher<AdClickCallback>> listenerClickDispatcherProvider;
   Provider<CallbackDispatcher<AdClickCallback>> reportingClickDispatcherProvider;
   Provider<Set<CallbackDispatcher<AdClickCallback>>> loggerClickDispatchersProvider;
   Provider<Set<CallbackDispatcher<AdClickCallback>>> moduleClickDispatchersProvider;
   Provider<Set<CallbackDispatcher<AdClickCallback>>> secondaryModuleClickDispatchersProvider;
   Provider<CallbackDispatcher<AdClickCallback>> mediationClickDispatcherProvider;
   private Provider<Set<CallbackDispatcher<DispatchListener>>> loggerDispatchListenersProvider;
   private Provider<Set<CallbackDispatcher<DispatchListener>>> moduleDispatchListenersProvider;
   private Provider<Set<CallbackDispatcher<DispatchListener>>> dispatchListenersProvider;
   /**
    * Built from the merged logger and module dispatch-listener sets; non-private like the callback
    * providers above it.
    */
   Provider<AdDispatcher> adDispatcherProvider;
   Provider<Set<CallbackDispatcher<AdValueListener>>> adValueDispatchersProvider;
   Provider<Set<CallbackDispatcher<VideoPlaybackController.PlaybackCallbacks>>> videoCallbackDispatchersProvider;
   Provider<Set<CallbackDispatcher<AdPresentationCallback>>> presentationDispatchersProvider;
   Provider<Set<CallbackDispatcher<AdRenderListener>>> renderDispatchersProvider;
   Provider<Set<CallbackDispatcher<AdOverlayListener>>> overlayDispatchersProvider;

   /**
    * Each assignment reads fields set by earlier lines, so the order is a dependency order. Moving
    * a line above the assignment of a field it reads would pass null into that factory, because
    * Java copies the field's current value at the call. For example, adRequestControllerProvider
    * must exist before requestIdProvider, which in turn must exist before the pinger and the
    * request signal source.
    */
   private AdsComponent(AppComponent appComponent, ListenerModule listenerModule, ClientSignalsModule clientSignalsModule, AdConfigurationModule adConfigurationModule, AdRequestModule adRequestModule, EventLoggerModule eventLoggerModule, AdRequestControllerModule adRequestControllerModule, CloseHandlerModule closeHandlerModule) {
      super();
      this.appComponent = appComponent;
      // Start of the configuration chain: the ad unit id and the parent configuration produce the
      // ad configuration, from which context, details, ad slot and settings store are all derived
      // through adConfigurationModule.
      this.adUnitIdProvider = AdUnitIdFactory.create(adRequestModule);
      this.adConfigurationProvider = DoubleCheck.provider(AdConfigurationFactory.create(adConfigurationModule, appComponent.configurationProvider, this.adUnitIdProvider));
      this.contextProvider = ConfigurationContextFactory.create(adConfigurationModule, this.adConfigurationProvider);
      this.configurationDetailsProvider = ConfigurationDetailsFactory.create(adConfigurationModule, this.adConfigurationProvider);
      this.configurationLoadListenerProvider = DoubleCheck.provider(ConfigurationLoadListenerFactory.create(this.contextProvider, this.configurationDetailsProvider));
      this.configurationLoadDispatcherProvider = ConfigurationLoadDispatcherFactory.create(clientSignalsModule, this.configurationLoadListenerProvider);
      this.packageNameProvider = PackageNameFactory.create(this.contextProvider);
      // The application id feeds both the client event log here and the pending ad metadata
      // further down.
      this.applicationIdProvider = DoubleCheck.provider(ApplicationIdProvider.getInstance());
      // Combines client info, package name, SDK version, a timestamp source and the application
      // id. The same log is reused by the load listener, the request event listener and the
      // first-party ad loader.
      this.clientEventLogProvider = DoubleCheck.provider(RequestConfigFactory.create(appComponent.clientInfoProvider, this.packageNameProvider, appComponent.sdkVersionProvider, EventLogTimestampFactory.create(), this.applicationIdProvider));
      this.adLoadListenerProvider = DoubleCheck.provider(AdLoadListenerFactory.create(this.clientEventLogProvider));
      // The same load listener also backs the close, impression, lifecycle and click dispatchers
      // below, each paired with the background executor. The raw cast lets the executor provider
      // pass where the factory's parameter type differs; it is unchecked.
      this.interstitialCallbackDispatcherProvider = DoubleCheck.provider(InterstitialCallbackDispatcherFactory.create(this.adLoadListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      this.adContextProvider = DoubleCheck.provider(AdContextFactory.create(adRequestModule, this.contextProvider));
      this.eventReporterProvider = DoubleCheck.provider(EventReporterFactory.create(this.adContextProvider, this.packageNameProvider));
      // Wrapped with SingleCheck rather than DoubleCheck; its only consumer in this class is the
      // request pinger.
      this.adServiceProvider = SingleCheck.provider(AdServiceFactory.create(appComponent.sharedServiceProvider));
      this.requestTrackerProvider = DoubleCheck.provider(RequestTrackerFactory.create(listenerModule, appComponent.clockProvider));
      this.networkClientProvider = NetworkClientFactory.create(adRequestModule);
      // Request params combine the clock, configuration details and network client. The controller
      // built next from them also backs the request-side close, started, impression, lifecycle and
      // click dispatchers.
      this.adRequestParamsProvider = DoubleCheck.provider(AdRequestParamsFactory.create(appComponent.clockProvider, this.configurationDetailsProvider, this.networkClientProvider));
      this.adRequestControllerProvider = DoubleCheck.provider(AdRequestControllerFactory.create(appComponent.clockProvider, this.adRequestParamsProvider));
      // The request id is read through the controller, so it depends on the whole params chain
      // above.
      this.requestIdProvider = RequestIdFactory.create(adRequestModule, this.adRequestControllerProvider);
      // The pinger gathers the service, tracker, SDK version, request id, request config, ad
      // context and clock. It is reused by the reporting listener and the rendering pipeline.
      this.adRequestPingerProvider = DoubleCheck.provider(AdRequestPingerFactory.create((Provider) BackgroundExecutorFactory.create(), this.adServiceProvider, this.requestTrackerProvider, appComponent.sdkVersionProvider, this.requestIdProvider, appComponent.requestConfigProvider, this.adContextProvider, appComponent.clockProvider));
      // Joins event reporting and pinging. This one listener is adapted into load, close and click
      // dispatchers further down.
      this.reportingListenerProvider = DoubleCheck.provider(ReportingListenerFactory.create(this.eventReporterProvider, this.adRequestPingerProvider));
      this.reportingLoadDispatcherProvider = DoubleCheck.provider(ReportingLoadDispatcherFactory.create(this.reportingListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      this.eventLoggerProvider = DoubleCheck.provider(EventLoggerFactory.create(appComponent.loggingServiceProvider, appComponent.timerProvider));
      // Each logger-side dispatcher set takes the event logger module, the one event logger and
      // the background executor, so all event families log through the same logger provider.
      this.loggerLoadDispatchersProvider = LoggerLoadDispatchersFactory.create(eventLoggerModule, this.eventLoggerProvider, (Provider) BackgroundExecutorFactory.create());
      this.moduleLoadDispatchersProvider = ModuleLoadDispatchersFactory.create(listenerModule);
      this.signalsEventsProvider = DoubleCheck.provider(SignalsUpdateEventsProvider.getInstance());
      this.rendererEventsProvider = DoubleCheck.provider(RenderEventsProvider.getInstance());
      // The builder size of 2 matches the two put calls that follow.
      this.requestEventSetsProvider = MapFactory.builder(2).put(EventKey.SIGNALS, this.signalsEventsProvider).put(EventKey.RENDERER, this.rendererEventsProvider).build();
      this.requestEventListenerProvider = RequestEventListenerFactory.create(this.clientEventLogProvider, this.requestEventSetsProvider);
      this.requestEventDispatchersProvider = DoubleCheck.provider(ListenerSetFactory.create((Provider) BackgroundExecutorFactory.create(), this.requestEventListenerProvider));
      // builder(individual providers, collection providers)
      this.eventReportingFeaturesProvider = SetFactory.builder(1, 0).addProvider(EventReportingFeatureFactory.create()).build();
      // Receives the one-element feature set built just above together with the event reporter and
      // clock.
      this.requestEventReporterProvider = DoubleCheck.provider(RequestEventReporterFactory.create(this.eventReporterProvider, this.eventReportingFeaturesProvider, appComponent.clockProvider));
      this.requestEventReporterDispatcherProvider = DoubleCheck.provider(RequestEventReporterDispatcherFactory.create(this.requestEventReporterProvider, (Provider) BackgroundExecutorFactory.create()));
      this.loggerRequestDispatchersProvider = LoggerRequestDispatchersFactory.create(eventLoggerModule, this.eventLoggerProvider, (Provider) BackgroundExecutorFactory.create());
      this.adStateHolderProvider = DoubleCheck.provider(AdStateHolderFactory.create());
      this.adStateRequestListenerProvider = AdStateRequestListenerFactory.create(this.adStateHolderProvider);
      this.adStateRequestDispatcherProvider = DoubleCheck.provider(AdStateRequestDispatcherFactory.create(this.adStateRequestListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      // Per builder(individual, collection), the counts 2 and 2 match the calls: the reporter and
      // ad-state dispatchers are added singly, and the request event and logger dispatcher sets as
      // collections.
      this.requestDispatchersProvider = SetFactory.builder(2, 2).addCollectionProvider(this.requestEventDispatchersProvider).addProvider(this.requestEventReporterDispatcherProvider).addCollectionProvider(this.loggerRequestDispatchersProvider).addProvider(this.adStateRequestDispatcherProvider).build();
      this.requestListenerHubProvider = RequestListenerHubFactory.create(this.requestDispatchersProvider);
      // The task runner wraps the listener hub. It is then shared by the pending signals, client
      // string, metadata, response, adapter renderers, rendering pipeline and rewarded-ad stages,
      // so all of them report through the same request dispatchers.
      this.requestTaskRunnerProvider = DoubleCheck.provider(RequestTaskRunnerFactory.create(BackgroundExecutorFactory.create(), appComponent.backgroundExecutorProvider, this.requestListenerHubProvider));
      // Reuses the request id, controller and configuration load listener, which ties the
      // request-level signals to the same request state as the load events.
      this.requestSignalSourceProvider = RequestSignalSourceFactory.create(this.requestIdProvider, appComponent.requestConfigProvider, this.adRequestControllerProvider, this.configurationLoadListenerProvider, this.networkClientProvider);
      this.deviceSignalSourceProvider = DeviceSignalSourceFactory.create(appComponent.deviceInfoSignalSourceProvider, this.networkClientProvider, this.contextProvider, appComponent.deviceInfoProvider);
      this.networkSignalSourceProvider = NetworkSignalSourceFactory.create(this.networkClientProvider);
      this.asyncNetworkSignalSourceProvider = AsyncNetworkSignalSourceFactory.create(BackgroundExecutorFactory.create(), this.networkClientProvider);
      // A one-element set of feature names shared by the context and feature signal sources. The
      // adapter signal source further down takes SignalFeatureNameFactory.create() directly
      // instead of this set.
      this.signalFeatureNamesProvider = SetFactory.builder(1, 0).addProvider(SignalFeatureNameFactory.create()).build();
      this.contextSignalSourceProvider = ContextSignalSourceFactory.create(BackgroundExecutorFactory.create(), this.contextProvider, this.signalFeatureNamesProvider);
      this.appContextSignalSourceProvider = AppContextSignalSourceFactory.create(this.adContextProvider, BackgroundExecutorFactory.create());
      this.featureSignalSourceProvider = FeatureSignalSourceFactory.create(this.signalFeatureNamesProvider);
      this.extrasProvider = ExtrasFactory.create(adRequestModule);
      this.extrasSignalSourceProvider = ExtrasSignalSourceFactory.create(BackgroundExecutorFactory.create(), this.extrasProvider);
      this.settingsSignalSourceProvider = SettingsSignalSourceFactory.create(this.contextProvider, BackgroundExecutorFactory.create());
      this.applicationInfoProvider = ApplicationInfoFactory.create(this.adContextProvider);
      // Package info is built from application info. Both are shared by the package signal source
      // and the pending ad metadata.
      this.packageInfoProvider = DoubleCheck.provider(PackageInfoFactory.create(this.adContextProvider, this.applicationInfoProvider));
      this.packageSignalSourceProvider = PackageSignalSourceFactory.create(this.applicationInfoProvider, this.packageInfoProvider);
      this.configSignalSourceProvider = ConfigSignalSourceFactory.create(appComponent.clientInfoProvider, this.adUnitIdProvider);
      this.displaySignalSourceProvider = DisplaySignalSourceFactory.create(BackgroundExecutorFactory.create(), this.contextProvider);
      // The ad slot comes from the ad configuration; it feeds the pending identifier here and
      // later the first-party ad loader.
      this.adSlotProvider = AdSlotFactory.create(adConfigurationModule, this.adConfigurationProvider);
      this.pendingIdentifierProvider = DoubleCheck.provider(PendingIdentifierFactory.create(this.adSlotProvider, this.contextProvider, BackgroundExecutorFactory.create()));
      // The pending identifier becomes a signal source through this wrapper, so the collected
      // signals depend on its completion.
      this.futureSignalSourceProvider = FutureSignalSourceFactory.create(this.pendingIdentifierProvider, (Provider) BackgroundExecutorFactory.create());
      this.versionSignalSourceProvider = VersionSignalSourceFactory.create(BackgroundExecutorFactory.create(), this.contextProvider, appComponent.sdkVersionProvider);
      this.storageSignalSourceProvider = StorageSignalSourceFactory.create(BackgroundExecutorFactory.create(), this.contextProvider);
      this.timeSignalSourceProvider = TimeSignalSourceFactory.create(BackgroundExecutorFactory.create());
      this.screenSignalSourceProvider = ScreenSignalSourceFactory.create(appComponent.windowInfoProvider, BackgroundExecutorFactory.create(), this.contextProvider);
      this.memorySignalSourceProvider = MemorySignalSourceFactory.create(BackgroundExecutorFactory.create());
      this.browserSignalSourceProvider = BrowserSignalSourceFactory.create(BackgroundExecutorFactory.create(), appComponent.browserSettingsProvider);
      this.environmentSignalSourceProvider = EnvironmentSignalSourceFactory.create((Provider) BackgroundExecutorFactory.create(), appComponent.deviceInfoProvider);
      this.adapterSignalSourceProvider = AdapterSignalSourceFactory.create(BackgroundExecutorFactory.create(), appComponent.backgroundExecutorProvider, SignalFeatureNameFactory.create(), appComponent.adapterRegistryProvider, this.adContextProvider, this.networkClientProvider);
      // Counting the addProvider calls gives 11 on this line and 12 on the next, 23 in all,
      // matching builder(23, 0) with no collection entries. Two of the 23, the device info and app
      // signal sources, come from appComponent.
      this.signalSourcesProvider = SetFactory.builder(23, 0).addProvider(this.requestSignalSourceProvider).addProvider(this.deviceSignalSourceProvider).addProvider(this.networkSignalSourceProvider).addProvider(this.asyncNetworkSignalSourceProvider).addProvider(this.contextSignalSourceProvider).addProvider(this.appContextSignalSourceProvider).addProvider(this.featureSignalSourceProvider).addProvider(this.extrasSignalSourceProvider).addProvider(this.settingsSignalSourceProvider).addProvider(this.packageSignalSourceProvider).addProvider(this.configSignalSourceProvider)
              .addProvider(this.displaySignalSourceProvider).addProvider(this.futureSignalSourceProvider).addProvider(this.versionSignalSourceProvider).addProvider(appComponent.deviceInfoSignalSourceProvider).addProvider(this.storageSignalSourceProvider).addProvider(appComponent.appSignalSourceProvider).addProvider(this.timeSignalSourceProvider).addProvider(this.screenSignalSourceProvider).addProvider(this.memorySignalSourceProvider).addProvider(this.browserSignalSourceProvider).addProvider(this.environmentSignalSourceProvider).addProvider(this.adapterSignalSourceProvider).build();
      // The double cast turns the executor provider into a Provider<Executor> so the collector can
      // receive it with the whole signal set; the cast is unchecked.
      this.signalCollectorProvider = SignalCollectorFactory.create((Provider<Executor>) (Provider) BackgroundExecutorFactory.create(), this.signalSourcesProvider);
      // Signal collection runs through the request task runner. The resulting pending signals feed
      // both the mediation preloader and the ad metadata.
      this.pendingSignalsProvider = DoubleCheck.provider(PendingSignalsFactory.create(this.requestTaskRunnerProvider, this.signalCollectorProvider));
      this.mediationConfigLoaderProvider = MediationConfigLoaderFactory.create(this.contextProvider);
      this.mediationConfigProvider = MediationConfigFactory.create(this.mediationConfigLoaderProvider, appComponent.mediationSettingsProvider);
      // The preloader combines context, pending signals, the shared ad state holder and the
      // mediation config. The mediation config comes from the loader plus appComponent's mediation
      // settings.
      this.mediationPreloaderProvider = MediationPreloaderFactory.create(this.contextProvider, this.pendingSignalsProvider, this.adStateHolderProvider, this.mediationConfigProvider);
      this.mediationListenerProvider = DoubleCheck.provider(MediationListenerFactory.create(this.mediationPreloaderProvider));
      this.mediationLoadDispatcherProvider = DoubleCheck.provider(MediationLoadDispatcherFactory.create(this.mediationListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      // Counting gives 4 single dispatchers (configuration, interstitial, reporting, mediation)
      // and 2 collections (logger and module), matching builder(4, 2).
      this.adLoadDispatchersProvider = SetFactory.builder(4, 2).addProvider(this.configurationLoadDispatcherProvider).addProvider(this.interstitialCallbackDispatcherProvider).addProvider(this.reportingLoadDispatcherProvider).addCollectionProvider(this.loggerLoadDispatchersProvider).addCollectionProvider(this.moduleLoadDispatchersProvider).addProvider(this.mediationLoadDispatcherProvider).build();
      // The load event emitter takes the listener module and the merged load set; getRendererImpl
      // returns it, and the rendering pipeline receives it too.
      this.adLoadEventEmitterProvider = DoubleCheck.provider(AdLoadEventEmitterFactory.create(listenerModule, this.adLoadDispatchersProvider));
      // Request-side close dispatcher comes from the controller module and the shared request
      // controller.
      this.requestCloseDispatcherProvider = RequestCloseDispatcherFactory.create(adRequestControllerModule, this.adRequestControllerProvider);
      this.listenerCloseDispatcherProvider = DoubleCheck.provider(ListenerCloseDispatcherFactory.create(this.adLoadListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      this.settingsStoreProvider = SettingsStoreFactory.create(adConfigurationModule, this.adConfigurationProvider);
      // The close handler combines context, network client, SDK version, settings store and
      // appComponent's ad click settings.
      this.closeEventHandlerProvider = DoubleCheck.provider(CloseEventHandlerFactory.create(this.contextProvider, this.networkClientProvider, appComponent.sdkVersionProvider, this.settingsStoreProvider, appComponent.adClickSettingsProvider));
      this.closeHandlerDispatcherProvider = DoubleCheck.provider(CloseHandlerDispatcherFactory.create(closeHandlerModule, this.closeEventHandlerProvider));
      this.reportingCloseDispatcherProvider = DoubleCheck.provider(ReportingCloseDispatcherFactory.create(this.reportingListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      this.loggerCloseDispatchersProvider = LoggerCloseDispatchersFactory.create(eventLoggerModule, this.eventLoggerProvider, (Provider) BackgroundExecutorFactory.create());
      this.windowCloseHandlerProvider = WindowCloseHandlerFactory.create(this.contextProvider, appComponent.windowInfoProvider);
      this.windowCloseDispatcherProvider = DoubleCheck.provider(WindowCloseDispatcherFactory.create(this.windowCloseHandlerProvider, (Provider) BackgroundExecutorFactory.create()));
      // Counting gives 5 single dispatchers (request, listener, close handler, reporting, window)
      // and 1 collection (logger), matching builder(5, 1).
      this.adCloseDispatchersProvider = SetFactory.builder(5, 1).addProvider(this.requestCloseDispatcherProvider).addProvider(this.listenerCloseDispatcherProvider).addProvider(this.closeHandlerDispatcherProvider).addProvider(this.reportingCloseDispatcherProvider).addCollectionProvider(this.loggerCloseDispatchersProvider).addProvider(this.windowCloseDispatcherProvider).build();
      // This close emitter is later passed to the ad response loader, which therefore depends on
      // the whole close dispatcher set.
      this.adCloseEventEmitterProvider = AdCloseEventEmitterFactory.create(this.adCloseDispatchersProvider);
      this.packageCheckerProvider = PackageCheckerFactory.create(this.adContextProvider);
      this.serverConfigProvider = ServerConfigFactory.create(appComponent.clientInfoProvider, appComponent.rendererFactoryProvider, ServerConfigDefaultsFactory.create(), appComponent.configUrlProvider, appComponent.configFlagsProvider);
      // The parser takes a parsing executor, the background executor, the package checker and a
      // server config. That config is built from client info, the renderer factory, defaults, a
      // config URL and config flags.
      this.responseParserProvider = ResponseParserFactory.create(ParsingExecutorFactory.create(), BackgroundExecutorFactory.create(), this.packageCheckerProvider, this.serverConfigProvider);
      // The loader joins the close emitter, network client, parser, two executors and the shared
      // ad state holder.
      this.adResponseLoaderProvider = AdResponseLoaderFactory.create(this.adCloseEventEmitterProvider, this.networkClientProvider, this.responseParserProvider, BackgroundExecutorFactory.create(), appComponent.backgroundExecutorProvider, this.adStateHolderProvider);
      this.responseCacheProvider = ResponseCacheFactory.create(this.contextProvider, appComponent.sdkVersionProvider, this.networkClientProvider, (Provider) BackgroundExecutorFactory.create());
      this.pendingClientStringProvider = DoubleCheck.provider(PendingClientStringFactory.create(this.requestTaskRunnerProvider, this.adContextProvider));
      // Metadata waits on the pending signals and pending client string, and combines them with
      // version, application and package info, package name, defaults, settings store and
      // application id.
      this.pendingAdMetadataProvider = DoubleCheck.provider(PendingAdMetadataFactory.create(this.requestTaskRunnerProvider, this.pendingSignalsProvider, appComponent.sdkVersionProvider, this.applicationInfoProvider, this.packageNameProvider, MetadataDefaultsFactory.create(), this.packageInfoProvider, this.pendingClientStringProvider, this.settingsStoreProvider, this.applicationIdProvider));
      // The ad response combines the loader, the response cache and the pending metadata, so it is
      // produced only after metadata and, through it, signals.
      this.pendingAdResponseProvider = DoubleCheck.provider(PendingAdResponseFactory.create(this.requestTaskRunnerProvider, this.adResponseLoaderProvider, this.responseCacheProvider, this.pendingAdMetadataProvider, this.networkClientProvider));
      this.setCookieHandlerProvider = SetCookieHandlerFactory.create(this.adContextProvider);
      this.renderInBrowserHandlerProvider = RenderInBrowserHandlerFactory.create(appComponent.browserSettingsProvider);
      this.storeSettingHandlerProvider = StoreSettingHandlerFactory.create(this.settingsStoreProvider);
      this.contentUrlOptOutHandlerProvider = DoubleCheck.provider(ContentUrlOptOutHandlerFactory.create(this.settingsStoreProvider));
      this.contentVerticalOptOutHandlerProvider = ContentVerticalOptOutHandlerFactory.create(this.settingsStoreProvider);
      // The builder size of 5 matches the five put calls across these two lines. Three handlers
      // write to the settings store, one uses the ad context and one uses the browser settings.
      this.appEventHandlersProvider = MapFactory.builder(5).put("setCookie", this.setCookieHandlerProvider).put("setRenderInBrowser", this.renderInBrowserHandlerProvider).put("storeSetting", this.storeSettingHandlerProvider)
              .put("contentUrlOptedOutSetting", this.contentUrlOptOutHandlerProvider).put("contentVerticalOptedOutSetting", this.contentVerticalOptOutHandlerProvider).build();
      this.appEventDispatcherProvider = AppEventDispatcherFactory.create(this.appEventHandlersProvider);
      // Created after every field the delegate factories read is set, and passed to four
      // renderer-side factories below.
      this.adComponentProvider = InstanceFactory.create(this);
      // The locals only copy field values into the constructor call that follows; this factory is
      // created with new rather than a static create method.
      Provider<Context> delegateContext = this.adContextProvider;
      Provider delegateRendererFactory = appComponent.rendererFactoryProvider;
      this.adapterDelegateProvider = new AdapterDelegateFactory(delegateContext, delegateRendererFactory, this.adComponentProvider);
      // The same AdapterRendererFactory.create is used twice. This call pairs the third-party
      // adapter factory with the plain delegate; the call for rtbAdapterRendererProvider pairs the
      // RTB adapter factory with the RTB delegate.
      this.adapterRendererProvider = AdapterRendererFactory.create(this.requestTaskRunnerProvider, appComponent.uiExecutorProvider, appComponent.thirdPartyAdapterFactoryProvider, this.adapterDelegateProvider);
      Provider<Context> rtbDelegateContext = this.adContextProvider;
      Provider rtbDelegateRendererFactory = appComponent.rendererFactoryProvider;
      this.rtbAdapterDelegateProvider = new RtbAdapterDelegateFactory(rtbDelegateContext, rtbDelegateRendererFactory, this.adComponentProvider);
      this.rtbAdapterRendererProvider = AdapterRendererFactory.create(this.requestTaskRunnerProvider, appComponent.uiExecutorProvider, appComponent.rtbAdapterFactoryProvider, this.rtbAdapterDelegateProvider);
      Provider<NetworkClient> rendererNetworkClient = this.networkClientProvider;
      // Holds both adapter renderers plus the network client, and is registered under the name
      // ThirdPartyRenderer.
      this.thirdPartyRendererProvider = new ThirdPartyRendererFactory(this.adapterRendererProvider, this.rtbAdapterRendererProvider, rendererNetworkClient);
      Provider<Context> rtbRenderContext = this.adContextProvider;
      this.rtbRenderDelegateProvider = new RtbRenderDelegateFactory(rtbRenderContext, this.adComponentProvider);
      this.rtbRenderConfigProvider = RtbRenderConfigFactory.create(appComponent.rtbConfigProvider);
      Provider rtbUiExecutor = appComponent.uiExecutorProvider;
      // Built from the task runner, UI executor, RTB render delegate and RTB render config, and
      // registered under RtbRendererRewarded.
      this.rtbRendererRewardedProvider = new RtbRendererRewardedFactory(this.requestTaskRunnerProvider, rtbUiExecutor, this.rtbRenderDelegateProvider, this.rtbRenderConfigProvider);
      this.firstPartyConfigProvider = FirstPartyConfigFactory.create(appComponent.firstPartySettingsProvider);
      // The first-party loader takes its own executor plus the ad context, network client, ad
      // slot, SDK version, first-party service, client event log and first-party config.
      this.firstPartyAdLoaderProvider = DoubleCheck.provider(FirstPartyAdLoaderFactory.create(FirstPartyExecutorFactory.create(), this.adContextProvider, this.networkClientProvider, this.adSlotProvider, appComponent.sdkVersionProvider, appComponent.firstPartyServiceProvider, this.clientEventLogProvider, this.firstPartyConfigProvider));
      Provider<Context> firstPartyContext = this.adContextProvider;
      Provider firstPartyVersion = appComponent.sdkVersionProvider;
      Provider<NetworkClient> firstPartyNetworkClient = this.networkClientProvider;
      Provider firstPartyRendererFactory = appComponent.rendererFactoryProvider;
      // The first-party renderer is the only renderer here that receives a loader; it also gets
      // the component provider like the delegates.
      this.firstPartyRendererProvider = new FirstPartyRendererFactory(firstPartyContext, firstPartyVersion, firstPartyNetworkClient, firstPartyRendererFactory, this.adComponentProvider, this.firstPartyAdLoaderProvider);
      this.recursionConfigProvider = RecursionConfigFactory.create(adRequestModule);
      this.listenerModuleProvider = ListenerModuleFactory.create(listenerModule);
      Provider recursiveTimer = appComponent.timerProvider;
      // The recursive renderer receives the timer, the recursion config from the request module,
      // and the listener module provider.
      this.recursiveRendererProvider = new RecursiveRendererFactory(recursiveTimer, this.recursionConfigProvider, this.listenerModuleProvider);
      // renderers selected by name
      this.renderersProvider = MapFactory.builder(4).put("ThirdPartyRenderer", this.thirdPartyRendererProvider).put("RtbRendererRewarded", this.rtbRendererRewardedProvider).put("FirstPartyRenderer", this.firstPartyRendererProvider)
              .put("RecursiveRenderer", this.recursiveRendererProvider).build();
      // The builder size of 4 above matches its four put calls. The selector is built from this
      // map alone, so a renderer not added under a name there is not available to it.
      this.rendererSelectorProvider = DoubleCheck.provider(RendererSelectorFactory.create(this.renderersProvider));
      // The pipeline joins the task runner, tracker, load emitter, pinger and selector with two
      // executors.
      this.renderingPipelineProvider = RenderingPipelineFactory.create(this.requestTaskRunnerProvider, this.requestTrackerProvider, this.adLoadEventEmitterProvider, this.adRequestPingerProvider, this.rendererSelectorProvider, (Provider<Executor>) (Provider) BackgroundExecutorFactory.create(), appComponent.backgroundExecutorProvider);
      // Ties the response, app event dispatch and rendering into the one result exposed by
      // getRendererResults.
      this.pendingRewardedAdProvider = DoubleCheck.provider(new PendingRewardedAdFactory(this.requestTaskRunnerProvider, this.pendingAdResponseProvider, this.appEventDispatcherProvider, this.renderingPipelineProvider));
      this.moduleAdEventListenersProvider = ModuleAdEventListenersFactory.create(listenerModule);
      // builder(0, 1) with one collection: the ad event listeners are only those from the listener
      // module.
      this.adEventListenersProvider = SetFactory.builder(0, 1).addCollectionProvider(this.moduleAdEventListenersProvider).build();
      this.adEventEmitterProvider = DoubleCheck.provider(AdEventEmitterFactory.create(this.adEventListenersProvider));
      this.loggerAdOpenedDispatchersProvider = LoggerAdOpenedDispatchersFactory.create(eventLoggerModule, this.eventLoggerProvider, (Provider) BackgroundExecutorFactory.create());
      this.moduleAdOpenedDispatchersProvider = ModuleAdOpenedDispatchersFactory.create(listenerModule);
      this.requestAdStartedDispatcherProvider = RequestAdStartedDispatcherFactory.create(adRequestControllerModule, this.adRequestControllerProvider);
      this.loggerAdStartedDispatchersProvider = LoggerAdStartedDispatchersFactory.create(eventLoggerModule, this.eventLoggerProvider, (Provider) BackgroundExecutorFactory.create());
      this.moduleAdStartedDispatchersProvider = ModuleAdStartedDispatchersFactory.create(listenerModule);
      this.adStartedTrackerProvider = DoubleCheck.provider(AdStartedTrackerFactory.create());
      // The tracker is wrapped with DoubleCheck, while this dispatcher is created with new and
      // left unwrapped.
      this.trackerAdStartedDispatcherProvider = new TrackerAdStartedDispatcherFactory(this.adStartedTrackerProvider);
      this.requestImpressionDispatcherProvider = RequestImpressionDispatcherFactory.create(adRequestControllerModule, this.adRequestControllerProvider);
      this.listenerImpressionDispatcherProvider = DoubleCheck.provider(ListenerImpressionDispatcherFactory.create(this.adLoadListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      this.loggerImpressionDispatchersProvider = LoggerImpressionDispatchersFactory.create(eventLoggerModule, this.eventLoggerProvider, (Provider) BackgroundExecutorFactory.create());
      this.moduleImpressionDispatchersProvider = ModuleImpressionDispatchersFactory.create(listenerModule);
      this.requestLifecycleDispatcherProvider = RequestLifecycleDispatcherFactory.create(adRequestControllerModule, this.adRequestControllerProvider);
      this.listenerLifecycleDispatcherProvider = DoubleCheck.provider(ListenerLifecycleDispatcherFactory.create(this.adLoadListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      this.loggerLifecycleDispatchersProvider = LoggerLifecycleDispatchersFactory.create(eventLoggerModule, this.eventLoggerProvider, (Provider) BackgroundExecutorFactory.create());
      this.moduleLifecycleDispatchersProvider = ModuleLifecycleDispatchersFactory.create(listenerModule);
      this.moduleRewardDispatchersProvider = ModuleRewardDispatchersFactory.create(listenerModule);
      // Unlike the request-side close, started, impression and lifecycle dispatchers, this click
      // dispatcher is wrapped with DoubleCheck.
      this.requestClickDispatcherProvider = DoubleCheck.provider(RequestClickDispatcherFactory.create(adRequestControllerModule, this.adRequestControllerProvider));
      this.listenerClickDispatcherProvider = DoubleCheck.provider(ListenerClickDispatcherFactory.create(this.adLoadListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      this.reportingClickDispatcherProvider = DoubleCheck.provider(ReportingClickDispatcherFactory.create(this.reportingListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      this.loggerClickDispatchersProvider = LoggerClickDispatchersFactory.create(eventLoggerModule, this.eventLoggerProvider, (Provider) BackgroundExecutorFactory.create());
      this.moduleClickDispatchersProvider = ModuleClickDispatchersFactory.create(listenerModule);
      this.secondaryModuleClickDispatchersProvider = SecondaryModuleClickDispatchersFactory.create(listenerModule);
      // Reuses the mediation listener already adapted for load events above, now for clicks.
      this.mediationClickDispatcherProvider = DoubleCheck.provider(MediationClickDispatcherFactory.create(this.mediationListenerProvider, (Provider) BackgroundExecutorFactory.create()));
      this.loggerDispatchListenersProvider = LoggerDispatchListenersFactory.create(eventLoggerModule, this.eventLoggerProvider, (Provider) BackgroundExecutorFactory.create());
      this.moduleDispatchListenersProvider = ModuleDispatchListenersFactory.create(listenerModule);
      // builder(0, 2): two collections, logger and module dispatch listeners, and no single
      // entries.
      this.dispatchListenersProvider = SetFactory.builder(0, 2).addCollectionProvider(this.loggerDispatchListenersProvider).addCollectionProvider(this.moduleDispatchListenersProvider).build();
      this.adDispatcherProvider = DoubleCheck.provider(AdDispatcherFactory.create(this.dispatchListenersProvider));
      this.adValueDispatchersProvider = AdValueDispatchersFactory.create(listenerModule);
      this.videoCallbackDispatchersProvider = VideoCallbackDispatchersFactory.create(listenerModule);
      this.presentationDispatchersProvider = new PresentationDispatchersFactory(listenerModule);
      this.renderDispatchersProvider = RenderDispatchersFactory.create(listenerModule);
      this.overlayDispatchersProvider = OverlayDispatchersFactory.create(listenerModule);
   }

   /**
    * Forwards to the private constructor; the byte argument is not read.
    */
   AdsComponent(AppComponent appComponent, ListenerModule listenerModule, ClientSignalsModule clientSignalsModule, AdConfigurationModule adConfigurationModule, AdRequestModule adRequestModule, EventLoggerModule eventLoggerModule, AdRequestControllerModule adRequestControllerModule, CloseHandlerModule closeHandlerModule, byte accessMarker) {
      this(appComponent, listenerModule, clientSignalsModule, adConfigurationModule, adRequestModule, eventLoggerModule, adRequestControllerModule, closeHandlerModule);
   }

   /**
    * Returns the load event emitter built from the merged load dispatcher set, not a renderer.
    */
   @Override
   public final AdLoadEventEmitter getRendererImpl() {
      return this.adLoadEventEmitterProvider.get();
   }

   /**
    * Both modules are checked first; each call creates a new session component that receives this
    * instance, with (byte) 0 as its extra argument.
    */
   @Override
   public final AdSession createSession(SessionModule sessionModule, SessionListenerModule sessionListenerModule) {
      Preconditions.checkNotNull(sessionModule);
      Preconditions.checkNotNull(sessionListenerModule);
      return new SessionComponentImpl(this, sessionModule, sessionListenerModule, (byte) 0);
   }

   /**
    * Returns the pending rewarded-ad result, which resolves only after signals, metadata, response
    * and rendering have run in turn.
    */
   @Override
   public final PendingValue<RewardedAdResult> getRendererResults() {
      return this.pendingRewardedAdProvider.get();
   }

   /**
    * Returns the ad event emitter, whose listeners come only from the listener module.
    */
   @Override
   public final AdEventEmitter getAd() {
      return this.adEventEmitterProvider.get();
   }
}
