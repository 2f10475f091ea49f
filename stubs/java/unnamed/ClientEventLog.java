// Stands in for the Mobile Ads SDK's client event log (ad lifecycle events and request details): a plain stand-in that records nothing.
package unnamed;

import unnamed.ClientEventProto.AdEvent.AdEventCode;

public final class ClientEventLog {
    public ClientEventLog(EventLogSink sink) {}

    public void log(AdEventCode code) {}

    public void log(RequestMutator mutator) {}
}
