// Stands in for DBFlow's QueryModelAdapter: loads models that are query results, not table rows.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;

public abstract class QueryModelAdapter<T> extends RetrievalAdapter<T> {

    public QueryModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }
}
