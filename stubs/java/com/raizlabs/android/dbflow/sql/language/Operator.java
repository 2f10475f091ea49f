// Stands in for DBFlow's Operator: one comparison of a column with values, bound as parameters.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;
import java.util.List;

public class Operator implements SQLOperator {
    private final String column;
    private final String operation;
    private final Object[] values;

    Operator(String column, String operation, Object... values) {
        this.column = column;
        this.operation = operation;
        this.values = values;
    }

    static Object toSqlValue(Object value) {
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        return value;
    }

    static Operator in(String column, Collection<?> values) {
        return new Operator(column, "IN", values.toArray());
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<Object> args) {
        query.append(column).append(' ');
        if ("IN".equals(operation)) {
            query.append("IN (");
            for (int i = 0; i < values.length; i++) {
                query.append(i == 0 ? "?" : ",?");
                args.add(toSqlValue(values[i]));
            }
            query.append(')');
        } else if (values[0] == null && "=".equals(operation)) {
            // Compared with NULL, = matches nothing; the intent is IS NULL.
            query.append("IS NULL");
        } else {
            query.append(operation).append(" ?");
            args.add(toSqlValue(values[0]));
        }
    }

    /** Writes the operator as a SET item ("`col`=?"), where a null value is bound, not tested. */
    void appendAssignment(StringBuilder query, List<Object> args) {
        query.append(column).append("=?");
        args.add(toSqlValue(values[0]));
    }
}
