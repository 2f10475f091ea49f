/*
 * Callbacks that a screen hosting the favorites list must provide, covering refresh, search,
 * loading, opening channels, stats, palette colors, URLs, errors, keyboard and drawer.
 */
package unnamed;

import android.view.View;

import androidx.palette.graphics.Palette;

public interface FavoritesHost {
  void onRefresh();

  void hideSearch();

  void showLoading();

  void openChannelFromId(String toast);

  void loadStats(ChannelSelection selection, int channel, HistoricalRange historicalRange);

  void applyPalette(Palette bannerImage, View... views);

  void openUrl(String item);

  void showError(String item);

  void hideKeyboard();

  void showDrawer();

  void closeDrawer();
}
