/*
 * Reaches QuickChannelActivity through the main screen: tapping the channel page's thumbnail
 * yields the card's intent, and the card built from it is waited on until its title fills in. Each
 * test then presses one card control and checks the result in the database, the fragment manager,
 * a dialog or the started intent. The last test follows the card into the photo viewer and its
 * share flow. The QR tests reuse this file's public wait helpers and repository reset.
 */
package com.cyretra.ytb.ui.quickchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.ui.channelphoto.ViewChannelPhotoActivity;
import com.cyretra.ytb.ui.main.MainActivity;
import com.cyretra.ytb.ui.shareimage.ShareImageActivity;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import unnamed.AddAlertDialogFragment;
import unnamed.Channel;
import unnamed.ChannelAdapter;
import unnamed.ChannelActionsBaseBinding;
import unnamed.ChannelBaseBinding;
import unnamed.ChannelFragment;
import unnamed.PhotoViewerBaseBinding;
import unnamed.ProviderUris;
import unnamed.SocialRepository;

/** The quick channel card, opened from the channel page's thumbnail, and the photo viewer it opens. */
@RunWith(RobolectricTestRunner.class)
public class QuickChannelActivityTest {
    /**
     * One instance for the whole class, set up before the first test.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();
    /**
     * The channel stored before every card is opened.
     */
    static final String CHANNEL = "UCstubAlpha000000000001A";

    /**
     * Up to 400 rounds, about 20 seconds: each sleeps 50 ms of real time for worker threads and
     * advances the main looper's clock by 50 ms so delayed posts run too. Nothing is returned, so
     * callers assert the condition afterwards.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Waits for the next activity the given one starts (background tasks start some). */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        // A one-element array lets the lambda keep the intent it pulls, since a lambda cannot
        // assign a local; the result is null if nothing starts in time.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The repository, Glide and FileProvider's path cache outlive one test's application under Robolectric: give each test its own. */
    public static void freshRepository() throws Exception {
        // Glide's singleton is dropped so its next use rebuilds it for the current application.
        com.bumptech.glide.Glide.tearDown();
        // FileProvider keeps resolved paths in its private static sCache map; clearing it makes
        // paths resolve again against the current application.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((java.util.Map<?, ?>) paths.get(null)).clear();
        // A new SocialRepository is built through its non-public no-argument constructor and put
        // in InstanceHolder.instance, replacing the previous test's one.
        java.lang.reflect.Constructor<SocialRepository> c = SocialRepository.class.getDeclaredConstructor();
        c.setAccessible(true);
        java.lang.reflect.Field f = SocialRepository.InstanceHolder.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, c.newInstance());
    }

    /** Main screen on the stored channel; a tap on its thumbnail gives the card's intent. */
    public static Intent cardIntent() throws Exception {
        freshRepository();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("channelId", CHANNEL).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Looks the ChannelFragment up on every call, since it may not exist yet when polling
        // starts.
        Supplier<ChannelFragment> page = () -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof ChannelFragment) return (ChannelFragment) f;
            return null;
        };
        // Waits until the fragment's binding exists, the thumbnail is on screen and the channel
        // row is stored.
        waitFor(() -> page.get() != null && page.get().binding != null && ((ChannelBaseBinding) page.get().binding).thumbnail.isShown()
                && Channel.ChannelQueries.queryByChannelId(CHANNEL).querySingle() != null);
        // taps within a second of the last one are ignored
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ((ChannelBaseBinding) page.get().binding).thumbnail.performClick();
        // Null if the tap started nothing.
        return shadowOf(main).getNextStartedActivity();
    }

    static QuickChannelActivity openCard() throws Exception {
        QuickChannelActivity card = Robolectric.buildActivity(QuickChannelActivity.class, cardIntent()).setup().get();
        // A non-empty title shows the card has loaded its channel.
        waitFor(() -> ((ChannelActionsBaseBinding) card.binding).titleText.length() > 0);
        return card;
    }

    static ChannelActionsBaseBinding views(QuickChannelActivity card) {
        return (ChannelActionsBaseBinding) card.binding;
    }

    @Test public void cardShowsTheChannelAndDismissesOnBack() throws Exception {
        QuickChannelActivity card = openCard();
        assertEquals("Alpha Cooking", views(card).titleText.getText().toString());
        assertTrue(views(card).floatingLayout.isChildShown());
        card.onBackPressed();
        // Back finishes only after posted work runs, so the clock is advanced in 100 ms steps for
        // up to 2 seconds.
        for (int i = 0; i < 20 && !card.isFinishing(); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(card.isFinishing());
    }

    @Test public void cardFollowsARenamedChannel() throws Exception {
        QuickChannelActivity card = openCard();
        // The row is changed straight in the table, so the test itself raises the change
        // notification on the channel's content Uri, which is what the card follows.
        SQLite.update(Channel.class).set(ChannelAdapter.titleProperty.eq("Alpha Baking"))
                .where(ChannelAdapter.channelIdProperty.eq(CHANNEL)).executeUpdateDelete();
        card.getContentResolver().notifyChange(ProviderUris.ChannelUris.getChannelUri(CHANNEL), null);
        waitFor(() -> views(card).titleText.getText().toString().equals("Alpha Baking"));
        assertEquals("Alpha Baking", views(card).titleText.getText().toString());
    }

    @Test public void alertButtonOpensTheAddAlertDialog() throws Exception {
        QuickChannelActivity card = openCard();
        views(card).alertButton.performClick();
        waitFor(() -> false);
        boolean shown = false;
        // The dialog is a fragment, so its presence in the fragment manager is the check.
        for (Fragment f : card.getSupportFragmentManager().getFragments()) shown |= f instanceof AddAlertDialogFragment;
        assertTrue(shown);
    }

    @Test public void favoriteButtonAddsThenRemovesAfterConfirming() throws Exception {
        QuickChannelActivity card = openCard();
        // Reads isFavorite from the stored row on every call.
        Supplier<Boolean> favorite = () -> Channel.ChannelQueries.queryByChannelId(CHANNEL).querySingle().isFavorite;
        // The first press adds without asking; the second asks for confirmation, and the positive
        // button removes.
        views(card).favoriteButton.performClick();
        waitFor(favorite::get);
        assertTrue(favorite.get());
        // the card's loader hands the changed row back before the button asks to confirm
        for (int i = 0; i < 20; i++) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        views(card).favoriteButton.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !favorite.get());
        assertFalse(favorite.get());
    }

    @Test public void shareButtonOpensTheShareImageEditor() throws Exception {
        QuickChannelActivity card = openCard();
        views(card).shareButton.performClick();
        Intent share = shadowOf(card).getNextStartedActivity();
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Alpha Cooking", share.getStringExtra("channelTitle"));
        // The share editor gets the title, the subscriber count as a long and a banner URL built
        // from the channel id.
        assertEquals(153200L, share.getLongExtra("subscribersCount", 0));
        assertTrue(share.getStringExtra("bannerUrl").contains("/images/banners/" + CHANNEL));
    }

    @Test public void iconOpensThePhotoViewerWhichLoadsAndSharesThePhoto() throws Exception {
        QuickChannelActivity card = openCard();
        // Opening the photo viewer also finishes the card.
        views(card).iconView.performClick();
        Intent intent = shadowOf(card).getNextStartedActivity();
        assertEquals(CHANNEL, intent.getStringExtra("channelId"));
        assertTrue(card.isFinishing());

        ViewChannelPhotoActivity photo = Robolectric.buildActivity(ViewChannelPhotoActivity.class, intent).setup().get();
        PhotoViewerBaseBinding b = (PhotoViewerBaseBinding) photo.binding;
        // The photo loads in the background; a BitmapDrawable shows it arrived.
        waitFor(() -> b.imageView.getDrawable() instanceof BitmapDrawable);
        assertTrue(b.imageView.getDrawable() instanceof BitmapDrawable);

        // save/share asks for storage first, then shares with the extra "Save" entry
        shadowOf(photo).clickMenuItem(0);
        // Request code 6 is the storage request; the result is then delivered by hand with two
        // grants, one for each permission granted below.
        assertEquals(6, shadowOf(photo).getLastRequestedPermission().requestCode);
        // Drops any queued intent so nextStarted returns the chooser.
        shadowOf(photo).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        photo.onRequestPermissionsResult(6, new String[0], new int[] {0, 0});
        Intent chooser = nextStarted(photo);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent save = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        assertEquals("com.cyretra.ytb.intent.action.SAVE_PHOTO", save.getAction());
        assertEquals("thumbnail", save.getStringExtra("photoType"));
        assertNotNull(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
