/*
 * Hosts a two-tab pager, chart then list, for the channel whose id comes in the arguments. Each
 * tab gets the same id, and page changes are reported to the presenter as tab indexes 0 or 1. The
 * host activity must implement FavoritesHost. For non-premium users, a stored entry counter loads
 * an interstitial prompt from the third entry on, and the prompt is shown on pause once loaded.
 * When a circleSource is supplied on Lollipop or later, the container reveals itself on its first
 * layout.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.base.ui.animation.Animations;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsFragment extends BaseMvpFragment<ImageViewerBinding, ChannelPresenter, AnalyticsView>
    implements AnalyticsView {

    public ViewGroup rootView;
    public boolean shouldAnimate;
    public Animations.RevealSource circleSource;

    private FavoritesHost listener;
    private InterstitialPrompt analyticsDialog;
    public FragmentTabsAdapter<BaseFragment> pagerAdapter;
    public ChannelSelection binding2;

    public void onDetach() {
        // Hides the keyboard through the host before the reference is dropped.
        listener.hideKeyboard();
        listener = null;
        super.onDetach();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement FavoritesHost throws ClassCastException here.
        listener = (FavoritesHost) context;
        listener.showDrawer();
    }

    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);

        Bundle arguments = getArguments();

        if (arguments != null) {
            String channelId = arguments.getString("channelId");

            // With no arguments or an empty channel id, no tabs or adapter are set up.
            if (!TextUtils.isEmpty(channelId)) {
                FragmentManager fm = getChildFragmentManager();
                pagerAdapter = new FragmentTabsAdapter<>(fm);
                List<BaseFragment> tabFragments = new ArrayList<>();

                Bundle chartArguments = new Bundle();
                AnalyticsChartFragment chartFragment = new AnalyticsChartFragment();
                chartArguments.putString("channelId", channelId);
                chartFragment.setArguments(chartArguments);
                tabFragments.add(chartFragment);

                Bundle listArguments = new Bundle();
                AnalyticsListFragment analyticsListFragment = new AnalyticsListFragment();
                listArguments.putString("channelId", channelId);
                analyticsListFragment.setArguments(listArguments);
                tabFragments.add(analyticsListFragment);

                // The pager keeps both tabs alive, since the offscreen page limit is 2.
                pagerAdapter.fragments.clear();
                pagerAdapter.fragments.addAll(tabFragments);

                ((ImageViewerBinding) binding).imagePager.setOffscreenPageLimit(2);
                ((ImageViewerBinding) binding).imagePager.setAdapter(pagerAdapter);
                ((ImageViewerBinding) binding).imagePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

                    public void onPageSelected(int position) {
                        // Only positions 0 and 1 exist, matching the two tabs added above.
                        if (position == 0) {
                            ((ImageViewerBinding) binding).getPresenter().setTabIndex(0);
                        }
                        else if (position == 1) {
                            ((ImageViewerBinding) binding).getPresenter().setTabIndex(1);
                        }
                    }

                    public void onPageScrollStateChanged(int state) {}
                });
            }
        }
    }

    public ChannelPresenter createPresenter(Context context) {
        return new ChannelPresenter(this);
    }

    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        Context context = getContext();

        if (context != null) {
            if (!BaseApplication.isPremium()) {
                PrefsHelper prefsHelper = BaseApplication.fromContext(context)
                    .getAppComponent()
                    .getPrefsHelper();
                // Example: a stored 2 becomes 3 and is saved, which triggers the prompt. The count
                // only grows, so every later non-premium entry loads one too.
                int appsCount = 1
                    + prefsHelper.prefs.getInt("analyticsEntryCount", 0);
                prefsHelper.editor.putInt("analyticsEntryCount", appsCount);
                prefsHelper.editor.apply();

                if (appsCount >= 3) {
                    analyticsDialog = new InterstitialPrompt(context);
                    analyticsDialog.setMessage(context.getString(R.string.analytics_dialog_message));
                    analyticsDialog.loadAd(AdHelper.createAdRequest());
                }
            }
        }
    }

    public void setTitle(String title) {
        if (listener != null)
            listener.showError(title);
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createView(inflater, container, savedInstanceState);
        // rootView is the container, not the inflated view, so the reveal animates the container.
        rootView = container;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle bundle = getArguments();

            if (bundle != null) {
                circleSource = (Animations.RevealSource) bundle.getParcelable("circleSource");

                if (circleSource != null) {
                    rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {

                        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                        @Override
                        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                            // Removing the listener first makes the reveal run only on the first
                            // layout pass.
                            v.removeOnLayoutChangeListener(this);
                            Animations.revealIn(AnalyticsFragment.this.rootView, AnalyticsFragment.this.rootView, circleSource).start();
                        }
                    });
                }
            }
        }
        return view;
    }

    public void onDestroyView() {
        binding2 = null;
        super.onDestroyView();
    }

    public void onPause() {
        // The prompt is shown only when the ad has finished loading by the time the fragment
        // pauses.
        if (analyticsDialog != null && analyticsDialog.ad.isLoaded()) {
            analyticsDialog.ad.show();
        }
        super.onPause();
    }

    public String getTitle() {
        return "AnalyticsMvpView";
    }

    public int getLayoutResId() {
        return R.layout.fragment_analytics;
    }

    public void showNavigation() {
        listener.closeDrawer();
    }

    public void selectFirstTab() {
        // Skips the call when the tab is already showing, avoiding a needless scroll.
        if (((ImageViewerBinding) binding).imagePager.getCurrentItem() != 0) {
            ((ImageViewerBinding) binding).imagePager.setCurrentItem(0, true);
        }
    }

    public void selectSecondTab() {
        if (((ImageViewerBinding) binding).imagePager.getCurrentItem() != 1) {
            ((ImageViewerBinding) binding).imagePager.setCurrentItem(1, true);
        }
    }
}
