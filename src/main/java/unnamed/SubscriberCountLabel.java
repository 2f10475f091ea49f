/*
 * List row holding a subscriber count and its locale-formatted text.
 */
package unnamed;

import java.text.NumberFormat;

import com.cyretra.ytb.R;

public final class SubscriberCountLabel extends BaseItem implements ListGroup {

    long count;

    public String text = "0";

    @Override
    public final int getViewType() {
        return R.layout.subscribers_ticker_item;
    }

    /**
     * Reformats and notifies only when the count changes, and returns this for chaining; for
     * example, 1234567 becomes "1,234,567" in an English locale.
     */
    public final SubscriberCountLabel setCount(long count) {
        if (!CommonUtils.equalsSafe(count, this.count)) {
            this.count = count;
            NumberFormat nf = NumberFormat.getInstance();
            this.text = nf.format(count);
            notifyPropertyChanged(60);
        }
        return this;
    }
}
