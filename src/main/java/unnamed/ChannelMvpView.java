/*
 * Lists the calls a channel presenter makes to drive the channel screen: opening, sharing and
 * favoriting channels, showing stats, dialogs, snackbars, confetti and analytics, toggling the FAB
 * on scroll, and handing links to YouTube. ChannelFragment implements it.
 */
package unnamed;

import android.view.View;

import androidx.palette.graphics.Palette;

public interface ChannelMvpView extends ViewHost {
  void showQuickChannel(View view, Channel channel);
  void onChannelSelected(Channel channel);
  void shareImage(Channel channel, View view);
  void showStats(ChannelResource.BrandingSettings.BrandingImages images);
  void setPresenter(ChannelPresenter2 presenter);
  void confirmRemoveFavorite(final String id, final String title);
  void showDialog(Palette banner);
  void showSnackbar(boolean showAction, String title);
  void updateScrollState(int dy, int scrollY);
  void showConfetti(View view, Channel channel);
  void showAnalytics(Channel channel);
  void openChannelUrl(String channelId);
  void searchOnYoutube(String query);
  void playVideo(String videoId);
  void openFeaturedChannels();
}
