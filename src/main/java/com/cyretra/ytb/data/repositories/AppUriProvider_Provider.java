package com.cyretra.ytb.data.repositories;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;

import unnamed.ConflictStrategy;
import unnamed.DatabaseContentProvider;
import unnamed.DatabaseSetup;

/**
 * Exposes the channels, alerts and dailyStats tables through one authority, with match codes 0, 1
 * and 2.
 */
public final class AppUriProvider_Provider extends DatabaseContentProvider {

  /**
   * -1 is the code returned for URIs that match no table.
   */
  private final UriMatcher uriMatcher = new UriMatcher(-1);

  @Override
  public final boolean onCreate() {
    // These codes are the switch keys in every method below, so a new table needs a case in each.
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
        rValue = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("channels", selection, selectionArgs);
        // Observers are notified only when at least one row was deleted.
        if (rValue > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        }
        // The long row count is narrowed to int for the ContentProvider contract.
        return (int) rValue;
      case 1:
        rValue = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("alerts", selection, selectionArgs);
        if (rValue > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        }
        return (int) rValue;
      case 2:
        rValue = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("dailyStats", selection, selectionArgs);
        if (rValue > 0) {
          getContext().getContentResolver().notifyChange(uri, null);
        }
        return (int) rValue;
      default:
        // Unknown URIs throw here, in getType, insert, update and insertRow. query returns null
        // instead.
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  @Override
  public final String getType(final Uri uri) {
    switch (uriMatcher.match(uri)) {
      case 0:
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
    FlowManager.ͺ(FlowManager.ˊ(DatabaseSetup.class, tableName));
    // ABORT makes a constraint conflict fail the statement rather than replace or ignore the row.
    id = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ(tableName, values, ConflictStrategy.algorithmOf(ConflictStrategy.ABORT));
    // Unlike delete and update, insert notifies whether or not a row was written.
    getContext().getContentResolver().notifyChange(uri, null);
    // The new row id is appended, e.g. id 42 gives .../channels/42.
    return ContentUris.withAppendedId(uri, id);
  }

  @Override
  public final Cursor query(final Uri uri, final String[] projection, final String selection, final String[] selectionArgs, final String sortOrder) {
    Cursor cursor = null;
    switch (uriMatcher.match(uri)) {
      case 0:
        cursor = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("channels", projection, selection, selectionArgs, sortOrder);
        break;
      case 1:
        cursor = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("alerts", projection, selection, selectionArgs, sortOrder);
        break;
      case 2:
        cursor = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("dailyStats", projection, selection, selectionArgs, sortOrder);
        break;
      default:
        // An unknown URI yields a null cursor rather than an exception.
        break;
    }
    if (cursor != null) {
      // Ties the cursor to the URI that the notifyChange calls in delete, insert and update use.
      cursor.setNotificationUri(getContext().getContentResolver(), uri);
    }
    return cursor;
  }

  @Override
  public final int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
    long rValue = 0;
    switch (uriMatcher.match(uri)) {
      case 0:
        FlowManager.ͺ(FlowManager.ˊ(DatabaseSetup.class, "channels"));
        rValue = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("channels", values, selection, selectionArgs, ConflictStrategy.algorithmOf(ConflictStrategy.ABORT));
        break;
      case 1:
        FlowManager.ͺ(FlowManager.ˊ(DatabaseSetup.class, "alerts"));
        rValue = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("alerts", values, selection, selectionArgs, ConflictStrategy.algorithmOf(ConflictStrategy.ABORT));
        break;
      case 2:
        FlowManager.ͺ(FlowManager.ˊ(DatabaseSetup.class, "dailyStats"));
        rValue = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("dailyStats", values, selection, selectionArgs, ConflictStrategy.algorithmOf(ConflictStrategy.ABORT));
        break;
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
    // Zero affected rows sends no change notification.
    if (rValue > 0) {
      getContext().getContentResolver().notifyChange(uri, null);
    }
    return (int) rValue;
  }

  /** Inserts a single row and returns 1 if a row was inserted, else 0. */
  @Override
  public final int insertRow(final Uri uri, final ContentValues values) {
    long id = 0;
    switch (uriMatcher.match(uri)) {
      case 0:
        FlowManager.ͺ(FlowManager.ˊ(DatabaseSetup.class, "channels"));
        id = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("channels", values, ConflictStrategy.algorithmOf(ConflictStrategy.ABORT));
        getContext().getContentResolver().notifyChange(uri, null);
        // A positive row id counts as one inserted row. Anything else reports 0.
        return id > 0?1:0;
      case 1:
        FlowManager.ͺ(FlowManager.ˊ(DatabaseSetup.class, "alerts"));
        id = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("alerts", values, ConflictStrategy.algorithmOf(ConflictStrategy.ABORT));
        getContext().getContentResolver().notifyChange(uri, null);
        return id > 0?1:0;
      case 2:
        FlowManager.ͺ(FlowManager.ˊ(DatabaseSetup.class, "dailyStats"));
        id = FlowManager.ˎ(DatabaseSetup.class).ᐝ().ˊ("dailyStats", values, ConflictStrategy.algorithmOf(ConflictStrategy.ABORT));
        getContext().getContentResolver().notifyChange(uri, null);
        return id > 0?1:0;
      default:
        throw new IllegalArgumentException("Unknown URI" + uri);
    }
  }

  @Override
  public final String getTableName() {
    return FlowManager.ˏ(DatabaseSetup.class);
  }
}
