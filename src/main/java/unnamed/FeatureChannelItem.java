/*
 * List row for one RecentUpload; its listener is the presenter, which plays the upload's video
 * when the row is clicked.
 */
package unnamed;

import com.cyretra.ytb.R;

public final class FeatureChannelItem extends BaseItem {

  public RecentUpload channel;
  public FeatureChannelListener listener;

  public FeatureChannelItem(RecentUpload channel,
                            FeatureChannelListener listener) {

    this.channel = channel;
    this.listener = listener;
  }

  public interface FeatureChannelListener {
    void onChannelClick(RecentUpload channel);
  }

  @Override
  public int getViewType() {
    return R.layout.recent_upload_item;
  }
}
