/*
 * Callbacks a channel screen offers its presenter: subscription state, an already-owned notice and
 * click handlers for the screen's parts.
 */
package unnamed;

import android.view.View;

public interface ChannelView extends ViewHost {
  void setSubscribed(boolean subscribed);
  void onThumbnailClicked(View thumbnail);
  void showAlreadyOwned();
  void onChannelTitleClicked(View view);
  void onChannelSubscribersClicked(View view);
  void onShareButtonClicked(View view);
  void onUndoButtonClicked(View view);
  void onFillButtonClicked(View view);
  void onBannerClicked(View view);
}
