// Stands in for DBFlow's ModelSaver: writes one model through its adapter's statements.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class ModelSaver<T> {
    ModelAdapter<T> adapter;

    /** Inserts every column with the compiled statement and returns the row id. */
    public long insert(T model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(adapter.getCompiledStatementQuery());
        try {
            adapter.bindToStatement(statement, model);
            // Unlike DBFlow's insert, this copies no auto-increment id back into the model.
            return statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    public boolean update(T model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(adapter.getUpdateStatementQuery());
        try {
            adapter.bindToUpdateStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public boolean delete(T model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(adapter.getDeleteStatementQuery());
        try {
            adapter.bindToDeleteStatement(statement, model);
            return statement.executeUpdateDelete() != 0;
        } finally {
            statement.close();
        }
    }

    public boolean save(T model, DatabaseWrapper database) {
        // Unlike DBFlow, no insert follows an update that changed no row, and no change is
        // notified.
        return adapter.exists(model, database) ? update(model, database) : insert(model, database) > -1;
    }
}
