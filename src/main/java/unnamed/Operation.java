/*
 * Handle for a pending operation, exposing its result as a future.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class Operation {
    public abstract ListenableFuture getFuture();
}
