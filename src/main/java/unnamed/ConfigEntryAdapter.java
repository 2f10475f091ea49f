/*
 * Maps ConfigEntry objects to the `config` table for DBFlow. The table is keyed by `key` alone,
 * the value is kept as a serialized BLOB, and the two timestamps are kept as integers. The library
 * calls the bind methods to fill the ? placeholders of the insert, update and delete statements in
 * column order, and calls loadFromCursor to rebuild an entry from a row. getPrimaryConditionClause
 * and exists locate a row by key, and the static column properties name columns for query builders
 * such as the update in ConfigEntryWriter.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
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

public final class ConfigEntryAdapter extends ModelAdapter {
    public static final Property<String> keyColumn;
    public static final Property<String> typeColumn;
    public static final TypeConvertedProperty<byte[], Object> valueColumn;
    public static final Property<Long> createdTimeColumn;
    public static final Property<Long> updatedTimeColumn;
    public static final IProperty[] allColumns;
    /**
     * Converter owned by this adapter instance for the value column. The static valueColumn
     * property reaches it by looking up the registered adapter, so that lookup must find a
     * ConfigEntryAdapter before the property can convert a value.
     */
    private final SerializableConverter valueConverter;

    public ConfigEntryAdapter(final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.valueConverter = new SerializableConverter();
    }

    /**
     * Builds the condition `key` = entry.key. getPrimaryConditionClause and exists both use it, so
     * they identify a row the same way.
     */
    private static OperatorGroup buildContentValues(final ConfigEntry configEntry) {
        final OperatorGroup values = OperatorGroup.clause();
        values.and(ConfigEntryAdapter.keyColumn.eq(configEntry.key));
        return values;
    }

    @Override
    public final String getCreationQuery() {
        // ON CONFLICT REPLACE makes a second insert with an existing key delete the old row and
        // write the new one. At the SQL level, a plain insert therefore acts as an upsert.
        return "CREATE TABLE IF NOT EXISTS `config`(`key` TEXT, `type` TEXT, `value` BLOB, `createdTime` INTEGER, `updatedTime` INTEGER, PRIMARY KEY(`key`) ON CONFLICT REPLACE)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `config`(`key`,`type`,`value`,`createdTime`,`updatedTime`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final Class<ConfigEntry> getModelClass() {
        return ConfigEntry.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(final Object o) {
        return buildContentValues((ConfigEntry)o);
    }

    @Override
    public final Object newInstance() {
        return new ConfigEntry();
    }

    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final Object o) {
        final ConfigEntry configEntry = (ConfigEntry)o;
        statement.bindStringOrNull(1, configEntry.key);
        statement.bindStringOrNull(2, configEntry.type);
        // A null value is bound as SQL NULL, and anything else is turned into bytes by
        // SerializableConverter.serialize. Positions 1 to 5 must follow the column list of
        // getInsertStatementQuery.
        byte[] value;
        if (configEntry.value != null) {
            value = SerializableConverter.serialize(configEntry.value);
        }
        else {
            value = null;
        }
        statement.bindBlobOrNull(3, value);
        statement.bindLong(4, configEntry.createdTime);
        statement.bindLong(5, configEntry.updatedTime);
    }

    @Override
    public final void loadFromCursor(final FlowCursor flowCursor, final Object o) {
        final ConfigEntry configEntry = (ConfigEntry)o;
        // The OrDefault readers fall back to a default instead of failing when a column is absent
        // or NULL.
        configEntry.key = flowCursor.getStringOrDefault("key");
        configEntry.type = flowCursor.getStringOrDefault("type");
        // A missing column (index -1) and a NULL cell both leave a null byte array before it is
        // handed to ObjectSerializer.deserialize.
        final int columnIndex = flowCursor.getColumnIndex("value");
        Object value;
        if (columnIndex != -1 && !flowCursor.isNull(columnIndex)) {
            value = flowCursor.getBlob(columnIndex);
        }
        else {
            value = null;
        }
        configEntry.value = ObjectSerializer.deserialize((byte[])value);
        configEntry.createdTime = flowCursor.getLongOrDefault("createdTime");
        configEntry.updatedTime = flowCursor.getLongOrDefault("updatedTime");
    }

    @Override
    public final boolean exists(final Object o, final DatabaseWrapper databaseWrapper) {
        // Counts the rows whose key matches, and hasData is true when that count is non-zero.
        // Because `key` is the primary key, true means exactly one such row.
        return SQLite.selectCountOf().from(ConfigEntry.class).where(new SQLOperator[] { buildContentValues((ConfigEntry)o) }).hasData(databaseWrapper);
    }

    @Override
    public final String getTableName() {
        return "`config`";
    }

    @Override
    public final void bindToUpdateStatement(final DatabaseStatement statement, final Object o) {
        final ConfigEntry configEntry = (ConfigEntry)o;
        statement.bindStringOrNull(1, configEntry.key);
        statement.bindStringOrNull(2, configEntry.type);
        byte[] value;
        if (configEntry.value != null) {
            value = SerializableConverter.serialize(configEntry.value);
        }
        else {
            value = null;
        }
        statement.bindBlobOrNull(3, value);
        statement.bindLong(4, configEntry.createdTime);
        statement.bindLong(5, configEntry.updatedTime);
        // Position 6 fills WHERE `key`=? with the same key as position 1, so the row the entry
        // already names is rewritten in place. For key "premium_sku", both placeholders get
        // "premium_sku".
        statement.bindStringOrNull(6, configEntry.key);
    }

    @Override
    public final void bindToDeleteStatement(final DatabaseStatement statement, final Object o) {
        statement.bindStringOrNull(1, ((ConfigEntry)o).key);
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `config` SET `key`=?,`type`=?,`value`=?,`createdTime`=?,`updatedTime`=? WHERE `key`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `config` WHERE `key`=?";
    }

    static {
        keyColumn = new Property<String>(ConfigEntry.class, "key");
        typeColumn = new Property<String>(ConfigEntry.class, "type");
        // Looks up the adapter registered for the model class and returns its valueConverter. This
        // lets a static property use a converter owned by an instance.
        valueColumn = new TypeConvertedProperty<byte[], Object>(ConfigEntry.class, "value", new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public final TypeConverter getTypeConverter(final Class<?> clazz) {
                return ((ConfigEntryAdapter) FlowManager.getModelAdapter(clazz)).valueConverter;
            }
        });
        createdTimeColumn = new Property<Long>(ConfigEntry.class, "createdTime");
        updatedTimeColumn = new Property<Long>(ConfigEntry.class, "updatedTime");
        allColumns = new IProperty[] { ConfigEntryAdapter.keyColumn, ConfigEntryAdapter.typeColumn, ConfigEntryAdapter.valueColumn, ConfigEntryAdapter.createdTimeColumn, ConfigEntryAdapter.updatedTimeColumn };
    }
}
