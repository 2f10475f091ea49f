/*
 * Main screen that hosts a three-page pager (channel feed, favorites, alerts), a navigation
 * drawer, a search overlay and an analytics overlay, and acts as the MainView for MainPresenter.
 * Page changes, drawer items and back presses all go through tag lookups over the pager adapter's
 * fragments, and the navigation menu's checked item follows the current page. Search text from the
 * SearchView stream shows a SearchFragment tagged "Search" in contentFrame. Deep-link intents are
 * handled on create and on each new intent, and open a channel through the channel page's
 * presenter. Delayed tap-target prompts and the search stream live in one CompositeDisposable that
 * is cleared in onDestroy.
 */
package com.cyretra.ytb.ui.main;

import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.lapism.searchview.Search;
import com.lapism.searchview.widget.SearchView;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.base.ui.animation.Animations;
import com.cyretra.ytb.ui.feedback.FeedbackActivity;
import com.cyretra.ytb.ui.premium.PremiumActivity;
import com.cyretra.ytb.ui.qr.QRCodeCodeActivity;
import com.cyretra.ytb.ui.settings.SettingsActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal;

import unnamed.ActionListener;
import unnamed.AnalyticsEvent;
import unnamed.AnalyticsFragment;
import unnamed.AppPreferences;
import unnamed.AppUtils;
import unnamed.BaseFragment;
import unnamed.BaseMainBinding;
import unnamed.Channel;
import unnamed.ChannelBaseBinding;
import unnamed.ChannelFragment;
import unnamed.ChannelPresenter;
import unnamed.ChannelPresenter2;
import unnamed.ChannelSelection;
import unnamed.ColorTint;
import unnamed.CommonUtils;
import unnamed.DailyStat;
import unnamed.EmptyDrawerListener;
import unnamed.HistoricalRange;
import unnamed.LifecycleView;
import unnamed.Logger3;
import unnamed.MainPresenter;
import unnamed.MainView;
import unnamed.MvpActivity;
import unnamed.PremiumDialog;
import unnamed.PurchaseTabsAdapter;
import unnamed.SearchFragment;
import unnamed.SearchPresenter;
import unnamed.SearchViewQueries;
import unnamed.ShareUtils;
import unnamed.SnackbarUtils;
import unnamed.StatsDataView;
import unnamed.ThemeUtils;
import unnamed.YouTubeLinks;

public class MainActivity extends MvpActivity implements NavigationView.OnNavigationItemSelectedListener, MainView {
    /**
     * Holds the search-query stream and the delayed tap-target timers; created in onCreate and
     * disposed in onDestroy, so a prompt still waiting out its 500 ms delay is cancelled when the
     * activity is destroyed.
     */
    private CompositeDisposable disposables;
    public MainPresenter presenter;
    private PurchaseTabsAdapter pagerAdapter;
    /**
     * Set by showDrawer on API 26+ when the stored primary color is not dark; hideKeyboard reads
     * it to put the light status bar back. It stays false until showDrawer has run.
     */
    private boolean wasLightStatusBar;
    /**
     * Time of the last back press that showed the exit toast; starts at 0, so the first press
     * always shows the toast.
     */
    long lastBackPressTime;

    @Override
    public final int getLayoutResId() {
        return 2131623969;
    }

    @Override
    public final void initView() {
        // The injected presenter is the one getPresenter returns, so the injection has to happen
        // here, before the base class asks for it.
        presenterHolder.inject(this);
    }

    @Override
    public final Toolbar findToolbar() {
        return null;
    }

    @Override
    public final LifecycleView getPresenter() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate, because views inflated during the base
        // class's creation take their attributes from it.
        setTheme(2131951629);
        super.onCreate(savedInstanceState);

        // Created before the search subscription below is added to it; onDestroy disposes it
        // without a null check, so it has to exist once creation has got this far.
        disposables = new CompositeDisposable();

        // navigation menu
        final NavigationView navigationView = ((BaseMainBinding) binding).navView;
        // Channels is checked at start because the pager opens on page 0.
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setCheckedItem(R.id.action_channels);

        // pads the bottom of the drawer by one small list item height
        int navigationBarHeight = 0;
        // Resolves the small list-item height from the theme into pixels. For example, 48dp on a
        // density-2 display gives 96px. If the window manager is unavailable the height stays 0,
        // so neither the padding nor the margin changes.
        final TypedValue value = new TypedValue();
        final DisplayMetrics metrics = new DisplayMetrics();
        this.getTheme().resolveAttribute(android.R.attr.listPreferredItemHeightSmall, value, true);
        final WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (windowManager != null) {
            windowManager.getDefaultDisplay().getMetrics(metrics);
            navigationBarHeight = (int) TypedValue.complexToDimension(value.data, metrics);
        }
        navigationView.setPadding(0, 0, 0, navigationBarHeight);
        navigationView.setClipToPadding(false);
        // The drawer's second child gets a negative bottom margin equal to the padding, so it
        // reaches into the padded strip while the menu list above it scrolls clear of it
        // (clip-to-padding is off).
        final LinearLayoutCompat linearLayout = (LinearLayoutCompat) navigationView.getChildAt(1);
        final FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
        params.bottomMargin = -navigationBarHeight;
        linearLayout.setLayoutParams(params);

        // pager
        ((BaseMainBinding) binding).viewPager.setOffscreenPageLimit(3);
        // The offscreen limit of 3 covers the whole three-page pager, so none of the pages is
        // destroyed while swiping. The adapter's fragments array is the source that every tag
        // lookup below searches.
        pagerAdapter = new PurchaseTabsAdapter(getSupportFragmentManager(), this);
        ((BaseMainBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((BaseMainBinding) binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(final int i) {
            }

            @Override
            public void onPageSelected(final int position) {
                // Keeps the drawer's checked item in step with the swiped page: 0 is channels, 1
                // is favorites and 2 is alerts. The channel feed's stats subscription is cancelled
                // on pages 1 and 2 and refreshed when returning to page 0.
                switch (position) {
                    case 2:
                        ((BaseMainBinding) binding).navView.setCheckedItem(R.id.action_alerts);
                        pauseChannelFeed();
                        break;
                    case 1:
                        ((BaseMainBinding) binding).navView.setCheckedItem(R.id.action_favorites);
                        pauseChannelFeed();
                        break;
                    case 0:
                        ((BaseMainBinding) binding).navView.setCheckedItem(R.id.action_channels);
                        resumeChannelFeed();
                        break;
                    default:
                        break;
                }
            }
        });

        // search view
        final SearchView searchView = ((BaseMainBinding) binding).searchView;
        searchView.setShadow(false);
        searchView.setAdapter(null);
        searchView.setOnOpenCloseListener(new Search.OnOpenCloseListener() {
            @Override
            public void onOpen() {
                // Opening the search view runs a search with whatever text it already holds, so
                // the results overlay shows up at once.
                performSearch(searchView.getQuery().toString());
            }

            @Override
            public void onClose() {
                final SearchFragment fragment = getSearchFragment();
                // The overlay is hidden when no search fragment exists or when its presenter holds
                // an empty query. A fragment with a non-empty query, or with no presenter yet,
                // keeps the results visible after the search bar closes.
                if (fragment == null || (fragment.presenter != null && CommonUtils.isNullOrEmpty(((SearchPresenter) fragment.presenter).searchQuery))) {
                    hideSearch();
                }
            }
        });
        // The search bar's logo works as the drawer toggle.
        searchView.setOnLogoClickListener(this::openNavigationDrawer);

        // Query changes are moved to the main thread because onSearchQuery touches views and
        // fragments. A stream error is logged and ends the subscription.
        final Disposable sub = SearchViewQueries.observeQueryText(searchView)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSearchQuery, MainActivity::logSearchError);
        disposables.add(sub);

        // open items from intent
        onNewIntent(getIntent());
    }

    /**
     * @param query text from search view
     */
    private void onSearchQuery(final CharSequence query) throws Exception {
        Logger3.debug("dev", "MainActivity - RxSearchaccept() called with: query = [" + query + "]");
        final EditText editText = (EditText) ((BaseMainBinding) binding).searchView.findViewById(2131427809);
        // Searches only for queries of 3 or more characters, and only while the search field has
        // focus (or cannot be found). For example, "ab" is ignored, "abc" searches, and text set
        // while the field is unfocused does not trigger a search.
        if (CommonUtils.isNotNullOrEmpty(query) && query.length() >= 3 && (editText == null || editText.hasFocus())) {
            performSearch(query.toString());
        }
    }

    private static void logSearchError(final Throwable throwable) throws Exception {
        Logger3.error("dev", "accept: ", throwable);
    }

    @Override
    public void onStart() {
        super.onStart();

        // recreate activity if a new color has been applied while it was not in view
        final BaseApplication application = BaseApplication.fromContext(this);
        // The application-level flag is consumed here, so the activity is recreated only once for
        // each change that was flagged while it was off screen.
        if (application.initialized) {
            application.initialized = false;
            recreate();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the search stream and any pending tap-target timers before the views go away.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        final Bundle extras = intent.getExtras();
        final Uri data = intent.getData();
        // A data URI takes precedence: extras are only read when the intent carries no data.
        if (data != null) {
            final String path = data.getPath();
            if (CommonUtils.isNotNullOrEmpty(path)) {
                if (path.startsWith("/channel/")) {
                    // Finds 21 characters from the set followed by one of A, Q, g or w anywhere in
                    // the path, and prefixes the match with "UC". When nothing matches, the id
                    // stays null and openChannelById ignores it.
                    final Pattern pattern = Pattern.compile("[0-9A-Za-z_-]{21}[AQgw]");
                    final Matcher matcher = pattern.matcher(path);
                    String channelId = null;
                    if (matcher.find()) {
                        channelId = "UC" + matcher.group(0);
                    }
                    openChannelById(channelId);
                } else if (path.startsWith("/user/")) {
                    // Captures the run of word characters right after "/user/". If the path has
                    // nothing usable, fetchTitle is called with null.
                    final Pattern pattern = Pattern.compile("/user/([\\w\\d]+)");
                    final Matcher matcher = pattern.matcher(path);
                    String userId = null;
                    if (matcher.find() && matcher.groupCount() > 0) {
                        userId = matcher.group(1);
                    }
                    presenter.fetchTitle(userId);
                }
            }
        } else if (extras != null) {
            // Both keys are checked on their own, so a single intent can open a channel and also
            // launch a URL.
            if (extras.containsKey("channelId")) {
                final String channelId = extras.getString("channelId");
                openChannelById(channelId);
            }
            if (extras.containsKey("url")) {
                final String url = extras.getString("url");
                if (CommonUtils.isNotNullOrEmpty(url) && URLUtil.isNetworkUrl(url)) {
                    try {
                        // Any non-null "customTab" string chooses the custom tab; its value is
                        // never read. Only http or https URLs reach this point.
                        if (extras.getString("customTab") != null) {
                            AppUtils.openUrlInCustomTab(this, url);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    } catch (final Exception e) {
                        // Failures such as no activity being able to handle the URL are logged
                        // instead of crashing the activity.
                        Logger3.error("Main", "An error occurred while trying to open a url from notification", e);
                    }
                }
            }
        }
    }

    @Override
    public final String getScreenName() {
        return "Main";
    }

    private void showAlertTapTarget(final NestedScrollView nestedScrollView, final View anchor, final Integer retry) throws Exception {
        // The switch to the channel page happens only while the activity is resumed. The retry
        // argument is not used.
        if (isResumed) {
            // make sure channel fragment is visible
            if (!isCurrentPageTag("ChannelMvpView")) {
                selectPage("ChannelMvpView", false);
            }
        }

        // Scrolls the channel page back to the top so that the anchor view is on screen when the
        // prompt measures its target.
        nestedScrollView.scrollTo(0, 0);

        final MaterialTapTargetPrompt.Builder build = createTapTarget(anchor, getString(2131886118), getString(2131886117), 2131230917);
        build.show();
    }

    private void showFavoriteTapTarget(final NestedScrollView nestedScrollView, final View anchor, final Integer retry) throws Exception {
        if (isResumed) {
            // make sure channel fragment is visible
            if (!isCurrentPageTag("ChannelMvpView")) {
                selectPage("ChannelMvpView", false);
            }
        }

        nestedScrollView.scrollTo(0, 0);

        final MaterialTapTargetPrompt.Builder build = createTapTarget(anchor, getString(2131886120), getString(2131886119), 2131230894);
        build.show();
    }

    /**
     * Shared builder for both prompts. Background and focal colors come from the theme's accent,
     * the icon keeps its own colors (no tint), and touches outside the prompt are captured so the
     * user cannot interact with the page beneath it.
     */
    private MaterialTapTargetPrompt.Builder createTapTarget(final View anchor, final String title, final String summary, final int icon) {
        final MaterialTapTargetPrompt.Builder build = new MaterialTapTargetPrompt.Builder(this);
        build.setTarget(anchor);
        build.setPrimaryText(title);
        build.setSecondaryText(summary);
        build.setIcon(icon);
        build.setBackgroundColour(ThemeUtils.getThemeColor(this, R.attr.colorAccent));
        build.setFocalColour(ThemeUtils.getThemeColor(this, R.attr.colorAccent));
        build.setIconDrawableTintList(null);
        build.setCaptureTouchEventOutsidePrompt(true);
        build.setPromptFocal(new CirclePromptFocal());
        return build;
    }

    private boolean dismissTapTarget() {
        final AnalyticsFragment fragment = getAnalyticsFragment();
        // Acts only while the analytics overlay is present and not already animating out. On API
        // 21+ with a known circle source, it sets shouldAnimate first so that repeated calls
        // during the reveal-out return false, and it removes the fragment when the animation
        // finishes; otherwise it removes the fragment at once. It returns true whenever it has
        // started a dismissal.
        if (fragment != null && !fragment.shouldAnimate) {
            final MainActivity activity = this;
            final Animations.Listeners.DismissListener listener = () -> activity.removeAnalyticsFragment(fragment);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && fragment.circleSource != null) {
                fragment.shouldAnimate = true;
                final Animator animator = Animations.revealOut(fragment.rootView, fragment.rootView, fragment.circleSource, listener);
                animator.start();
            } else {
                listener.onDismissed();
            }
            return true;
        }
        return false;
    }

    /**
     * Uses a plain commit, so it follows the usual fragment-manager rule of not committing after
     * the state has been saved.
     */
    private void removeAnalyticsFragment(final AnalyticsFragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .remove(fragment)
                .commit();
    }

    @Override
    public void onBackPressed() {
        // Back presses are handled in a fixed order: close the search overlay, then the drawer,
        // then return to page 0, then dismiss the analytics overlay, and only after that think
        // about exiting.
        if (binding != null && ((BaseMainBinding) binding).contentFrame.getVisibility() == View.VISIBLE) {
            hideSearch();
            return;
        }

        // if navigation menu is opened, close it instead of app
        if (binding != null) {
            if (((BaseMainBinding) binding).drawer.isDrawerOpen(GravityCompat.START)) {
                ((BaseMainBinding) binding).drawer.closeDrawers();
                return;
            }
        }

        // if we are not on channel page we go back to it instead of closing the app
        if (binding != null && ((BaseMainBinding) binding).viewPager.getCurrentItem() != 0) {
            ((BaseMainBinding) binding).viewPager.setCurrentItem(0);
            return;
        }

        // if analytics overlay is opened -> close it
        if (dismissTapTarget()) {
            return;
        }

        // if nothing to close, double tap to quit
        final long systemTime = System.currentTimeMillis();
        // Exiting needs two presses within 3000 ms. For example, a press at 10000 shows the toast
        // and stores 10000; a press at 12500 (2500 apart) exits, while a press at 14000 (4000
        // apart) shows the toast again and restarts the window.
        if (systemTime - lastBackPressTime > 3000) {
            Toast.makeText(this, 2131886212, Toast.LENGTH_SHORT).show();
            lastBackPressTime = systemTime;
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Pauses channel feed when switching page or opening the drawer
     */
    final void pauseChannelFeed() {
        final ChannelFragment channelFragment = (ChannelFragment) findPageByTag("ChannelMvpView");
        if (channelFragment != null) {
            final ChannelPresenter2 presenter = (ChannelPresenter2) channelFragment.presenter;
            if (presenter != null) {
                // Does nothing if the channel page has not been created or its presenter is not
                // attached yet.
                presenter.cancelStatsSubscription();
            }
        }
    }

    /**
     * Refreshes the channel feed when switching back to it.
     */
    final void resumeChannelFeed() {
        final ChannelFragment channelFragment = (ChannelFragment) findPageByTag("ChannelMvpView");
        if (channelFragment != null) {
            final ChannelPresenter2 presenter = (ChannelPresenter2) channelFragment.presenter;
            if (presenter != null) {
                // Same lookup as pauseChannelFeed; only the presenter call differs.
                presenter.refreshStats();
            }
        }
    }

    /**
     * Tags are matched against each page fragment's getTitle(), not against fragment-manager tags.
     * It returns null before the adapter exists or when no title matches.
     */
    private BaseFragment findPageByTag(final String tag) {
        if (pagerAdapter == null) {
            return null;
        }
        for (int i = 0; i < pagerAdapter.fragments.length; i++) {
            final BaseFragment fragment = (BaseFragment) pagerAdapter.fragments[i];
            if (CommonUtils.equalsSafe(fragment.getTitle(), tag)) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Index form of findPageByTag; -1 stands for both "no adapter" and "no match".
     */
    private int indexOfPageByTag(final String tag) {
        if (pagerAdapter == null) {
            return -1;
        }
        for (int i = 0; i < pagerAdapter.fragments.length; i++) {
            final BaseFragment fragment = (BaseFragment) pagerAdapter.fragments[i];
            if (CommonUtils.equalsSafe(fragment.getTitle(), tag)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Does nothing when the activity is inactive, the tag is unknown, or the page is already
     * showing, so calling it repeatedly does not restart a scroll.
     */
    private void selectPage(final String tag, boolean smoothScroll) {
        if (!isActive()) {
            return;
        }
        final int pageIdx = indexOfPageByTag(tag);
        if (pageIdx != -1 && ((BaseMainBinding) binding).viewPager.getCurrentItem() != pageIdx) {
            ((BaseMainBinding) binding).viewPager.setCurrentItem(pageIdx, smoothScroll);
        }
    }

    private boolean isCurrentPageTag(final String tag) {
        if (isActive()) {
            final int idx = ((BaseMainBinding) binding).viewPager.getCurrentItem();
            // Reads the adapter's fragment at the pager's current index, so it assumes the adapter
            // is already set whenever the activity counts as active.
            return CommonUtils.equalsSafe(((BaseFragment) pagerAdapter.fragments[idx]).getTitle(), tag);
        } else {
            return false;
        }
    }

    private void openNavigationDrawer() {
        final DrawerLayout drawer = ((BaseMainBinding) binding).drawer;
        // Throws like DrawerLayout does when there is no start drawer.
        drawer.openDrawer(GravityCompat.START);
    }

    @Override
    public final void openChannelFromId(final String channelId) {
        // Only saves the id to preferences under "channelId"; an empty or null id leaves the saved
        // one unchanged.
        if (CommonUtils.isNotNullOrEmpty(channelId)) {
            // the channel feed will be opened in ChannelFragment
            AppPreferences.setStringPref(this, "channelId", channelId);
        }
    }

    @Override
    public final void onRefresh() {
        // Switches to the channel page and, 500 ms later on the main thread, shows the favorite
        // prompt anchored on the page's fab. Nothing is scheduled if the channel page is not a
        // ChannelFragment.
        selectPage("ChannelMvpView", true);
        final BaseFragment baseFragment = findPageByTag("ChannelMvpView");
        if (baseFragment instanceof ChannelFragment) {
            final ChannelFragment channelFragment = (ChannelFragment) baseFragment;
            final View fab = ((ChannelBaseBinding) channelFragment.binding).fab;
            final NestedScrollView scrollView = ((ChannelBaseBinding) channelFragment.binding).scrollView;
            final MainActivity activity = this;

            // The delay gives the smooth page scroll time to settle before the prompt positions
            // itself. The timer is kept in disposables so onDestroy can cancel it.
            final Disposable sub = Observable.just(1)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(retry -> {
                        activity.showFavoriteTapTarget(scrollView, fab, retry);
                    }, MainActivity::logFavoriteTapTargetError);
            disposables.add(sub);
        }
    }

    private static void logFavoriteTapTargetError(final Throwable throwable) throws Exception {
        Logger3.error("Main", "onFavoriteTapTarget failed", throwable);
    }

    @Override
    public final void showLoading() {
        // Same flow as onRefresh, but shows the alert prompt and uses the channel page's adView as
        // its anchor.
        selectPage("ChannelMvpView", true);
        final BaseFragment baseFragment = findPageByTag("ChannelMvpView");
        if (baseFragment instanceof ChannelFragment) {
            final ChannelFragment channelFragment = (ChannelFragment) baseFragment;
            final View fab = ((ChannelBaseBinding) channelFragment.binding).adView;
            final NestedScrollView scrollView = ((ChannelBaseBinding) channelFragment.binding).scrollView;
            final MainActivity activity = this;
            final Disposable sub = Observable.just(1)
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(retry -> {
                        activity.showAlertTapTarget(scrollView, fab, retry);
                    }, MainActivity::logAlertTapTargetError);
            disposables.add(sub);
        }
    }

    private static void logAlertTapTargetError(final Throwable throwable) throws Exception {
        Logger3.error("Main", "onAlertTapTarget failed", throwable);
    }

    @Override
    public final void openUrl(final String url) {
        // Treats the string as a page tag and selects that page with a smooth scroll; any string
        // that matches no page title does nothing.
        selectPage(url, true);
    }

    @Override
    public final void setDarkMode(boolean darkMode) {
        // Sets the analytics presenter's state visibility. When it is set to false and the stored
        // selection has non-empty subs and view, a snackbar is shown on the analytics root for
        // 8000 ms.
        final AnalyticsFragment fragment = getAnalyticsFragment();
        if (fragment != null) {
            final ChannelPresenter presenter = fragment.presenter;
            if (presenter != null) {
                presenter.state.setVisible(darkMode);
                if (!darkMode && fragment.binding2 != null) {
                    if (CommonUtils.isNotEmpty(fragment.binding2.subs) && CommonUtils.isNotEmpty(fragment.binding2.view)) {
                        SnackbarUtils.makeSnackbar(fragment.binding.getRoot(), 2131886136, 8000).show();
                    }
                }
            }
        }
    }

    @Override
    public final void showChannel(final ChannelSelection summary) {
        // Stores the selection on the analytics fragment, where setDarkMode reads it, and pushes
        // it to every page of that fragment that implements StatsDataView.
        final AnalyticsFragment fragment = getAnalyticsFragment();
        if (fragment != null) {
            fragment.binding2 = summary;
            if (fragment.pagerAdapter != null) {
                for (int pos = 0; pos < fragment.pagerAdapter.getCount(); ++pos) {
                    BaseFragment object = fragment.pagerAdapter.getItem(pos);
                    if (object instanceof StatsDataView) {
                        ((StatsDataView) object).setChannel(summary);
                    }
                }
            }
        }
    }

    @Override
    public final void loadStats(final ChannelSelection summary, final int index, final HistoricalRange range) {
        // Passes the request straight to the presenter, which is expected to answer through
        // showItems.
        presenter.loadList(summary, index, range);
    }

    @Override
    public final void showItems(final List<DailyStat> stats) {
        // Hands the same stats list to every StatsDataView page of the analytics overlay; does
        // nothing when the overlay or its adapter is missing.
        final AnalyticsFragment fragment = getAnalyticsFragment();
        if (fragment != null && fragment.pagerAdapter != null) {
            for (int pos = 0; pos < fragment.pagerAdapter.getCount(); ++pos) {
                BaseFragment object = fragment.pagerAdapter.getItem(pos);
                if (object instanceof StatsDataView) {
                    ((StatsDataView) object).setEntries(stats);
                }
            }
        }
    }

    @Override
    public final void applyPalette(final Palette palette, final View... views) {
        // Runs only while resumed and only when the change-color preference is on.
        if (isResumed && AppPreferences.isChangeColor(this)) {
            Palette.Swatch sample = null;
            if (palette != null) {
                // Picks the vibrant swatch first, then the muted one, and then the dominant swatch
                // only if both are missing. With no palette or no swatch, it falls back to the
                // theme's colorPrimary.
                if (palette.getSwatchForTarget(Target.VIBRANT) != null) {
                    sample = palette.getSwatchForTarget(Target.VIBRANT);
                } else if (palette.getSwatchForTarget(Target.MUTED) == null) {
                    sample = palette.getDominantSwatch();
                } else {
                    sample = palette.getSwatchForTarget(Target.MUTED);
                }
            }
            final int color;
            if (sample != null) {
                color = sample.getRgb();
            } else {
                color = ThemeUtils.getThemeColor(this, R.attr.colorPrimary);
            }
            // The old color is read before the new one is written so that the system-bar animation
            // can run from the previous color to the new one.
            final int previousColor = AppPreferences.getPrimaryColor(this);
            AppPreferences.setIntPref(this, "primaryColor", color);
            final BaseMainBinding mainBinding = (BaseMainBinding) binding;
            ThemeUtils.animateSystemBars(this, previousColor, CommonUtils.mergeArrays(new View[]{mainBinding.appBar, mainBinding.coordinator, mainBinding.drawer, mainBinding.navView}, views));
            // Every attached fragment that implements ActionListener receives the new color,
            // whether or not it is a pager page.
            for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ActionListener) {
                    ((ActionListener) fragment).onAction(this, color);
                }
            }
        }
    }

    @Override
    public final void openChannelById(final String query) {
        // Saves the id, switches to the channel page, and asks that page's presenter to select the
        // channel. Empty or null ids are ignored entirely.
        if (CommonUtils.isNotNullOrEmpty(query)) {
            openChannelFromId(query);
            selectPage("ChannelMvpView", true);
            final BaseFragment baseFragment = findPageByTag("ChannelMvpView");
            if (baseFragment instanceof ChannelFragment) {
                final ChannelFragment channelFragment = (ChannelFragment) baseFragment;
                final ChannelPresenter2 presenter = (ChannelPresenter2) channelFragment.presenter;
                if (presenter != null) {
                    presenter.selectChannel(query);
                }
            }
        }
    }

    @Override
    public final void showError(final String errorMessage) {
        // Forwards the given string to the presenter's search.
        presenter.search(errorMessage);
    }

    public final void performSearch(final String query) {
        // Reuses the existing "Search" fragment by applying the new query to it, or adds a new one
        // under that tag, which is the tag getSearchFragment and onClose look it up by. The
        // overlay frame is made visible in both cases.
        final SearchFragment fragment = getSearchFragment();
        if (fragment != null) {
            fragment.applyQuery(query);
        } else {
            addFragment(SearchFragment.newInstance(query), "Search");
        }
        ((BaseMainBinding) binding).contentFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the search bar and makes the overlay invisible; onBackPressed uses this visibility to
     * decide whether the search is open.
     */
    @Override
    public final void hideSearch() {
        ((BaseMainBinding) binding).searchView.close();
        ((BaseMainBinding) binding).contentFrame.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverses showDrawer: it unlocks orientation, re-enables paging, refreshes the channel feed
     * and hides the insets frame. On API 26+ it restores the light status bar only if showDrawer
     * found the primary color light.
     */
    @Override
    public final void hideKeyboard() {
        // enables page swiping again
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        ((BaseMainBinding) binding).viewPager.setPagingEnabled(true);
        // Refreshes the feed because showDrawer cancelled its stats subscription.
        resumeChannelFeed();
        ((BaseMainBinding) binding).insetsFrame.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (wasLightStatusBar) {
                ThemeUtils.setLightStatusBar(getWindow().getDecorView());
            }
        }
    }

    /**
     * Its state changes are undone by hideKeyboard, so the two calls are expected to come in
     * pairs.
     */
    @Override
    public final void showDrawer() {
        // disables page swiping and locks portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ((BaseMainBinding) binding).viewPager.setPagingEnabled(false);
        pauseChannelFeed();

        ((BaseMainBinding) binding).insetsFrame.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            final View decorView = getWindow().getDecorView();
            // Records the lightness before clearing it, so that hideKeyboard can put it back. A
            // light primary color means dark status-bar icons were in use.
            wasLightStatusBar = !ColorTint.isDark(AppPreferences.getPrimaryColor(this));
            ThemeUtils.clearLightStatusBar(decorView);
        }
    }

    @Override
    public final void closeDrawer() {
        // Gives the presenter the same dismissal that a back press uses; the return value is
        // ignored.
        dismissTapTarget();
    }

    @Override
    public void onGoPremiumButtonClicked(View view) {
        // open premium activity
        ((BaseMainBinding) MainActivity.this.binding).drawer.closeDrawers();
        // The drawer is closed before the premium screen starts, so it is already shut on return.
        startActivity(new Intent(MainActivity.this, PremiumActivity.class));
    }

    @Override
    public void onDarkModeButtonClicked(View view) {
        // Non-premium users whose stored mode is 1 get the premium dialog instead of a switch.
        // Otherwise, 2 becomes "1" and any other value becomes "2".
        final int darkMode = AppPreferences.getDarkMode(this);
        if (darkMode == 1 && !BaseApplication.isPremium()) {
            PremiumDialog.show(this, null);
        } else {
            // The night mode is applied only after the drawer has finished closing, so the
            // drawer's close animation is not cut off. A new listener is added on each switch.
            AppPreferences.setStringPref(this, "darkMode", darkMode == 2 ? "1" : "2");
            ((BaseMainBinding) binding).drawer.addDrawerListener(new EmptyDrawerListener() {
                @Override
                public final void onDrawerClosed(View drawerView) {
                    ThemeUtils.applyNightMode(MainActivity.this);
                }
            });
        }
        ((BaseMainBinding) binding).drawer.closeDrawers();
    }

    @Override
    public void onQrCodeButtonClicked(View view) {
        // show share channel QR code popup
        ((BaseMainBinding) binding).drawer.closeDrawers();
        // Looks up the stored channel id in the local store; if no matching channel exists, the
        // drawer just closes and nothing launches.
        final Channel channel = Channel.ChannelQueries.queryByChannelId(AppPreferences.getChannelId(this))
                .querySingle();
        if (channel != null) {
            QRCodeCodeActivity.launch(this, YouTubeLinks.buildChannelUrl(channel.channelId, channel.customUrl), channel.highThumbnail);
        }
    }

    @Override
    public final boolean onNavigationItemSelected(final MenuItem item) {
        // The drawer items map to page tags (channels, alerts, favorites) or to other screens.
        // Unknown ids fall through to the default case.
        switch (item.getItemId()) {
            case R.id.action_go_premium:
                // open premium activity
                AnalyticsEvent.logClick("navBarGoPremium");
                startActivity(new Intent(this, PremiumActivity.class));
                break;

            case R.id.action_channels:
                selectPage("ChannelMvpView", true);
                break;

            case R.id.action_alerts:
                selectPage("AlertsMvpView", true);
                break;

            case R.id.action_favorites:
                selectPage("FavoritesMvpView", true);
                break;

            case R.id.action_share:
                // open share intent
                ShareUtils.showShareDialog(this);
                break;

            case R.id.action_feedback:
                // open feedback activity
                startActivity(new Intent(this, FeedbackActivity.class));
                break;

            case R.id.action_settings:
                // open settings activity
                startActivity(new Intent(this, SettingsActivity.class));
                break;

            default:
                break;
        }
        ((BaseMainBinding) binding).drawer.closeDrawers();
        // Returns true for every id, so the tapped item is shown as selected, and the drawer has
        // been closed in every case.
        return true;
    }

    public final SearchFragment getSearchFragment() {
        // Returns null when no fragment has the "Search" tag or when the one found is not a
        // SearchFragment.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("Search");
        if (fragment instanceof SearchFragment) {
            return (SearchFragment) fragment;
        }
        return null;
    }

    public final AnalyticsFragment getAnalyticsFragment() {
        // The analytics overlay is found by its fragment-manager tag. setDarkMode, showChannel,
        // showItems and dismissTapTarget all treat a null result as "overlay not shown".
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("AnalyticsMvpView");
        if (fragment instanceof AnalyticsFragment) {
            return (AnalyticsFragment) fragment;
        }
        return null;
    }
}
