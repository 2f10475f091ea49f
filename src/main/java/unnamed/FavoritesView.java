/*
 * Operations the favorites presenter calls on its screen for opening, sharing, unfavoriting, click
 * handling and refresh, on top of dialog and host capabilities.
 */
package unnamed;

import android.view.View;

public interface FavoritesView extends DialogCallback, ViewHost {
  void setPresenter(FavoritesPresenter presenter);
  void onChannelItemClicked(Channel channel);
  void onThumbnailClicked(final View v, Channel channel);
  void openChannel(Channel channel);
  void removeFavorite(Channel channel);
  void shareChannel(Channel channel);
  void refresh();
}
