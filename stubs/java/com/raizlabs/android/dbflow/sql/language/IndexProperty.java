// Stands in for DBFlow's IndexProperty: a named index on columns of a table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Takes no unique flag, unlike DBFlow's IndexProperty, so it never creates a UNIQUE index.
 */
public class IndexProperty<T> {
    private final String indexName;
    private final Class<T> table;
    private final IProperty[] columns;

    public IndexProperty(String indexName, Class<T> table, IProperty... columns) {
        this.indexName = indexName;
        this.table = table;
        this.columns = columns;
    }

    public void createIfNotExists(DatabaseWrapper database) {
        StringBuilder query = new StringBuilder("CREATE INDEX IF NOT EXISTS `").append(indexName)
                .append("` ON ").append(FlowManager.getTableName(table)).append('(');
        for (int i = 0; i < columns.length; i++) {
            query.append(i == 0 ? "" : ", ").append(columns[i].getQuery());
        }
        database.execSQL(query.append(')').toString());
    }
}
