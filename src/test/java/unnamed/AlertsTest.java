/*
 * Drives the main activity under Robolectric against the class-wide API server rule to check goal
 * alerts end to end. It covers adding an alert through the dialog, the alerts page's rows and its
 * delete menu, the premium dialog once two alerts exist, and the empty card's prompt. Each test
 * boots through FavoritesTest's start helper, polls with its waitFor, and reads AlertRecord2 rows
 * straight from the database to confirm what the UI stored. Before each test WorkManager is
 * replaced by a delegate whose executors run work on the calling thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FavoritesTest.*;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.main.MainActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.cyretra.ytb.ui.quickchannel.QuickChannelActivity;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goal alerts from the app's start: the add-alert dialog behind its premium gate, the alerts page and its menu. */
@RunWith(RobolectricTestRunner.class)
public class AlertsTest {
    /**
     * One instance serves all tests in this class: as a ClassRule it is set up before the first
     * test and torn down after the last.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    /**
     * Runs before every test, so any WorkManager.getInstance() call resolves to this delegate.
     * SynchronousExecutor runs each task at once on the caller's thread, which lets the first test
     * poll work infos by tag without waiting on background threads.
     */
    @Before public void workManager() {
        Context ctx = RuntimeEnvironment.getApplication();
        Configuration config = new Configuration.Builder()
                .setExecutor(new SynchronousExecutor()).setTaskExecutor(new SynchronousExecutor()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(ctx, config, new WorkManagerTaskExecutor(config.getTaskExecutor()), true));
    }

    /**
     * Counts every AlertRecord2 row, whatever its channel or flags; the tests treat this as the
     * ground truth for whether the dialog or the delete menu changed storage.
     */
    static long alertCount() {
        return SQLite.select().from(AlertRecord2.class).count();
    }

    /** Opens the add-alert dialog from the channel page's alert button and types the threshold, then Done. */
    static AddAlertDialogFragment addAlert(MainActivity activity, String threshold) {
        // The click on closeIcon is what opens the dialog; idling the main looper runs the posted
        // fragment transaction, so the dialog is in the fragment manager before it is looked up.
        header(activity).closeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddAlertDialogFragment dialog = fragment(activity, AddAlertDialogFragment.class);
        assertNotNull(dialog);
        // Input is typed only after the presenter has filled its ids field.
        waitFor(() -> ((AddAlertPresenter) dialog.presenter).ids != null);
        View root = dialog.getDialog().getWindow().getDecorView();
        // find returns the first EditText in a depth-first walk of the dialog's decor view, so the
        // dialog is expected to hold a single input.
        EditText input = find(root, EditText.class);
        input.setText(threshold);
        // Calling onEditorAction with IME_ACTION_DONE acts like pressing Done on the keyboard; the
        // following idle lets whatever that posts run before the dialog is returned.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /**
     * The dialog stays open after a rejected value, so the same EditText is reused for the second
     * attempt. 100 is refused with the out-of-range text and nothing stored; 200000 is stored
     * against ALPHA and leads to work tagged MyAlertService.
     */
    @Test public void addAlertStoresItAndABadThresholdShakes() {
        MainActivity activity = start(ALPHA);
        AddAlertDialogFragment dialog = addAlert(activity, "100");
        // Asserted at once rather than polled: a refused threshold must leave the table empty.
        assertEquals(0, alertCount());
        assertNotNull(findText(dialog.getDialog().getWindow().getDecorView(), activity.getString(R.string.alert_out_of_range)));

        EditText input = find(dialog.getDialog().getWindow().getDecorView(), EditText.class);
        input.setText("200000");
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Polled, because the row may appear only after further looper turns.
        waitFor(() -> alertCount() == 1);
        AlertRecord2 alert = SQLite.select().from(AlertRecord2.class).querySingle();
        assertEquals(200000L, alert.threshold);
        assertEquals(ALPHA, alert.channel.channelId);
        // getWorkInfosByTag returns a future; get() blocks for its list, and its checked
        // exceptions are wrapped so the lambda fits BooleanSupplier.
        waitFor(() -> {
            try { return !WorkManager.getInstance().getWorkInfosByTag("MyAlertService").get().isEmpty(); }
            catch (Exception e) { throw new RuntimeException(e); }
        });
    }

    @Test public void alertsPageListsAndDeletesAfterConfirm() {
        MainActivity activity = start(ALPHA);
        addAlert(activity, "200000");
        waitFor(() -> alertCount() == 1);
        AlertsFragment page = fragment(activity, AlertsFragment.class);
        waitFor(() -> findText(list(page), "Alpha Cooking") != null);
        assertNotNull(findText(list(page), activity.getString(2131886130)));

        // The matched TextView is not itself long-clickable, so the loop climbs parents until it
        // reaches the row that owns the long-click listener.
        View row = findText(list(page), "Alpha Cooking");
        while (!row.isLongClickable()) row = (View) row.getParent();
        assertTrue(row.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        BottomMenuDialog menu = fragment(activity, BottomMenuDialog.class);
        clickText(menu.getDialog().getWindow().getDecorView(), activity.getString(R.string.alert_delete));
        // Choosing delete alone keeps the row; it is removed only after the confirmation dialog's
        // positive button.
        assertEquals(1, alertCount());
        clickPositive();
        waitFor(() -> alertCount() == 0);
        // With the only alert gone, the page shows its empty card, whose text is the loading
        // string.
        waitFor(() -> findText(list(page), activity.getString(R.string.loading)) != null);
    }

    /**
     * The alert is added while on BRAVO, then the channel page moves to ALPHA, so the BRAVO row on
     * the alerts page can be tapped to switch back.
     */
    @Test public void alertRowOpensChannelAndThumbnailOpensQuickCard() {
        MainActivity activity = start(BRAVO);
        addAlert(activity, "1000000");
        waitFor(() -> alertCount() == 1);
        // A new intent carrying a channelId extra is how these tests move the channel page to
        // another channel.
        activity.onNewIntent(new Intent().putExtra("channelId", ALPHA));
        waitFor(() -> channel(ALPHA) != null);
        // The pager is moved to item 2, the alerts page, before its list is searched.
        AlertsFragment page = fragment(activity, AlertsFragment.class);
        ((BaseMainBinding) activity.binding).viewPager.setCurrentItem(2);
        waitFor(() -> findText(list(page), "Bravo") != null);

        View row = findText(list(page), "Bravo");
        while (!row.isClickable()) row = (View) row.getParent();
        // The thumbnail is the first ImageView under the row: tapping it starts
        // QuickChannelActivity, while tapping the row returns the pager to item 0 and stores BRAVO
        // as the current channel.
        find(row, android.widget.ImageView.class).performClick();
        assertEquals(QuickChannelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        row.performClick();
        waitFor(() -> ((BaseMainBinding) activity.binding).viewPager.getCurrentItem() == 0);
        assertEquals(BRAVO, AppPreferences.getChannelId(activity));
    }

    @Test public void freeUsersGetThePremiumDialogPastTwoAlerts() {
        MainActivity activity = start(ALPHA);
        // Each dialog is dismissed so the next addAlert call finds a new dialog rather than the
        // old one; after two stored alerts, a third tap on the same button must show
        // PremiumDialog.
        addAlert(activity, "200000").dismiss();
        addAlert(activity, "300000").dismiss();
        waitFor(() -> alertCount() == 2);
        header(activity).closeIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(fragment(activity, PremiumDialog.class));
    }

    @Test public void emptyAlertsCardStartsThePrompt() {
        MainActivity activity = start(ALPHA);
        ((BaseMainBinding) activity.binding).viewPager.setCurrentItem(2);
        AlertsFragment page = fragment(activity, AlertsFragment.class);
        waitFor(() -> findText(list(page), activity.getString(R.string.loading)) != null);
        clickText(list(page), activity.getString(R.string.loading));
        // idleFor advances the paused main looper's clock by one second, so messages the click
        // posted with a delay of up to that long also run before the page index is checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, ((BaseMainBinding) activity.binding).viewPager.getCurrentItem());
        waitFor(() -> prompt(activity) != null);
    }
}
