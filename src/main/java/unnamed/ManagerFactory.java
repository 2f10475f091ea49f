/*
 * Builds a Manager from eight providers. Each get asks every provider for a value, in the order
 * the Manager constructor takes them, and passes the values straight through. The result is
 * returned without a null check. Instances come only from create, because the constructor is
 * private.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

import android.content.Context;

public final class ManagerFactory implements Factory {
	/**
	 * Fields follow the Manager constructor's argument order. Adding or reordering a dependency
	 * means changing the constructor, create and get together, so that the positions still line
	 * up.
	 */
	private final Provider<WebViewFactory> webViewFactoryProvider;
	private final Provider<Context> contextProvider;
	private final Provider<NetworkClient> networkClientProvider;
	private final Provider<Scheduler> schedulerProvider;
	private final Provider<AdRequestConfig> adRequestConfigProvider;
	private final Provider<AdConfigHolder> adConfigHolderProvider;
	private final Provider<ClientEventLog> eventLogProvider;
	private final Provider<AdRequestMonitor> adRequestMonitorProvider;

	private ManagerFactory(Provider<WebViewFactory> provider, Provider<Context> provider2,
			Provider<NetworkClient> provider3, Provider<Scheduler> provider4, Provider<AdRequestConfig> provider5,
			Provider<AdConfigHolder> provider6, Provider<ClientEventLog> provider7,
			Provider<AdRequestMonitor> provider8) {
		this.webViewFactoryProvider = provider;
		this.contextProvider = provider2;
		this.networkClientProvider = provider3;
		this.schedulerProvider = provider4;
		this.adRequestConfigProvider = provider5;
		this.adConfigHolderProvider = provider6;
		this.eventLogProvider = provider7;
		this.adRequestMonitorProvider = provider8;
	}

	public static ManagerFactory create(Provider<WebViewFactory> provider, Provider<Context> provider2,
			Provider<NetworkClient> provider3, Provider<Scheduler> provider4, Provider<AdRequestConfig> provider5,
			Provider<AdConfigHolder> provider6, Provider<ClientEventLog> provider7,
			Provider<AdRequestMonitor> provider8) {
		return new ManagerFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
	}

	@Override
	public final Object get() {
		// This factory always builds a new Manager. Whether its dependencies are shared or fresh
		// objects depends on how each provider behaves.
		return new Manager(this.webViewFactoryProvider.get(), this.contextProvider.get(),
				this.networkClientProvider.get(), this.schedulerProvider.get(),
				this.adRequestConfigProvider.get(), this.adConfigHolderProvider.get(),
				this.eventLogProvider.get(), this.adRequestMonitorProvider.get());
	}
}
