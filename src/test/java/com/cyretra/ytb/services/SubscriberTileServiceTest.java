/*
 * Tests for the quick-settings tile service, which reads a channel id from default shared
 * preferences and shows the channel's title and subscriber count in its tile label. tileFor stores
 * the id, builds and creates the service, and touches its tile at once; label reads the tile's
 * label through reflection. The tests cover showing a cached or fetched count, refreshing on
 * click, and the toasts for no stored channel and for a failed fetch.
 */
package com.cyretra.ytb.services;

import static com.cyretra.ytb.services.AlertWorkerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.service.quicksettings.Tile;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ChannelStats;

/** The quick-settings tile: stored channel's count from cache and network, refresh on click, toasts for no channel and errors. */
@RunWith(RobolectricTestRunner.class)
public class SubscriberTileServiceTest {
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    SubscriberTileService tileFor(String channelId) {
        // commit() writes synchronously, so the service created on the next line already sees the
        // id.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("channelId", channelId).commit();
        SubscriberTileService service = Robolectric.buildService(SubscriberTileService.class).create().get();
        labelOrNull(service); // Robolectric makes the tile lazily and unlocked: make it here, before a background thread races for it
        return service;
    }

    String label(SubscriberTileService service) throws Exception {
        // getQsTile is called through reflection; a tile that is not there yet surfaces as an
        // exception, which labelOrNull turns into null.
        java.lang.reflect.Method m = android.service.quicksettings.TileService.class.getMethod("getQsTile");
        return String.valueOf(((Tile) m.invoke(service)).getLabel());
    }

    @Test public void tileShowsCountAndClickRefreshes() throws Exception {
        SubscriberTileService service = tileFor(AlertWorkerTest.ALPHA);
        service.onStartListening();
        // The label is the title, a newline, then the count with grouping separators, so 153200 is
        // drawn as "153,200".
        waitFor(() -> "Alpha Cooking\n153,200".equals(labelOrNull(service)));
        assertEquals("Alpha Cooking\n153,200", label(service));
        Thread.sleep(2100);
        service.onClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.loading), ShadowToast.getTextOfLatestToast());
    }

    String labelOrNull(SubscriberTileService s) {
        // Any failure maps to null, so waitFor can keep polling until the tile has a label.
        try { return label(s); } catch (Exception e) { return null; }
    }

    @Test public void noStoredChannelShowsItsToast() throws Exception {
        // An empty stored id is expected to count as no channel.
        tileFor("").onStartListening();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.no_channel_to_update), ShadowToast.getTextOfLatestToast());
    }

    @Test public void cachedCountWithoutTitleAndNetworkErrorToast() throws Exception {
        ChannelStats stats = new ChannelStats();
        // An id the stub server is not expected to know, so the fetch fails with the load_error
        // toast while the cached 1234 stays shown as "1,234", with no title line.
        stats.channelId = "UCunknown000000000000000";
        stats.subscriberCount = 1234;
        // createdTime is now, so this row is the current one for the channel.
        stats.createdTime = System.currentTimeMillis();
        FlowManager.getModelAdapter(ChannelStats.class).insert(stats);
        SubscriberTileService service = tileFor(stats.channelId);
        service.onStartListening();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("1,234", label(service));
        assertEquals(app.getString(R.string.load_error), ShadowToast.getTextOfLatestToast());
    }
}
