package unnamed;

/**
 * Represents an asynchronous queue commonly used in the database system.
 */
public interface TransactionQueue {

    /**
     * Enqueues a transaction.
     * @param transaction the {@link Transaction} to enqueue.
     */
    void enqueue(Transaction transaction);

    /**
     * Ensures a queue has started.
     */
    void ensureStarted();
}
