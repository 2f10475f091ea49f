/*
 * List item with a visibility flag, whose view type is a layout resource.
 */
package unnamed;

import com.cyretra.ytb.R;

public final class PlaceholderItem extends BaseItem {
  public boolean visible;

  @Override public int getViewType() {
    return R.layout.facebook_banner_item;
  }
}
