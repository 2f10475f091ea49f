/*
 * Supplies a CallbackDispatcher around the provided AdLoadListener and Executor. create is the
 * only entry point, because the constructor is private, and each get returns a newly built
 * dispatcher.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class InterstitialCallbackDispatcherFactory implements Factory {
	private final Provider<AdLoadListener> adLoadListenerProvider;
	private final Provider<Executor> executorProvider;

	private InterstitialCallbackDispatcherFactory(Provider<AdLoadListener> provider, Provider<Executor> provider2) {
		this.adLoadListenerProvider = provider;
		this.executorProvider = provider2;
	}

	public static InterstitialCallbackDispatcherFactory create(Provider<AdLoadListener> provider, Provider<Executor> provider2) {
		return new InterstitialCallbackDispatcherFactory(provider, provider2);
	}

	@Override
	public final Object get() {
		// The listener and executor providers are resolved on every call. A freshly built
		// AdLoadListener logs AD_REQUEST when constructed, and checkNotNull always passes because
		// constructors do not return null.
		return (CallbackDispatcher) Preconditions.checkNotNull(new CallbackDispatcher(this.adLoadListenerProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
