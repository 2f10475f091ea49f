package unnamed;

import android.os.Looper;
import com.raizlabs.android.dbflow.config.FlowLog;
import android.os.Process;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * A  class that manages the task queue and executes transactions as they are offered.
 */
public final class TaskQueueThread extends Thread implements TransactionQueue{

    /**
     * Unbounded queue. Both the duplicate check in enqueue and the clear on quit lock this queue
     * object, so neither interleaves with the other.
     */
    private final LinkedBlockingQueue<Transaction> queue;
    private boolean quit;

    public TaskQueueThread(String threadName){
        super(threadName);
        quit = false;
        queue = new LinkedBlockingQueue<>();
    }

    @Override
    public final void run() {
        // Gives this worker thread its own Looper, so code that runs on it can create a Handler
        // without passing a looper explicitly.
        Looper.prepare();
        // Background priority keeps queued database work from competing with the main thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // Loop while the queue is running
        while (true){
            final Transaction transaction;

            try{
                // Take a transaction out of the queue
                transaction = this.queue.take();
            }catch (final InterruptedException e){
                // An interrupt alone does not stop the thread. Unless quit is set, the loop goes
                // back to waiting on take().
                synchronized (this){
                    if (this.quit){
                        // Free the rest of the queue and return
                        synchronized (this.queue){
                            // Transactions still pending at quit are dropped without running and
                            // without callbacks.
                            this.queue.clear();
                            break;
                        }
                    }
                }
                continue;
            }

            // Skip the transaction once the thread is quitting
            if (this.quit){
                // A transaction taken after quit is set is discarded with no callback.
                continue;
            }

            try{

                // Run the transaction either through the scheduler or directly on its database
                if (transaction.inline) {transaction.scheduler.execute(transaction.executor);}
                else {transaction.executor.execute(transaction.scheduler.getDatabase());}

                // Handle the transaction callback if necessary
                if (transaction.successCallback != null) {
                    // When callbackInline is set, the callback runs on this worker thread.
                    // Otherwise it is posted to the main thread.
                    if (transaction.callbackInline) transaction.successCallback.onSuccess(transaction);
                    else Transaction
                                .getMainHandler()
                                .post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        transaction.successCallback.onSuccess(transaction);
                                    }
                                });
                }
            } catch (final Throwable e) {

                // Log any errors!
                FlowLog.log(e);

                if (transaction.errorCallback != null) {
                    // The error callback follows the same thread choice as the success callback.
                    if (transaction.callbackInline) transaction.errorCallback.onError(transaction, e);
                    else Transaction
                                .getMainHandler()
                                .post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        transaction.errorCallback.onError(transaction, e);
                                    }
                                });
                } else {
                    // With no error callback, the failure escapes run(), and this thread's loop
                    // ends.
                    throw new RuntimeException("An exception occurred while executing a transaction", e);
                }
            }
        }
    }

    /**
     * Starts the task queue thread.
     */
    @Override
    public final void ensureStarted(){
        // Locked so that two concurrent callers cannot both see the thread as not alive and both
        // call start().
        synchronized (this){
            if(!isAlive()){
                try{
                    start();
                }catch (final IllegalThreadStateException e){
                    FlowLog.log(FlowLog.Level.E, e);
                }
            }
        }
    }

    /**
     * Adds a transaction to the queue.
     * @param transaction The {@link Transaction} to add to the queue.
     */
    @Override
    public final void enqueue(final Transaction transaction){
        // contains() and add() run under one lock, so the same instance cannot be queued twice
        // while it is still pending. Once it has been taken, it can be enqueued again.
        synchronized (this.queue){
            if (!this.queue.contains(transaction)){
                this.queue.add(transaction);
            }
        }
    }
}
