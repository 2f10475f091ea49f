/*
 * Provides a set of request listeners gated by the listenerEnabled experiment flag. When the flag
 * is on, the set holds one CallbackDispatcher wrapping the provided RequestEventListener and
 * executor; when it is off, the set is empty.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerSetFactory implements Factory {
	private final Provider<Executor> executorProvider;
	private final Provider<RequestEventListener> listenerProvider;

	private ListenerSetFactory(Provider<Executor> provider, Provider<RequestEventListener> provider2) {
		this.executorProvider = provider;
		this.listenerProvider = provider2;
	}

	public static ListenerSetFactory create(Provider<Executor> provider, Provider<RequestEventListener> provider2) {
		return new ListenerSetFactory(provider, provider2);
	}

	@Override
	public final Object get() {
		// Both providers are called before the flag is read, so their values are created even when
		// the flag is off and the set comes back empty.
		Executor executor = this.executorProvider.get();
		RequestEventListener requestEventListener = this.listenerProvider.get();
		Flag flag = FlagKeys.listenerEnabled;
		// The flag value is cast to Boolean and unboxed, so a null value throws
		// NullPointerException here.
		return (Set) Preconditions.checkNotNull(((Boolean) ExperimentFlags.getInstance().get(flag)).booleanValue() ? Collections.singleton(new CallbackDispatcher<>(requestEventListener, executor)) : Collections.emptySet(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
