/*
 * Loads query results into ChannelStatistics objects. As a QueryModelAdapter it has no table, keys
 * or write statements: it only creates an instance and fills it from a cursor. The four static
 * properties name the result columns for building queries.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ChannelStatisticsAdapter extends QueryModelAdapter {
    public static final Property<String> viewCountProperty = new Property<>(ChannelStatistics.class, "viewCount");
    public static final Property<String> commentCountProperty = new Property<>(ChannelStatistics.class, "commentCount");
    public static final Property<String> subscriberCountProperty = new Property<>(ChannelStatistics.class, "subscriberCount");
    public static final Property<String> videoCountProperty = new Property<>(ChannelStatistics.class, "videoCount");

    public ChannelStatisticsAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ChannelStatistics> getModelClass() {
        return ChannelStatistics.class;
    }

    @Override
    public final Object newInstance() {
        return new ChannelStatistics();
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Object obj) {
        ChannelStatistics channelStatistics = (ChannelStatistics) obj;
        // Each counter is read by column name as a string, falling back to the cursor's default
        // when the result lacks the column or holds NULL.
        channelStatistics.viewCount = flowCursor.getStringOrDefault("viewCount");
        channelStatistics.commentCount = flowCursor.getStringOrDefault("commentCount");
        channelStatistics.subscriberCount = flowCursor.getStringOrDefault("subscriberCount");
        channelStatistics.videoCount = flowCursor.getStringOrDefault("videoCount");
    }
}
