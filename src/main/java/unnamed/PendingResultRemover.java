/*
 * Callback that, once its pending result completes, removes that result from the owner's
 * pendingResults collection.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BasePendingResult;

final class PendingResultRemover implements PendingCallbacks.Callback {
    private final BasePendingResult pendingResult;
    private final PendingResultTracker owner;

    PendingResultRemover(PendingResultTracker owner, BasePendingResult pendingResult) {
        this.owner = owner;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onCompleted() {
        this.owner.pendingResults.remove(this.pendingResult);
    }
}
