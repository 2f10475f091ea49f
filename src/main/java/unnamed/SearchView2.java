/*
 * What SearchPresenter calls on its view: register itself, show a message, open a channel or its
 * photo.
 */
package unnamed;

import android.view.View;

public interface SearchView2 extends ViewHost {
  void setPresenter(SearchPresenter presenter);

  void showMessage(int resId);

  void openChannel(Channel channel);

  void openThumbnail(Channel channel, View avatarImageView);
}
