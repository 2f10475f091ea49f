/*
 * Supplies a CallbackDispatcher that wraps the provided AdLoadListener and runs on the provided
 * Executor, and builds a new one on each get.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class CallbackDispatcherFactory implements Factory {
	private final Provider<AdLoadListener> adLoadListenerProvider;
	private final Provider<Executor> executorProvider;

	private CallbackDispatcherFactory(Provider<AdLoadListener> provider, Provider<Executor> provider2) {
		this.adLoadListenerProvider = provider;
		this.executorProvider = provider2;
	}

	public static CallbackDispatcherFactory create(Provider<AdLoadListener> provider, Provider<Executor> provider2) {
		return new CallbackDispatcherFactory(provider, provider2);
	}

	@Override
	public final Object get() {
		// Both providers are asked again on every call. If the listener provider creates a new
		// AdLoadListener, that logs AD_REQUEST, and checkNotNull cannot fail on a freshly
		// constructed object.
		return (CallbackDispatcher) Preconditions.checkNotNull(new CallbackDispatcher(this.adLoadListenerProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
