/*
 * When listenerEnabled is on, builds its own event pipeline: a ClientEventLog on an EventLogSink
 * for the context, stamped with a request id and wrapped, together with the event map, in a
 * RequestEventListener inside a CallbackDispatcher. When the flag is off, it returns an empty set.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ListenerSetFactory2 implements Factory {
	private final Provider<String> adUnitIdProvider;
	private final Provider<Context> contextProvider;
	private final Provider<Executor> executorProvider;
	private final Provider<Map<EventKey, RequestEventSet>> responseEventMapProvider;

	public ListenerSetFactory2(Provider<String> provider, Provider<Context> provider2, Provider<Executor> provider3,
			Provider<Map<EventKey, RequestEventSet>> provider4) {
		this.adUnitIdProvider = provider;
		this.contextProvider = provider2;
		this.executorProvider = provider3;
		this.responseEventMapProvider = provider4;
	}

	@Override
	public final Object get() {
		// All four providers are resolved up front, whatever the flag says.
		String str = this.adUnitIdProvider.get();
		Context context = this.contextProvider.get();
		Executor executor = this.executorProvider.get();
		Map<EventKey, RequestEventSet> map = this.responseEventMapProvider.get();
		Flag<Boolean> flag = FlagKeys.listenerEnabled;
		Set singleton;
		if (ExperimentFlags.getInstance().get(flag).booleanValue()) {
			ClientEventLog clientEventLog = new ClientEventLog(new EventLogSink(context));
			// The first provider's string goes into a RequestIdMutator, which sets it as the
			// builder's requestId.
			clientEventLog.log(new RequestIdMutator(str));
			// Each get builds a separate log and listener, so dispatchers from different calls
			// share no event state.
			singleton = Collections.singleton(new CallbackDispatcher<>(new RequestEventListener(clientEventLog, map), executor));
		} else {
			singleton = Collections.emptySet();
		}
		return (Set) Preconditions.checkNotNull(singleton, "Cannot return null from a non-@Nullable @Provides method");
	}
}
