/*
 * Opens the analytics overlay through the channel page's FAB and checks both of its tabs. On the
 * chart tab it covers the seven-point history, scrubbing, and the stat and range switches; on the
 * list tab, the daily table and its length rule. It also checks the entry counter kept in shared
 * preferences and closing through the overlay's back button. Every test begins with the open
 * helper, which returns only once the overlay's binding2 holds subscriber history, so pager items
 * can be read at once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.FavoritesTest.*;

import android.os.Looper;
import android.view.MotionEvent;

import com.robinhood.spark.SparkView;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.main.MainActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics overlay from the channel page's FAB: history from the stand-in, chart ranges and stats, the daily list. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    /**
     * The FAB click asks the activity to show the overlay; the wait requires both a binding2 and a
     * non-empty subs list, so callers never see a half-loaded overlay.
     */
    static AnalyticsFragment open(MainActivity activity) {
        ((ChannelBaseBinding) channelFragment(activity).binding).fab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AnalyticsFragment overlay = activity.getAnalyticsFragment();
        assertNotNull(overlay);
        waitFor(() -> overlay.binding2 != null && !overlay.binding2.subs.isEmpty());
        return overlay;
    }

    @Test public void overlayChartsHistoryAndSwitchesStatAndRange() {
        MainActivity activity = start(ALPHA);
        AnalyticsFragment overlay = open(activity);
        // Item 0 of the overlay's pager adapter is the chart tab and item 1 the list tab.
        AnalyticsChartFragment chartTab = (AnalyticsChartFragment) overlay.pagerAdapter.getItem(0);
        AnalyticsChartPresenter.AnalyticsChartState chart = chartTab.binding.getPresenter();
        // Seven points are expected; the first y value is checked exactly against the figure the
        // rule's API serves for the default stat.
        waitFor(() -> chart.chartData.getCount() == 7);
        assertEquals(153002f, chart.chartData.getY(0), 0f);
        waitFor(() -> findText(activity.getWindow().getDecorView(), activity.getString(R.string.analytics_hint)) != null);

        // scrubbing (a long press on the chart) shows the touched day
        SparkView spark = chartTab.binding.sparkChart;
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; a lone
        // ACTION_DOWN at the chart's centre, with no UP, held for a second of looper time, counts
        // as the long press that turns on scrubbing and fills dateText.
        long now = android.os.SystemClock.uptimeMillis();
        spark.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, spark.getWidth() / 2f, spark.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(chart.chartData.scrubbing);
        assertNotNull(chart.dateText);

        // Selecting another bottom navigation item changes the charted stat, so the first y value
        // changes; the float comparison in the wait is exact.
        chartTab.binding.bottomNavigation.setSelectedItemId(R.id.navigation_distance);
        waitFor(() -> chart.chartData.getY(0) == 48171947f);
        activity.findViewById(R.id.weekRangeButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(findText(chartTab.getView(), activity.getString(2131886173)));
    }

    /**
     * Three open and close cycles must leave analyticsEntryCount in sp_prefs at 3; a missing key
     * would read 0 through the default. The two-second idle lets each close finish before the next
     * open.
     */
    @Test public void freeUsersCountEntriesForTheInterstitial() {
        MainActivity activity = start(ALPHA);
        for (int i = 0; i < 3; i++) {
            AnalyticsFragment overlay = open(activity);
            // The first ImageButton in the overlay's views is its back button, as the list tab
            // test also relies on.
            find(overlay.getView(), android.widget.ImageButton.class).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        }
        assertEquals(3, activity.getSharedPreferences("sp_prefs", 0).getInt("analyticsEntryCount", 0));
    }

    @Test public void listTabShowsDailyTableAndBackClosesOverlay() {
        MainActivity activity = start(ALPHA);
        AnalyticsFragment overlay = open(activity);
        AnalyticsListFragment listTab = (AnalyticsListFragment) overlay.pagerAdapter.getItem(1);
        waitFor(() -> findText(list(listTab), "May 7, 2024") != null);
        // Clicking a day's row expands it, so the list holds more child views than before the
        // click.
        int rows = list(listTab).getChildCount();
        clickText(list(listTab), "May 7, 2024");
        assertTrue(list(listTab).getChildCount() > rows);

        find(overlay.getView(), android.widget.ImageButton.class).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertNull(activity.getAnalyticsFragment());
    }

    /**
     * Forty days of subscriber stats are paired with twenty days of view stats, both lists sharing
     * the same DailyStat objects; the expected count is 1 header plus 30 rows, 31 in all, so the
     * longer series is cut at thirty days.
     */
    @Test public void listTabTotalsHistoriesOfDifferentLengths() {
        MainActivity activity = start(ALPHA);
        AnalyticsListFragment listTab = (AnalyticsListFragment) open(activity).pagerAdapter.getItem(1);
        java.util.List<DailyStat> subs = new java.util.ArrayList<>(), views = new java.util.ArrayList<>();
        for (int day = 0; day < 40; day++) {
            DailyStat stat = new DailyStat();
            // The long literal keeps the product in long arithmetic: day 39 gives 3,369,600,000
            // ms, beyond the int maximum of 2,147,483,647.
            stat.date = new java.util.Date(day * 86_400_000L);
            stat.value = 1000 + day;
            stat.diff = 1;
            subs.add(stat);
            if (day < 20) views.add(stat);
        }
        listTab.setChannel(new ChannelSelection(ALPHA, subs, views));
        // the header and the first 30 days
        assertEquals(31, ((ChannelStatsPresenter) listTab.presenter).items.getItemCount());
    }
}
