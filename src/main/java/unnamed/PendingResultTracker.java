/*
 * Tracks outstanding Play services results and API requests so they can be cancelled together.
 * Both maps have weak keys, so an entry drops out once nothing else holds its result. Each Boolean
 * says whether the plain cancel may stop that entry. cancelAll stops only the entries marked true,
 * while forceCancelAll stops every entry and uses a separate status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class PendingResultTracker {

    /**
     * Package-visible so that code in the same package can register results here; a value of true
     * lets cancelAll cancel the result.
     */
    final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
    private final Map<ObservableBoolean<?>, Boolean> pendingApiResults = Collections.synchronizedMap(new WeakHashMap<>());

    /**
     * fromServer makes every entry a target; otherwise only entries whose value is true are
     * cancelled.
     */
    private final void cancelPending(final boolean fromServer, final Status status) {
        // Copy under the lock so iteration does not race with concurrent changes.
        final Map<BasePendingResult<?>, Boolean> pendingResultsCopy;
        synchronized (pendingResults) {
            pendingResultsCopy = new HashMap<>(pendingResults);
        }
        final Map<ObservableBoolean<?>, Boolean> apiResultCopy;
        synchronized (pendingApiResults) {
            apiResultCopy = new HashMap<>(pendingApiResults);
        }

        for (Map.Entry<BasePendingResult<?>, Boolean> entry : pendingResultsCopy.entrySet()) {
            if (fromServer || entry.getValue()) {
                BasePendingResult<?> pendingResult = entry.getKey();
                // Fails the result with the status only if it has not already completed.
                pendingResult.forceFailureUnlessReady(status);
            }
        }

        for (Map.Entry<ObservableBoolean<?>, Boolean> pendingApiResultEntry : apiResultCopy.entrySet()) {
            if (fromServer || pendingApiResultEntry.getValue()) {
                ObservableBoolean<?> pendingResult = pendingApiResultEntry.getKey();
                // Hands the status to the API request wrapped in a StatusException.
                pendingResult.cancel(new StatusException(status));
            }
        }
    }

    /**
     * True while either map still holds an entry not yet dropped by garbage collection.
     */
    final boolean hasPending() {
        return !pendingResults.isEmpty() || !pendingApiResults.isEmpty();
    }

    public final void cancelAll() {
        cancelPending(false, CancelStatuses.CANCELED);
    }

    public final void forceCancelAll() {
        cancelPending(true, ForceCancelStatuses.FORCE_CANCELED);
    }
}
