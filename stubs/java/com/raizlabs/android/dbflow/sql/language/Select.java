// Stands in for DBFlow's Select: the column list of a query, waiting for its table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Collections;

public class Select {
    private final String columns;
    private final boolean count;

    Select(String columns, boolean count) {
        this.columns = columns;
        this.count = count;
    }

    public <T> Where<T> from(Class<T> table) {
        return new Where<>(table, "SELECT " + columns + " FROM " + FlowManager.getTableName(table),
                Collections.emptyList(), true, count);
    }
}
