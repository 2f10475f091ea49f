/*
 * Drives MainActivity under Robolectric and checks what the pager, search field, search list and
 * toasts show. Before each launch, a channel id is placed in the default preferences. Most checks
 * poll with waitFor, which alternates real sleeps with draining the paused main looper: the sleeps
 * let background loads finish, and the draining lets their results reach the views. The texts
 * helper flattens a view tree into one string, so a test can assert on content without knowing the
 * layout. Links and notification extras go in through onNewIntent on the running activity, and the
 * stored preference is read back to see which channel won.
 */
package com.cyretra.ytb.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.R;
import com.robinhood.ticker.TickerView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import unnamed.ChannelStats;
import unnamed.SearchFragment;
import unnamed.SearchPresenter;
import unnamed.SocialRemoteManager;

/** The main screen from the app's start: the channel page, live statistics, search, and channels opened from links and notifications. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * As a class rule it is set up once before the first test and torn down after the last, so
     * every test here shares it.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();
    /**
     * Each id is 24 characters starting with UC and ends in A, Q, g or w; the channel-link test
     * uses a look-alike that ends otherwise.
     */
    private static final String ALPHA = "UCstubAlpha000000000001A", BRAVO = "UCstubBravo000000000002Q", CHARLIE = "UCstubCharlie0000000003g";
    private static final String DELTA = "UCstubDelta000000000004w";

    /**
     * The preference is committed rather than applied, so it is written before the activity is
     * built. setup runs the activity through create, start and resume, so the returned activity is
     * already showing.
     */
    private static MainActivity start(String channelId) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("channelId", channelId).commit();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Polls up to 400 times. Each round sleeps 50 ms of real time so worker threads can progress,
     * then runs everything queued on the main looper, for about 20 seconds at most. The final
     * check is returned, so a condition that never holds yields false, and a supplier that always
     * returns false simply spends the whole budget letting work settle.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }

    /**
     * Walks the tree depth first and appends the text of every TextView or TickerView followed by
     * '|'. A test can then match with contains without knowing where a value sits.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof TickerView) sb.append(((TickerView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    private static View channelPage(MainActivity activity) {
        // Takes the pager's first child view as the channel page; every channel assertion reads
        // its text from here.
        return ((ViewPager) activity.findViewById(R.id.viewPager)).getChildAt(0);
    }

    private static String storedChannel() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getString("channelId", null);
    }

    private static RecyclerView searchList(MainActivity activity) {
        // Returns null until the search fragment exists and has inflated its view, so polls can
        // call it repeatedly; the list is taken as the first child of the fragment's root.
        SearchFragment fragment = activity.getSearchFragment();
        return fragment == null || fragment.getView() == null ? null : (RecyclerView) ((ViewGroup) fragment.getView()).getChildAt(0);
    }

    private static void type(MainActivity activity, String query) {
        // Focus is requested before the text changes because the search ignores an unfocused
        // field, as searchNeedsThreeCharactersAndAFocusedField shows.
        EditText edit = activity.findViewById(R.id.searchEditText);
        edit.requestFocus();
        edit.setText(query);
    }

    @Test public void startShowsTheStoredChannelPage() throws Exception {
        MainActivity activity = start(ALPHA);
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertNotNull(activity.findViewById(R.id.searchView));
        // Waits until the subscriber count, another channel's name and a video title all show,
        // then reads the page once for the remaining fields.
        assertTrue(waitFor(() -> texts(channelPage(activity)).contains("153,200") && texts(channelPage(activity)).contains("Bravo Travel")
                && texts(channelPage(activity)).contains("Alpha Cooking episode 3")));
        String shown = texts(channelPage(activity));
        // Passing the expected text as the message names the missing piece when an assertion
        // fails.
        for (String s : new String[] {"Alpha Cooking", "Weekly recipes", "48,210,977", "412", "cooking"}) assertTrue(s, shown.contains(s));
    }

    @Test public void backClosesTheSearchThenAsksBeforeLeaving() throws Exception {
        MainActivity activity = start(ALPHA);
        type(activity, "travel");
        // The first back press only leaves the search: focus drops and the results frame is
        // hidden.
        activity.onBackPressed();
        assertFalse(activity.findViewById(R.id.searchEditText).hasFocus());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.contentFrame).getVisibility());
        // The second press shows the press-again prompt instead of finishing.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.msg_press_again_leave), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test public void liveStatisticsRefreshOnlyWhileTheChannelPageShows() throws Exception {
        // A small refresh rate, stored as a string preference, makes refreshes frequent enough to
        // observe within the wait budget.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("appRefreshRate", "200").commit();
        MainActivity activity = start(DELTA);
        // The first statistics row for DELTA marks the first refresh; a later createdTime on that
        // row shows another refresh ran while the channel page was current.
        assertTrue(waitFor(() -> ChannelStats.ChannelStatsQueries.queryByChannelId(DELTA).querySingle() != null));
        long first = ChannelStats.ChannelStatsQueries.queryByChannelId(DELTA).querySingle().createdTime;
        assertTrue(waitFor(() -> ChannelStats.ChannelStatsQueries.queryByChannelId(DELTA).querySingle().createdTime > first));

        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        // Page 1 is now current. The always-false wait spends its full budget so any refresh
        // already in flight lands before the snapshot.
        waitFor(() -> false);
        long paused = ChannelStats.ChannelStatsQueries.queryByChannelId(DELTA).querySingle().createdTime;
        // A second of real time with no newer createdTime shows that refreshing stopped after
        // leaving the channel page.
        Thread.sleep(1000);
        assertEquals(paused, ChannelStats.ChannelStatsQueries.queryByChannelId(DELTA).querySingle().createdTime);
    }

    @Test public void searchListsChannelsAndATapOpensOne() throws Exception {
        MainActivity activity = start(ALPHA);
        type(activity, "travel");
        // Results load in the background, so the poll waits for a row naming the channel; the
        // results frame must then be visible.
        assertTrue(waitFor(() -> searchList(activity) != null && texts(searchList(activity)).contains("Bravo Travel")));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contentFrame).getVisibility());
        RecyclerView list = searchList(activity);
        View row = null;
        // Picks the row whose texts contain the name; if several match, the last one wins.
        for (int i = 0; i < list.getChildCount(); i++) if (texts(list.getChildAt(i)).contains("Bravo Travel")) row = list.getChildAt(i);
        row.performClick();
        // Tapping the result shows BRAVO's page, stores its id and hides the results frame again.
        assertTrue(waitFor(() -> texts(channelPage(activity)).contains("Slow travel films")));
        assertEquals(BRAVO, storedChannel());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.contentFrame).getVisibility());
    }

    @Test public void searchWithNoMatchShowsTheNoResultsRow() throws Exception {
        MainActivity activity = start(ALPHA);
        type(activity, "zzzqqq");
        // With no match the list still shows a row repeating the query text, which is what the
        // poll waits for.
        assertTrue(waitFor(() -> searchList(activity) != null && texts(searchList(activity)).contains("zzzqqq")));
        // The presenter keeps the query it ran, so this proves the search was sent rather than
        // skipped.
        SearchPresenter presenter = (SearchPresenter) activity.getSearchFragment().presenter;
        assertEquals("zzzqqq", presenter.searchQuery);
    }

    @Test public void searchNeedsThreeCharactersAndAFocusedField() throws Exception {
        MainActivity activity = start(ALPHA);
        type(activity, "tr");
        // A fixed wait instead of a poll, because the expected outcome is that nothing happens;
        // the empty query shows no search ran for two characters.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((SearchPresenter) activity.getSearchFragment().presenter).searchQuery);
        // With focus cleared, even a long enough query is ignored.
        activity.findViewById(R.id.searchEditText).clearFocus();
        ((EditText) activity.findViewById(R.id.searchEditText)).setText("travel");
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((SearchPresenter) activity.getSearchFragment().presenter).searchQuery);
    }

    @Test public void searchOfflineShowsTheNetworkMessage() throws Exception {
        MainActivity activity = start(ALPHA);
        // Clearing the active network makes ConnectivityManager report the device as offline.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        type(activity, "travel");
        assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(activity.getString(R.string.error_network_not_available), ShadowToast.getTextOfLatestToast());
    }

    @Test public void searchFailureShowsTheCantLoadMessage() throws Exception {
        // The base URL is a system property shared by the whole JVM, so the old value is saved and
        // restored in finally for later tests.
        String url = System.getProperty(SocialRemoteManager.BASE_URL_PROPERTY);
        // Port 1 on the loopback address accepts no connection, so the search fails as a load
        // error rather than as offline.
        System.setProperty(SocialRemoteManager.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            MainActivity activity = start(ALPHA);
            type(activity, "travel");
            assertTrue(waitFor(() -> ShadowToast.getTextOfLatestToast() != null));
            assertEquals(activity.getString(R.string.cant_load_data), ShadowToast.getTextOfLatestToast());
        } finally {
            System.setProperty(SocialRemoteManager.BASE_URL_PROPERTY, url);
        }
    }

    @Test public void userLinkOpensThatUsersChannel() throws Exception {
        MainActivity activity = start(ALPHA);
        // The link names a user, not a channel id, so the id must be looked up before BRAVO's page
        // can show; the test polls for it.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/bravotravel")));
        assertTrue(waitFor(() -> texts(channelPage(activity)).contains("Slow travel films")));
        assertEquals(BRAVO, storedChannel());
    }

    @Test public void channelLinkTakesOnlyAChannelIdShapedPart() throws Exception {
        MainActivity activity = start(ALPHA);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // This id has CHARLIE's length and prefix but ends in a digit, and the stored channel
        // stays ALPHA. The third page was selected just above so the end of the test can show that
        // opening a channel returns the pager to page 0.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UCstubCharlie00000000003")));
        assertEquals(ALPHA, storedChannel());
        // A path segment after a valid id is dropped; only the id is stored.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/" + CHARLIE + "/videos")));
        assertEquals(CHARLIE, storedChannel());
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertTrue(waitFor(() -> texts(channelPage(activity)).contains("Charlie Music Lessons")));
    }

    @Test public void unknownUserNameKeepsTheChannel() throws Exception {
        MainActivity activity = start(ALPHA);
        // A user name the lookup cannot match leaves the stored channel alone; the fixed wait
        // gives the lookup time to finish.
        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/user/nobodyhere")));
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ALPHA, storedChannel());
    }

    @Test public void notificationExtraOpensTheChannel() throws Exception {
        MainActivity activity = start(ALPHA);
        // A notification intent carries the channel id in the channelId extra instead of as data.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("channelId", CHARLIE));
        assertTrue(waitFor(() -> texts(channelPage(activity)).contains("Charlie Music Lessons")));
        assertEquals(CHARLIE, storedChannel());
    }

    @Test public void notificationUrlExtraOpensOnlyWebLinks() throws Exception {
        MainActivity activity = start(ALPHA);
        // A url extra with a non-web scheme starts nothing.
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("url", "ftp://example.com/x"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onNewIntent(new Intent(activity, MainActivity.class).putExtra("url", "https://example.com/x"));
        // An https url is handed on as an ACTION_VIEW intent, and the main screen stays open.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.com/x", started.getDataString());
        assertFalse(activity.isFinishing());
    }
}
