package unnamed;

/**
 * The fields are package-private, so only code in this package reads or writes them.
 */
public class ProgressCounters extends gqy {
    long lastStartTime;
    long lastEndTime;
    long lastUpdateTime;
    int pendingCount;
    int retryCount;
    int failedCount;
}
