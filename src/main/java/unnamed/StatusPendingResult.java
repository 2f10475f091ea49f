/*
 * A pending result built by passing null to its base constructor; its failed result is the Status
 * it was given.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class StatusPendingResult extends BasePendingResult {
    public StatusPendingResult() {
        super(null);
    }

    @Override
    public final gl createFailedResult(Status status) {
        return status;
    }
}
