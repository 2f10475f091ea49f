// Stands in for DBFlow's Where (and the From/Set stages before it): a SELECT, UPDATE or DELETE on one
// table with AND-ed conditions, ordering and a limit, run with its values as bind parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final Class<T> table;
    private final String head;
    private final List<Object> headArgs;
    private final boolean select;
    private final boolean countQuery;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private final List<String> orderBy = new ArrayList<>();
    /** Row limit of a SELECT; 0 or less means none. */
    public int limit;

    Where(Class<T> table, String head, List<Object> headArgs, boolean select, boolean countQuery) {
        this.table = table;
        this.head = head;
        this.headArgs = headArgs;
        this.select = select;
        this.countQuery = countQuery;
    }

    public Where<T> where(SQLOperator... conditions) {
        for (SQLOperator condition : conditions) this.conditions.and(condition);
        return this;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        orderBy.add(property.getQuery() + (ascending ? " ASC" : " DESC"));
        return this;
    }

    private String build(List<Object> args) {
        StringBuilder query = new StringBuilder(head);
        args.addAll(headArgs);
        if (!conditions.isEmpty()) {
            query.append(" WHERE ");
            conditions.appendConditionToQuery(query, args);
        }
        for (int i = 0; i < orderBy.size(); i++) {
            query.append(i == 0 ? " ORDER BY " : ", ").append(orderBy.get(i));
        }
        if (limit > 0) query.append(" LIMIT ").append(limit);
        return query.toString();
    }

    /**
     * Returns the SQL with a ? for each value and drops the values, so eq(5) shows as `col` = ?
     * here, whereas DBFlow's getQuery writes each value into the text as an escaped literal.
     */
    public String getQuery() {
        return build(new ArrayList<>());
    }

    private DatabaseWrapper database() {
        return FlowManager.getDatabaseForTable(table).getDatabase();
    }

    private static DatabaseStatement compile(DatabaseWrapper database, String query, List<Object> args) {
        DatabaseStatement statement = database.compileStatement(query);
        for (int i = 0; i < args.size(); i++) statement.bindValue(i + 1, args.get(i));
        return statement;
    }

    public FlowCursor query(DatabaseWrapper database) {
        List<Object> args = new ArrayList<>();
        String query = build(args);
        String[] selectionArgs = new String[args.size()];
        for (int i = 0; i < selectionArgs.length; i++) {
            Object arg = args.get(i);
            selectionArgs[i] = arg == null ? null : arg.toString();
        }
        return database.rawQuery(query, selectionArgs);
    }

    public FlowCursor query() {
        return query(database());
    }

    public long count(DatabaseWrapper database) {
        List<Object> args = new ArrayList<>();
        String query = build(args);
        if (!countQuery) query = "SELECT COUNT(*) FROM (" + query + ")";
        DatabaseStatement statement = compile(database, query, args);
        try {
            return statement.simpleQueryForLong();
        } finally {
            statement.close();
        }
    }

    public long count() {
        return count(database());
    }

    public boolean hasData(DatabaseWrapper database) {
        return count(database) > 0;
    }

    public long executeUpdateDelete(DatabaseWrapper database) {
        List<Object> args = new ArrayList<>();
        DatabaseStatement statement = compile(database, build(args), args);
        try {
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    public long executeUpdateDelete() {
        return executeUpdateDelete(database());
    }

    public void execute(DatabaseWrapper database) {
        if (select) query(database).close();
        else executeUpdateDelete(database);
    }

    public void execute() {
        execute(database());
    }

    public List<T> queryList() {
        try (FlowCursor cursor = query()) {
            return FlowManager.getRetrievalAdapter(table).loadList(cursor);
        }
    }

    public T querySingle() {
        // Restores the earlier limit after loading, whereas DBFlow's Where.querySingle sets limit
        // 1 on the query and keeps it.
        int previous = limit;
        limit = 1;
        try (FlowCursor cursor = query()) {
            return FlowManager.getRetrievalAdapter(table).loadSingle(cursor);
        } finally {
            limit = previous;
        }
    }
}
