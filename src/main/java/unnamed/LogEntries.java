/*
 * Inserts one logItems row per call on a database the caller supplies.
 */
package unnamed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

/**
 * Writes rows of the logItems table.
 */
public final class LogEntries {

    public static void write(SQLiteDatabase db, String tag, int level, String message, String stackTrace, String thread) {
        ContentValues values = new ContentValues();
        values.put("tag", tag);
        values.put("level", level);
        values.put("message", message);
        values.put("stackTrace", stackTrace);
        values.put("thread", thread);
        // The time is taken when write runs, not when the event happened.
        values.put("time", System.currentTimeMillis());
        // The id column is left out so AUTOINCREMENT assigns it.
        db.insert("logItems", null, values);
    }
}
