package unnamed;

/**
 * Group item whose nested adapter holds the feature channel rows.
 */
public final class ChannelListModel extends BaseItem implements ListGroup {

    public NestedItemAdapter<FeatureChannelItem> items = new NestedItemAdapter<>();

    @Override
    public final int getViewType() {
        return R.layout.group_channels2;
    }
}
