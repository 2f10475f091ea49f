/*
 * Maps RecentUpload objects to the `recentUploads` table for DBFlow, keyed by the pair channelId
 * and videoId. The three thumbnail fields are stored in columns named `default`, `medium` and
 * `high`, so field and column names differ there. The bind methods fill the insert, update and
 * delete placeholders in a fixed column order, and loadFromCursor reads columns by name.
 * buildContentValues gives the two-column condition used by getPrimaryConditionClause and exists.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.IProperty;
import com.raizlabs.android.dbflow.sql.language.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Property;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class RecentUploadAdapter extends ModelAdapter
{
    public static final Property<String> channelIdColumn;
    public static final Property<String> videoIdColumn;
    public static final Property<String> titleColumn;
    public static final Property<String> descriptionColumn;
    public static final Property<Long> publishedAtColumn;
    public static final Property<String> defaultThumbnailColumn;
    public static final Property<String> mediumThumbnailColumn;
    public static final Property<String> highThumbnailColumn;
    public static final Property<Long> createdTimeColumn;
    public static final IProperty[] allColumns;
    public static final IndexProperty<RecentUpload> publishedAtIndex;

    public RecentUploadAdapter(final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Both key columns are joined with AND, so the same videoId under another channel is a
     * different row.
     */
    private static OperatorGroup buildContentValues(final RecentUpload recentUpload) {
        final OperatorGroup values = OperatorGroup.clause();
        values.and(RecentUploadAdapter.channelIdColumn.eq(recentUpload.channelId));
        values.and(RecentUploadAdapter.videoIdColumn.eq(recentUpload.videoId));
        return values;
    }

    @Override
    public final String getCreationQuery() {
        // ON CONFLICT REPLACE means that inserting an upload whose channelId and videoId are
        // already stored replaces the old row. Re-inserting therefore refreshes the title,
        // thumbnails and createdTime.
        return "CREATE TABLE IF NOT EXISTS `recentUploads`(`channelId` TEXT, `videoId` TEXT, `title` TEXT, `description` TEXT, `publishedAt` INTEGER, `default` TEXT, `medium` TEXT, `high` TEXT, `createdTime` INTEGER, PRIMARY KEY(`channelId`, `videoId`) ON CONFLICT REPLACE)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `recentUploads`(`channelId`,`videoId`,`title`,`description`,`publishedAt`,`default`,`medium`,`high`,`createdTime`) VALUES (?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<RecentUpload> getModelClass() {
        return RecentUpload.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(final Object o) {
        return buildContentValues((RecentUpload)o);
    }

    @Override
    public final Object newInstance() {
        return new RecentUpload();
    }

    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final Object o) {
        final RecentUpload recentUpload = (RecentUpload)o;
        statement.bindStringOrNull(1, recentUpload.channelId);
        statement.bindStringOrNull(2, recentUpload.videoId);
        statement.bindStringOrNull(3, recentUpload.title);
        statement.bindStringOrNull(4, recentUpload.description);
        // Nine placeholders in insert-query order. publishedAt and createdTime are primitive longs
        // bound as they are, while every string may be bound as NULL.
        statement.bindLong(5, recentUpload.publishedAt);
        statement.bindStringOrNull(6, recentUpload.defaultThumbnail);
        statement.bindStringOrNull(7, recentUpload.mediumThumbnail);
        statement.bindStringOrNull(8, recentUpload.highThumbnail);
        statement.bindLong(9, recentUpload.createdTime);
    }

    @Override
    public final void loadFromCursor(final FlowCursor flowCursor, final Object o) {
        final RecentUpload recentUpload = (RecentUpload)o;
        // A missing or NULL column takes the cursor's default instead of failing.
        recentUpload.channelId = flowCursor.getStringOrDefault("channelId");
        recentUpload.videoId = flowCursor.getStringOrDefault("videoId");
        recentUpload.title = flowCursor.getStringOrDefault("title");
        recentUpload.description = flowCursor.getStringOrDefault("description");
        recentUpload.publishedAt = flowCursor.getLongOrDefault("publishedAt");
        // The thumbnail fields are read from the `default`, `medium` and `high` columns, the same
        // names the bind methods write.
        recentUpload.defaultThumbnail = flowCursor.getStringOrDefault("default");
        recentUpload.mediumThumbnail = flowCursor.getStringOrDefault("medium");
        recentUpload.highThumbnail = flowCursor.getStringOrDefault("high");
        recentUpload.createdTime = flowCursor.getLongOrDefault("createdTime");
    }

    @Override
    public final boolean exists(final Object o, final DatabaseWrapper databaseWrapper) {
        // True when a row with this channelId and videoId exists.
        return SQLite.selectCountOf().from(RecentUpload.class).where(new SQLOperator[] { buildContentValues((RecentUpload)o) }).hasData(databaseWrapper);
    }

    @Override
    public final String getTableName() {
        return "`recentUploads`";
    }

    @Override
    public final void bindToUpdateStatement(final DatabaseStatement statement, final Object o) {
        final RecentUpload recentUpload = (RecentUpload)o;
        statement.bindStringOrNull(1, recentUpload.channelId);
        statement.bindStringOrNull(2, recentUpload.videoId);
        statement.bindStringOrNull(3, recentUpload.title);
        statement.bindStringOrNull(4, recentUpload.description);
        statement.bindLong(5, recentUpload.publishedAt);
        statement.bindStringOrNull(6, recentUpload.defaultThumbnail);
        statement.bindStringOrNull(7, recentUpload.mediumThumbnail);
        statement.bindStringOrNull(8, recentUpload.highThumbnail);
        statement.bindLong(9, recentUpload.createdTime);
        // Positions 10 and 11 fill the WHERE clause with the current channelId and videoId, the
        // same values as positions 1 and 2. The row is therefore rewritten in place and its key
        // does not change.
        statement.bindStringOrNull(10, recentUpload.channelId);
        statement.bindStringOrNull(11, recentUpload.videoId);
    }

    @Override
    public final void bindToDeleteStatement(final DatabaseStatement statement, final Object o) {
        final RecentUpload recentUpload = (RecentUpload)o;
        // Two placeholders, channelId then videoId, in the order the delete query expects.
        statement.bindStringOrNull(1, recentUpload.channelId);
        statement.bindStringOrNull(2, recentUpload.videoId);
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `recentUploads` SET `channelId`=?,`videoId`=?,`title`=?,`description`=?,`publishedAt`=?,`default`=?,`medium`=?,`high`=?,`createdTime`=? WHERE `channelId`=? AND `videoId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `recentUploads` WHERE `channelId`=? AND `videoId`=?";
    }

    static {
        channelIdColumn = new Property<String>(RecentUpload.class, "channelId");
        videoIdColumn = new Property<String>(RecentUpload.class, "videoId");
        titleColumn = new Property<String>(RecentUpload.class, "title");
        descriptionColumn = new Property<String>(RecentUpload.class, "description");
        publishedAtColumn = new Property<Long>(RecentUpload.class, "publishedAt");
        // The property names the `default` column rather than the field, because queries built
        // from it run against the table.
        defaultThumbnailColumn = new Property<String>(RecentUpload.class, "default");
        mediumThumbnailColumn = new Property<String>(RecentUpload.class, "medium");
        highThumbnailColumn = new Property<String>(RecentUpload.class, "high");
        createdTimeColumn = new Property<Long>(RecentUpload.class, "createdTime");
        // Lists the properties in table column order, which matches the insert binding order.
        allColumns = new IProperty[] { RecentUploadAdapter.channelIdColumn, RecentUploadAdapter.videoIdColumn, RecentUploadAdapter.titleColumn, RecentUploadAdapter.descriptionColumn, RecentUploadAdapter.publishedAtColumn, RecentUploadAdapter.defaultThumbnailColumn, RecentUploadAdapter.mediumThumbnailColumn, RecentUploadAdapter.highThumbnailColumn, RecentUploadAdapter.createdTimeColumn };
        // Defines an index named recentUploadspublishedAt over publishedAt alone; channelId is not
        // part of it.
        publishedAtIndex = new IndexProperty<RecentUpload>("recentUploadspublishedAt", RecentUpload.class, RecentUploadAdapter.publishedAtColumn);
    }
}
