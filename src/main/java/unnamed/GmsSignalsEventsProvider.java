/*
 * Supplies the RequestEventSet for the GMS signals update stage, with its will, did and failed
 * event codes passed in that order. getInstance shares a single eager instance, while each get
 * builds a new set.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.ClientEventProto.AdEvent.AdEventCode;

public final class GmsSignalsEventsProvider implements Factory {
	private static final GmsSignalsEventsProvider instance = new GmsSignalsEventsProvider();

	public static GmsSignalsEventsProvider getInstance() {
		return instance;
	}

	@Override
	public final Object get() {
		return (RequestEventSet) Preconditions.checkNotNull(new RequestEventSet(AdEventCode.REQUEST_WILL_UPDATE_GMS_SIGNALS, AdEventCode.REQUEST_DID_UPDATE_GMS_SIGNALS, AdEventCode.REQUEST_FAILED_TO_UPDATE_GMS_SIGNALS), "Cannot return null from a non-@Nullable @Provides method");
	}
}
