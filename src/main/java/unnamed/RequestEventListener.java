/*
 * Turns request-stage callbacks into log events. Each EventKey is looked up in the injected map,
 * and its RequestEventSet supplies the will, did or failed code to log. Keys that are missing from
 * the map log nothing.
 */
package unnamed;

import java.util.Map;

public final class RequestEventListener implements RequestListener {
	private Map<EventKey, RequestEventSet> eventMap;
	private ClientEventLog eventLog;

	RequestEventListener(ClientEventLog clientEventLog, Map<EventKey, RequestEventSet> map) {
		this.eventMap = map;
		this.eventLog = clientEventLog;
	}

	@Override
	public final void onRequest(String str) {
	}

	@Override
	public final void onWill(EventKey eventKey, String str) {
		// containsKey guards the lookup, so an unmapped key never reaches the willEvent field
		// access.
		if (this.eventMap.containsKey(eventKey)) {
			this.eventLog.log(this.eventMap.get(eventKey).willEvent);
		}
	}

	@Override
	public final void onDid(EventKey eventKey, String str) {
		if (this.eventMap.containsKey(eventKey)) {
			this.eventLog.log(this.eventMap.get(eventKey).didEvent);
		}
	}

	@Override
	public final void onFailed(EventKey eventKey, String str, Throwable th) {
		if (this.eventMap.containsKey(eventKey)) {
			this.eventLog.log(this.eventMap.get(eventKey).failedEvent);
		}
	}
}
