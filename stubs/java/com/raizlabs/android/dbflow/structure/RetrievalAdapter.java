// Stands in for DBFlow's RetrievalAdapter: turns cursor rows into model objects.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class RetrievalAdapter<T> {
    private final DatabaseDefinition databaseDefinition;

    public RetrievalAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public DatabaseDefinition getDatabaseDefinition() {
        return databaseDefinition;
    }

    public abstract Class<T> getModelClass();

    public abstract T newInstance();

    public abstract void loadFromCursor(FlowCursor cursor, T model);

    /** The first row as a model, or null when there is none. */
    public T loadSingle(FlowCursor cursor) {
        if (cursor == null || !cursor.moveToFirst()) return null;
        T model = newInstance();
        loadFromCursor(cursor, model);
        return model;
    }

    /** Every row as a model. */
    public List<T> loadList(FlowCursor cursor) {
        List<T> models = new ArrayList<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                T model = newInstance();
                loadFromCursor(cursor, model);
                models.add(model);
            } while (cursor.moveToNext());
        }
        return models;
    }
}
