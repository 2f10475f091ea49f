/*
 * List item that SearchPresenter mixes into non-premium results; its view type is a layout.
 */
package unnamed;

import com.cyretra.ytb.R;

public final class ProgressItem extends BaseItem {
  public boolean loading;

  @Override public int getViewType() {
    return R.layout.admob_banner_item;
  }
}
