/*
 * Supplies the RequestEventSet for the network request stage, carrying the will-make, did-receive
 * and failed-to-make codes. getInstance returns one shared instance, and each get builds a new
 * set.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.ClientEventProto.AdEvent.AdEventCode;

public final class NetworkRequestEventsProvider implements Factory {
	private static final NetworkRequestEventsProvider instance = new NetworkRequestEventsProvider();

	public static NetworkRequestEventsProvider getInstance() {
		return instance;
	}

	@Override
	public final Object get() {
		return (RequestEventSet) Preconditions.checkNotNull(new RequestEventSet(AdEventCode.REQUEST_WILL_MAKE_NETWORK_REQUEST, AdEventCode.REQUEST_DID_RECEIVE_NETWORK_RESPONSE, AdEventCode.REQUEST_FAILED_TO_MAKE_NETWORK_REQUEST), "Cannot return null from a non-@Nullable @Provides method");
	}
}
