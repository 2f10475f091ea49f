// Stands in for DBFlow's FlowConfig: the context and per-database settings FlowManager starts with.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FlowConfig {
    public final Context context;
    public final boolean logEnabled;
    public final Map<Class<?>, DatabaseConfig> databaseConfigMap;

    FlowConfig(Builder builder) {
        this.context = builder.context;
        this.logEnabled = builder.logEnabled;
        this.databaseConfigMap = builder.databaseConfigMap;
    }

    public static final class Builder {
        final Context context;
        public boolean logEnabled;
        public final Map<Class<?>, DatabaseConfig> databaseConfigMap = new HashMap<>();

        public Builder(Context context) {
            // Keeps the given context when getApplicationContext() returns null, whereas DBFlow's
            // builder stores getApplicationContext() as it is.
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public FlowConfig build() {
            return new FlowConfig(this);
        }
    }
}
