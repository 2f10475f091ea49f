/*
 * Shows the user's favorite channels and carries out what its presenter asks: opening, sharing,
 * unfavoriting, handling clicks and refreshing. The presenter made in createPresenter calls back
 * through the FavoritesView methods. The fragment reaches its host activity through the
 * FavoritesHost reference set in onAttach and onViewCreated and cleared in onDestroyView. Sharing
 * builds a text that includes a subscriber count when cached stats exist and hands it to the
 * system chooser.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.quickchannel.QuickChannelActivity;

import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;

public final class FavoritesFragment extends BaseMvpFragment<ViewDataBinding, FavoritesPresenter, FavoritesView>
    implements FavoritesView {

  private FavoritesHost host;
  /**
   * Elapsed-realtime time of the last accepted thumbnail click; it starts at 0, so the first click
   * passes once the device has been up for more than a second.
   */
  private long lastClickTime;

  public static FavoritesFragment newInstance() {
    Bundle args = new Bundle();
    FavoritesFragment fragment = new FavoritesFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public String getTitle() {
    return "FavoritesMvpView";
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_favorites;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The hosting context must implement FavoritesHost, otherwise this cast throws
    // ClassCastException.
    host = (FavoritesHost) getContext();
  }

  @Override public void onDestroyView() {
    // refresh dereferences this field, so it must only be called while the view exists.
    host = null;
    super.onDestroyView();
  }

  @Override public FavoritesPresenter createPresenter(Context context) {
    return new FavoritesPresenter(this);
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    host = (FavoritesHost) context;
  }

  @Override public void onThumbnailClicked(View view, Channel channel) {
    long now = SystemClock.elapsedRealtime();
    // Ignore clicks that come within one second of the previous one
    if (now - lastClickTime > 1000L) {
      // For example, clicks at 5000 ms and 5600 ms open the screen once, and a third click at 6100
      // ms opens it again because 6100 - 5000 > 1000.
      lastClickTime = now;
      QuickChannelActivity.start2(getContext(), view, channel);
    }
  }

  @Override public void onChannelItemClicked(Channel channel) {
    Context context = getContext();
    if (null != context) {
      // Wraps the channel in a StateHolder and posts it on the default EventBus for any registered
      // subscriber.
      StateHolder value = new StateHolder(channel);
      BaseApplication.fromContext(context).getAppComponent().getEventBus();
      EventBus.getDefault().post(value);
    }
  }

  @Override public void openChannel(Channel channel) {
    YouTubeLinks.openSubscribePage(getHostActivity(), channel.channelId);
  }

  @Override public void removeFavorite(Channel channel) {
    Context context = getContext();
    if (null != context) {
      // When the dialog invokes this listener, updateFavorite clears the favorite flag for the
      // channel.
      DialogInterface.OnClickListener onClickListener =
          ((dialog, which) -> updateFavorite(context, channel, dialog, which));
      AlertDialog dialog;
      String title = channel.title;
      dialog = DialogHelper.buildConfirmDialog(
          context,
          title,
          onClickListener
      );
      dialog.show();
    }
  }

  private static void updateFavorite(Context context, Channel channel,
                                     DialogInterface dialog, int which) {
    ChannelAlertManager favorites = BaseApplication.fromContext(context).getAppComponent().getChannelAlertManager();
    favorites.setChannelFavorite(channel.channelId, false);
  }

  @Override public void shareChannel(Channel channel) {
    final String text;
    // Looks up cached stats for the channel; a null result selects the message without a
    // subscriber count.
    ChannelStats stats = ChannelStats.ChannelStatsQueries.queryByChannelId(channel.channelId)
        .querySingle();
    if (null != stats) {
      // Formats with the default locale, so 1234567 becomes 1,234,567 in an English locale.
      String subscribeCount = NumberFormat.getInstance().format(stats.subscriberCount);
      final String channelUrl = YouTubeLinks.buildChannelUrl(channel.channelId, channel.customUrl);
      text = getString(R.string.share_channel_with_stat, channel.title, subscribeCount, channelUrl);
    } else {
      final String channelUrl = YouTubeLinks.buildChannelUrl(channel.channelId, channel.customUrl);
      text = getString(R.string.share_channel_no_stat, channel.title, channelUrl);
    }
    FragmentActivity fragmentHost = getActivity();
    // getActivity is null once the fragment is detached, and then nothing is shared.
    if (null != fragmentHost) {
      Intent sendIntent = new Intent();
      sendIntent.setAction(Intent.ACTION_SEND);
      sendIntent.putExtra(Intent.EXTRA_TEXT, text);
      sendIntent.setType("text/plain");
      fragmentHost.startActivity(
          Intent.createChooser(sendIntent, fragmentHost.getResources().getText(R.string.share)));
    }
  }

  @Override public void refresh() {
    // Forwards the presenter's refresh request, such as one from the empty-state item, to the
    // hosting screen.
    this.host.onRefresh();
  }
}
