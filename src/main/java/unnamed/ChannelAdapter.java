/*
 * Maps Channel objects to the `channels` table for DBFlow: it supplies the schema, the insert,
 * update and delete SQL, and binders that write each Channel field into the placeholder of its
 * column. The key is the text channelId, so unlike the alerts adapter there is no generated id.
 * Two fields are converted: publishedAt is stored as an INTEGER via SqlDateConverter, and
 * brandingSettings as a BLOB written by BrandingSettingsConverter.serialize and read back with
 * ObjectSerializer.deserialize. The adapter instance holds converters fetched from the
 * DatabaseHolder at construction; the two converted static properties reach them at use time by
 * asking FlowManager for the model adapter and casting it to ChannelAdapter.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.SqlDateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.IProperty;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Property;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.sql.Date;

public final class ChannelAdapter extends ModelAdapter {
    public static final Property<String> channelIdProperty = new Property<>(Channel.class, "channelId");
    public static final Property<String> titleProperty = new Property<>(Channel.class, "title");
    public static final Property<String> descriptionProperty = new Property<>(Channel.class, "description");
    public static final Property<String> customUrlProperty = new Property<>(Channel.class, "customUrl");
    /**
     * The getter finds the model adapter for the class and reads its dateConverter, so queries on
     * this property convert Date values with the same converter the adapter holds.
     */
    public static final TypeConvertedProperty<Long, Date> publishedAtProperty = new TypeConvertedProperty(Channel.class, "publishedAt", new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public final TypeConverter getTypeConverter(Class<?> cls) {
            return ((ChannelAdapter) FlowManager.getModelAdapter(cls)).dateConverter;
        }
    });
    /**
     * The three thumbnail fields are stored in columns named `default`, `medium` and `high`, not
     * under their field names.
     */
    public static final Property<String> defaultThumbnailProperty = new Property<>(Channel.class, "default");
    public static final Property<String> mediumThumbnailProperty = new Property<>(Channel.class, "medium");
    public static final Property<String> highThumbnailProperty = new Property<>(Channel.class, "high");
    /**
     * Same lookup as publishedAtProperty, but for the branding converter held by the adapter
     * instance.
     */
    public static final TypeConvertedProperty<byte[], ChannelResource.BrandingSettings> brandingSettingsProperty = new TypeConvertedProperty(Channel.class, "brandingSettings", new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public final TypeConverter getTypeConverter(Class<?> cls) {
            return ((ChannelAdapter) FlowManager.getModelAdapter(cls)).brandingSettingsConverter;
        }
    });
    public static final Property<Boolean> isFavoriteProperty = new Property<>(Channel.class, "isFavorite");
    public static final Property<Long> createdTimeProperty = new Property<>(Channel.class, "createdTime");
    public static final Property<Long> updatedTimeProperty = new Property<>(Channel.class, "updatedTime");
    public static final Property<Boolean> isVerifiedProperty = new Property<>(Channel.class, "isVerified");
    /**
     * All thirteen columns in table order.
     */
    public static final IProperty[] allProperties = {channelIdProperty, titleProperty, descriptionProperty, customUrlProperty, publishedAtProperty, defaultThumbnailProperty, mediumThumbnailProperty, highThumbnailProperty, brandingSettingsProperty, isFavoriteProperty, createdTimeProperty, updatedTimeProperty, isVerifiedProperty};
    private final BrandingSettingsConverter brandingSettingsConverter;
    private final SqlDateConverter dateConverter;

    public ChannelAdapter(DatabaseHolder databaseHolder, DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        // Both converters come from the DatabaseHolder's registry, keyed by value class; the casts
        // expect the registered converters to be these concrete types.
        this.brandingSettingsConverter = (BrandingSettingsConverter) databaseHolder.getTypeConverterForClass(ChannelResource.BrandingSettings.class);
        this.dateConverter = (SqlDateConverter) databaseHolder.getTypeConverterForClass(Date.class);
    }

    /**
     * Matches a single row by its text key, `channelId = ?`.
     */
    private static OperatorGroup toPrimaryCondition(Channel channel) {
        OperatorGroup queryBuilder = OperatorGroup.clause();
        queryBuilder.and(channelIdProperty.eq(channel.channelId));
        return queryBuilder;
    }

    @Override
    public final boolean exists(Object obj, DatabaseWrapper databaseWrapper) {
        // Unlike the alerts adapter, this runs the count query for every object, since a text key
        // has no value such as an id of 0 that marks a record as never inserted.
        return SQLite.selectCountOf().from(Channel.class).where(new SQLOperator[]{toPrimaryCondition((Channel) obj)}).hasData(databaseWrapper);
    }

    @Override
    public final String getCreationQuery() {
        // ON CONFLICT IGNORE on the channelId key means an insert that repeats an existing
        // channelId is silently dropped and leaves the stored row as it was, so changes must go
        // through the update statement. COLLATE NOCASE on `title` makes comparisons and ordering
        // on that column ignore letter case.
        return "CREATE TABLE IF NOT EXISTS `channels`(`channelId` TEXT, `title` TEXT COLLATE NOCASE, `description` TEXT, `customUrl` TEXT, `publishedAt` INTEGER, `default` TEXT, `medium` TEXT, `high` TEXT, `brandingSettings` BLOB, `isFavorite` INTEGER, `createdTime` INTEGER, `updatedTime` INTEGER, `isVerified` INTEGER, PRIMARY KEY(`channelId`) ON CONFLICT IGNORE)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The thirteen placeholders follow allProperties order, which bindToInsertStatement
        // mirrors position for position.
        return "INSERT INTO `channels`(`channelId`,`title`,`description`,`customUrl`,`publishedAt`,`default`,`medium`,`high`,`brandingSettings`,`isFavorite`,`createdTime`,`updatedTime`,`isVerified`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<Channel> getModelClass() {
        return Channel.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Object obj) {
        return toPrimaryCondition((Channel) obj);
    }

    @Override
    public final Object newInstance() {
        return new Channel();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Object obj) {
        int i = 0;
        Channel channel = (Channel) obj;
        statement.bindStringOrNull(1, channel.channelId);
        statement.bindStringOrNull(2, channel.title);
        statement.bindStringOrNull(3, channel.description);
        statement.bindStringOrNull(4, channel.customUrl);
        // A null date binds SQL NULL; otherwise SqlDateConverter turns it into a Long for the
        // INTEGER column.
        statement.bindNumberOrNull(5, channel.publishedAt != null ? SqlDateConverter.toLong(channel.publishedAt) : null);
        statement.bindStringOrNull(6, channel.defaultThumbnail);
        statement.bindStringOrNull(7, channel.mediumThumbnail);
        statement.bindStringOrNull(8, channel.highThumbnail);
        // A null branding object binds SQL NULL; otherwise its serialized bytes go into the BLOB
        // column.
        statement.bindBlobOrNull(9, channel.brandingSettings != null ? BrandingSettingsConverter.serialize(channel.brandingSettings) : null);
        // Booleans are stored as 1 or 0; isVerified takes the same form below through the local i.
        statement.bindLong(10, channel.isFavorite ? 1 : 0);
        statement.bindLong(11, channel.createdTime);
        statement.bindLong(12, channel.updatedTime);
        if (channel.isVerified) {
            i = 1;
        }
        statement.bindLong(13, (long) i);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Object obj) {
        boolean booleanValue;
        boolean booleanValue2;
        Channel channel = (Channel) obj;
        // String columns fall back to the cursor's default when they are absent or NULL.
        channel.channelId = flowCursor.getStringOrDefault("channelId");
        channel.title = flowCursor.getStringOrDefault("title");
        channel.description = flowCursor.getStringOrDefault("description");
        channel.customUrl = flowCursor.getStringOrDefault("customUrl");
        int columnIndex = flowCursor.getColumnIndex("publishedAt");
        // A missing or NULL publishedAt column is passed to the converter as null rather than
        // skipped, so this field is assigned on every load.
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            channel.publishedAt = SqlDateConverter.toDate((Long) null);
        } else {
            channel.publishedAt = SqlDateConverter.toDate(Long.valueOf(flowCursor.getLong(columnIndex)));
        }
        channel.defaultThumbnail = flowCursor.getStringOrDefault("default");
        channel.mediumThumbnail = flowCursor.getStringOrDefault("medium");
        channel.highThumbnail = flowCursor.getStringOrDefault("high");
        columnIndex = flowCursor.getColumnIndex("brandingSettings");
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            // As with publishedAt, missing or NULL branding data is passed to
            // ObjectSerializer.deserialize as null.
            channel.brandingSettings = (ChannelResource.BrandingSettings) ObjectSerializer.deserialize(null);
        } else {
            channel.brandingSettings = (ChannelResource.BrandingSettings) ObjectSerializer.deserialize(flowCursor.getBlob(columnIndex));
        }
        columnIndex = flowCursor.getColumnIndex("isFavorite");
        // A missing or NULL isFavorite column reads as false; isVerified below follows the same
        // rule.
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            booleanValue = flowCursor.getBoolean(columnIndex);
        } else {
            booleanValue = false;
        }
        channel.isFavorite = booleanValue;
        channel.createdTime = flowCursor.getLongOrDefault("createdTime");
        channel.updatedTime = flowCursor.getLongOrDefault("updatedTime");
        columnIndex = flowCursor.getColumnIndex("isVerified");
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            booleanValue2 = flowCursor.getBoolean(columnIndex);
        } else {
            booleanValue2 = false;
        }
        channel.isVerified = booleanValue2;
    }

    @Override
    public final String getTableName() {
        return "`channels`";
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Object obj) {
        int i = 0;
        Channel channel = (Channel) obj;
        // Positions 1 to 13 fill the SET list of getUpdateStatementQuery and position 14 fills its
        // WHERE clause. Both carry the object's channelId, so an update leaves the key unchanged.
        statement.bindStringOrNull(1, channel.channelId);
        statement.bindStringOrNull(2, channel.title);
        statement.bindStringOrNull(3, channel.description);
        statement.bindStringOrNull(4, channel.customUrl);
        statement.bindNumberOrNull(5, channel.publishedAt != null ? SqlDateConverter.toLong(channel.publishedAt) : null);
        statement.bindStringOrNull(6, channel.defaultThumbnail);
        statement.bindStringOrNull(7, channel.mediumThumbnail);
        statement.bindStringOrNull(8, channel.highThumbnail);
        statement.bindBlobOrNull(9, channel.brandingSettings != null ? BrandingSettingsConverter.serialize(channel.brandingSettings) : null);
        statement.bindLong(10, channel.isFavorite ? 1 : 0);
        statement.bindLong(11, channel.createdTime);
        statement.bindLong(12, channel.updatedTime);
        if (channel.isVerified) {
            i = 1;
        }
        statement.bindLong(13, (long) i);
        statement.bindStringOrNull(14, channel.channelId);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Object obj) {
        // Binds channelId into the single placeholder of getDeleteStatementQuery.
        statement.bindStringOrNull(1, ((Channel) obj).channelId);
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `channels` SET `channelId`=?,`title`=?,`description`=?,`customUrl`=?,`publishedAt`=?,`default`=?,`medium`=?,`high`=?,`brandingSettings`=?,`isFavorite`=?,`createdTime`=?,`updatedTime`=?,`isVerified`=? WHERE `channelId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `channels` WHERE `channelId`=?";
    }
}
