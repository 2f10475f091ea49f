/*
 * Group row whose nested adapter holds RecentUploadItem rows; the presenter fills it and places it
 * in the list.
 */
package unnamed;

import com.cyretra.ytb.R;

public final class RecentUploadsGroup extends BaseItem implements ListGroup {

  public NestedItemAdapter<RecentUploadItem> items = new NestedItemAdapter<>();

  @Override
  public int getViewType() {
    return R.layout.featured_channels_item;
  }


}
