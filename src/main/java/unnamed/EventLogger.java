/*
 * Receives one analytics event per call; AnalyticsEvent.Builder.log picks the method from the
 * event name.
 */
package unnamed;

import android.os.Bundle;

public interface EventLogger {
	void logEvent(String name, Bundle extras);

	void logSearch(String name, Bundle extras);

	void logPurchase(String name, Bundle extras);

	void logShare(String name, Bundle extras);
}
