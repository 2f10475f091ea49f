// Stands in for DBFlow's Update: an UPDATE of one table, waiting for its SET values.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class Update<T> {
    private final Class<T> table;

    Update(Class<T> table) {
        this.table = table;
    }

    public Where<T> set(Operator... values) {
        StringBuilder head = new StringBuilder("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        List<Object> args = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            if (i > 0) head.append(',');
            values[i].appendAssignment(head, args);
        }
        return new Where<>(table, head.toString(), args, false, false);
    }
}
