/*
 * Supplies a CallbackDispatcher that pairs the provided AdLoadListener with the provided Executor.
 * It is obtainable only through create, and each get returns a new dispatcher.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.concurrent.Executor;

public final class NativeCallbackDispatcherFactory implements Factory {
	private final Provider<AdLoadListener> adLoadListenerProvider;
	private final Provider<Executor> executorProvider;

	private NativeCallbackDispatcherFactory(Provider<AdLoadListener> provider, Provider<Executor> provider2) {
		this.adLoadListenerProvider = provider;
		this.executorProvider = provider2;
	}

	public static NativeCallbackDispatcherFactory create(Provider<AdLoadListener> provider, Provider<Executor> provider2) {
		return new NativeCallbackDispatcherFactory(provider, provider2);
	}

	@Override
	public final Object get() {
		// Both providers are resolved on every call. If a new AdLoadListener is built, its
		// constructor logs AD_REQUEST, and checkNotNull passes because a constructor result is
		// never null.
		return (CallbackDispatcher) Preconditions.checkNotNull(new CallbackDispatcher(this.adLoadListenerProvider.get(), this.executorProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
	}
}
