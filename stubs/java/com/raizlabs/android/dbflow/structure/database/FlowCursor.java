// Stands in for DBFlow's FlowCursor: a Cursor with by-name reads that fall back to a default.
package com.raizlabs.android.dbflow.structure.database;

import android.database.Cursor;
import android.database.CursorWrapper;

/**
 * Fallbacks are fixed at null, 0 or 0L; DBFlow's FlowCursor also has overloads taking them.
 */
public class FlowCursor extends CursorWrapper {

    public FlowCursor(Cursor cursor) {
        super(cursor);
    }

    private int indexOf(String columnName) {
        int index = getColumnIndex(columnName);
        return index != -1 && !isNull(index) ? index : -1;
    }

    public String getStringOrDefault(String columnName) {
        int index = indexOf(columnName);
        return index != -1 ? getString(index) : null;
    }

    public int getIntOrDefault(String columnName) {
        int index = indexOf(columnName);
        return index != -1 ? getInt(index) : 0;
    }

    public long getLongOrDefault(String columnName) {
        int index = indexOf(columnName);
        return index != -1 ? getLong(index) : 0L;
    }

    public boolean getBoolean(int index) {
        return getInt(index) == 1;
    }
}
