/*
 * Operations the main screen exposes: dark mode, channel and daily-stat display, opening channels
 * by id, and premium, dark-mode and QR-code button handlers, plus the favorites host callbacks.
 */
package unnamed;

import android.view.View;

import java.util.List;

public interface MainView extends DialogCallback, ViewHost, FavoritesHost {
  void setDarkMode(boolean isDarkModeEnabled);

  void showChannel(ChannelSelection item);

  void showItems(List<DailyStat> items);

  void openChannelById(String message);

  void onGoPremiumButtonClicked(View view);

  void onDarkModeButtonClicked(View view);

  void onQrCodeButtonClicked(View view);
}
