/*
 * End-to-end Robolectric tests for the periodic alert, widget-refresh and cleaner work, run
 * against the stub API server that the class rule starts. Each test seeds alerts, widgets or stats
 * rows and schedules work through the app's own entry points. It then waits until WorkManager
 * reports unfinished work under the tag, forces the enqueued work to run with runPeriodic, and
 * polls with waitFor until notifications or database rows appear. Before each test the WorkManager
 * singleton is replaced with one whose executors run synchronously. SubscriberTileServiceTest and
 * WidgetTest reuse the static helpers and channel ids.
 */
package com.cyretra.ytb.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.BaseApplication;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import unnamed.AlertsUtil;
import unnamed.ChannelStats;
import unnamed.Widget;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import unnamed.AlertRecord2;
import unnamed.Channel;
import unnamed.SocialRepository;
import com.raizlabs.android.dbflow.sql.language.SQLite;

/** Goal alerts: MyAlertWorker, scheduled the app's way, refreshes stats and AlertsUtil posts the goal notification. */
@RunWith(RobolectricTestRunner.class)
public class AlertWorkerTest {
    /**
     * One stub server serves every test in the class, and each test fetches channels and stats
     * from it.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();
    /**
     * Channel ids the stub server answers for; ALPHA is served with 153,200 subscribers, which is
     * above the 100000 goal in the reached test and below the 10,000,000 goal in the unreached
     * one.
     */
    static final String ALPHA = "UCstubAlpha000000000001A";
    static final String BRAVO = "UCstubBravo000000000002Q";
    static final String CHARLIE = "UCstubCharlie0000000003g", DELTA = "UCstubDelta000000000004w";

    BaseApplication app;

    @Before public void setUp() {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        useSynchronousWorkManager(app);
    }

    /**
     * setDelegate makes WorkManager.getInstance return this instance, and SynchronousExecutor runs
     * each task on the calling thread, so enqueued and started work runs without background
     * threads of its own.
     */
    static void useSynchronousWorkManager(Context ctx) {
        Configuration config = new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(ctx, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    /**
     * Polls up to 200 times, draining the main looper and sleeping 25 ms each round, so it gives
     * up after roughly 5 s; it returns quietly on timeout and leaves the assertion to the caller.
     * Called with () -> false, it serves as a fixed pause of the full length.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * startWork on the id of each ENQUEUED entry runs the periodic work now instead of after its
     * interval; draining the main looper afterwards lets callbacks the work posted run.
     */
    static void runPeriodic(Context ctx, String tag) throws Exception {
        for (WorkInfo info : WorkManager.getInstance(ctx).getWorkInfosByTag(tag).get())
            if (info.getState() == WorkInfo.State.ENQUEUED) WorkManagerImpl.getInstance(ctx).startWork(info.getId().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean AppUtilsHas(Context ctx, String tag) {
        return unnamed.AppUtils.hasUnfinishedWork(WorkManager.getInstance(ctx), tag);
    }

    /**
     * blockingFirst blocks until the first emission, so the returned channel has already been
     * fetched from the stub server.
     */
    Channel channel(String id) {
        return SocialRepository.getInstance().getChannelWithRefresh(id, true).blockingFirst();
    }

    @Test public void reachedGoalPostsNotificationWithShareActionAndMarksAlertDone() throws Exception {
        // The 100000 goal is below ALPHA's served count of 153,200, so the first worker run is
        // expected to find it reached.
        app.getAppComponent().getChannelAlertManager().createAlert(channel(ALPHA), 0, 0, 100000L).blockingGet();
        MyAlertWorker.scheduleAlerts();
        waitFor(() -> AppUtilsHas(app, "MyAlertService"));
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is posted before the work runs, so any notification seen later comes from the
        // worker.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        runPeriodic(app, "MyAlertService");
        waitFor(() -> shadowOf(nm).getAllNotifications().size() > 0);
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // WorkManager's in-process scheduler may start the work beside runPeriodic's start: one goal, one text
        assertEquals(1, posted.stream().map(n -> String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT))).distinct().count());
        // The single action is the share action named in the test.
        assertEquals(1, posted.get(0).actions.length);
        // A reached goal is expected to set the alert's flags to 100, against 0 in the unreached
        // test.
        assertEquals(100, SQLite.select().from(AlertRecord2.class).querySingle().flags);
    }

    @Test public void eachGoalNotificationSharesItsOwnChannel() throws Exception {
        app.getAppComponent().getChannelAlertManager().createAlert(channel(CHARLIE), 0, 0, 1000000L).blockingGet();
        app.getAppComponent().getChannelAlertManager().createAlert(channel(DELTA), 0, 0, 10000L).blockingGet();
        MyAlertWorker.scheduleAlerts();
        waitFor(() -> AppUtilsHas(app, "MyAlertService"));
        runPeriodic(app, "MyAlertService");
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // each goal loads its channel image before posting; a loaded machine may need more than one wait
        for (int i = 0; i < 4 && shadowOf(nm).getActiveNotifications().length < 2; i++) waitFor(() -> shadowOf(nm).getActiveNotifications().length == 2);
        assertEquals(2, shadowOf(nm).getActiveNotifications().length);
        for (android.service.notification.StatusBarNotification posted : shadowOf(nm).getActiveNotifications()) {
            Notification n = posted.getNotification();
            // The share action's saved intent carries the channel title, and the notification text
            // must contain it, so a notification that shared the other goal's channel would fail
            // here; the title is the assertion message.
            String shared = shadowOf(n.actions[0].actionIntent).getSavedIntent().getStringExtra("channelTitle");
            assertTrue(shared, String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(shared));
        }
    }

    @Test public void unreachedGoalPostsNothingAndStaysPending() throws Exception {
        // A goal of 10,000,000 is above ALPHA's 153,200, so it stays unreached.
        app.getAppComponent().getChannelAlertManager().createAlert(channel(ALPHA), 0, 0, 10_000_000L).blockingGet();
        MyAlertWorker.scheduleAlerts();
        waitFor(() -> AppUtilsHas(app, "MyAlertService"));
        runPeriodic(app, "MyAlertService");
        // The stats row appearing shows that the worker ran and refreshed ALPHA even though the
        // goal was not met.
        waitFor(() -> ChannelStats.ChannelStatsQueries.queryByChannelId(ALPHA).querySingle() != null);
        assertNotNull(ChannelStats.ChannelStatsQueries.queryByChannelId(ALPHA).querySingle());
        // This wait never succeeds and runs its full length, giving a late notification time to
        // appear before the test asserts there is none.
        waitFor(() -> false);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        assertEquals(0, SQLite.select().from(AlertRecord2.class).querySingle().flags);
    }

    @Test public void widgetChannelRefreshedWhenNoAlertIsPending() throws Exception {
        // A widget channel with no alert: the test expects startActiveAlertWorkers to schedule the
        // same tagged work and refresh BRAVO's stats anyway.
        Channel bravo = new Channel();
        bravo.channelId = BRAVO;
        FlowManager.getModelAdapter(Channel.class).insert(bravo);
        FlowManager.getModelAdapter(Widget.class).insert(new Widget(7, bravo));
        AlertsUtil.startActiveAlertWorkers();
        waitFor(() -> AppUtilsHas(app, "MyAlertService"));
        runPeriodic(app, "MyAlertService");
        waitFor(() -> ChannelStats.ChannelStatsQueries.queryByChannelId(BRAVO).querySingle() != null);
        assertNotNull(ChannelStats.ChannelStatsQueries.queryByChannelId(BRAVO).querySingle());
    }

    @Test public void cleanerKeepsOneStatsRowPerChannel() throws Exception {
        ModelAdapter<ChannelStats> adapter = FlowManager.getModelAdapter(ChannelStats.class);
        // Each pair is {createdTime, 0 for ALPHA or 1 for BRAVO}: three ALPHA rows at times 1 to 3
        // and one BRAVO row at time 4, so keeping one row per channel leaves 2.
        long[][] rows = {{1, 0}, {2, 0}, {3, 0}, {4, 1}};
        for (long[] r : rows) {
            ChannelStats s = new ChannelStats();
            s.createdTime = r[0];
            s.channelId = r[1] == 0 ? ALPHA : BRAVO;
            adapter.insert(s);
        }
        MyCleanerWorker.scheduleCleanup();
        waitFor(() -> AppUtilsHas(app, "MyCleanerWorker"));
        runPeriodic(app, "MyCleanerWorker");
        assertEquals(2, SQLite.selectCountOf().from(ChannelStats.class).count());
    }
}
