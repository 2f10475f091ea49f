package unnamed;

/**
 * Holds one snapshot of a channel's counts. The adapter keys each row by createdTime plus
 * channelId.
 */
public class ChannelStats {
    public long createdTime;
    public String channelId;
    public long viewCount;
    public long commentCount;
    public long subscriberCount;
    public boolean hiddenSubscriberCount;
    public long videoCount;

    public static final class ChannelStatsQueries extends AlertQueryBase {
        public static gqg<ChannelStats> queryByChannelId(String str) {
            // Selects the rows for the given channel id, ordered on createdTime.
            gqg orderBy = SQLite.ˊ().ˊ(ChannelStats.class).ˊ(new SQLOperator[]{ChannelStatsAdapter.channelIdProperty.ˊ(str)}).ˊ(ChannelStatsAdapter.createdTimeProperty, false);
            orderBy.ˋ = 1;
            return orderBy;
        }
    }
}
