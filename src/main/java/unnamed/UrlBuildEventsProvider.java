/*
 * Supplies the RequestEventSet for the URL build stage, holding will-build, did-build and
 * failed-to-build codes. The shared instance comes from getInstance, and each get returns a new
 * set.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import unnamed.ClientEventProto.AdEvent.AdEventCode;

public final class UrlBuildEventsProvider implements Factory {
	private static final UrlBuildEventsProvider instance = new UrlBuildEventsProvider();

	public static UrlBuildEventsProvider getInstance() {
		return instance;
	}

	@Override
	public final Object get() {
		return (RequestEventSet) Preconditions.checkNotNull(new RequestEventSet(AdEventCode.REQUEST_WILL_BUILD_URL, AdEventCode.REQUEST_DID_BUILD_URL, AdEventCode.REQUEST_FAILED_TO_BUILD_URL), "Cannot return null from a non-@Nullable @Provides method");
	}
}
