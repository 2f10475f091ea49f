// Stands in for DBFlow's Property: a typed column of a model's table that builds conditions.
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collection;

/**
 * Offers only eq, lessThan, in and distinct out of DBFlow's many Property operations.
 */
public class Property<T> implements IProperty {
    final Class<?> table;
    final String name;

    public Property(Class<?> table, String name) {
        this.table = table;
        this.name = name;
    }

    @Override
    public String getQuery() {
        return "`" + name + "`";
    }

    public Operator eq(T value) {
        return new Operator(getQuery(), "=", value);
    }

    public Operator lessThan(T value) {
        return new Operator(getQuery(), "<", value);
    }

    public Operator in(Collection<T> values) {
        return Operator.in(getQuery(), values);
    }

    public IProperty distinct() {
        final String query = "DISTINCT " + getQuery();
        return new IProperty() {
            @Override
            public String getQuery() {
                return query;
            }
        };
    }
}
