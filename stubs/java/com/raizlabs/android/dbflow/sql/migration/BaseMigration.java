// Stands in for DBFlow's BaseMigration: one step of a database upgrade.
package com.raizlabs.android.dbflow.sql.migration;

import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class BaseMigration {

    public void onPreMigrate() {
    }

    public abstract void migrate(DatabaseWrapper database);

    public void onPostMigrate() {
    }
}
