/*
 * Pairs a LogDatabase with one DatabaseTask to run on it, flagged active from creation.
 */
package unnamed;

public final class PendingLog {
    boolean active;
    {
        active = true;
    }

    final LogDatabase database;
    final DatabaseTask task;

    PendingLog(LogDatabase database, DatabaseTask task) {
        this.database = database;
        this.task = task;
    }
}
