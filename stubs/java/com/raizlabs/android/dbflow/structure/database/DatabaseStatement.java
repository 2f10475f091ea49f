// Stands in for DBFlow's DatabaseStatement: a compiled SQLite statement that adapters bind values to.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * Unlike DBFlow, where DatabaseStatement is an interface with an Android implementation behind it,
 * this stub is a concrete class that forwards straight to the one SQLiteStatement it wraps.
 */
public class DatabaseStatement {
    private final SQLiteStatement statement;

    public DatabaseStatement(SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindStringOrNull(int index, String value) {
        if (value != null) statement.bindString(index, value); else statement.bindNull(index);
    }

    public void bindBlobOrNull(int index, byte[] value) {
        if (value != null) statement.bindBlob(index, value); else statement.bindNull(index);
    }

    public void bindNumberOrNull(int index, Number value) {
        if (value != null) statement.bindLong(index, value.longValue()); else statement.bindNull(index);
    }

    /** Binds any value the query builders collect: null, a number, bytes or text. */
    public void bindValue(int index, Object value) {
        if (value == null) statement.bindNull(index);
        else if (value instanceof Double || value instanceof Float) statement.bindDouble(index, ((Number) value).doubleValue());
        else if (value instanceof Number) statement.bindLong(index, ((Number) value).longValue());
        else if (value instanceof Boolean) statement.bindLong(index, (Boolean) value ? 1 : 0);
        else if (value instanceof byte[]) statement.bindBlob(index, (byte[]) value);
        else statement.bindString(index, value.toString());
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public long executeUpdateDelete() {
        return statement.executeUpdateDelete();
    }

    public long simpleQueryForLong() {
        return statement.simpleQueryForLong();
    }

    public void close() {
        statement.close();
    }
}
