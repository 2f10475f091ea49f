package unnamed;

import android.view.View;

import androidx.palette.graphics.Palette;

/**
 * Implemented by the activity hosting FavoritesFragment, which casts its context to this type.
 */
public interface FavoritesHost {
  void onRefresh();

  void showLoading();

  void hideLoading();

  void showToast(String toast);

  void showChannelMenu(ChannelSelection selection, int channel, HistoricalRange historicalRange);

  void showPopupMenu(Palette bannerImage, View... views);

  void openUrl(String item);

  void showError(String item);

  void hideKeyboard();

  void showDrawer();

  void closeDrawer();
}
