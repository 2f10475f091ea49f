package unnamed;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * The work carried by a Transaction. It receives the database to operate on.
 */
public interface TransactionExecutor {

    /**
     * Executes a transaction.
     *
     * @param database The database to use with the transaction.
     */
    void execute(final DatabaseWrapper database);
}
