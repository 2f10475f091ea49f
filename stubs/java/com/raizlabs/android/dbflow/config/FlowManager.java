// Stands in for DBFlow's FlowManager: finds the app's databases and table adapters.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.RetrievalAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;

public class FlowManager {
    static FlowConfig config;
    private static DatabaseHolder holder;

    /** Loads the app's database holder (GeneratedDatabaseHolder in this package) and opens its databases. */
    public static synchronized void init(FlowConfig flowConfig) {
        config = flowConfig;
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder")
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app's GeneratedDatabaseHolder could not be created", e);
        }
        for (DatabaseDefinition definition : holder.databaseDefinitions) {
            definition.getDatabase();
            DatabaseConfig databaseConfig = config.databaseConfigMap.get(definition.getAssociatedDatabaseClassFile());
            DatabaseHelperListener listener = databaseConfig != null ? databaseConfig.listener : null;
            if (listener != null) listener.onInitialized();
        }
    }

    public static Context getContext() {
        if (config == null) throw new IllegalStateException("FlowManager.init was not called");
        return config.context;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        getContext();
        for (DatabaseDefinition definition : holder.databaseDefinitions) {
            if (definition.getAssociatedDatabaseClassFile() == databaseClass) return definition;
        }
        // An unregistered database class gives IllegalArgumentException here, and so do the
        // lookups by name and by table below, where DBFlow throws its InvalidDBConfiguration.
        throw new IllegalArgumentException("No database for " + databaseClass);
    }

    public static DatabaseDefinition getDatabase(String databaseName) {
        getContext();
        for (DatabaseDefinition definition : holder.databaseDefinitions) {
            if (definition.getDatabaseName().equals(databaseName)) return definition;
        }
        throw new IllegalArgumentException("No database named " + databaseName);
    }

    public static String getDatabaseName(Class<?> databaseClass) {
        return getDatabase(databaseClass).getDatabaseName();
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        getContext();
        for (DatabaseDefinition definition : holder.databaseDefinitions) {
            if (definition.adapters.containsKey(table)) return definition;
        }
        throw new IllegalArgumentException("No database holds the table of " + table);
    }

    public static <T> RetrievalAdapter<T> getRetrievalAdapter(Class<T> table) {
        return getDatabaseForTable(table).getRetrievalAdapter(table);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        ModelAdapter<T> adapter = getDatabaseForTable(table).getModelAdapterForTable(table);
        // A table class with no model adapter gives IllegalArgumentException here, where DBFlow
        // throws InvalidDBConfiguration.
        if (adapter == null) throw new IllegalArgumentException(table + " is no table");
        return adapter;
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    /** The model class of the table with that name (with or without backquotes) in that database. */
    public static Class<?> getTableClassForName(Class<?> databaseClass, String tableName) {
        String quoted = tableName.startsWith("`") ? tableName : "`" + tableName + "`";
        for (RetrievalAdapter<?> adapter : getDatabase(databaseClass).adapters.values()) {
            if (adapter instanceof ModelAdapter && quoted.equals(((ModelAdapter<?>) adapter).getTableName())) return adapter.getModelClass();
        }
        throw new IllegalArgumentException("No table " + tableName);
    }
}
