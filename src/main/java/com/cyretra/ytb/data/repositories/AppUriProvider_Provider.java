/*
 * Exposes three tables of the DatabaseSetup database (channels, alerts and dailyStats) through a
 * content provider under the authority com.cyretra.ytb.database. onCreate registers each table
 * path with a numeric code in the shared UriMatcher. Every CRUD method then maps the incoming URI
 * to that code and runs the matching SQLite call on the database FlowManager returns. Writes
 * notify observers of the same URI, and query registers that URI on its cursor so those
 * notifications reach it. Only the bare table paths match; a URI with an appended row id does not.
 */
package com.cyretra.ytb.data.repositories;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.runtime.BaseContentProvider;

import unnamed.DatabaseSetup;

public final class AppUriProvider_Provider extends BaseContentProvider {

  /**
   * -1 is the code match() returns for any URI not registered in onCreate, which sends it to each
   * switch's default branch.
   */
  private final UriMatcher uriMatcher = new UriMatcher(-1);

  @Override
  public final boolean onCreate() {
    // Codes 0, 1 and 2 are the case labels every method below switches on, so changing a code here
    // needs the same change in every switch.
    uriMatcher.addURI("com.cyretra.ytb.database","channels",0);
    uriMatcher.addURI("com.cyretra.ytb.database","alerts",1);
    uriMatcher.addURI("com.cyretra.ytb.database","dailyStats",2);
    return super.onCreate();
  }

  @Override
  public final int delete(final Uri uri, final String selection, final String[] selectionArgs) {
    long rValue = 0;
    switch (uriMatcher.match(uri)) {
      case 0:
        rValue = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().delete("channels", selection, selectionArgs);
        // Notifies only when at least one row was removed, so a delete that matches nothing raises
        // no change event.
        if (rValue > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        }
        return (int) rValue;
      case 1:
        rValue = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().delete("alerts", selection, selectionArgs);
        if (rValue > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        }
        return (int) rValue;
      case 2:
        rValue = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().delete("dailyStats", selection, selectionArgs);
        if (rValue > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        }
        return (int) rValue;
      default:
        // Unregistered URIs throw here rather than returning 0.
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  @Override
  public final String getType(final Uri uri) {
    switch (uriMatcher.match(uri)) {
      case 0:
        // These are directory MIME types because each registered path names a whole table, never a
        // single row.
        return "vnd.android.cursor.dir/channels";
      case 1:
        return "vnd.android.cursor.dir/alerts";
      case 2:
        return "vnd.android.cursor.dir/dailyStats";
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  @Override
  public final Uri insert(final Uri uri, final ContentValues values) {
    long id = 0;
    String tableName;
    switch (uriMatcher.match(uri)) {
      case 0:
        tableName = "channels";
        break;
      case 1:
        tableName = "alerts";
        break;
      case 2:
        tableName = "dailyStats";
        break;
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
    FlowManager.getModelAdapter(FlowManager.getTableClassForName(DatabaseSetup.class, tableName));
    // ABORT makes a constraint conflict fail this insert instead of replacing or ignoring the
    // existing row.
    id = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().insertWithOnConflict(tableName, values, ConflictAction.getSQLiteDatabaseAlgorithmInt(ConflictAction.ABORT));
    // Observers are notified without checking the returned id.
    getContext().getContentResolver().notifyChange(uri, null);
    return ContentUris.withAppendedId(uri, id);
  }

  @Override
  public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
    // Stays null for an unmatched URI, so query returns null where the other methods throw.
    Cursor cursor = null;
    switch (uriMatcher.match(uri)) {
      case 0:
        cursor = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().query("channels", projection, selection, selectionArgs, sortOrder);
        break;
      case 1:
        cursor = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().query("alerts", projection, selection, selectionArgs, sortOrder);
        break;
      case 2:
        cursor = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().query("dailyStats", projection, selection, selectionArgs, sortOrder);
        break;
      default:
        break;
    }
    if (cursor != null) {
      // Registering the URI lets the cursor's observers hear the notifyChange calls that insert,
      // update and delete make for the same URI.
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
    }
    return cursor;
  }

  @Override
  public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
    long rValue = 0;
    switch (uriMatcher.match(uri)) {
      case 0:
        FlowManager.getModelAdapter(FlowManager.getTableClassForName(DatabaseSetup.class, "channels"));
        // The returned value is the number of rows changed; ABORT makes a conflicting update fail
        // rather than replace rows.
        rValue = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().updateWithOnConflict("channels", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(ConflictAction.ABORT));
        break;
      case 1:
        FlowManager.getModelAdapter(FlowManager.getTableClassForName(DatabaseSetup.class, "alerts"));
        rValue = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().updateWithOnConflict("alerts", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(ConflictAction.ABORT));
        break;
      case 2:
        FlowManager.getModelAdapter(FlowManager.getTableClassForName(DatabaseSetup.class, "dailyStats"));
        rValue = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().updateWithOnConflict("dailyStats", values, selection, selectionArgs, ConflictAction.getSQLiteDatabaseAlgorithmInt(ConflictAction.ABORT));
        break;
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
    // As in delete, observers hear of the update only when at least one row changed.
    if (rValue > 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return (int) rValue;
  }

  /** Inserts a single row and returns 1 if a row was inserted, else 0. */
  @Override
  public final int bulkInsert(final Uri uri, final ContentValues values) {
    long id = 0;
    switch (uriMatcher.match(uri)) {
      case 0:
        FlowManager.getModelAdapter(FlowManager.getTableClassForName(DatabaseSetup.class, "channels"));
        id = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().insertWithOnConflict("channels", values, ConflictAction.getSQLiteDatabaseAlgorithmInt(ConflictAction.ABORT));
        getContext().getContentResolver().notifyChange(uri, null);
        // Any positive row id counts as the single inserted row; observers are notified before the
        // id is checked.
        return id > 0?1:0;
      case 1:
        FlowManager.getModelAdapter(FlowManager.getTableClassForName(DatabaseSetup.class, "alerts"));
        id = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().insertWithOnConflict("alerts", values, ConflictAction.getSQLiteDatabaseAlgorithmInt(ConflictAction.ABORT));
        getContext().getContentResolver().notifyChange(uri, null);
        return id > 0?1:0;
      case 2:
        FlowManager.getModelAdapter(FlowManager.getTableClassForName(DatabaseSetup.class, "dailyStats"));
        id = FlowManager.getDatabase(DatabaseSetup.class).getDatabase().insertWithOnConflict("dailyStats", values, ConflictAction.getSQLiteDatabaseAlgorithmInt(ConflictAction.ABORT));
        getContext().getContentResolver().notifyChange(uri, null);
        return id > 0?1:0;
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  @Override
  public final String getDatabaseName() {
    // The name comes from FlowManager's configuration for DatabaseSetup, the same database every
    // read and write above opens.
    return FlowManager.getDatabaseName(DatabaseSetup.class);
  }
}
