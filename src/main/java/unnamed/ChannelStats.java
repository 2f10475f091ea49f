/*
 * Holds one timestamped snapshot of a channel's counters and builds the query for a channel's
 * newest snapshot.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

public class ChannelStats {
    public long createdTime;
    public String channelId;
    public long viewCount;
    public long commentCount;
    public long subscriberCount;
    public boolean hiddenSubscriberCount;
    public long videoCount;

    public static final class ChannelStatsQueries extends AlertQueryBase {
        public static Where<ChannelStats> queryByChannelId(String str) {
            // Sorts by createdTime in descending order and, with the limit of 1, keeps only the
            // newest row. For example, with snapshots at times 100 and 200 the query yields the
            // one at 200.
            Where orderBy = SQLite.select().from(ChannelStats.class).where(new SQLOperator[]{ChannelStatsAdapter.channelIdProperty.eq(str)}).orderBy(ChannelStatsAdapter.createdTimeProperty, false);
            orderBy.limit = 1;
            return orderBy;
        }
    }
}
