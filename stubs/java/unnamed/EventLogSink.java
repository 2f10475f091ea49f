// Stands in for the Mobile Ads SDK's event log sink: a plain stand-in that sends nothing.
package unnamed;

import android.content.Context;

public final class EventLogSink {
    public EventLogSink(Context context) {}
}
