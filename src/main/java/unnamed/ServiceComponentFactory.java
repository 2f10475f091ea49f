/*
 * Builds a ServiceComponent from thirteen providers. Each get asks every provider for a value, in
 * the order the ServiceComponent constructor takes them, and passes them straight through,
 * returning the result without a null check. Instances are obtained only through create, because
 * the constructor is private.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class ServiceComponentFactory implements Factory {
	/**
	 * Fields are listed in constructor-argument order. Adding, removing or reordering a dependency
	 * means editing the constructor, create and get together, so that all thirteen positions still
	 * line up with ServiceComponent's constructor.
	 */
	private final Provider<AdConfig> adConfigProvider;
	private final Provider<AdSettings> adSettingsProvider;
	private final Provider<AdStorage> adStorageProvider;
	private final Provider<AdLoader> adLoaderProvider;
	private final Provider<AdDispatcher> adDispatcherProvider;
	private final Provider<Executor> executorProvider;
	private final Provider<AdEventSource> adEventSourceProvider;
	private final Provider<AppConfig> appConfigProvider;
	private final Provider<Logger2> loggerProvider;
	private final Provider<SignalSource> signalSourceProvider;
	private final Provider<UtilityHelper> utilityProvider;
	private final Provider<Scheduler> schedulerProvider;
	private final Provider<ViewHolder> viewProvider;

	private ServiceComponentFactory(Provider<AdConfig> provider, Provider<AdSettings> provider2,
			Provider<AdStorage> provider3, Provider<AdLoader> provider4, Provider<AdDispatcher> provider5,
			Provider<Executor> provider6, Provider<AdEventSource> provider7, Provider<AppConfig> provider8,
			Provider<Logger2> provider9, Provider<SignalSource> provider10, Provider<UtilityHelper> provider11,
			Provider<Scheduler> provider12, Provider<ViewHolder> provider13) {
		this.adConfigProvider = provider;
		this.adSettingsProvider = provider2;
		this.adStorageProvider = provider3;
		this.adLoaderProvider = provider4;
		this.adDispatcherProvider = provider5;
		this.executorProvider = provider6;
		this.adEventSourceProvider = provider7;
		this.appConfigProvider = provider8;
		this.loggerProvider = provider9;
		this.signalSourceProvider = provider10;
		this.utilityProvider = provider11;
		this.schedulerProvider = provider12;
		this.viewProvider = provider13;
	}

	public static ServiceComponentFactory create(Provider<AdConfig> provider, Provider<AdSettings> provider2,
			Provider<AdStorage> provider3, Provider<AdLoader> provider4, Provider<AdDispatcher> provider5,
			Provider<Executor> provider6, Provider<AdEventSource> provider7, Provider<AppConfig> provider8,
			Provider<Logger2> provider9, Provider<SignalSource> provider10, Provider<UtilityHelper> provider11,
			Provider<Scheduler> provider12, Provider<ViewHolder> provider13) {
		return new ServiceComponentFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13);
	}

	@Override
	public final Object get() {
		// This factory always builds a new ServiceComponent. Whether the thirteen dependencies are
		// shared or fresh objects is decided by each provider, not here.
		return new ServiceComponent(this.adConfigProvider.get(), this.adSettingsProvider.get(),
				this.adStorageProvider.get(), this.adLoaderProvider.get(),
				this.adDispatcherProvider.get(), this.executorProvider.get(),
				this.adEventSourceProvider.get(), this.appConfigProvider.get(),
				this.loggerProvider.get(), this.signalSourceProvider.get(),
				this.utilityProvider.get(), this.schedulerProvider.get(),
				this.viewProvider.get());
	}
}
