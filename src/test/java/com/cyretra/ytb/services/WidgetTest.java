/*
 * Tests for the home-screen widget, using Robolectric's AppWidgetManager shadow to create widget
 * ids bound to WidgetProvider and to read the views it draws. One test configures a widget through
 * WidgetActivity by posting the picked channel on EventBus; others seed Widget and Channel rows
 * directly and send the provider force-refresh or delete broadcasts, or update it while offline.
 * Each activity a test starts is recorded and paused, stopped and destroyed after the test.
 * Synchronous WorkManager and waitFor come from AlertWorkerTest.
 */
package com.cyretra.ytb.services;

import static com.cyretra.ytb.services.AlertWorkerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.widget.WidgetActivity;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowToast;

import unnamed.Channel;
import unnamed.ChannelStats;
import unnamed.Widget;

/** Home-screen widgets: configuration through WidgetActivity, drawing, force refresh and delete through WidgetProvider. */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    BaseApplication app;
    ShadowAppWidgetManager widgets;

    @Before public void setUp() {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Swapping in the synchronous WorkManager lets the offline test observe the widget
        // worker's enqueued work.
        AlertWorkerTest.useSynchronousWorkManager(app);
        widgets = shadowOf(AppWidgetManager.getInstance(app));
    }

    /**
     * Controllers of started activities, kept so tearDown can shut each one down after every test.
     */
    final java.util.List<org.robolectric.android.controller.ActivityController<?>> activities = new java.util.ArrayList<>();

    <T extends org.robolectric.android.controller.ActivityController<?>> T started(T controller) {
        activities.add(controller);
        return controller;
    }

    @org.junit.After public void tearDown() {
        for (org.robolectric.android.controller.ActivityController<?> c : activities) c.pause().stop().destroy();
    }

    int newWidget() {
        // createWidget allocates a new id for WidgetProvider and inflates widget_condensed for it,
        // so getViewFor has a view to read.
        return widgets.createWidget(WidgetActivity.WidgetProvider.class, R.layout.widget_condensed);
    }

    String text(int widgetId, int viewId) {
        // getViewFor returns the view built from the RemoteViews the provider last applied to this
        // id.
        return String.valueOf(((TextView) widgets.getViewFor(widgetId).findViewById(viewId)).getText());
    }

    @Test public void configuredWidgetShowsThePickedChannelsCount() throws Exception {
        int widgetId = newWidget();
        // The configure intent carries the widget id, and the activity's result intent is expected
        // to return the same id.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetActivity activity = started(Robolectric.buildActivity(WidgetActivity.class, intent).setup()).get();
        // the channel picked in the search results, posted the way SearchFragment.openChannel posts it
        Channel alpha = unnamed.SocialRepository.getInstance().getChannelWithRefresh(AlertWorkerTest.ALPHA, true).blockingFirst();
        // Posting a RepositoryHolder on the default EventBus is how the activity receives the
        // picked channel.
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.RepositoryHolder(alpha));
        // The activity finishes once the pick is handled, so isFinishing is the signal to stop
        // waiting.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(widgetId, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The count is drawn after the provider updates, so the test waits for the text instead of
        // asserting at once.
        waitFor(() -> text(widgetId, R.id.count).equals("153,200"));
        assertEquals("153,200", text(widgetId, R.id.count));
        assertEquals(1, SQLite.selectCountOf().from(Widget.class).count());
    }

    /**
     * Inserts the Channel row and then the Widget row directly, without the configuration
     * activity.
     */
    Widget storedWidget(int widgetId, String channelId) {
        Channel channel = new Channel();
        channel.channelId = channelId;
        FlowManager.getModelAdapter(Channel.class).insert(channel);
        Widget widget = new Widget(widgetId, channel);
        FlowManager.getModelAdapter(Widget.class).insert(widget);
        return widget;
    }

    @Test public void freeUserGetsOneWidgetThenThePremiumDialog() throws Exception {
        // A free user already has one stored widget, so the next pick is expected to hit the
        // limit.
        storedWidget(newWidget(), AlertWorkerTest.ALPHA);
        int widgetId = newWidget();
        Intent intent = new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetActivity activity = started(Robolectric.buildActivity(WidgetActivity.class, intent).setup()).get();
        Channel channel = new Channel();
        channel.channelId = AlertWorkerTest.BRAVO;
        org.greenrobot.eventbus.EventBus.getDefault().post(new unnamed.RepositoryHolder(channel));
        // Full-length wait, so a late save would have shown up before the row count is checked.
        waitFor(() -> false);
        assertEquals(1, SQLite.selectCountOf().from(Widget.class).count());
        assertTrue(!activity.isFinishing());
        // The premium prompt may be shown as a DialogFragment or as a plain Dialog; either one
        // passes.
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof androidx.fragment.app.DialogFragment)
                || org.robolectric.shadows.ShadowDialog.getLatestDialog() != null);
    }

    @Test public void refreshButtonReloadsStaleStats() throws Exception {
        int widgetId = newWidget();
        Widget widget = storedWidget(widgetId, AlertWorkerTest.BRAVO);
        ChannelStats stale = new ChannelStats();
        stale.channelId = AlertWorkerTest.BRAVO;
        // A stale count of 1, which the refresh is expected to replace with the served 8840.
        stale.subscriberCount = 1;
        FlowManager.getModelAdapter(ChannelStats.class).insert(stale);
        Intent refresh = new Intent(app, WidgetActivity.WidgetProvider.class)
                .setAction(WidgetActivity.WidgetProvider.ACTION_FORCE_REFRESH).putExtra("widget", widget);
        // onReceive is called directly on the provider registered for this widget id, without a
        // real broadcast.
        widgets.getAppWidgetProviderFor(widgetId).onReceive(app, refresh);
        // The updating toast is asserted straight after onReceive, so it must be shown before the
        // fetch completes.
        assertEquals(app.getString(R.string.updating_widget), ShadowToast.getTextOfLatestToast());
        waitFor(() -> latestCount() == 8840);
        assertEquals(8840, latestCount());
    }

    static long latestCount() {
        ChannelStats s = ChannelStats.ChannelStatsQueries.queryByChannelId(AlertWorkerTest.BRAVO).querySingle();
        // Returns -1 when no stats row exists yet, so waitFor keeps polling.
        return s == null ? -1 : s.subscriberCount;
    }

    @Test public void deletedWidgetRowIsRemoved() throws Exception {
        int widgetId = newWidget();
        storedWidget(widgetId, AlertWorkerTest.ALPHA);
        Intent deleted = new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        widgets.getAppWidgetProviderFor(widgetId).onReceive(app, deleted);
        waitFor(() -> SQLite.selectCountOf().from(Widget.class).count() == 0);
        assertEquals(0, SQLite.selectCountOf().from(Widget.class).count());
    }

    @Test public void offlineUpdateGoesThroughTheWidgetWorker() throws Exception {
        int widgetId = newWidget();
        Widget widget = storedWidget(widgetId, AlertWorkerTest.ALPHA);
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) app.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        WidgetActivity.WidgetProvider.updateWidget(app, widget, null);
        // Offline, the update is expected to be handed to work tagged MyWidgetWorker instead of
        // being fetched directly.
        waitFor(() -> AlertWorkerTest.AppUtilsHas(app, "MyWidgetWorker"));
        assertTrue(AlertWorkerTest.AppUtilsHas(app, "MyWidgetWorker"));
    }
}
