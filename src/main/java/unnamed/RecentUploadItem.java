/*
 * Row for one featured Channel; the listener's featured flag lets a single callback either open
 * the featured list or select the channel.
 */
package unnamed;

import com.cyretra.ytb.R;

public final class RecentUploadItem extends BaseItem {

  public Channel upload;
  public boolean selected;
  public RecentUploadListener listener;

  @Override
  public int getViewType() {
    return R.layout.featured_channel_item;
  }

  public RecentUploadItem(Channel upload, RecentUploadListener listener) {

    this.listener = listener;
    this.upload = upload;
    this.selected = false;
  }

  public interface RecentUploadListener {
    void onUploadAction(Channel channel, boolean featured);
  }
}
