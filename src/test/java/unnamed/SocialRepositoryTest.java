/*
 * Runs SocialRepository, the component's SocialRemoteManager and its billing manager under
 * Robolectric against the server that ApiServerRule provides for the class. Each test puts a new
 * SocialRepository into the InstanceHolder field. It then blocks on an RxJava Observable with
 * blockingFirst or blockingLast and checks what comes back. Table checks that may not hold yet
 * when a call returns go through waitFor. Error cases go through assertError.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.BaseApplication;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import retrofit2.HttpException;

/** The network client as the app wires it: SocialRepository and the component's SocialRemoteManager against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SocialRepositoryTest {
    /**
     * As a ClassRule it is set up before the first test and torn down after the last, so every
     * test of the class uses the same server.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();
    private static final String ALPHA = "UCstubAlpha000000000001A";
    private static final String BRAVO = "UCstubBravo000000000002Q";

    private final BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
    private SocialRepository repository;

    @Before public void freshProcess() {
        // the singleton outlives the test's Application; each test is a new process
        repository = SocialRepository.InstanceHolder.instance = new SocialRepository();
    }

    /**
     * Checks the condition first, then up to 1000 more times, sleeping 10 ms and running queued
     * main-Looper tasks between checks, so it waits about ten seconds at most. A condition already
     * true costs no sleep, and one that never holds fails the final assertTrue.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            // Runs the tasks queued on the main Looper, so results handed to the main thread are
            // delivered while the test thread waits.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test public void twoChannelsLoadWithStatisticsHistoryAndVerifiedFlagIntoTheTables() throws Exception {
        Channel alpha = repository.getChannelOrCache(ALPHA).blockingFirst();
        assertEquals("Alpha Cooking", alpha.title);
        assertEquals("Weekly recipes from a small test kitchen.", alpha.description);
        assertNotNull(alpha.brandingSettings);
        assertEquals("Bravo Travel", repository.getChannelOrCache(BRAVO).blockingFirst().title);
        ChannelStats stats = repository.getChannelStats(ALPHA).blockingFirst();
        assertEquals(153200L, stats.subscriberCount);
        assertEquals(48210977L, stats.viewCount);
        assertEquals(412L, stats.videoCount);
        // asked again within the refresh time: the memory cache answers
        assertSame(stats, repository.getChannelStats(ALPHA).blockingFirst());
        repository.getChannelStats(BRAVO).blockingFirst();
        // blockingLast waits for completion and takes the final item, so an earlier emission is
        // not the one checked.
        ChannelSelection history = repository.getChannelFeatures(ALPHA).blockingLast();
        assertEquals(7, history.subs.size());
        assertTrue(SocialRepository.isChannelVerified(ALPHA).blockingFirst());
        // blockingFirst(false) gives false when the Observable completes empty, so Bravo passes
        // whether its flag is false or never emitted; an error still throws.
        assertFalse(SocialRepository.isChannelVerified(BRAVO).blockingFirst(false));

        // These rows come from the repository's own saves, not from the test, so the count is
        // polled rather than read once.
        waitFor(() -> SQLite.selectCountOf().from(Channel.class).count() == 2);
        assertEquals(2L, SQLite.selectCountOf().from(ChannelStats.class).count());
        waitFor(() -> SQLite.selectCountOf().from(DailyStat.class).count() == 14);
        // Polls the stored flag itself, not the row count, so a row saved before its flag is set
        // does not end the wait.
        waitFor(() -> Channel.ChannelQueries.queryByChannelId(ALPHA).querySingle().isVerified);
        assertFalse(Channel.ChannelQueries.queryByChannelId(BRAVO).querySingle().isVerified);
    }

    @Test public void aHistoryStoredBeforeYesterdayIsFetchedAgain() throws Exception {
        DailyStat old = new DailyStat();
        // Two whole days back, so the date lies before yesterday at any time of day.
        old.date = new java.util.Date(System.currentTimeMillis() - 2 * SocialRepository.ONE_DAY_IN_MILLIS);
        old.value = 153000L;
        ChannelAlertManager.saveChannels(ALPHA, 0, java.util.Collections.singletonList(old));
        waitFor(() -> SQLite.selectCountOf().from(DailyStat.class).count() == 1);
        assertEquals(7, repository.getChannelFeatures(ALPHA).blockingLast().subs.size());
    }

    @Test public void searchPagesUserNamesAndRecentUploadsComeFromTheClient() throws Exception {
        SocialRemoteManager remote = app.getAppComponent().getSocialRemoteManager();
        SubscriptionList first = remote.findChannels("es").blockingFirst();
        // The first page maps to 5 channels, and the second, fetched with its nextPageToken, maps
        // to 1: six matches in all.
        assertEquals(5, ChannelAlertManager.channelListMapper().apply(first).size());
        SubscriptionList second = remote.searchChannels("es", first.nextPageToken).blockingFirst();
        List<Channel> rest = ChannelAlertManager.channelListMapper().apply(second);
        assertEquals(1, rest.size());
        assertEquals("UCstubGolf0000000000007g", rest.get(0).channelId);
        assertNull(second.nextPageToken);

        assertEquals(BRAVO, remote.getChannelIdByUsername("bravotravel").blockingFirst());

        // Composing uploadsTransformer both yields the list and leads to the stored rows that the
        // wait below counts.
        List<RecentUpload> uploads = remote.getRecentUploads(ALPHA).compose(ChannelAlertManager.uploadsTransformer(ALPHA)).blockingFirst();
        assertEquals(3, uploads.size());
        waitFor(() -> RecentUpload.RecentUploadQuery.findByChannelId(ALPHA).queryList().size() == 3);
        assertEquals("alphacooking-v3", RecentUpload.RecentUploadQuery.findByChannelId(ALPHA).queryList().get(0).videoId);
    }

    @Test public void theReceiptIsRefusedAndPremiumStaysOff() throws Exception {
        Purchase purchase = new Purchase("{\"productId\":\"premium_monthly\",\"purchaseToken\":\"t\"}", "sig");
        try {
            // The server refuses this receipt with HTTP 400, which Retrofit raises as an
            // HttpException from blockingFirst.
            app.getAppComponent().getBillingManager().verifyPurchase(purchase).blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(400, e.code());
        }
        // Waits until a premium state exists before checking that it is off, so the check does not
        // read a state that is not set yet.
        waitFor(() -> BaseApplication.getPremium() != null);
        assertFalse(BaseApplication.isPremium());
    }

    @Test public void unknownIdsAndUserNamesEndInErrors() {
        assertError(repository.getChannelOrCache("UCunknown"));
        assertError(repository.getChannelStats("UCunknown"));
        assertError(app.getAppComponent().getSocialRemoteManager().getChannelIdByUsername("nobody"));
        // Read at once, without waitFor, so this only shows that no channel row was saved by the
        // time the errors arrived.
        assertEquals(0L, SQLite.selectCountOf().from(Channel.class).count());
    }

    @Test public void aDownServerEndsInTheErrorPath() {
        String url = System.getProperty(SocialRemoteManager.BASE_URL_PROPERTY);
        // Nothing listens on port 1 of localhost, so the request cannot connect; the finally block
        // puts the old URL back for the tests after this one.
        System.setProperty(SocialRemoteManager.BASE_URL_PROPERTY, "http://127.0.0.1:1/");
        try {
            assertError(repository.getChannelStats(ALPHA));
        } finally {
            System.setProperty(SocialRemoteManager.BASE_URL_PROPERTY, url);
        }
    }

    /**
     * Passes on any RuntimeException from blockingFirst. That covers an error from the Observable,
     * with checked ones wrapped, and NoSuchElementException when it completes empty. fail() throws
     * AssertionError, which this catch does not take, so an emitted item fails the test.
     */
    private static void assertError(io.reactivex.Observable<?> call) {
        try {
            call.blockingFirst();
            fail();
        } catch (RuntimeException expected) {
        }
    }
}
