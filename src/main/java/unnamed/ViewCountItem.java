/*
 * Count row with an icon; setCount keeps the number and its text formatted for the default locale.
 */
package unnamed;

import com.cyretra.ytb.R;

import java.text.NumberFormat;

public final class ViewCountItem extends BaseItem {

  public int position;
  private long count;
  public String countText = "0";
  public int iconRes;

  public ViewCountItem(int iconRes) {
    this.iconRes = iconRes;
    this.position = -1;
  }

  @Override
  public int getViewType() {
    return R.layout.single_number_item;
  }

  /**
   * Unchanged counts skip formatting and notification. Example: 1234567 becomes 1,234,567 in an
   * English locale.
   */
  public ViewCountItem setCount(long count) {

    if (!CommonUtils.equalsSafe(this.count, count)) {
      this.count = count;

      this.countText = NumberFormat.getInstance().format(count);

      notifyPropertyChanged(BR.text);
    }

    return this;
  }
}
