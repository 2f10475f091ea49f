// Stands in for DBFlow's BaseContentProvider: a ContentProvider over one database that inserts rows one by one
// (in one transaction; the app's single-row insert notifies).
package com.raizlabs.android.dbflow.runtime;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public abstract class BaseContentProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    protected abstract String getDatabaseName();

    protected abstract int bulkInsert(Uri uri, ContentValues values);

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        DatabaseWrapper database = FlowManager.getDatabase(getDatabaseName()).getDatabase();
        int count = 0;
        database.beginTransaction();
        try {
            for (ContentValues row : values) count += bulkInsert(uri, row);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return count;
    }
}
