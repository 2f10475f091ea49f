/*
 * Forwards each event to FirebaseAnalytics.logEvent with its name and Bundle unchanged.
 */
package unnamed;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseEventLogger implements EventLogger {

	private FirebaseAnalytics analytics;

	public FirebaseEventLogger(final FirebaseAnalytics analytics) {
		this.analytics = analytics;
	}

	@Override
	public void logEvent(final String name, final Bundle extras) {
		this.analytics.logEvent(name, extras);
	}

	/**
	 * Search, purchase and share reach Firebase as ordinary events; only their names and Bundle
	 * keys tell them apart.
	 */
	@Override
	public void logSearch(final String name, final Bundle extras) {
		this.analytics.logEvent(name, extras);
	}

	@Override
	public void logPurchase(final String name, final Bundle extras) {
		this.analytics.logEvent(name, extras);
	}

	@Override
	public void logShare(final String name, final Bundle extras) {
		this.analytics.logEvent(name, extras);
	}
}
