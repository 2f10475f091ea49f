/*
 * Starts the main activity on a channel and checks what taps on the channel page start or change.
 * Header icons start the share-image screen and a link carrying the channel id; the thumbnail
 * opens the quick card and seven banner taps the confetti screen. List rows start a search, open a
 * video or switch channel; the banner's colour tints the app bar; the description expands and the
 * FAB hides on scroll. Started activities are read through next, which pops Robolectric's record
 * of started intents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FavoritesTest.*;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.confetti.ConfettiActivity;
import com.cyretra.ytb.ui.main.MainActivity;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivity;
import com.cyretra.ytb.ui.shareimage.ShareImageActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The channel page's header and list actions, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ChannelPageTest {
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    /**
     * Idles first so clicks that post their startActivity call have run, then takes the oldest
     * started intent not yet read, or null if there is none.
     */
    private static Intent next(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test public void headerActionsStartTheirScreens() {
        MainActivity activity = start(ALPHA);
        ChannelBaseBinding page = (ChannelBaseBinding) channelFragment(activity).binding;
        // Waits for the stored stats row, so the share intent carries a subscriber count; 153200
        // is the figure expected from the rule's API.
        waitFor(() -> ChannelStats.ChannelStatsQueries.queryByChannelId(ALPHA).querySingle() != null);

        header(activity).iconLeft.performClick();
        Intent share = next(activity);
        assertEquals(ShareImageActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(153200L, share.getExtras().getLong("subscribersCount", -1));

        // The bottomDivider click must start an intent whose data string contains the channel id.
        header(activity).bottomDivider.performClick();
        assertTrue(next(activity).getDataString().contains(ALPHA));

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the quick card ignores taps within 1 s of boot
        page.thumbnail.performClick();
        assertEquals(QuickChannelActivity.class.getName(), next(activity).getComponent().getClassName());

        // Seven taps on the banner overlay come one after another, and only then does next idle
        // and read the started intent.
        for (int i = 0; i < 7; i++) page.overlay.performClick();
        Intent confetti = next(activity);
        assertEquals(ConfettiActivity.class.getName(), confetti.getComponent().getClassName());
        assertEquals("Alpha Cooking", confetti.getStringExtra("channelTitle"));
    }

    /**
     * NATIVE graphics mode gives bitmaps real pixel data, so getPixel returns the colour actually
     * drawn.
     */
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test public void bannerLoadsAndItsColourTintsTheAppBar() {
        MainActivity activity = start(BRAVO);
        ImageView banner = ((ChannelBaseBinding) channelFragment(activity).binding).overlay;
        waitFor(() -> banner.getDrawable() instanceof BitmapDrawable && PreferenceManager.getDefaultSharedPreferences(activity).contains("primaryColor"));
        // The placeholder banner is one colour; the palette keeps 5 bits of each channel.
        int colour = ((BitmapDrawable) banner.getDrawable()).getBitmap().getPixel(0, 0) & 0xFFF8F8F8;
        // The mask keeps alpha and clears the low three bits of each colour channel; for example
        // 0xFF1F2E3D becomes 0xFF182838.
        assertEquals(colour, AppPreferences.getPrimaryColor(activity));
        // A second of looper time lets the app bar pick up the new colour before its ColorDrawable
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(colour, ((ColorDrawable) activity.findViewById(R.id.appBar).getBackground()).getColor());
    }

    @Test public void listActionsSearchPlayAndOpenFeatured() {
        MainActivity activity = start(ALPHA);
        ChannelBaseBinding page = (ChannelBaseBinding) channelFragment(activity).binding;
        waitFor(() -> findText(list(channelFragment(activity)), "Alpha Cooking episode 3") != null);

        // clickText matches by case-sensitive substring on the first shown TextView, so this
        // reaches whichever row text contains "alpha" first.
        clickText(page.recyclerView, "alpha");
        Intent search = next(activity);
        assertEquals(Intent.ACTION_SEARCH, search.getAction());
        assertEquals("alpha", search.getStringExtra(android.app.SearchManager.QUERY));

        clickText(page.recyclerView, "Alpha Cooking episode 3");
        assertTrue(next(activity).getDataString().endsWith("alphacooking-v3"));

        waitFor(() -> findText(page.recyclerView, "Bravo") != null);
        clickText(page.recyclerView, "Bravo");
        // Tapping the featured row switches the stored channel to the BRAVO id, written out here
        // as a literal.
        waitFor(() -> "UCstubBravo000000000002Q".equals(AppPreferences.getChannelId(activity)));
    }

    @Test public void descriptionExpandsAndFabHidesOnScroll() {
        MainActivity activity = start(ALPHA);
        ChannelBaseBinding page = (ChannelBaseBinding) channelFragment(activity).binding;
        // The title starts limited to 2 lines; tapping rotatableContainer lifts the limit to
        // Integer.MAX_VALUE.
        assertEquals(2, header(activity).titleView.getMaxLines());
        header(activity).rotatableContainer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.MAX_VALUE, header(activity).titleView.getMaxLines());

        // After a 400 px scroll and a second of looper time the FAB must not be VISIBLE; either
        // INVISIBLE or GONE passes.
        page.scrollView.scrollTo(0, 400);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotEquals(View.VISIBLE, page.fab.getVisibility());
    }
}
