/*
 * Immutable trio of event codes for one request stage: the code logged before the stage, the one
 * logged on success and the one logged on failure.
 */
package unnamed;

import unnamed.ClientEventProto.AdEvent.AdEventCode;

public final class RequestEventSet {
	public final AdEventCode willEvent;
	public final AdEventCode failedEvent;
	public final AdEventCode didEvent;

	// Arguments come in will, did, failed order
	public RequestEventSet(AdEventCode adEventCode, AdEventCode adEventCode2, AdEventCode adEventCode3) {
		this.willEvent = adEventCode;
		// Assignment follows argument position, not field order: the third argument becomes
		// failedEvent and the second becomes didEvent.
		this.failedEvent = adEventCode3;
		this.didEvent = adEventCode2;
	}
}
