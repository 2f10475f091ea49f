/*
 * Supplies the RequestEventSet for the response-processing stage, with will, did and failed codes.
 * One eager instance is shared through getInstance, and each get builds a new set.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.ClientEventProto.AdEvent.AdEventCode;

public final class ResponseEventsProvider implements Factory {
	private static final ResponseEventsProvider instance = new ResponseEventsProvider();

	public static ResponseEventsProvider getInstance() {
		return instance;
	}

	@Override
	public final Object get() {
		return (RequestEventSet) Preconditions.checkNotNull(new RequestEventSet(AdEventCode.REQUEST_WILL_PROCESS_RESPONSE, AdEventCode.REQUEST_DID_PROCESS_RESPONSE, AdEventCode.REQUEST_FAILED_TO_PROCESS_RESPONSE), "Cannot return null from a non-@Nullable @Provides method");
	}
}
