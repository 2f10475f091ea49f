// Stands in for DBFlow's DatabaseConfig: settings of one database, here its helper listener.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.database.DatabaseHelperListener;

public class DatabaseConfig {
    public final Class<?> databaseClass;
    public final DatabaseHelperListener listener;

    public DatabaseConfig(Builder builder) {
        this.databaseClass = builder.databaseClass;
        this.listener = builder.listener;
    }

    public static final class Builder {
        final Class<?> databaseClass;
        /**
         * Assigned directly here; DBFlow's Builder takes it through helperListener().
         */
        public DatabaseHelperListener listener;

        public Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }
    }
}
