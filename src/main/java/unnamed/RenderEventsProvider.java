/*
 * Supplies the RequestEventSet for the render stage, holding will-render, did-render and
 * failed-to-render codes. The shared instance comes from getInstance, and each get returns a new
 * set.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.ClientEventProto.AdEvent.AdEventCode;

public final class RenderEventsProvider implements Factory {
	private static final RenderEventsProvider instance = new RenderEventsProvider();

	public static RenderEventsProvider getInstance() {
		return instance;
	}

	@Override
	public final Object get() {
		return (RequestEventSet) Preconditions.checkNotNull(new RequestEventSet(AdEventCode.REQUEST_WILL_RENDER, AdEventCode.REQUEST_DID_RENDER, AdEventCode.REQUEST_FAILED_TO_RENDER), "Cannot return null from a non-@Nullable @Provides method");
	}
}
