/*
 * Supplies a CallbackDispatcher that pairs the provided AdLoadListener with the provided Executor.
 * A new dispatcher is built on each get, and the only way to obtain this factory is create,
 * because its constructor is private.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class AppOpenCallbackDispatcherFactory implements Factory {
	private final Provider<AdLoadListener> adLoadListenerProvider;
	private final Provider<Executor> executorProvider;

	private AppOpenCallbackDispatcherFactory(Provider<AdLoadListener> provider, Provider<Executor> provider2) {
		this.adLoadListenerProvider = provider;
		this.executorProvider = provider2;
	}

	public static AppOpenCallbackDispatcherFactory create(Provider<AdLoadListener> provider, Provider<Executor> provider2) {
		return new AppOpenCallbackDispatcherFactory(provider, provider2);
	}

	@Override
	public final Object get() {
		// Both providers are resolved on every call. If the listener provider builds a fresh
		// AdLoadListener, that construction logs AD_REQUEST. checkNotNull passes, because a
		// constructor never yields null.
		return (CallbackDispatcher) Preconditions.checkNotNull(new CallbackDispatcher(this.adLoadListenerProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
