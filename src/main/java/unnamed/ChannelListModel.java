/*
 * List row grouping featured channel items in a nested adapter, drawn with the recent-uploads
 * layout.
 */
package unnamed;

import com.cyretra.ytb.R;

public final class ChannelListModel extends BaseItem implements ListGroup {

    public NestedItemAdapter<FeatureChannelItem> items = new NestedItemAdapter<>();

    @Override
    public final int getViewType() {
        return R.layout.recent_uploads_item;
    }
}
