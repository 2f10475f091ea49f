// Stands in for DBFlow's SQLite: the entry points of the query builder.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Collections;

/**
 * delete returns a Where here, where DBFlow returns a From, and selectCountOf takes no columns.
 */
public class SQLite {

    public static Select select(IProperty... properties) {
        if (properties.length == 0) return new Select("*", false);
        StringBuilder columns = new StringBuilder();
        for (int i = 0; i < properties.length; i++) {
            columns.append(i == 0 ? "" : ", ").append(properties[i].getQuery());
        }
        return new Select(columns.toString(), false);
    }

    public static Select selectCountOf() {
        return new Select("COUNT(*)", true);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    public static <T> Where<T> delete(Class<T> table) {
        return new Where<>(table, "DELETE FROM " + FlowManager.getTableName(table), Collections.emptyList(), false, false);
    }
}
