/*
 * Backs the channel screen: it shows snackbars, a confirm dialog and the floating action button,
 * starts the share, confetti, quick-channel and analytics screens, and hands YouTube searches and
 * video links to other apps. Its presenter is a ChannelPresenter2 built in createPresenter from
 * the app component's alert and social managers, and it is downcast wherever its fields are read.
 * Channels picked elsewhere arrive as EventBus events between onStart and onStop and, like
 * onChannelSelected, go through openChannel. The context field is only set between onAttach and
 * onDetach, so actions that read it do nothing outside that window.
 */
package unnamed;

import android.app.Activity;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.palette.graphics.Palette;

import com.google.android.material.snackbar.Snackbar;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.base.ui.animation.Animations;
import com.cyretra.ytb.ui.confetti.ConfettiActivity;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivity;
import com.cyretra.ytb.ui.shareimage.ShareImageActivity;

import org.greenrobot.eventbus.Subscribe;

public final class ChannelFragment extends BaseMvpFragment implements
    ChannelMvpView {
  /**
   * Elapsed-realtime milliseconds of the last accepted quick-channel click; it starts at 0, so the
   * first click passes once the device has been up for more than a second.
   */
  private long lastClickTime;
  /**
   * Held from onAttach until onDetach. While it is null, the instanceof checks below fail and
   * those actions do nothing.
   */
  private Context context;

  /**
   * Runs when the confirm dialog's positive action fires; dialog and which are not used. It clears
   * the favorite flag through the presenter's repository, then calls showSnackbar with false,
   * which picks the removal message.
   */
  private void onRemoveFavoriteConfirmed(String id, String title, DialogInterface dialog, int which) {
    AnalyticsEvent.logClick("channelRemoveFavorite");
    ((ChannelPresenter2) presenter).favoritesRepository.setChannelFavorite(id, false);
    showSnackbar(false, title);
  }

  /**
   * Needs both a FavoritesHost context and a non-null channel; the host opens the channel by id,
   * and only then is the presenter told to update it.
   */
  private void openChannel(Channel channel) {
    Context context = this.context;
    if (context instanceof FavoritesHost && channel != null) {
      FavoritesHost activity = (FavoritesHost) context;
      activity.openChannelFromId(channel.channelId);
      activity.openUrl("ChannelMvpView");
      ((ChannelPresenter2) presenter).updateChannel(channel);
    }
  }

  /**
   * The arguments Bundle is empty; nothing is read back from it here.
   */
  public static ChannelFragment newInstance() {
    Bundle args = new Bundle();
    ChannelFragment fragment = new ChannelFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * All three event handlers forward the holder's value to openChannel and are only delivered
   * while the fragment is registered, between onStart and onStop.
   */
  @Subscribe public final void onAlertChannelSelected(ConfigHolder configHolder) {
    openChannel(configHolder.value);
  }

  @Subscribe public final void onFavoriteChannelSelected(StateHolder holder) {
    openChannel(holder.value);
  }

  @Subscribe public final void onSearchChannelSelected(SessionHolder sessionHolder) {
    openChannel(sessionHolder.value);
  }

  @Override public final void onDetach() {
    context = null;
    super.onDetach();
  }

  /**
   * Registration is skipped when there is no context, and onStop makes the same check before
   * unregistering, so each call pairs with the other.
   */
  @Override public final void onStart() {
    super.onStart();
    Context context = getContext();
    if (context != null) {
      BaseApplication.fromContext(context)
          .getAppComponent()
          .getEventBus();
      EventBusUtils.register(this);
    }
  }

  @Override public final void onStop() {
    Context context = getContext();
    if (context != null) {
      BaseApplication.fromContext(context)
          .getAppComponent()
          .getEventBus();
      EventBusUtils.unregister(this);
    }
    super.onStop();
  }

  /**
   * The context is stored before the superclass runs its attach logic, so it is already available
   * to anything that logic triggers.
   */
  @Override public final void onAttach(Context context) {
    this.context = context;
    super.onAttach(context);
  }

  /**
   * Example: with lastClickTime 5000, a click at 5800 gives 800, which is not above 1000, so it is
   * dropped and lastClickTime stays 5000; a click at 6001 opens the screen and sets lastClickTime
   * to 6001.
   */
  @Override public final void showQuickChannel(View view, Channel channel) {
    long time = SystemClock.elapsedRealtime();
    // Ignore repeated clicks within one second
    if (time - lastClickTime > 1000L) {
      lastClickTime = time;
      QuickChannelActivity.start2(context, view, channel);
    }
  }

  @Override public final void setPresenter(LifecycleView presenter) {
    // Any presenter that is not a ChannelPresenter2 throws ClassCastException here.
    super.setPresenter((ChannelPresenter2) presenter);
  }

  @Override public final void onChannelSelected(Channel channel) {
    openChannel(channel);
  }

  /**
   * The subscriber count comes from the local ChannelStats row for this channel id and stays 0
   * when no row exists. The banner URL is picked for the screen width only when branding has an
   * image; otherwise null is passed.
   */
  @Override public final void shareImage(Channel channel, View view) {
    Context context = view.getContext();
    if (channel != null && context != null) {
      long subscriberCount = 0L;
      ChannelStats stats = (ChannelStats) ChannelStats.ChannelStatsQueries.queryByChannelId(channel.channelId)
          .querySingle();
      if (stats != null) {
        subscriberCount = stats.subscriberCount;
      }
      String banner = null;
      ChannelResource.BrandingSettings branding = channel.brandingSettings;
      if (branding != null && branding.image != null) {
        banner = ImageSizeUtils.pickBestUrl(branding.image, DisplayUtils.getScreenWidth());
      }
      ShareImageActivity.start(context, channel.title, channel.highThumbnail, banner, subscriberCount);
    }
  }

  /**
   * With images, the published label gets the URL picked for width 0 and the subtitle gets the one
   * picked for the screen width; with null, both are cleared.
   */
  @Override public final void showStats(ChannelResource.BrandingSettings.BrandingImages images) {
    if (images != null) {
      String banner = ImageSizeUtils.pickBestUrl(images, 0);
      ((ChannelPresenter2) presenter).viewModel.setPublishedLabel(banner);
      ((ChannelPresenter2) presenter).viewModel.setSubtitle(ImageSizeUtils.pickBestUrl(images, DisplayUtils.getScreenWidth()));
    } else {
      ((ChannelPresenter2) presenter).viewModel.setPublishedLabel((String) null);
      ((ChannelPresenter2) presenter).viewModel.setSubtitle((String) null);
    }
  }

  @Override public final void setPresenter(ChannelPresenter2 presenter) {
    super.setPresenter(presenter);
  }

  /**
   * Nothing is removed until the user confirms, which routes through onRemoveFavoriteConfirmed
   * with the same id and title.
   */
  @Override
  public final void confirmRemoveFavorite(final String id, final String title) {
    final DialogInterface.OnClickListener clickListener = (dialog, which) -> onRemoveFavoriteConfirmed(id, title, dialog, which);
    DialogHelper.buildConfirmDialog(getContext(), title, clickListener).show();
  }

  /**
   * Hands the palette and the FAB to the host activity to apply; this does nothing if the host is
   * not a FavoritesHost or the fragment is detached.
   */
  @Override public final void showDialog(Palette banner) {
    Context context = this.context;
    if (context instanceof FavoritesHost) {
      FavoritesHost activity = (FavoritesHost) context;
      activity.applyPalette(banner, ((ChannelBaseBinding) binding).fab);
    }
  }

  /**
   * showAction true picks the already-alerted message and false picks the removal message, both
   * formatted with the title. The snackbar lasts 4000 ms, and its text may take up to three lines.
   */
  @Override public final void showSnackbar(boolean showAction, String title) {
    String message = showAction ? getString(R.string.message_channel_already_alerted, title)
        : getString(R.string.message_channel_remove, title);
    Snackbar snackbar = Snackbar.make(((ChannelBaseBinding) binding).coordinator, message, 4000);
    TextView s = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
    s.setMaxLines(3);
    snackbar.show();
  }

  /**
   * The presenter is given this view plus the two managers from the application-wide component.
   */
  @Override public final LifecycleView createPresenter(Context context) {
    AppComponent2 component = BaseApplication.fromContext(context).getAppComponent();
    ChannelAlertManager alertManager = component.getChannelAlertManager();
    SocialRemoteManager remoteManager = component.getSocialRemoteManager();
    return new ChannelPresenter2(this, alertManager, remoteManager);
  }

  /**
   * Example: dy 5 with scrollY 3 hides the FAB, while equal values, such as 3 and 3, show it.
   */
  @Override public final void updateScrollState(int dy, int scrollY) {
    if (dy > scrollY) {
      ((ChannelBaseBinding) binding).fab.hide();
    } else {
      ((ChannelBaseBinding) binding).fab.show();
    }
  }

  @Override public final void onCreate(Bundle state) {
    super.onCreate(state);
  }

  /**
   * Requires a view, a channel, a presenter with a subscriber count item and an Activity context;
   * the view is only null-checked, and the count passed on is item.count.
   */
  @Override
  public final void showConfetti(View view, Channel channel) {
    ChannelPresenter2 presenter = (ChannelPresenter2) this.presenter;
    if (view != null && channel != null && presenter != null) {
      SubscriberCountLabel item = presenter.subscriberCountItem;
      Context context = this.context;
      if (context instanceof Activity && item != null) {
        Activity activity = (Activity) context;
        ConfettiActivity.start(activity, channel.title, item.count);
      }
    }
  }

  /**
   * A new AnalyticsFragment is added only when the container is empty, so repeated calls do not
   * stack copies. The reveal source takes the FAB's window position and size, and it is only
   * attached on Lollipop and later. channel must be non-null because its id is read directly.
   */
  @Override public final void showAnalytics(Channel channel) {
    Context context = getContext();
    if (context instanceof FragmentActivity) {
      FragmentManager fm = ((FragmentActivity) context).getSupportFragmentManager();
      AnalyticsFragment fragment =
          (AnalyticsFragment) fm.findFragmentById(R.id.analytics_fragment_container);
      if (fragment == null) {
        int[] pos = new int[2];
        ((ChannelBaseBinding) binding).fab.getLocationInWindow(pos);
        final Animations.RevealSource revealSource = new Animations.RevealSource();
        revealSource.location = pos;
        revealSource.height = ((ChannelBaseBinding) binding).fab.getHeight();
        revealSource.width = ((ChannelBaseBinding) binding).fab.getWidth();
        String channelId = channel.channelId;
        Bundle arguments = new Bundle();
        fragment = new AnalyticsFragment();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
          arguments.putParcelable("circleSource", revealSource);
        }
        arguments.putString("channelId", channelId);
        fragment.setArguments(arguments);
        fm.beginTransaction().replace(R.id.analytics_fragment_container, fragment, "AnalyticsMvpView").commit();
      }
    }
  }

  @Override public final void openChannelUrl(String channelId) {
    Context context = getContext();
    if (context != null) {
      YouTubeLinks.openSubscribePage(context, channelId);
    }
  }

  /**
   * Tries the YouTube app's search first. If no such activity exists, it opens the web results
   * page in a custom tab, with the query encoded, so "cat videos" becomes cat%20videos.
   */
  @Override public final void searchOnYoutube(String query) {
    Context context = getContext();
    if (context != null) {
      Intent intent = new Intent(Intent.ACTION_SEARCH);
      intent.putExtra(SearchManager.QUERY, query);
      try {
        intent.setPackage("com.google.android.youtube");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        try {
          AppUtils.openUrlInCustomTab(context, "https://www.youtube.com/results?search_query=" + Uri.encode(query));
        } catch (ActivityNotFoundException e2) {
          e2.printStackTrace();
        }
      }
    }
  }

  /**
   * Logs the click, then tries the YouTube app. If that app is missing, it clears the package so
   * that any app handling the watch URL can open it. A failure there is only printed.
   */
  @Override public final void playVideo(String videoId) {
    AnalyticsEvent.logClick("channelRecentUpload");
    Context context = getContext();
    if (context != null) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(Uri.parse("https://www.youtube.com/watch?v=" + videoId));
      try {
        intent.setPackage("com.google.android.youtube");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
      } catch (ActivityNotFoundException e) {
        try {
          // Let any app that handles the link open it
          intent.setPackage(null);
          context.startActivity(intent);
        } catch (ActivityNotFoundException e2) {
          e2.printStackTrace();
        }
      }
    }
  }

  @Override public final String getTitle() {
    return "ChannelMvpView";
  }

  @Override public final int getLayoutResId() {
    return R.layout.fragment_channel;
  }

  /**
   * Shows the unlock dialog for the featuredChannels feature key rather than opening anything
   * directly.
   */
  @Override public final void openFeaturedChannels() {
    Context context = getContext();
    if (context != null) {
      FeatureLimits.showUnlockDialog(context, "featuredChannels");
    }
  }
}
