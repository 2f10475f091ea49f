/*
 * Maps DailyStat objects to the `dailyStats` table for DBFlow, keyed by the triple type, channelId
 * and date. The date is stored as an INTEGER through DateConverter on write and turned back into a
 * Date on read, and a null date is bound as SQL NULL. The bind methods fill the insert, update and
 * delete placeholders in column order. buildContentValues gives the same three-column condition to
 * getPrimaryConditionClause and exists.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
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

import java.util.Date;

public final class DailyStatAdapter extends ModelAdapter {
    public static final Property<Integer> typeColumn;
    public static final Property<String> channelIdColumn;
    public static final TypeConvertedProperty<Long, Date> dateColumn;
    public static final Property<Long> valueColumn;
    public static final Property<Long> diffColumn;
    public static final IProperty[] allColumns;
    /**
     * Taken in the constructor from the DatabaseHolder's converter registered for Date. The static
     * dateColumn property reaches it through the registered adapter.
     */
    private final DateConverter dateConverter;

    public DailyStatAdapter(final DatabaseHolder databaseHolder, final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
        this.dateConverter = (DateConverter)databaseHolder.getTypeConverterForClass(Date.class);
    }

    private static OperatorGroup buildContentValues(final DailyStat dailyStat) {
        final OperatorGroup values = OperatorGroup.clause();
        values.and(DailyStatAdapter.typeColumn.eq(Integer.valueOf(dailyStat.type)));
        values.and(DailyStatAdapter.channelIdColumn.eq(dailyStat.channelId));
        Long add;
        if (dailyStat.date != null) {
            add = DateConverter.toLong(dailyStat.date);
        }
        else {
            add = null;
        }
        // invertProperty compares the date in its stored Long form, so the Long computed above can
        // go straight into the condition.
        values.and(DailyStatAdapter.dateColumn.invertProperty().eq(add));
        return values;
    }

    @Override
    public final String getCreationQuery() {
        // ON CONFLICT IGNORE keeps the first row for a given type, channelId and date. A later
        // insert with the same triple is dropped, so a changed value or diff has to go through an
        // update.
        return "CREATE TABLE IF NOT EXISTS `dailyStats`(`type` INTEGER, `channelId` TEXT, `date` INTEGER, `value` INTEGER, `diff` INTEGER, PRIMARY KEY(`type`, `channelId`, `date`) ON CONFLICT IGNORE)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `dailyStats`(`type`,`channelId`,`date`,`value`,`diff`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final Class<DailyStat> getModelClass() {
        return DailyStat.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(final Object o) {
        return buildContentValues((DailyStat)o);
    }

    @Override
    public final Object newInstance() {
        return new DailyStat();
    }

    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final Object o) {
        final DailyStat dailyStat = (DailyStat)o;
        // type is a primitive int and is always bound; channelId and date may be bound as NULL.
        statement.bindLong(1, dailyStat.type);
        statement.bindStringOrNull(2, dailyStat.channelId);
        Long add;
        if (dailyStat.date != null) {
            add = DateConverter.toLong(dailyStat.date);
        }
        else {
            add = null;
        }
        statement.bindNumberOrNull(3, add);
        statement.bindLong(4, dailyStat.value);
        statement.bindLong(5, dailyStat.diff);
    }

    @Override
    public final void loadFromCursor(final FlowCursor flowCursor, final Object o) {
        final DailyStat dailyStat = (DailyStat)o;
        // A missing type, value or diff column falls back to the cursor's default.
        dailyStat.type = flowCursor.getIntOrDefault("type");
        dailyStat.channelId = flowCursor.getStringOrDefault("channelId");
        final int columnIndex = flowCursor.getColumnIndex("date");
        // The date is read as a Long only when the column is present and not NULL; otherwise null
        // is passed to DateConverter.toDate.
        dailyStat.date = DateConverter.toDate((columnIndex != -1 && !flowCursor.isNull(columnIndex)) ? Long.valueOf(flowCursor.getLong(columnIndex)) : null);
        dailyStat.value = flowCursor.getLongOrDefault("value");
        dailyStat.diff = flowCursor.getLongOrDefault("diff");
    }

    @Override
    public final boolean exists(final Object o, final DatabaseWrapper databaseWrapper) {
        // True when at least one row matches all three key columns.
        return SQLite.selectCountOf().from(DailyStat.class).where(new SQLOperator[] { buildContentValues((DailyStat)o) }).hasData(databaseWrapper);
    }

    @Override
    public final String getTableName() {
        return "`dailyStats`";
    }

    @Override
    public final void bindToUpdateStatement(final DatabaseStatement statement, final Object o) {
        final DailyStat dailyStat = (DailyStat)o;
        statement.bindLong(1, dailyStat.type);
        statement.bindStringOrNull(2, dailyStat.channelId);
        Long add;
        if (dailyStat.date != null) {
            add = DateConverter.toLong(dailyStat.date);
        }
        else {
            add = null;
        }
        statement.bindNumberOrNull(3, add);
        statement.bindLong(4, dailyStat.value);
        statement.bindLong(5, dailyStat.diff);
        // Positions 6 to 8 fill the WHERE clause with the current key triple, reusing the
        // converted date from position 3. For example, type 1, channel "c" and date d are bound as
        // 1, "c", d twice.
        statement.bindLong(6, dailyStat.type);
        statement.bindStringOrNull(7, dailyStat.channelId);
        statement.bindNumberOrNull(8, add);
    }

    @Override
    public final void bindToDeleteStatement(final DatabaseStatement statement, final Object o) {
        // Binds the key triple to the delete query's three placeholders, converting the date the
        // same way the insert does.
        final DailyStat dailyStat = (DailyStat)o;
        statement.bindLong(1, dailyStat.type);
        statement.bindStringOrNull(2, dailyStat.channelId);
        Long add;
        if (dailyStat.date != null) {
            add = DateConverter.toLong(dailyStat.date);
        }
        else {
            add = null;
        }
        statement.bindNumberOrNull(3, add);
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `dailyStats` SET `type`=?,`channelId`=?,`date`=?,`value`=?,`diff`=? WHERE `type`=? AND `channelId`=? AND `date`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `dailyStats` WHERE `type`=? AND `channelId`=? AND `date`=?";
    }

    static {
        typeColumn = new Property<Integer>(DailyStat.class, "type");
        channelIdColumn = new Property<String>(DailyStat.class, "channelId");
        dateColumn = new TypeConvertedProperty<Long, Date>(DailyStat.class, "date", new TypeConvertedProperty.TypeConverterGetter() {
            @Override
            public final TypeConverter getTypeConverter(final Class<?> clazz) {
                // Looks up the adapter registered for the model class and returns its
                // dateConverter.
                return ((DailyStatAdapter) FlowManager.getModelAdapter(clazz)).dateConverter;
            }
        });
        valueColumn = new Property<Long>(DailyStat.class, "value");
        diffColumn = new Property<Long>(DailyStat.class, "diff");
        allColumns = new IProperty[] { DailyStatAdapter.typeColumn, DailyStatAdapter.channelIdColumn, DailyStatAdapter.dateColumn, DailyStatAdapter.valueColumn, DailyStatAdapter.diffColumn };
    }
}
