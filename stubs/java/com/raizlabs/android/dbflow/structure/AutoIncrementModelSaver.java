// Stands in for DBFlow's AutoIncrementModelSaver: inserts without the id column and copies the new id back.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public class AutoIncrementModelSaver<T> extends ModelSaver<T> {

    @Override
    public long insert(T model, DatabaseWrapper database) {
        DatabaseStatement statement = database.compileStatement(adapter.getInsertStatementQuery());
        try {
            adapter.bindToInsertStatement(statement, model);
            long id = statement.executeInsert();
            if (id > -1) adapter.updateAutoIncrement(model, id);
            return id;
        } finally {
            statement.close();
        }
    }
}
