// Stands in for DBFlow's TypeConvertedProperty: a column whose model values are converted to database values.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.converter.TypeConverter;

public class TypeConvertedProperty<D, M> extends Property<M> {
    private final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String name, TypeConverterGetter getter) {
        super(table, name);
        this.getter = getter;
    }

    @SuppressWarnings("unchecked")
    private Object toDatabaseValue(M value) {
        return ((TypeConverter<D, M>) getter.getTypeConverter(table)).getDBValue(value);
    }

    @Override
    public Operator eq(M value) {
        return new Operator(getQuery(), "=", toDatabaseValue(value));
    }

    @Override
    public Operator lessThan(M value) {
        return new Operator(getQuery(), "<", toDatabaseValue(value));
    }

    public Operator greaterThan(M value) {
        return new Operator(getQuery(), ">", toDatabaseValue(value));
    }

    /** The same column, compared with database values as they are. */
    public Property<D> invertProperty() {
        return new Property<>(table, name);
    }

    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> table);
    }
}
