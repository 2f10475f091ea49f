/*
 * Supplies the RequestEventSet for the signals update stage, holding will-update, did-update and
 * failed-to-update codes. getInstance shares one eager instance, and each get builds a new set.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.ClientEventProto.AdEvent.AdEventCode;

public final class SignalsUpdateEventsProvider implements Factory {
	private static final SignalsUpdateEventsProvider instance = new SignalsUpdateEventsProvider();

	public static SignalsUpdateEventsProvider getInstance() {
		return instance;
	}

	@Override
	public final Object get() {
		return (RequestEventSet) Preconditions.checkNotNull(new RequestEventSet(AdEventCode.REQUEST_WILL_UPDATE_SIGNALS, AdEventCode.REQUEST_DID_UPDATE_SIGNALS, AdEventCode.REQUEST_FAILED_TO_UPDATE_SIGNALS), "Cannot return null from a non-@Nullable @Provides method");
	}
}
