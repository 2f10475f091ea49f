/*
 * Entry point for scheduling background work: getInstance hands out the WorkManagerImpl singleton
 * as this type, and subclasses implement enqueueing, unique chains, cancellation and tag lookups.
 */
package unnamed;

import java.util.List;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.lifecycle.LiveData;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;

/**
 * A class for enqueueing and managing Tasks.
 */
public abstract class TaskScheduler {
    /**
     * Protected so only subclasses such as WorkManagerImpl can create instances.
     */
    protected TaskScheduler() {
    }

    /**
     * Gets an instance of TaskScheduler.
     *
     * @return An instance of {@link TaskScheduler}
     */
    public static TaskScheduler getInstance() {
        final WorkManagerImpl instance = WorkManagerImpl.getInstance();
        // A null instance means work was never initialized, so the call fails fast with
        // IllegalStateException instead of returning null.
        if (instance == null) {
            throw new IllegalStateException("WorkManager is not initialized properly.  The most "
                    + "likely cause is that you disabled WorkManagerInitializer in your manifest "
                    + "but forgot to call WorkManager#initialize in your Application#onCreate or a "
                    + "ContentProvider.");
        } else {
            return instance;
        }
    }

    /**
     * Single-request form of a unique chain, answering with a future rather than an Operation.
     */
    public abstract ListenableFuture beginWith(
            String workName,
            int existingWorkPolicy,
            OneTimeWorkRequest work);

    public abstract ListenableFuture enqueue(List<? extends WorkRequest> requests);

    /**
     * List form of the same call, returning an Operation whose future tracks the enqueue.
     */
    public abstract Operation beginWith(
            String workName,
            int existingWorkPolicy,
            List<SequencedWorkRequest> work);

    public abstract ListenableFuture cancelUniqueWork(String name);

    public abstract ListenableFuture cancelAllWorkByTag(String tag);

    /**
     * Observable list of work statuses that carry the given tag.
     */
    public abstract LiveData<List<WorkInfo>> getWorkInfosByTag(String tag);
}
