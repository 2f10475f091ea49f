// Stands in for DBFlow's DatabaseWrapper: the open SQLite database handed to adapters, queries and transactions.
package com.raizlabs.android.dbflow.structure.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseWrapper {
    private final SQLiteDatabase database;

    public DatabaseWrapper(SQLiteDatabase database) {
        this.database = database;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void execSQL(String query) {
        database.execSQL(query);
    }

    public void beginTransaction() {
        database.beginTransaction();
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
    }

    public int getVersion() {
        return database.getVersion();
    }

    public DatabaseStatement compileStatement(String rawQuery) {
        return new DatabaseStatement(database.compileStatement(rawQuery));
    }

    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        return new FlowCursor(database.rawQuery(query, selectionArgs));
    }

    /**
     * DBFlow's query also takes groupBy and having; here both are always null.
     */
    public FlowCursor query(String tableName, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return new FlowCursor(database.query(tableName, columns, selection, selectionArgs, null, null, orderBy));
    }

    /**
     * DBFlow's version also takes a nullColumnHack; here it is always null.
     */
    public long insertWithOnConflict(String tableName, ContentValues values, int conflictAlgorithm) {
        return database.insertWithOnConflict(tableName, null, values, conflictAlgorithm);
    }

    public long updateWithOnConflict(String tableName, ContentValues values, String whereClause, String[] whereArgs, int conflictAlgorithm) {
        return database.updateWithOnConflict(tableName, values, whereClause, whereArgs, conflictAlgorithm);
    }

    public int delete(String tableName, String whereClause, String[] whereArgs) {
        return database.delete(tableName, whereClause, whereArgs);
    }
}
