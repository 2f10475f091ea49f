/*
 * Maps ChannelStats snapshots to the `channelsStats` table for DBFlow. Rows are keyed by the pair
 * of createdTime and channelId, so one channel can have many rows, one per capture time. Each
 * key-based operation (exists, update and delete) matches on both values. The binders write fields
 * in the table's column order, which must stay in step with the SQL strings and with
 * allProperties.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.IProperty;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Property;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class ChannelStatsAdapter extends ModelAdapter {
    /**
     * Static handles in column order; createdTime and channelId together form the primary key.
     */
    public static final Property<Long> createdTimeProperty = new Property<>(ChannelStats.class, "createdTime");
    public static final Property<String> channelIdProperty = new Property<>(ChannelStats.class, "channelId");
    public static final Property<Long> viewCountProperty = new Property<>(ChannelStats.class, "viewCount");
    public static final Property<Long> commentCountProperty = new Property<>(ChannelStats.class, "commentCount");
    public static final Property<Long> subscriberCountProperty = new Property<>(ChannelStats.class, "subscriberCount");
    public static final Property<Boolean> hiddenSubscriberCountProperty = new Property<>(ChannelStats.class, "hiddenSubscriberCount");
    public static final Property<Long> videoCountProperty = new Property<>(ChannelStats.class, "videoCount");
    public static final IProperty[] allProperties = {createdTimeProperty, channelIdProperty, viewCountProperty, commentCountProperty, subscriberCountProperty, hiddenSubscriberCountProperty, videoCountProperty};

    public ChannelStatsAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Builds `createdTime = ? AND channelId = ?`; both parts are needed because neither alone
     * identifies a row.
     */
    private static OperatorGroup toPrimaryCondition(ChannelStats channelStats) {
        OperatorGroup queryBuilder = OperatorGroup.clause();
        queryBuilder.and(createdTimeProperty.eq(Long.valueOf(channelStats.createdTime)));
        queryBuilder.and(channelIdProperty.eq(channelStats.channelId));
        return queryBuilder;
    }

    @Override
    public final boolean exists(Object obj, DatabaseWrapper databaseWrapper) {
        // True when at least one row matches both key parts.
        return SQLite.selectCountOf().from(ChannelStats.class).where(new SQLOperator[]{toPrimaryCondition((ChannelStats) obj)}).hasData(databaseWrapper);
    }

    @Override
    public final String getCreationQuery() {
        // ON CONFLICT REPLACE on the composite key means an insert with an existing time and
        // channelId replaces the old row. Saving the same snapshot twice therefore leaves one row
        // holding the latest counters.
        return "CREATE TABLE IF NOT EXISTS `channelsStats`(`createdTime` INTEGER, `channelId` TEXT, `viewCount` INTEGER, `commentCount` INTEGER, `subscriberCount` INTEGER, `hiddenSubscriberCount` INTEGER, `videoCount` INTEGER, PRIMARY KEY(`createdTime`, `channelId`) ON CONFLICT REPLACE)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Seven placeholders, filled by bindToInsertStatement in allProperties order.
        return "INSERT INTO `channelsStats`(`createdTime`,`channelId`,`viewCount`,`commentCount`,`subscriberCount`,`hiddenSubscriberCount`,`videoCount`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<ChannelStats> getModelClass() {
        return ChannelStats.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Object obj) {
        return toPrimaryCondition((ChannelStats) obj);
    }

    @Override
    public final Object newInstance() {
        return new ChannelStats();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Object obj) {
        ChannelStats channelStats = (ChannelStats) obj;
        statement.bindLong(1, channelStats.createdTime);
        statement.bindStringOrNull(2, channelStats.channelId);
        statement.bindLong(3, channelStats.viewCount);
        statement.bindLong(4, channelStats.commentCount);
        statement.bindLong(5, channelStats.subscriberCount);
        // The boolean is stored as 1 or 0 in an INTEGER column.
        statement.bindLong(6, channelStats.hiddenSubscriberCount ? 1 : 0);
        statement.bindLong(7, channelStats.videoCount);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Object obj) {
        boolean booleanValue;
        ChannelStats channelStats = (ChannelStats) obj;
        // Numeric and string columns fall back to the cursor's default when they are absent or
        // NULL.
        channelStats.createdTime = flowCursor.getLongOrDefault("createdTime");
        channelStats.channelId = flowCursor.getStringOrDefault("channelId");
        channelStats.viewCount = flowCursor.getLongOrDefault("viewCount");
        channelStats.commentCount = flowCursor.getLongOrDefault("commentCount");
        channelStats.subscriberCount = flowCursor.getLongOrDefault("subscriberCount");
        int columnIndex = flowCursor.getColumnIndex("hiddenSubscriberCount");
        // A missing or NULL hiddenSubscriberCount column reads as false.
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            booleanValue = flowCursor.getBoolean(columnIndex);
        } else {
            booleanValue = false;
        }
        channelStats.hiddenSubscriberCount = booleanValue;
        channelStats.videoCount = flowCursor.getLongOrDefault("videoCount");
    }

    @Override
    public final String getTableName() {
        return "`channelsStats`";
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Object obj) {
        ChannelStats channelStats = (ChannelStats) obj;
        // Positions 1 to 7 fill the SET list of getUpdateStatementQuery and positions 8 and 9 fill
        // its WHERE clause. Because the key is bound from the same fields in both places, an
        // update does not change a row's key.
        statement.bindLong(1, channelStats.createdTime);
        statement.bindStringOrNull(2, channelStats.channelId);
        statement.bindLong(3, channelStats.viewCount);
        statement.bindLong(4, channelStats.commentCount);
        statement.bindLong(5, channelStats.subscriberCount);
        statement.bindLong(6, channelStats.hiddenSubscriberCount ? 1 : 0);
        statement.bindLong(7, channelStats.videoCount);
        statement.bindLong(8, channelStats.createdTime);
        statement.bindStringOrNull(9, channelStats.channelId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Object obj) {
        ChannelStats channelStats = (ChannelStats) obj;
        // Binds the two key parts in the order of the delete query's WHERE clause.
        statement.bindLong(1, channelStats.createdTime);
        statement.bindStringOrNull(2, channelStats.channelId);
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `channelsStats` SET `createdTime`=?,`channelId`=?,`viewCount`=?,`commentCount`=?,`subscriberCount`=?,`hiddenSubscriberCount`=?,`videoCount`=? WHERE `createdTime`=? AND `channelId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `channelsStats` WHERE `createdTime`=? AND `channelId`=?";
    }
}
