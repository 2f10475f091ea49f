/*
 * Robolectric tests for the update prompt and rate-us dialog started by the application's
 * foreground hook, and for the feedback form, share menu and invites screens. Tests set their
 * starting state by writing shared preferences and then calling onAppForegrounded, or by picking a
 * drawer item through helpers from SettingsActivityTest. Each test then takes the next started
 * intent from the Robolectric shadow and builds that activity or inspects the intent's extras.
 * Work posted to the main looper, such as dialog transactions, runs only after idle() drains it,
 * so tests call it before looking for dialogs or results.
 */
package com.cyretra.ytb.ui.settings;

import static com.cyretra.ytb.ui.settings.SettingsActivityTest.build;
import static com.cyretra.ytb.ui.settings.SettingsActivityTest.openFromDrawer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.feedback.FeedbackActivity;
import com.cyretra.ytb.ui.invites.GoogleAppInvitesActivity;
import com.cyretra.ytb.ui.main.MainActivity;
import com.cyretra.ytb.ui.update.UpdateActivity;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.BaseFormBinding;
import unnamed.BaseMainBinding;
import unnamed.BottomMenuDialog;
import unnamed.DialogButtonsBinding;
import unnamed.Invite;
import unnamed.MvpActivity;
import unnamed.RatingBaseBinding;

/** The start hook's update prompt and rate-us dialog, feedback, the share-app dialog and invites. */
@RunWith(RobolectricTestRunner.class)
public class AppPromptsTest {
    /**
     * A class rule, so JUnit applies this one ApiServerRule around the whole class rather than
     * once per test.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    /**
     * The cast fails with ClassCastException unless the Robolectric application is a
     * BaseApplication, which the tests need for onAppForegrounded and fromContext.
     */
    static BaseApplication app() {
        return (BaseApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Runs every task queued on the main looper; dialogs and activity starts posted by the code
     * under test become visible only after this.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test public void mandatoryUpdatePromptOffersOnlyTheStore() {
        // Version code 21001 is one above the 21000 that settings report as the installed build,
        // so an update is pending, and the mandatory flag is set.
        app().getSharedPreferences("sp_update", 0).edit().putBoolean("appUpdateNeeded", true)
                .putBoolean("updateMandatory", true).putInt("updatedVersionCode", 21001).commit();
        // The hook reads sp_update and starts UpdateActivity; build asserts the intent names that
        // class before setting it up.
        app().onAppForegrounded();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        UpdateActivity update = build(intent, UpdateActivity.class);
        idle();
        DialogButtonsBinding buttons = (DialogButtonsBinding) ((MvpActivity) update).binding;
        // A mandatory update hides the negative button, so the store is the only way forward.
        assertEquals(View.GONE, buttons.negativeButton.getVisibility());
        buttons.positiveButton.performClick();
        // The positive button starts an intent whose data contains the package name, meaning the
        // store page for this app, and finishes the prompt.
        assertTrue(shadowOf(update).getNextStartedActivity().getData().toString().contains(update.getPackageName()));
        assertTrue(update.isFinishing());
    }

    @Test public void optionalUpdateCanWaitAndBackTwiceLeaves() {
        // Without updateMandatory the same pending version is treated as optional.
        app().getSharedPreferences("sp_update", 0).edit().putBoolean("appUpdateNeeded", true).putInt("updatedVersionCode", 21001).commit();
        // A start count of 4 is not the 9 that produces the rate-us dialog in the test below, so
        // only the update prompt is expected here.
        app().getSharedPreferences(app().getPackageName() + "_preferences", 0).edit().putInt("appStartCount", 4).commit();
        app().onAppForegrounded();
        UpdateActivity update = build(shadowOf(app()).getNextStartedActivity(), UpdateActivity.class);
        idle();
        DialogButtonsBinding buttons = (DialogButtonsBinding) ((MvpActivity) update).binding;
        assertEquals(View.VISIBLE, buttons.negativeButton.getVisibility());
        // The first back press only shows the "press again" toast; the activity finishes only on
        // the second press.
        update.onBackPressed();
        assertFalse(update.isFinishing());
        assertEquals(update.getString(R.string.msg_press_again_leave), ShadowToast.getTextOfLatestToast());
        update.onBackPressed();
        assertTrue(update.isFinishing());
        // A second prompt built with no intent extras still binds its buttons, and its negative
        // button finishes it.
        UpdateActivity later = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        idle();
        ((DialogButtonsBinding) ((MvpActivity) later).binding).negativeButton.performClick();
        assertTrue(later.isFinishing());
    }

    @Test public void rateUsOnTheTenthStartSendsALowRatingToFeedback() {
        // Settings is opened first so a resumed activity exists to host the dialog that the hook
        // shows.
        SettingsActivity host = openFromDrawer(R.id.action_settings, SettingsActivity.class);
        // Nine recorded starts plus this foreground call make the tenth start, which is the one
        // that shows RateUsDialog.
        app().getSharedPreferences(app().getPackageName() + "_preferences", 0).edit().putInt("appStartCount", 9).commit();
        app().onAppForegrounded();
        idle();
        DialogFragment dialog = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("RateUsDialog");
        assertNotNull(dialog);
        RatingBaseBinding rating = DataBindingUtil.getBinding(dialog.getView());
        // A rating of 2 counts as low, and submitting it starts FeedbackActivity.
        rating.ratingBarFirst.setRating(2f);
        rating.submitButton.performClick();
        idle();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test public void feedbackAttachesAScreenshotAndSendsAnEmail() {
        FeedbackActivity feedback = openFromDrawer(R.id.action_feedback, FeedbackActivity.class);
        // Granting both storage permissions before the tap lets the form start the content picker
        // instead of asking for access.
        shadowOf(app()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BaseFormBinding form = (BaseFormBinding) ((MvpActivity) feedback).binding;
        form.formContainer.performClick();
        Intent pick = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Uri shot = Uri.fromFile(new java.io.File(app().getCacheDir(), "shot.png"));
        // Delivers the picked URI as the picker's result; the form keeps it as an attachment.
        shadowOf(feedback).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(shot));
        form.editText.setText("It works");
        form.saveButton.performClick();
        // Saving wraps the email in a chooser; its EXTRA_INTENT carries the subject, the typed
        // text and the attachment list.
        Intent chooser = shadowOf(feedback).getNextStartedActivity();
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(feedback.getString(R.string.feedback_title), email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("It works", email.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(email.getParcelableArrayListExtra(Intent.EXTRA_STREAM).contains(shot));
    }

    @Test public void feedbackWithoutStoragePermissionPicksNothing() {
        FeedbackActivity feedback = openFromDrawer(R.id.action_feedback, FeedbackActivity.class);
        shadowOf(app()).denyPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((BaseFormBinding) ((MvpActivity) feedback).binding).formContainer.performClick();
        Intent next = shadowOf(feedback).getNextStartedActivity();
        // With access denied, either nothing starts or the started intent is not the content
        // picker.
        assertTrue(next == null || !Intent.ACTION_GET_CONTENT.equals(next.getAction()));
    }

    /**
     * Fires the share drawer item, then executes pending transactions so the dialog fragment is
     * added before the search; throws AssertionError if no BottomMenuDialog is attached.
     */
    static BottomMenuDialog shareDialog(ActivityController<MainActivity> main) {
        ((BaseMainBinding) ((MvpActivity) main.get()).binding).navView.getMenu().performIdentifierAction(R.id.action_share, 0);
        main.get().getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof BottomMenuDialog) return (BottomMenuDialog) f;
        }
        throw new AssertionError("no share dialog");
    }

    @Test public void shareEntriesBuildTheirIntents() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        BottomMenuDialog share = shareDialog(main);
        // The listener is called directly with an empty Bundle instead of tapping rows in the
        // dialog.
        share.listener.onBottomMenuItemClicked(R.string.share_more, new Bundle());
        Intent chooser = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).contains("play.google.com/store/apps/details?id=" + main.get().getPackageName()));
        share.listener.onBottomMenuItemClicked(R.string.twitter, new Bundle());
        assertEquals("market://details?id=com.twitter.android", shadowOf(main.get()).getNextStartedActivity().getDataString());
        share.listener.onBottomMenuItemClicked(R.string.share_email_sms, new Bundle());
        assertEquals(GoogleAppInvitesActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // Runs the rest of the lifecycle on the main screen once the share checks are done.
        main.pause().stop().destroy();
    }

    @Test public void invitesForAFeatureStoreNothingBecauseNoIdsComeBack() {
        Intent start = new Intent(app(), GoogleAppInvitesActivity.class).putExtra("feature", "alerts");
        GoogleAppInvitesActivity invites = Robolectric.buildActivity(GoogleAppInvitesActivity.class, start).setup().get();
        Intent invite = shadowOf(invites).getNextStartedActivity();
        assertEquals("com.google.android.gms.appinvite.ACTION_APP_INVITE", invite.getAction());
        assertNotNull(invite.getStringExtra("com.google.android.gms.appinvite.EMAIL_CONTENT"));
        // An empty result intent carries no invitation IDs, so the screen finishes and stores no
        // Invite rows.
        shadowOf(invites).receiveResult(invite, Activity.RESULT_OK, new Intent());
        assertTrue(invites.isFinishing());
        assertEquals(0, SQLite.select().from(Invite.class).count());
    }
}
