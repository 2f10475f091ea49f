/*
 * Checks favourites from the app's start. The header button adds a favourite and, after
 * confirmation, removes it; favourites rows open their channel or the quick card; the long-press
 * menu shares, opens and removes; the empty card starts the tap-target prompt. The class also
 * holds the public static helpers and channel ids the other UI tests import statically. start
 * boots MainActivity on a channel, waitFor polls while draining the main looper, and the find,
 * findText, clickText, list and fragment helpers walk the view and fragment trees.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.main.MainActivity;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivity;

import java.util.function.BooleanSupplier;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Favourites from the app's start: the channel page's favourite button, the favourites page, its item menu. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    /**
     * Shared by this class's tests; the other test classes declare their own rule field.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();
    /**
     * The channel ids the tests expect the server rule to answer for; ALPHA's title is asserted
     * elsewhere as "Alpha Cooking".
     */
    public static final String ALPHA = "UCstubAlpha000000000001A", BRAVO = "UCstubBravo000000000002Q";

    /** Starts MainActivity on the given channel and waits until the channel row is stored. */
    public static MainActivity start(String channelId) {
        // commit writes synchronously, so the activity reads this channel id when it starts.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("channelId", channelId).commit();
        SocialRepository.InstanceHolder.instance = new SocialRepository(); // the singleton outlives each test's process
        // setup runs the activity through create, start and resume and makes it visible.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the stored channel row and the fragment's binding, since most tests reach
        // views through header().
        waitFor(() -> channel(channelId) != null && channelFragment(activity).binding != null);
        return activity;
    }

    /**
     * Tries up to 800 times, 25 ms apart (at most 20 s), idling the main looper each time so
     * posted UI work runs while background work progresses. A last idle and check after the loop
     * let a condition met during the final sleep still pass; otherwise the test fails with
     * "condition not reached".
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 800 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(25); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    public static Channel channel(String id) {
        // querySingle gives null when no row matches, which the waits use to mean "not stored
        // yet".
        return Channel.ChannelQueries.queryByChannelId(id).querySingle();
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F fragment(MainActivity activity, Class<F> type) {
        // Searches only the activity's top-level fragments, not child fragments, and returns the
        // first of the given type, or null.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return (F) f;
        return null;
    }

    public static ChannelFragment channelFragment(MainActivity activity) {
        return fragment(activity, ChannelFragment.class);
    }

    public static ChannelHeaderBinding header(MainActivity activity) {
        // The cast assumes the channel fragment's binding is a ChannelBaseBinding.
        return ((ChannelBaseBinding) channelFragment(activity).binding).headerBinding;
    }

    /** The first visible text view under root whose text contains the given text. */
    public static TextView findText(View root, String text) {
        // A depth-first walk that checks each view before its children; a TextView counts only if
        // isShown() holds and its text contains the given string, case-sensitively.
        if (root instanceof TextView && root.isShown() && String.valueOf(((TextView) root).getText()).contains(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view holding the given text. */
    public static void clickText(View root, String text) {
        // The text must be present, since findText's null is not checked; from the match the loop
        // climbs to the first clickable ancestor.
        View view = findText(root, text);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        // The idle runs whatever the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tap-target prompt's view in the window, or null. */
    public static View prompt(MainActivity activity) {
        // Looks first among the touchable views of the whole window root, then among the decor
        // view's direct children, matching by class name ending in PromptView rather than by type.
        View decor = activity.getWindow().getDecorView();
        for (View v : decor.getRootView().getTouchables()) if (v.getClass().getName().endsWith("PromptView")) return v;
        ViewGroup group = (ViewGroup) decor;
        for (int i = 0; i < group.getChildCount(); i++) if (group.getChildAt(i).getClass().getName().endsWith("PromptView")) return group.getChildAt(i);
        return null;
    }

    public static RecyclerView list(Fragment fragment) {
        // Measuring and laying out at exactly 1080 by 1920 px makes the RecyclerView create and
        // bind its visible rows, so the text searches that follow can find them among its
        // children.
        RecyclerView list = find(fragment.getView(), RecyclerView.class);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> V find(View root, Class<V> type) {
        // The root itself is tested first, so a root of the wanted type is returned as is.
        if (type.isInstance(root)) return (V) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                V found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static void clickPositive() {
        // Takes the most recently shown dialog; the cast requires it to be an AppCompat
        // AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
    }

    @Test public void favouriteButtonAddsAndConfirmRemoves() {
        MainActivity activity = start(ALPHA);
        // iconRight toggles the favourite: adding needs no confirmation, while the second tap asks
        // for one; the state is read back from iconLeft's drawable.
        header(activity).iconRight.performClick();
        waitFor(() -> channel(ALPHA).isFavorite);
        assertNotNull(findText(activity.getWindow().getDecorView(), "Alpha Cooking"));
        waitFor(() -> bookmarkIcon(activity) == R.drawable.ic_bookmark_black_24dp);

        header(activity).iconRight.performClick();
        clickPositive();
        waitFor(() -> !channel(ALPHA).isFavorite);
        waitFor(() -> bookmarkIcon(activity) == R.drawable.ic_bookmark_border_black_24dp);
    }

    private static int bookmarkIcon(MainActivity activity) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so the icon state
        // is compared by resource id.
        return shadowOf(header(activity).iconLeft.getDrawable()).getCreatedFromResId();
    }

    /** Favourites Alpha, then moves the channel page to Bravo, and returns the favourites page showing Alpha. */
    private static FavoritesFragment favouriteAlphaThenShowBravo(MainActivity activity) {
        // Moving the channel page to BRAVO keeps ALPHA only as a favourite; item 1 of the pager is
        // the favourites page.
        header(activity).iconRight.performClick();
        waitFor(() -> channel(ALPHA).isFavorite);
        activity.onNewIntent(new Intent().putExtra("channelId", BRAVO));
        waitFor(() -> channel(BRAVO) != null);
        ((BaseMainBinding) activity.binding).viewPager.setCurrentItem(1);
        FavoritesFragment page = fragment(activity, FavoritesFragment.class);
        waitFor(() -> findText(list(page), "Alpha Cooking") != null);
        return page;
    }

    @Test public void favouriteRowOpensItsChannelAndThumbnailTheQuickCard() {
        MainActivity activity = start(ALPHA);
        FavoritesFragment page = favouriteAlphaThenShowBravo(activity);
        // After list() has laid it out, child 0 is Alpha's row, the only favourite.
        View row = list(page).getChildAt(0);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the quick card ignores taps within 1 s of boot
        find(row, android.widget.ImageView.class).performClick();
        assertEquals(QuickChannelActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        row.performClick();
        waitFor(() -> ((BaseMainBinding) activity.binding).viewPager.getCurrentItem() == 0);
        assertEquals(ALPHA, AppPreferences.getChannelId(activity));
    }

    @Test public void favouriteMenuSharesOpensAndRemoves() {
        MainActivity activity = start(ALPHA);
        FavoritesFragment page = favouriteAlphaThenShowBravo(activity);
        View row = list(page).getChildAt(0);

        // performLongClick returns true only when a listener handled it.
        assertTrue(row.performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        clickText(fragment(activity, BottomMenuDialog.class).getDialog().getWindow().getDecorView(), activity.getString(R.string.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser that wraps the share intent under EXTRA_INTENT; its text
        // must hold the grouped count 153,200 and the title.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("153,200") && text.contains("Alpha Cooking"));

        // A fresh long press opens the menu again before each further entry is chosen.
        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(fragment(activity, BottomMenuDialog.class).getDialog().getWindow().getDecorView(), activity.getString(R.string.open_channel));
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().contains(ALPHA));

        row.performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        clickText(fragment(activity, BottomMenuDialog.class).getDialog().getWindow().getDecorView(), activity.getString(R.string.remove_favorite));
        clickPositive();
        waitFor(() -> !channel(ALPHA).isFavorite);
        waitFor(() -> findText(list(page), activity.getString(R.string.no_favorites)) != null);
    }

    @Test public void emptyFavouritesCardStartsThePrompt() {
        MainActivity activity = start(ALPHA);
        ((BaseMainBinding) activity.binding).viewPager.setCurrentItem(1);
        FavoritesFragment page = fragment(activity, FavoritesFragment.class);
        // With no favourites the page shows the no_favorites card; clicking it returns the pager
        // to item 0 and the prompt must then appear.
        clickText(list(page), activity.getString(R.string.no_favorites));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(0, ((BaseMainBinding) activity.binding).viewPager.getCurrentItem());
        waitFor(() -> prompt(activity) != null);
    }
}
