// Stands in for DBFlow's ModelAdapter: a table's SQL and bindings, and the writes of its models.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Collection;

public abstract class ModelAdapter<T> extends RetrievalAdapter<T> {
    private ModelSaver<T> modelSaver;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    public abstract String getTableName();

    public abstract String getCreationQuery();

    /** The INSERT without an auto-increment id; by default the compiled statement. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    /** The INSERT of every column, the id included; by default the insert query (an adapter overrides one of the two). */
    public String getCompiledStatementQuery() {
        return getInsertStatementQuery();
    }

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract void bindToInsertStatement(DatabaseStatement statement, T model);

    /** Binds the compiled statement; by default as the insert statement. */
    public void bindToStatement(DatabaseStatement statement, T model) {
        bindToInsertStatement(statement, model);
    }

    public abstract void bindToUpdateStatement(DatabaseStatement statement, T model);

    public abstract void bindToDeleteStatement(DatabaseStatement statement, T model);

    public abstract OperatorGroup getPrimaryConditionClause(T model);

    public abstract boolean exists(T model, DatabaseWrapper database);

    public void updateAutoIncrement(T model, Number id) {
    }

    /**
     * Returns null here for a model without an auto-increment id, whereas DBFlow's ModelAdapter
     * throws InvalidDBConfiguration unless a generated adapter overrides this.
     */
    public Number getAutoIncrementingId(T model) {
        return null;
    }

    public ModelSaver<T> createSingleModelSaver() {
        return new ModelSaver<>();
    }

    private ModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.adapter = this;
        }
        return modelSaver;
    }

    private DatabaseWrapper database() {
        return getDatabaseDefinition().getDatabase();
    }

    /** Reads the model's row, found by its primary key, back into the model. */
    public void load(T model, DatabaseWrapper database) {
        try (FlowCursor cursor = SQLite.select().from(getModelClass()).where(getPrimaryConditionClause(model)).query(database)) {
            if (cursor.moveToFirst()) loadFromCursor(cursor, model);
        }
    }

    public boolean exists(T model) {
        return exists(model, database());
    }

    public long insert(T model, DatabaseWrapper database) {
        return getModelSaver().insert(model, database);
    }

    public long insert(T model) {
        return insert(model, database());
    }

    public void insertAll(Collection<T> models) {
        DatabaseWrapper database = database();
        database.beginTransaction();
        try {
            for (T model : models) insert(model, database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public boolean update(T model, DatabaseWrapper database) {
        return getModelSaver().update(model, database);
    }

    public boolean delete(T model, DatabaseWrapper database) {
        return getModelSaver().delete(model, database);
    }

    public boolean save(T model, DatabaseWrapper database) {
        return getModelSaver().save(model, database);
    }

    public boolean save(T model) {
        return save(model, database());
    }
}
