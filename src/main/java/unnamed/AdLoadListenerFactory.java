/*
 * Builds a new AdLoadListener from the provided ClientEventLog on every get. Because the listener
 * logs AD_REQUEST in its constructor, each get call records one request event.
 */
package unnamed;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AdLoadListenerFactory implements Factory {
	private final Provider<ClientEventLog> eventLogProvider;

	private AdLoadListenerFactory(Provider<ClientEventLog> provider) {
		this.eventLogProvider = provider;
	}

	public static AdLoadListenerFactory create(Provider<ClientEventLog> provider) {
		return new AdLoadListenerFactory(provider);
	}

	@Override
	public final Object get() {
		return new AdLoadListener(this.eventLogProvider.get());
	}
}
