// Stands in for DBFlow's DatabaseHelperListener: the app's hooks on database creation and opening.
package com.raizlabs.android.dbflow.structure.database;

public interface DatabaseHelperListener {

    void onOpen(DatabaseWrapper database);

    void onCreate(DatabaseWrapper database);

    /** Called once the database has been set up by FlowManager.init. */
    void onInitialized();
}
