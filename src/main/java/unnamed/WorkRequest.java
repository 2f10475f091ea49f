/*
 * Base for background work requests, each carrying an id, a work spec and a set of tags. Its
 * generic builder configures the spec and tags, and build() hands the work to subclasses through
 * buildInternal() before preparing the builder for reuse.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import androidx.work.BackoffPolicy;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;
import androidx.work.Constraints;

public abstract class WorkRequest {

    public UUID id;
    public WorkSpec workSpec;
    public Set<String> tags;

    protected WorkRequest(UUID id, WorkSpec workSpec, Set<String> tags) {
        this.id = id;
        this.workSpec = workSpec;
        this.tags = tags;
    }

    /**
     * B is the concrete builder type that self() returns so calls can be chained; W is the request
     * type that build() produces.
     */
    public abstract static class Builder<B extends Builder, W extends WorkRequest> {
        boolean backoffSet = false;
        UUID id = UUID.randomUUID();
        public WorkSpec workSpec;
        Set<String> tags = new HashSet<>();

        abstract W buildInternal();
        public abstract B self();

        Builder(Class<? extends androidx.work.ListenableWorker> workerClass) {
            // The spec takes its id from the builder's random UUID, and the worker class name
            // always becomes the first tag.
            workSpec = new WorkSpec(id.toString(), workerClass.getName());
            addTag(workerClass.getName());
        }

        public final B addTag(String tag) {
            // Tags live in a HashSet, so a repeated tag is stored only once.
            tags.add(tag);
            return self();
        }

        public final B setBackoffCriteria(BackoffPolicy backoffPolicy, TimeUnit timeUnit) {
            backoffSet = true;

            WorkSpec spec = workSpec;
            spec.backoffPolicy = backoffPolicy;

            // The delay is clamped to the range 10000..18000000 ms.
            long millis = timeUnit.toMillis(30000L);
            if (millis > 18000000L) {
                Logger.get().warning(WorkSpec.TAG, "Backoff delay duration exceeds maximum value");
                millis = 18000000L;
            }
            if (millis < 10000L) {
                Logger.get().warning(WorkSpec.TAG, "Backoff delay duration less than minimum value");
                millis = 10000L;
            }

            spec.backoffDelay = millis;
            return self();
        }

        public final B setConstraints(Constraints constraints) {
            workSpec.constraints = constraints;
            return self();
        }

        public final W build() {
            W work = buildInternal();
            // After building, the builder gets a fresh id and its own copy of the spec carrying
            // that id, so a later build starts from a separate spec and id.
            id = UUID.randomUUID();
            workSpec = new WorkSpec(workSpec);
            workSpec.id = id.toString();
            return work;
        }
    }
}
