/*
 * Robolectric tests for the settings screen reached from the main screen's drawer, plus public
 * static helpers that other test classes import. openFromDrawer starts MainActivity, fires a
 * drawer item, keeps only the intent it starts and passes it to build, which checks the target
 * class and sets it up. Tests find preferences through the SettingsFragment tag, act on them
 * through click or change listeners, and check started intents, dialogs and stored preferences.
 * Premium state set through BaseApplication.setPremium is static, so the one test that sets it
 * resets it in a finally block.
 */
package com.cyretra.ytb.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.preference.Preference;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.feedback.FeedbackActivity;
import com.cyretra.ytb.ui.licenses.LicensesActivity;
import com.cyretra.ytb.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.BaseMainBinding;
import unnamed.MvpActivity;
import unnamed.PremiumState;
import unnamed.Purchase;
import com.cyretra.ytb.BaseApplication;

/** Settings and the screens it opens, reached from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Class-level rule: one ApiServerRule instance applies to every test here.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    /** Picks a drawer item on the main screen and builds the activity it starts. */
    public static <T extends Activity> T openFromDrawer(int itemId, Class<T> expected) {
        // setup() runs create, start and resume, so the drawer menu exists before the item is
        // fired.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BaseMainBinding) ((MvpActivity) main.get()).binding).navView.getMenu().performIdentifierAction(itemId, 0);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        main.pause().stop().destroy(); // the main screen's own loading is another test's job
        return build(intent, expected);
    }

    /**
     * Idles the main looper first so a start posted by the previous action reaches the shadow
     * before it is read.
     */
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        return build(shadowOf(from).getNextStartedActivity(), expected);
    }

    /**
     * Fails the test if no activity was started or the wrong class was targeted, then builds the
     * expected class with the same intent so its extras arrive.
     */
    public static <T extends Activity> T build(Intent intent, Class<T> expected) {
        assertNotNull(intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /**
     * Found by tag; returns null if the fragment is not attached yet, and findPreference on that
     * would throw.
     */
    static SettingsActivity.SettingsFragment fragment(SettingsActivity settings) {
        return (SettingsActivity.SettingsFragment) settings.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
    }

    /**
     * Throws NullPointerException if the key has no preference; idles afterwards so dialogs or
     * starts from the click are visible.
     */
    static void click(SettingsActivity settings, String key) {
        fragment(settings).findPreference(key).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void settingsShowTheAppVersion() {
        SettingsActivity settings = openFromDrawer(R.id.action_settings, SettingsActivity.class);
        // The summary is the formatted app_version_name string with version name 2.0.10 and code
        // 21000.
        assertEquals(settings.getString(R.string.app_version_name, "2.0.10", 21000),
                fragment(settings).findPreference("appVersion").getSummary().toString());
    }

    /**
     * Polls up to 500 times, each round idling the main looper, calling the probe and sleeping 10
     * ms, so about five seconds of sleep pass before it fails; the first non-null value is
     * returned, and an interrupt becomes an AssertionError.
     */
    public static <T> T waitFor(java.util.function.Supplier<T> probe) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = probe.get();
            if (found != null) return found;
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        throw new AssertionError("timed out");
    }

    @Test public void ringtonePickerResultIsStored() {
        SettingsActivity settings = openFromDrawer(R.id.action_settings, SettingsActivity.class);
        click(settings, "notificationRingtone");
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        // Type 2 is RingtoneManager.TYPE_NOTIFICATION, so the picker lists notification sounds.
        assertEquals(2, picker.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, 0));
        Uri picked = android.provider.Settings.System.DEFAULT_NOTIFICATION_URI;
        // The picked URI comes back through the activity result and is stored as a string under
        // the preference's own key.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        assertEquals(picked.toString(), PreferenceManager.getDefaultSharedPreferences(settings).getString("notificationRingtone", null));
    }

    @Test public void restoreWithNothingOwnedOffersSupportThroughFeedback() {
        SettingsActivity settings = openFromDrawer(R.id.action_settings, SettingsActivity.class);
        // With nothing owned the restore ends in an error dialog that appears later, so waitFor
        // polls for its tag.
        click(settings, "restorePurchases");
        androidx.fragment.app.DialogFragment error = waitFor(() -> (androidx.fragment.app.DialogFragment)
                settings.getSupportFragmentManager().findFragmentByTag("RestorePurchasesErrorDialog"));
        // Free users keep the restore entry in the list.
        assertNotNull(fragment(settings).findPreference("restorePurchases"));
        ((androidx.appcompat.app.AlertDialog) error.getDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals("Restore premium issue", feedback.getStringExtra("email_title"));
    }

    @Test public void licencesListFromAssetsAndOneLicenceText() {
        SettingsActivity settings = openFromDrawer(R.id.action_settings, SettingsActivity.class);
        click(settings, "osLicenses");
        LicensesActivity licences = next(settings, LicensesActivity.class);
        androidx.recyclerview.widget.RecyclerView list = ((unnamed.BaseToolbarRecyclerBinding) ((MvpActivity) licences).binding).recyclerView;
        // The test expects 15 entries in the list built from the assets.
        assertEquals(15, list.getAdapter().getItemCount());
        // Lets the RecyclerView lay out its rows; findViewHolderForAdapterPosition returns null
        // for a position with no laid-out view.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(licences.getSupportFragmentManager().findFragmentByTag("DependencyDialogFragment"));
    }

    @Test public void premiumOnlyValuesAreRefusedForFreeUsers() {
        SettingsActivity settings = openFromDrawer(R.id.action_settings, SettingsActivity.class);
        SettingsActivity.SettingsFragment f = fragment(settings);
        // callChangeListener returns the listener's verdict without storing the value; dark mode
        // 1, app refresh 3000 and widget refresh 900000 are accepted for free users.
        assertTrue(f.findPreference("darkMode").callChangeListener("1"));
        assertTrue(f.findPreference("appRefreshRate").callChangeListener("3000"));
        assertTrue(f.findPreference("widgetRefreshRate").callChangeListener("900000"));
        // Each gated value (dark mode 2, app refresh 1000, widget refresh 300000) is refused and
        // shows PremiumDialog; dismissing and idling before the next pair means each lookup finds
        // a new dialog.
        for (String[] gated : new String[][] {{"darkMode", "2"}, {"appRefreshRate", "1000"}, {"widgetRefreshRate", "300000"}}) {
            assertFalse(gated[0], f.findPreference(gated[0]).callChangeListener(gated[1]));
            shadowOf(Looper.getMainLooper()).idle();
            androidx.fragment.app.DialogFragment upsell = (androidx.fragment.app.DialogFragment)
                    settings.getSupportFragmentManager().findFragmentByTag("PremiumDialog");
            assertNotNull(gated[0], upsell);
            upsell.dismiss();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test public void languageChangeRestartsFromTheLauncher() {
        SettingsActivity settings = openFromDrawer(R.id.action_settings, SettingsActivity.class);
        ((androidx.preference.ListPreference) fragment(settings).findPreference("language")).setValue("de");
        assertTrue(settings.isFinishing());
        Intent relaunch = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
    }

    @Test public void colourSwitchRecreatesAndVibrateLengthRefreshesChannels() {
        SettingsActivity settings = openFromDrawer(R.id.action_settings, SettingsActivity.class);
        // Each change to vibrate length or light colour raises notificationChannelIndex by one, so
        // from index 0 the test expects 1 and then 2; Android fixes a channel's vibration and
        // light once it is created.
        int index = PreferenceManager.getDefaultSharedPreferences(settings).getInt("notificationChannelIndex", 0);
        ((androidx.preference.ListPreference) fragment(settings).findPreference("notificationVibrateLength")).setValue("2");
        assertEquals(index + 1, PreferenceManager.getDefaultSharedPreferences(settings).getInt("notificationChannelIndex", 0));
        ((androidx.preference.ListPreference) fragment(settings).findPreference("notificationLightColor")).setValue("#00FF00");
        assertEquals(index + 2, PreferenceManager.getDefaultSharedPreferences(settings).getInt("notificationChannelIndex", 0));
        ((androidx.preference.SwitchPreferenceCompat) fragment(settings).findPreference("changeColor")).setChecked(false);
        assertTrue(com.cyretra.ytb.BaseApplication.fromContext(settings).initialized);
    }

    @Test public void premiumUsersGetNoRestoreAndNoAds() throws Exception {
        SettingsActivity free = openFromDrawer(R.id.action_settings, SettingsActivity.class);
        // A free user sees the ad view in the toolbar.
        assertEquals(android.view.View.VISIBLE, ((unnamed.AdToolbarBinding) ((MvpActivity) free).binding).adView.getVisibility());
        // Premium state is static on the application, so it is set before opening a new settings
        // screen and cleared in finally so later tests start free.
        BaseApplication.setPremium(new PremiumState(true, new Purchase("{\"productId\":\"ytb_sta_yearly_premium\"}", "sig")));
        try {
            SettingsActivity settings = openFromDrawer(R.id.action_settings, SettingsActivity.class);
            // Premium removes the restore entry, hides the ad and accepts dark mode 2.
            assertNull(fragment(settings).findPreference("restorePurchases"));
            assertEquals(android.view.View.GONE, ((unnamed.AdToolbarBinding) ((MvpActivity) settings).binding).adView.getVisibility());
            assertTrue(fragment(settings).findPreference("darkMode").callChangeListener("2"));
        } finally {
            BaseApplication.setPremium(null);
        }
    }
}
