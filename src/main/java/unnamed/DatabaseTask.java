package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * One unit of work on the log database, run on the log database's own thread.
 */
public interface DatabaseTask {

    void execute(SQLiteDatabase database);
}
