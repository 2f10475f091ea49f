/*
 * Robolectric tests that drive the app's content provider through the application's
 * ContentResolver. They cover insert, bulk insert, update, query and delete on channels, inserts
 * and queries on alerts and dailyStats, a MIME type, and a refused URI. setUp registers one
 * observer on the provider's root URI, and every URI it is told about lands in the shared notified
 * list, which the channels test counts at the end.
 */
package com.cyretra.ytb.data.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.Channel;
import unnamed.ProviderUris;

@RunWith(RobolectricTestRunner.class)
public class AppUriProvider_ProviderTest {
    private ContentResolver resolver;
    private final List<Uri> notified = new ArrayList<>();

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        resolver = app.getContentResolver();
        // notifyForDescendants is true, so a change on any path under this authority, such as
        // /channels, reaches the observer; with a null Handler, onChange is called directly by the
        // dispatching thread instead of being posted to a looper.
        resolver.registerContentObserver(Uri.parse("content://com.cyretra.ytb.database"), true, new ContentObserver(null) {
            @Override public void onChange(boolean selfChange, Uri uri) { notified.add(uri); }
        });
    }

    /**
     * Only the channelId and title columns are set, which is all the channels test reads back.
     */
    private static ContentValues channel(String id, String title) {
        ContentValues values = new ContentValues();
        values.put("channelId", id);
        values.put("title", title);
        return values;
    }

    @Test
    public void insertQueryUpdateDeleteOnChannelsNotifyTheirUri() {
        Uri channels = ProviderUris.ChannelUris.channelsUri;
        Uri inserted = resolver.insert(channels, channel("UC1", "One"));
        // bulkInsert returns the number of rows it inserted, so a one-element array is expected to
        // give 1.
        assertEquals(1, resolver.bulkInsert(channels, new ContentValues[]{channel("UC2", "Two")}));
        assertTrue(inserted.toString().startsWith("content://com.cyretra.ytb.database/channels/"));

        ContentValues title = new ContentValues();
        title.put("title", "Renamed");
        assertEquals(1, resolver.update(channels, title, "channelId=?", new String[]{"UC2"}));
        // The renamed title is read through the model query rather than the resolver, so the
        // update is checked against the stored table itself.
        assertEquals("Renamed", Channel.ChannelQueries.queryByChannelId("UC2").querySingle().title);

        // Sorting by channelId puts "UC1" before "UC2", so the first row's column 1, the title, is
        // expected to be "One".
        Cursor cursor = resolver.query(channels, new String[]{"channelId", "title"}, null, null, "channelId");
        assertEquals(2, cursor.getCount());
        cursor.moveToFirst();
        assertEquals("One", cursor.getString(1));
        cursor.close();

        assertEquals(1, resolver.delete(channels, "channelId=?", new String[]{"UC1"}));
        // Deleting the same id again matches no row and returns 0.
        assertEquals(0, resolver.delete(channels, "channelId=?", new String[]{"UC1"}));
        // Four expected notifications match the four calls that changed rows (insert, bulkInsert,
        // update and the first delete); the query and the delete that matched nothing are expected
        // to add none.
        assertEquals(4, notified.size());
        // The first notification is expected on the collection URI itself, not on the row URI that
        // insert returned.
        assertEquals(channels, notified.get(0));
    }

    @Test
    public void alertsAndDailyStatsAreServedAndUnknownPathsAreRefused() {
        ContentValues alert = new ContentValues();
        alert.put("channel", "UC1");
        alert.put("type", 0);
        alert.put("status", 0);
        // In a fresh database the first alert is expected to get id 1, read from the last path
        // segment of the URI that insert returns.
        assertEquals("1", resolver.insert(ProviderUris.AlertsUris.getUri(), alert).getLastPathSegment());
        ContentValues stat = new ContentValues();
        stat.put("channelId", "UC1");
        stat.put("type", 1);
        // 86400000 ms is one day after the epoch.
        stat.put("date", 86400000L);
        Uri dailyStats = Uri.parse("content://com.cyretra.ytb.database/dailyStats");
        resolver.insert(dailyStats, stat);
        Cursor cursor = resolver.query(dailyStats, null, "channelId=?", new String[]{"UC1"}, null);
        assertEquals(1, cursor.getCount());
        cursor.close();
        assertEquals("vnd.android.cursor.dir/alerts", resolver.getType(ProviderUris.AlertsUris.getUri()));
        // The provider is expected to answer the favorites URI with a null cursor, which is how
        // this test checks that a path it does not serve is refused.
        assertNull(resolver.query(ProviderUris.ChannelUris.getFavsUri(), null, null, null, null));
    }
}
