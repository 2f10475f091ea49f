/*
 * Exercises the DBFlow database directly, without an activity. Rows are inserted through model
 * adapters and read back through the app's query helpers; the tests also check a loader that
 * reloads on a content URI notification, and open a hand-built database of the previous version to
 * check migration. storeChannel is the shared fixture, adding a channel with two stats rows.
 * Several tests poll with short sleeps, since a write may land after the call that asked for it
 * returns.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseSetupTest {

    /**
     * The same ChannelStats object is inserted twice with changed fields: the first time at
     * createdTime 2000 with the given count, then at 3000 with count + 1. With subscribers 100
     * this stores (2000, 100) and (3000, 101), so a latest-row query should return 3000 and 101.
     */
    static Channel storeChannel(String id, boolean favorite, long subscribers) {
        Channel channel = new Channel(1000L);
        channel.channelId = id;
        channel.title = "Title " + id;
        channel.isFavorite = favorite;
        FlowManager.getModelAdapter(Channel.class).insert(channel);
        ChannelStats stats = new ChannelStats();
        stats.channelId = id;
        stats.createdTime = 2000L;
        stats.subscriberCount = subscribers;
        FlowManager.getModelAdapter(ChannelStats.class).insert(stats);
        stats.createdTime = 3000L;
        stats.subscriberCount = subscribers + 1;
        FlowManager.getModelAdapter(ChannelStats.class).insert(stats);
        return channel;
    }

    @Test
    public void storesChannelsStatsAndAlertsAndReadsThemBackThroughTheQueries() {
        Application app = RuntimeEnvironment.getApplication();
        Channel one = storeChannel("UC1", true, 100);
        storeChannel("UC2", false, 200);
        // From the other tests, the second constructor argument is the alert type (200 is removed
        // by the migration, 0 kept) and the fourth is the threshold, read back as 150.
        AlertRecord2 alert = new AlertRecord2(one, 0, 0, 150);
        FlowManager.getModelAdapter(AlertRecord2.class).insert(alert);

        // The insert writes the generated id back into the object, so a positive id shows the row
        // was stored.
        assertTrue(alert.id > 0);
        assertEquals("Title UC2", Channel.ChannelQueries.queryByChannelId("UC2").querySingle().title);
        // The stats query for UC1 must yield the newer of its two rows, 3000 and 101.
        ChannelStats latest = ChannelStats.ChannelStatsQueries.queryByChannelId("UC1").querySingle();
        assertEquals(3000L, latest.createdTime);
        assertEquals(101L, latest.subscriberCount);
        AlertRecord2 stored = SQLite.select().from(AlertRecord2.class).querySingle();
        assertEquals("UC1", stored.channel.channelId);
        assertEquals(150L, stored.threshold);
        // the open listener made the indexes and the initialized callback set the session flag
        assertTrue(app.getSharedPreferences("sp_session", 0).getBoolean("initilzation_db", false));
        // sqlite_master lists schema objects; exactly one index with this name means the open
        // listener created it.
        Cursor indexes = FlowManager.getDatabase(DatabaseSetup.class).getDatabase()
                .rawQuery("SELECT name FROM sqlite_master WHERE type='index' AND name=?", new String[]{"recentUploadspublishedAt"});
        assertEquals(1, indexes.getCount());
        indexes.close();
    }

    @Test
    public void unachievedChannelIdsComeOnlyFromAlertsWithStatusZero() {
        // With no alerts stored the method returns null, not an empty set.
        assertNull(AlertRecord2.AlertQuery.fetchUnachievedChannelIds());
        Channel one = storeChannel("UC1", false, 1);
        Channel two = storeChannel("UC2", false, 1);
        // UC1 gets two alerts with flags left at 0 (types 0 and 100) and UC2 one with flags 1; the
        // set keeps UC1 once, and the plain query counts the two unflagged rows.
        FlowManager.getModelAdapter(AlertRecord2.class).insert(new AlertRecord2(one, 0, 0, 10));
        FlowManager.getModelAdapter(AlertRecord2.class).insert(new AlertRecord2(one, 100, 0, 10));
        AlertRecord2 achieved = new AlertRecord2(two, 0, 0, 10);
        achieved.flags = 1;
        FlowManager.getModelAdapter(AlertRecord2.class).insert(achieved);

        HashSet<String> ids = AlertRecord2.AlertQuery.fetchUnachievedChannelIds();
        assertEquals(1, ids.size());
        assertTrue(ids.contains("UC1"));
        assertEquals(2L, AlertRecord2.AlertQuery.buildAlertQuery(SQLite.select()).count());
    }

    @Test
    public void premiumRowRoundTripsThroughTheConfigTable() throws Exception {
        // Each store is followed by polling, up to 100 tries 20 ms apart, as the row may be
        // written after the call returns.
        ConfigEntry.ConfigEntryWriter.storePremiumSku(new PremiumState(true, null));
        ConfigEntry entry = null;
        for (int i = 0; i < 100 && entry == null; i++) {
            Thread.sleep(20);
            entry = SQLite.select().from(ConfigEntry.class)
                    .where(ConfigEntryAdapter.keyColumn.eq(ConfigEntry.ConfigKey.keyOf(ConfigEntry.ConfigKey.PREMIUM_SKU))).querySingle();
        }
        assertNotNull(entry);
        assertTrue(((PremiumState) entry.value).isPremium);
        // a second store replaces the value of the same row
        ConfigEntry.ConfigEntryWriter.storePremiumSku(new PremiumState(false, null));
        // The loop runs while the last read still shows premium; the query has no where clause,
        // and the final count of 1 proves the second store replaced the row rather than adding
        // one.
        for (int i = 0; i < 100 && ((PremiumState) entry.value).isPremium; i++) {
            Thread.sleep(20);
            entry = SQLite.select().from(ConfigEntry.class).querySingle();
        }
        assertFalse(((PremiumState) entry.value).isPremium);
        assertEquals(1L, SQLite.selectCountOf().from(ConfigEntry.class).count());
    }

    @Test
    public void dailyStatsRecentUploadsInvitesAndWidgetsUseTheirQueries() {
        Channel one = storeChannel("UC1", false, 1);
        DailyStat stat = new DailyStat();
        stat.channelId = "UC1";
        stat.type = 1;
        stat.date = new java.util.Date(86400000L);
        stat.value = 5;
        FlowManager.getModelAdapter(DailyStat.class).insert(stat);
        RecentUpload older = new RecentUpload();
        older.channelId = "UC1";
        older.videoId = "v1";
        older.publishedAt = 10;
        RecentUpload newer = new RecentUpload();
        newer.channelId = "UC1";
        newer.videoId = "v2";
        newer.publishedAt = 20;
        FlowManager.getModelAdapter(RecentUpload.class).insert(older);
        FlowManager.getModelAdapter(RecentUpload.class).insert(newer);
        Invite invite = new Invite();
        invite.invitationId = "i1";
        invite.featureName = "unlimitedWidgets";
        FlowManager.getModelAdapter(Invite.class).insert(invite);

        // findByChannelAndType filters on type as well as channel, so type 2 finds nothing.
        assertEquals(stat, DailyStat.DailyStatQuery.findByChannelAndType("UC1", 1).querySingle());
        assertEquals(0, DailyStat.DailyStatQuery.findByChannelAndType("UC1", 2).queryList().size());
        // The upload with the larger publishedAt (20, v2) must come first in the list.
        assertEquals("v2", RecentUpload.RecentUploadQuery.findByChannelId("UC1").queryList().get(0).videoId);
        // A stored invite for unlimitedWidgets lowers its limit by one, while darkMode, with no
        // invite, keeps its base value.
        assertEquals(FeatureLimits.unlimitedWidgets - 1, FeatureLimits.getLimit("unlimitedWidgets"));
        assertEquals(FeatureLimits.darkMode, FeatureLimits.getLimit("darkMode"));
    }

    @Test
    public void loaderReloadsWhenItsUriIsNotified() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        storeChannel("UC1", true, 1);
        // The loader selects favourite channels and watches the favourites URI; until that URI is
        // notified a new row does not reach it.
        SimpleFlowQueryLoader<Channel, ListQueryResult> loader = new SimpleFlowQueryLoader<>(app, Channel.class, ListQueryResult.class,
                SQLite.select().from(Channel.class).where(ChannelAdapter.isFavoriteProperty.eq(Boolean.TRUE)),
                ProviderUris.ChannelUris.getFavsUri());
        List<List<Channel>> loads = new ArrayList<>();
        // Each delivered result appends its models list, so loads.size() counts deliveries; the
        // cast is unchecked because ListQueryResult is used raw.
        loader.registerListener(30, (l, data) -> loads.add(((ListQueryResult<Channel>) data).models));
        loader.startLoading();
        waitForLoads(loads, 1);
        assertEquals(1, loads.get(0).size());

        storeChannel("UC2", true, 1);
        // Notifying the URI is what triggers the second load, which now sees both favourites.
        app.getContentResolver().notifyChange(ProviderUris.ChannelUris.getFavsUri(), null);
        waitForLoads(loads, 2);
        assertEquals(2, loads.get(1).size());
        // reset stops the loader once the test is done.
        loader.reset();
    }

    /**
     * Tries up to 200 times, idling the main looper and sleeping 10 ms, about 2 s in all, then
     * asserts the count exactly, so an extra load seen by then also fails.
     */
    private static void waitForLoads(List<?> loads, int count) throws InterruptedException {
        for (int i = 0; i < 200 && loads.size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(count, loads.size());
    }

    @Test
    public void anOlderDatabaseIsMigrated() {
        Application app = RuntimeEnvironment.getApplication();
        // The file is deleted first so the old schema is built from nothing rather than on top of
        // a database opened earlier.
        app.deleteDatabase(DatabaseSetup.NAME + ".db");
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath(DatabaseSetup.NAME + ".db"), null);
        // This channels table has no isVerified column; the migration must add it, and the row's
        // value must read back false.
        old.execSQL("CREATE TABLE `channels`(`channelId` TEXT, `title` TEXT COLLATE NOCASE, `description` TEXT, `customUrl` TEXT, `publishedAt` INTEGER, `default` TEXT, `medium` TEXT, `high` TEXT, `brandingSettings` BLOB, `isFavorite` INTEGER, `createdTime` INTEGER, `updatedTime` INTEGER, PRIMARY KEY(`channelId`) ON CONFLICT IGNORE)");
        old.execSQL("INSERT INTO `channels`(`channelId`,`title`) VALUES ('UC1','Old')");
        // Setting the version one below the current one is what makes the next open run the
        // upgrade.
        old.setVersion(DatabaseSetup.VERSION - 1);
        old.close();

        app.onCreate();  // the next start opens the old database and migrates it

        Channel channel = Channel.ChannelQueries.queryByChannelId("UC1").querySingle();
        assertEquals("Old", channel.title);
        assertFalse(channel.isVerified);
        channel.isVerified = true;
        assertTrue(FlowManager.getModelAdapter(Channel.class).save(channel));
        assertTrue(Channel.ChannelQueries.queryByChannelId("UC1").querySingle().isVerified);
        // The opened database must now report the current version.
        assertEquals(DatabaseSetup.VERSION, FlowManager.getDatabase(DatabaseSetup.class).getDatabase().getVersion());
    }

    @Test
    public void insertDefaultsMigrationDeletesAlertsOfType200() {
        Channel one = storeChannel("UC1", false, 1);
        FlowManager.getModelAdapter(AlertRecord2.class).insert(new AlertRecord2(one, 200, 0, 1));
        FlowManager.getModelAdapter(AlertRecord2.class).insert(new AlertRecord2(one, 0, 0, 1));

        // The migration is run by hand on the open database; it must delete the type 200 alert and
        // keep the type 0 one.
        new DatabaseSetup.InsertDefaultsMigration().migrate(FlowManager.getDatabase(DatabaseSetup.class).getDatabase());

        List<AlertRecord2> alerts = SQLite.select().from(AlertRecord2.class).queryList();
        assertEquals(1, alerts.size());
        assertEquals(0, alerts.get(0).type);
    }
}
