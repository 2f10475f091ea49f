/*
 * Drives BaseApplication under Robolectric. onCreate is re-run by hand with WorkManager on
 * synchronous executors, and process start and stop are simulated by pushing events into
 * ProcessLifecycleOwner's registry. The tests then read shared preferences, the log database,
 * WorkManager's tag query and the activities Robolectric records as started. waitFor polls for
 * results written in the background. The after-hook returns the shared process lifecycle to
 * stopped, so the next test's ON_START is a real change of state.
 */
package com.cyretra.ytb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.cyretra.ytb.ui.update.UpdateActivity;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AnalyticsEvent;
import unnamed.Answers;
import unnamed.ConfigEntry;
import unnamed.ConfigEntryAdapter;
import unnamed.ErrorReporter;
import unnamed.FirebaseEventLogger;
import unnamed.KitInitializer;
import unnamed.MobileAdsManager;
import unnamed.PremiumState;
import unnamed.RateUsDialogs;

import com.raizlabs.android.dbflow.sql.language.SQLite;

/** BaseApplication.onCreate's steps and its process start/stop hooks, with the app built from the manifest. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    /**
     * Sets the API URL property to the local stub server before the tests run.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    /**
     * The application Robolectric created; the tests call its onCreate again and send lifecycle
     * events to it.
     */
    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();

    @After public void leaveTheProcessStopped() {
        // ProcessLifecycleOwner outlives the test's Application: stop it and let go of this app
        moveProcess(Lifecycle.Event.ON_STOP);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(app);
    }

    /**
     * The cast relies on the owner's lifecycle being a LifecycleRegistry. handleLifecycleEvent
     * notifies observers such as the app only when the state actually changes.
     */
    private static void moveProcess(Lifecycle.Event event) {
        ((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).handleLifecycleEvent(event);
    }

    /**
     * Polls up to 1000 times, 10 ms apart (about 10 seconds), draining the main looper each pass
     * so posted callbacks run.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test here.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Opens its own read-only handle on each call, because waitFor calls it repeatedly.
     */
    private int logRows(String tag) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("dbLogItems.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor c = db.rawQuery("SELECT COUNT(*) FROM logItems WHERE tag=?", new String[]{tag})) {
            c.moveToFirst();
            return c.getInt(0);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            db.close();
        }
    }

    private List<WorkInfo> cleanerWork() {
        try {
            // get() blocks on the query future; checked exceptions become AssertionError so the
            // test fails.
            return WorkManager.getInstance(app).getWorkInfosByTag("MyCleanerWorker").get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The next process start, with WorkManager initialised as its manifest provider does on a device (GUIDE 8). */
    private void startAgainWithWorkManager() {
        // Synchronous executors run WorkManager's enqueue work on the calling thread instead of on
        // a background pool.
        Configuration config = new Configuration.Builder().setExecutor(new SynchronousExecutor())
                .setTaskExecutor(new SynchronousExecutor()).build();
        // setDelegate replaces the WorkManager singleton, so getInstance returns this instance
        // both in the app and in cleanerWork. The true flag selects an in-memory database.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
        // Runs onCreate a second time on the same application, as a new process start would.
        app.onCreate();
    }

    @Test public void onCreateRunsEveryStep() throws Exception {
        startAgainWithWorkManager();
        // day mode applied, the database's initialised flag written by its callback
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        assertTrue(app.getSharedPreferences("sp_session", 0).getBoolean("initilzation_db", false));
        // kits, analytics fan-out and ads stand-ins were handed their start-up calls
        KitInitializer kits = KitInitializer.getCurrent();
        // The kits were handed this application as context, in a fixed order: ErrorReporter at
        // index 0 and the Answers singleton at index 1.
        assertSame(app, kits.context);
        assertTrue(kits.kits[0] instanceof ErrorReporter);
        assertSame(Answers.getInstance(), kits.kits[1]);
        assertTrue(AnalyticsEvent.Holder.INSTANCE.events.stream().anyMatch(e -> e instanceof FirebaseEventLogger));
        assertTrue(MobileAdsManager.getInstance().initialized);
        assertNotNull(MobileAdsManager.getInstance().settingManager.appId);
        // Logger3's store holds the database open listener's row; the cleaner is enqueued once
        waitFor(() -> logRows("jordan") > 0);
        waitFor(() -> !cleanerWork().isEmpty());
        // A size of exactly 1 rules out a duplicate enqueue under the "MyCleanerWorker" tag.
        assertEquals(1, cleanerWork().size());
        assertEquals(WorkInfo.State.ENQUEUED, cleanerWork().get(0).getState());
        assertFalse(BaseApplication.isPremium());
    }

    @Test public void premiumIsRestoredFromTheStoredRow() throws Exception {
        // The premium row is stored in the background; the wait below lasts until DBFlow can
        // select it under "premium_sku".
        ConfigEntry.ConfigEntryWriter.storePremiumSku(new PremiumState(true, null));
        waitFor(() -> SQLite.select().from(ConfigEntry.class)
                .where(ConfigEntryAdapter.keyColumn.eq("premium_sku")).querySingle() != null);
        // Clearing the in-memory flag means only the restore in onCreate can make isPremium true
        // again.
        BaseApplication.setPremium(null);
        startAgainWithWorkManager();
        assertTrue(BaseApplication.isPremium());
    }

    @Test public void aMandatoryUpdateIsOfferedOnEveryStart() {
        app.getSharedPreferences("sp_update", 0).edit().putBoolean("appUpdateNeeded", true)
                .putBoolean("updateMandatory", true).putInt("updatedVersionCode", 21001).commit();
        // Two starts: appStartCount goes 1 then 2, and each start launches UpdateActivity.
        for (int start = 1; start <= 2; start++) {
            moveProcess(Lifecycle.Event.ON_START);
            assertTrue(app.inForeground);
            assertEquals(start, PreferenceManager.getDefaultSharedPreferences(app).getInt("appStartCount", 0));
            Intent prompt = shadowOf(app).getNextStartedActivity();
            assertEquals(UpdateActivity.class.getName(), prompt.getComponent().getClassName());
            // NEW_TASK is required because the activity is started from the application context,
            // not from an activity.
            assertTrue((prompt.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
            // The stop between starts makes the next ON_START a real transition, and inForeground
            // flips back to false.
            moveProcess(Lifecycle.Event.ON_STOP);
            assertFalse(app.inForeground);
        }
    }

    @Test public void anOptionalUpdateIsOfferedOnEveryFifthStartAndAStaleOneIsCleared() {
        app.getSharedPreferences("sp_update", 0).edit().putBoolean("appUpdateNeeded", true)
                .putInt("updatedVersionCode", 21001).commit();
        // Count 3: the next start makes 4, with no prompt; the one after makes 5, which prompts.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("appStartCount", 3).commit();
        moveProcess(Lifecycle.Event.ON_START);
        assertNull(shadowOf(app).getNextStartedActivity());
        moveProcess(Lifecycle.Event.ON_STOP);
        moveProcess(Lifecycle.Event.ON_START);
        assertNotNull(shadowOf(app).getNextStartedActivity());
        moveProcess(Lifecycle.Event.ON_STOP);

        // the installed version caught up: both flags are cleared, no prompt
        app.getSharedPreferences("sp_update", 0).edit().putBoolean("updateMandatory", true).remove("updatedVersionCode").commit();
        moveProcess(Lifecycle.Event.ON_START);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Both flags are read with a default of true, so false means each was written false, not
        // merely removed.
        assertFalse(app.getSharedPreferences("sp_update", 0).getBoolean("appUpdateNeeded", true));
        assertFalse(app.getSharedPreferences("sp_update", 0).getBoolean("updateMandatory", true));
    }

    @Test public void theRateUsDialogShowsOnTheTenthStartOverTheActivityHost() {
        // Building and setting up UpdateActivity makes it the application's activity host.
        UpdateActivity host = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        assertSame(host, app.getActivityHost());
        // Count 9: the next start makes 10, and 10 % 10 == 0 makes RateUsDialogs.show go ahead.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("appStartCount", 9).commit();
        // Stopping first makes the following start a real transition, whatever state the activity
        // setup left.
        moveProcess(Lifecycle.Event.ON_STOP);
        moveProcess(Lifecycle.Event.ON_START);
        // Idling the main looper lets the posted fragment transaction commit before the lookup by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("RateUsDialog") instanceof RateUsDialogs.RateUsDialog);
    }
}
