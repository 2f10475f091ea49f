// Stands in for DBFlow's DatabaseHolder: the app's databases and type converters; the app's generated
// holder (class com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder) extends it and registers them.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHolder {
    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();
    final List<DatabaseDefinition> databaseDefinitions = new ArrayList<>();

    public TypeConverter getTypeConverterForClass(Class<?> cls) {
        return typeConverters.get(cls);
    }

    protected void putDatabase(DatabaseDefinition databaseDefinition) {
        databaseDefinitions.add(databaseDefinition);
    }
}
