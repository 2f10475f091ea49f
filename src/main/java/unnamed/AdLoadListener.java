/*
 * Records an ad's lifecycle into a ClientEventLog. A request event is logged as soon as the
 * listener is built, and load, failure, response, impression and click events follow as the
 * callbacks arrive. Failure codes become specific event codes, and clicks are split into a first
 * click and later ones by a flag held under the instance lock.
 */
package unnamed;

import javax.annotation.concurrent.GuardedBy;

import unnamed.ClientEventProto.AdEvent.AdEventCode;

public final class AdLoadListener implements AdLoadCallback, AdImpressionCallback, AdClickCallback, AdCloseCallback, AdLifecycleListener {
	@GuardedBy("this")
	private boolean loaded = false;
	/**
	 * Set by the first onAdClicked and never cleared, so one listener logs AD_FIRST_CLICK at most
	 * once.
	 */
	@GuardedBy("this")
	private boolean firstClickRecorded = false;
	private final ClientEventLog eventLog;

	public AdLoadListener(ClientEventLog clientEventLog) {
		this.eventLog = clientEventLog;
		// Because it is logged here, every instance accounts for exactly one AD_REQUEST event.
		this.eventLog.log(AdEventCode.AD_REQUEST);
	}

	@Override
	public final void onAdLoaded() {
		this.eventLog.log(AdEventCode.AD_LOADED);
	}

	@Override
	public final void onAdFailedToLoad(int i) {
		ClientEventLog clientEventLog;
		AdEventCode adEventCode;
		// Codes 1 to 7 each get their own event; for example, 3 gives AD_FAILED_TO_LOAD_NO_FILL.
		// Any other value, such as 0 or 8, falls back to AD_FAILED_TO_LOAD.
		switch (i) {
			case 1:
				clientEventLog = this.eventLog;
				adEventCode = AdEventCode.AD_FAILED_TO_LOAD_INVALID_REQUEST;
				break;
			case 2:
				clientEventLog = this.eventLog;
				adEventCode = AdEventCode.AD_FAILED_TO_LOAD_NETWORK_ERROR;
				break;
			case 3:
				clientEventLog = this.eventLog;
				adEventCode = AdEventCode.AD_FAILED_TO_LOAD_NO_FILL;
				break;
			case 4:
				clientEventLog = this.eventLog;
				adEventCode = AdEventCode.AD_FAILED_TO_LOAD_TIMEOUT;
				break;
			case 5:
				clientEventLog = this.eventLog;
				adEventCode = AdEventCode.AD_FAILED_TO_LOAD_CANCELLED;
				break;
			case 6:
				clientEventLog = this.eventLog;
				adEventCode = AdEventCode.AD_FAILED_TO_LOAD_NO_ERROR;
				break;
			case 7:
				clientEventLog = this.eventLog;
				adEventCode = AdEventCode.AD_FAILED_TO_LOAD_NOT_FOUND;
				break;
			default:
				clientEventLog = this.eventLog;
				adEventCode = AdEventCode.AD_FAILED_TO_LOAD;
				break;
		}
		clientEventLog.log(adEventCode);
	}

	@Override
	public final void onAdMetadata(AdMetadata adMetadata) {
	}

	@Override
	public final void onAdResponse(AdResponse adResponse) {
		this.eventLog.log(new ResponseMetadataMutator(adResponse));
	}

	@Override
	public final synchronized void onAdImpression() {
		this.eventLog.log(AdEventCode.AD_IMPRESSION);
	}

	@Override
	public final synchronized void onAdClicked() {
		// The check and the update both run under the instance lock, so two concurrent clicks
		// cannot both log AD_FIRST_CLICK.
		if (this.firstClickRecorded) {
			this.eventLog.log(AdEventCode.AD_SUBSEQUENT_CLICK);
			return;
		}
		this.eventLog.log(AdEventCode.AD_FIRST_CLICK);
		this.firstClickRecorded = true;
	}
}
