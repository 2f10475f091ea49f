package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

import android.os.Handler;
import android.os.Looper;

/**
 * A transaction that encapsulates all data/methods required to complete a successful query/transaction
 * after it is offered through the database query queue system.
 */
public final class Transaction {

    /**
     * The scheduler the transaction is tied to.
     */
    final DatabaseDefinition scheduler;

    /**
     * The callback to invoke if the query queue throws an exception while processing the transaction.
     */
    final ErrorCallback errorCallback;

    /**
     * The callback to invoke if the query queue finishes processing the transaction without exceptions.
     */
    final SuccessCallback successCallback;

    /**
     * The {@link TransactionExecutor} that runs the work of this transaction.
     */
    final TransactionExecutor executor;

    /**
     * The tag assigned to this transaction.
     */
    final String tag;

    /**
     * A boolean flag indicating whether the query queue hands the executor to the scheduler
     * instead of running it directly on the scheduler's database.
     */
    final boolean inline;

    /**
     * A boolean flag indicating whether or not to run the callback operations in the same thread as
     * the rest of the transaction.
     */
    final boolean callbackInline;

    /**
     * The main handler. Used to defer operations to the main thread.
     */
    private static Handler mainHandler;

    /**
     * Created on first use. It is always bound to the main looper, so the handler posts to the
     * main thread whichever thread calls this.
     */
    static Handler getMainHandler() {
        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
        return mainHandler;
    }

    /**
     * Constructor of {@link Transaction} to create a final transaction from a {@link Builder}.
     */
    Transaction(final Builder builder) {
        // Builder values are copied at construction. Changing the builder afterwards does not
        // affect this transaction.
        this.scheduler = builder.scheduler;
        this.errorCallback = builder.errorCallback;
        this.successCallback = builder.successCallback;
        this.executor = builder.executor;
        this.tag = builder.tag;
        this.inline = builder.inline;
        this.callbackInline = builder.callbackInline;
    }

    /**
     * Enqueues the transaction with the tied database. This allows the transaction to run and query on the database.
     */
    public final void schedule(){ scheduler.transactionQueue.enqueue(this);
    }

    public static final class Builder {

        final TransactionExecutor executor;
        final DatabaseDefinition scheduler;
        /**
         * Defaults to handing the executor to the scheduler. Set it to false to run the executor
         * directly on the scheduler's database.
         */
        boolean inline = true;
        String tag;
        /**
         * Both callbacks are optional. Without an error callback, a failure is rethrown on the
         * queue thread.
         */
        public SuccessCallback successCallback;
        public ErrorCallback errorCallback;
        /**
         * Defaults to false, which means callbacks are posted to the main thread.
         */
        public boolean callbackInline;

        /**
         * The scheduler must be non-null. schedule() enqueues through its transactionQueue.
         */
        public Builder(final TransactionExecutor executor, final DatabaseDefinition scheduledQueue) {
            this.executor = executor;
            this.scheduler = scheduledQueue;
        }

        /**
         * Return a new {@link Transaction} instance to be used in the database system.
         *
         * @return a new {@link Transaction} instance to be used in the database system.
         */
        public final Transaction build() {
            // Every call creates a new instance. The queue's duplicate check compares instances,
            // so two builds of one builder can both be queued.
            return new Transaction(this);
        }
    }

    /**
     * The callback that will be invoked upon successful completion of a {@link Transaction}.
     */
    @FunctionalInterface
    public interface SuccessCallback {

        /**
         * Called when the transaction has been processed without an exception.
         *
         * @param transaction The transaction that succeeded.
         */
        void onSuccess(final Transaction transaction);
    }

    /**
     * The callback that is invoked when an exception occurs while processing a {@link Transaction}.
     */
    @FunctionalInterface
    public interface ErrorCallback {

        /**
         * Called when an error occurred while processing a transaction.
         *
         * @param transaction The transaction that failed.
         * @param throwable   The error that caused the problem.
         */
        void onError(final Transaction transaction, final Throwable throwable);
    }
}
