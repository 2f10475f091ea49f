/*
 * Query-model holder for run timestamps and for pending, retry and failed counts.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class ProgressCounters extends BaseQueryModel {
    long lastStartTime;
    long lastEndTime;
    long lastUpdateTime;
    int pendingCount;
    int retryCount;
    int failedCount;
}
