/*
 * Opens the SQLite log store and runs each DatabaseTask handed to execute against its writable
 * database on one background executor. onCreate builds the logItems table that LogEntries fills.
 * Each task is wrapped with this helper in a PendingLog before it is queued.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The persistent log store "dbLogItems.db". Tasks run one at a time, in order, on a single
 * background thread.
 */
public final class LogDatabase extends SQLiteOpenHelper {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public LogDatabase(Context context) {
        super(context, "dbLogItems.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE logItems (id INTEGER PRIMARY KEY AUTOINCREMENT, tag TEXT, level INTEGER, "
                + "message TEXT, stackTrace TEXT, thread TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void execute(DatabaseTask task) {
        final PendingLog pending = new PendingLog(this, task);
        executor.execute(() -> {
            try {
                // getWritableDatabase runs on the executor thread, so the first open and the
                // onCreate table build happen off the caller's thread.
                pending.task.execute(pending.database.getWritableDatabase());
            } catch (RuntimeException e) {
                // A RuntimeException is logged, so a failed task does not stop the tasks queued
                // after it.
                Log.e("LogDatabase", "log task failed", e);
            } finally {
                // Cleared in finally, so it goes false whether the task succeeded or threw.
                pending.active = false;
            }
        });
    }
}
