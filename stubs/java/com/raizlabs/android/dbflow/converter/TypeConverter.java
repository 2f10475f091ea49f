// Stands in for DBFlow's TypeConverter: turns a model value into the value a column stores.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<D, M> {

    public abstract D getDBValue(M model);
}
