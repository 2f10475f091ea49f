/*
 * Supplies a CallbackDispatcher that pairs the provided AdLoadListener with the provided Executor.
 * This factory comes only from create, because its constructor is private, and each get builds a
 * new dispatcher.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class RewardedCallbackDispatcherFactory implements Factory {
	private final Provider<AdLoadListener> adLoadListenerProvider;
	private final Provider<Executor> executorProvider;

	private RewardedCallbackDispatcherFactory(Provider<AdLoadListener> provider, Provider<Executor> provider2) {
		this.adLoadListenerProvider = provider;
		this.executorProvider = provider2;
	}

	public static RewardedCallbackDispatcherFactory create(Provider<AdLoadListener> provider, Provider<Executor> provider2) {
		return new RewardedCallbackDispatcherFactory(provider, provider2);
	}

	@Override
	public final Object get() {
		// Both providers are queried on every call, so a provider that builds a fresh
		// AdLoadListener logs AD_REQUEST each time. checkNotNull passes on a newly constructed
		// object.
		return (CallbackDispatcher) Preconditions.checkNotNull(new CallbackDispatcher(this.adLoadListenerProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
