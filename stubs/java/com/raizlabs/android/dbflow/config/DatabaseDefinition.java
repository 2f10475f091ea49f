// Stands in for DBFlow's DatabaseDefinition: one SQLite database (its file, version, tables and migrations)
// opened through SQLiteOpenHelper, and its queue of asynchronous transactions.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import unnamed.TaskQueueThread;
import unnamed.Transaction;
import unnamed.TransactionExecutor;
import unnamed.TransactionQueue;

public abstract class DatabaseDefinition {
    final Map<Class<?>, RetrievalAdapter<?>> adapters = new LinkedHashMap<>();
    private final Map<Integer, List<BaseMigration>> migrations = new TreeMap<>();
    public final TransactionQueue transactionQueue = new TaskQueueThread("DBFlow Transaction Queue");
    private SQLiteOpenHelper helper;
    private DatabaseWrapper database;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    public abstract Class<?> getAssociatedDatabaseClassFile();

    protected void addRetrievalAdapter(RetrievalAdapter<?> adapter) {
        adapters.put(adapter.getModelClass(), adapter);
    }

    protected void addMigration(int version, BaseMigration migration) {
        List<BaseMigration> list = migrations.get(version);
        if (list == null) migrations.put(version, list = new ArrayList<>());
        list.add(migration);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        RetrievalAdapter<?> adapter = adapters.get(table);
        return adapter instanceof ModelAdapter ? (ModelAdapter<T>) adapter : null;
    }

    public <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getModelAdapterForTable(table);
    }

    @SuppressWarnings("unchecked")
    <T> RetrievalAdapter<T> getRetrievalAdapter(Class<T> table) {
        return (RetrievalAdapter<T>) adapters.get(table);
    }

    private DatabaseHelperListener listener() {
        DatabaseConfig config = FlowManager.config.databaseConfigMap.get(getAssociatedDatabaseClassFile());
        return config != null ? config.listener : null;
    }

    /** The open database; the file is created or upgraded on first use (the callbacks see it already). */
    public synchronized DatabaseWrapper getDatabase() {
        if (helper == null) {
            helper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null, getDatabaseVersion()) {
                // Unlike DBFlow, whose helper also runs the registered migrations when the file is
                // first created, this stub only runs each table's creation query and then calls
                // the configured listener.
                @Override
                public void onCreate(SQLiteDatabase db) {
                    DatabaseWrapper wrapper = database = new DatabaseWrapper(db);
                    for (RetrievalAdapter<?> adapter : adapters.values()) {
                        if (adapter instanceof ModelAdapter) db.execSQL(((ModelAdapter<?>) adapter).getCreationQuery());
                    }
                    if (listener() != null) listener().onCreate(wrapper);
                }

                // Unlike DBFlow, whose helper also passes each upgrade to the configured
                // DatabaseHelperListener's onUpgrade, this stub never tells the listener about an
                // upgrade.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    DatabaseWrapper wrapper = database = new DatabaseWrapper(db);
                    for (RetrievalAdapter<?> adapter : adapters.values()) {
                        if (adapter instanceof ModelAdapter) db.execSQL(((ModelAdapter<?>) adapter).getCreationQuery());
                    }
                    for (Map.Entry<Integer, List<BaseMigration>> step : migrations.entrySet()) {
                        if (step.getKey() <= oldVersion || step.getKey() > newVersion) continue;
                        for (BaseMigration migration : step.getValue()) {
                            migration.onPreMigrate();
                            migration.migrate(wrapper);
                            migration.onPostMigrate();
                        }
                    }
                }

                @Override
                public void onOpen(SQLiteDatabase db) {
                    database = new DatabaseWrapper(db);
                    if (listener() != null) listener().onOpen(database);
                }
            };
            database = new DatabaseWrapper(helper.getWritableDatabase());
        }
        return database;
    }

    /** Runs the work inside one SQL transaction on this database. */
    public void execute(TransactionExecutor executor) {
        DatabaseWrapper database = getDatabase();
        database.beginTransaction();
        try {
            executor.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public Transaction.Builder beginTransactionAsync(TransactionExecutor executor) {
        transactionQueue.ensureStarted();
        return new Transaction.Builder(executor, this);
    }
}
