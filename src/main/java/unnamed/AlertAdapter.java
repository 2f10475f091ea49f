/*
 * Maps AlertRecord2 objects to rows of the `alerts` SQLite table for DBFlow. It supplies the
 * schema, the SQL text for insert, update and delete, and the binders that fill each statement's
 * placeholders in the same column order. Ids are generated by SQLite: the plain insert omits `id`,
 * and the saver from createSingleModelSaver uses getAutoIncrementingId and updateAutoIncrement to
 * read that id and store it on the object. Rows are read back through loadFromCursor, which also
 * fetches the linked Channel by its channelId. Several fields are stored under columns with other
 * names, so the field order and the column order must be kept in step by hand.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.IProperty;
import com.raizlabs.android.dbflow.sql.language.IndexProperty;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Property;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.ModelSaver;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.raizlabs.android.dbflow.config.FlowManager;

public final class AlertAdapter extends ModelAdapter {
    /**
     * Static column handles in table order, used to build typed queries such as the id match in
     * toPrimaryCondition.
     */
    public static final Property<Long> idProperty;
    public static final Property<String> channelProperty;
    public static final Property<Integer> typeProperty;
    public static final Property<Integer> actionProperty;
    public static final Property<Long> expectedValueProperty;
    public static final Property<Integer> statusProperty;
    public static final Property<Long> createdTimeProperty;
    public static final IProperty[] allProperties;
    /**
     * Index handles that tie a named index to the status column and, below, to the createdTime
     * column.
     */
    public static final IndexProperty<AlertRecord2> statusIndexProperty;

    public static final IndexProperty<AlertRecord2> createdTimeIndexProperty;

    static {
        idProperty = new Property(AlertRecord2.class, "id");
        channelProperty = new Property(AlertRecord2.class, "channel");
        typeProperty = new Property(AlertRecord2.class, "type");
        actionProperty = new Property(AlertRecord2.class, "action");
        expectedValueProperty = new Property(AlertRecord2.class, "expectedValue");
        statusProperty = new Property(AlertRecord2.class, "status");
        createdTimeProperty = new Property(AlertRecord2.class, "createdTime");
        allProperties = new IProperty[]{idProperty, channelProperty, typeProperty, actionProperty, expectedValueProperty, statusProperty, createdTimeProperty};
        statusIndexProperty = new IndexProperty("alertsstatus", AlertRecord2.class, statusProperty);
        createdTimeIndexProperty = new IndexProperty("alertscreatedTime", AlertRecord2.class, createdTimeProperty);
    }

    public AlertAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * Builds the WHERE clause `id = ?` that picks out one row; it is used by exists and, through
     * getPrimaryConditionClause, by DBFlow itself.
     */
    private static OperatorGroup toPrimaryCondition(AlertRecord2 alertRecord2) {
        OperatorGroup queryBuilder = OperatorGroup.clause();
        queryBuilder.and(idProperty.eq(Long.valueOf(alertRecord2.id)));
        return queryBuilder;
    }

    // Binds every column except the id, starting right after the given index.
    private static void bindValues(DatabaseStatement statement, AlertRecord2 alertRecord2, int i) {
        // A null channel binds SQL NULL to the foreign-key column; otherwise only the channel's
        // channelId is stored.
        if (alertRecord2.channel != null) {
            statement.bindStringOrNull(i + 1, alertRecord2.channel.channelId);
        } else {
            statement.bindNull(i + 1);
        }
        // Offsets follow the column order of both insert queries. With i = 0
        // (bindToInsertStatement) the six values land on positions 1 to 6; with i = 1
        // (bindToStatement) they land on 2 to 7, after the id at 1.
        statement.bindLong(i + 2, (long) alertRecord2.type);
        // Field and column names differ from here on: state goes into `action`, threshold into
        // `expectedValue` and flags into `status`; loadFromCursor reads them back from the same
        // columns.
        statement.bindLong(i + 3, (long) alertRecord2.state);
        statement.bindLong(i + 4, alertRecord2.threshold);
        statement.bindLong(i + 5, (long) alertRecord2.flags);
        statement.bindLong(i + 6, alertRecord2.createdAt);
    }

    @Override
    public final boolean exists(Object obj, DatabaseWrapper databaseWrapper) {
        AlertRecord2 alertRecord2 = (AlertRecord2) obj;
        // An id of 0 or less is taken to mean the record was never inserted, so the count query is
        // skipped and the result is false; otherwise the method checks whether a row with that id
        // is present.
        return alertRecord2.id > 0 && SQLite.selectCountOf().from(AlertRecord2.class).where(new SQLOperator[]{toPrimaryCondition(alertRecord2)}).hasData(databaseWrapper);
    }

    @Override
    public final String getCreationQuery() {
        // The id is an autoincrementing primary key, and ON CONFLICT IGNORE makes SQLite silently
        // skip an insert that repeats an existing id. `channel` holds a channelId that references
        // the channels table, whose name comes from FlowManager so it matches the Channel
        // adapter's table.
        return "CREATE TABLE IF NOT EXISTS `alerts`(`id` INTEGER PRIMARY KEY ON CONFLICT IGNORE AUTOINCREMENT, `channel` TEXT, `type` INTEGER, `action` INTEGER, `expectedValue` INTEGER, `status` INTEGER, `createdTime` INTEGER, FOREIGN KEY(`channel`) REFERENCES " + FlowManager.getTableName(Channel.class) + "(`channelId`) ON UPDATE NO ACTION ON DELETE NO ACTION);";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Leaves out `id` so SQLite assigns it; paired with bindToInsertStatement, which binds six
        // values.
        return "INSERT INTO `alerts`(`channel`,`type`,`action`,`expectedValue`,`status`,`createdTime`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Includes `id` explicitly; paired with bindToStatement, which binds seven values.
        return "INSERT INTO `alerts`(`id`,`channel`,`type`,`action`,`expectedValue`,`status`,`createdTime`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final Class<AlertRecord2> getModelClass() {
        return AlertRecord2.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(Object obj) {
        return toPrimaryCondition((AlertRecord2) obj);
    }

    @Override
    public final Object newInstance() {
        return new AlertRecord2();
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, Object obj) {
        // Offset 0 puts the channel at position 1, matching the six placeholders of
        // getInsertStatementQuery.
        bindValues(statement, (AlertRecord2) obj, 0);
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, Object obj) {
        AlertRecord2 alertRecord2 = (AlertRecord2) obj;
        // Each getXOrDefault call reads by column name and falls back to the cursor's default when
        // the column is missing or NULL, so a cursor with only some of the columns still loads.
        alertRecord2.id = flowCursor.getLongOrDefault("id");
        // A column index of -1 means the cursor has no `channel` column.
        int columnIndex = flowCursor.getColumnIndex("channel");
        // Runs a separate select on the channels table for each loaded alert that has a stored
        // channelId, so loading many alerts issues one extra query per such alert.
        alertRecord2.channel = (columnIndex == -1 || flowCursor.isNull(columnIndex)) ? null : (Channel) SQLite.select().from(Channel.class).where(new SQLOperator[0]).and(ChannelAdapter.channelIdProperty.eq(flowCursor.getString(columnIndex))).querySingle();
        alertRecord2.type = flowCursor.getIntOrDefault("type");
        // Mirrors bindValues: `action` fills state, `expectedValue` fills threshold and `status`
        // fills flags.
        alertRecord2.state = flowCursor.getIntOrDefault("action");
        alertRecord2.threshold = flowCursor.getLongOrDefault("expectedValue");
        alertRecord2.flags = flowCursor.getIntOrDefault("status");
        alertRecord2.createdAt = flowCursor.getLongOrDefault("createdTime");
    }

    /**
     * Stores the id that SQLite generated after an insert back on the object, so later update,
     * delete and exists calls target that row.
     */
    @Override
    public final void updateAutoIncrement(Object obj, Number number) {
        ((AlertRecord2) obj).id = number.longValue();
    }

    @Override
    public final String getTableName() {
        return "`alerts`";
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, Object obj) {
        AlertRecord2 alertRecord2 = (AlertRecord2) obj;
        // Positions 1 to 7 fill the SET list of getUpdateStatementQuery and position 8 fills its
        // WHERE clause. Both get the same id, so an update keeps the row's id.
        statement.bindLong(1, alertRecord2.id);
        if (alertRecord2.channel != null) {
            statement.bindStringOrNull(2, alertRecord2.channel.channelId);
        } else {
            statement.bindNull(2);
        }
        statement.bindLong(3, (long) alertRecord2.type);
        statement.bindLong(4, (long) alertRecord2.state);
        statement.bindLong(5, alertRecord2.threshold);
        statement.bindLong(6, (long) alertRecord2.flags);
        statement.bindLong(7, alertRecord2.createdAt);
        statement.bindLong(8, alertRecord2.id);
    }

    @Override
    public final Number getAutoIncrementingId(Object obj) {
        return Long.valueOf(((AlertRecord2) obj).id);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, Object obj) {
        // Binds the single placeholder of getDeleteStatementQuery.
        statement.bindLong(1, ((AlertRecord2) obj).id);
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, Object obj) {
        AlertRecord2 alertRecord2 = (AlertRecord2) obj;
        // Binds the id first and then shifts the other six values by one. For example, the channel
        // goes to position 2 and createdAt to position 7, matching the seven-column
        // getCompiledStatementQuery.
        statement.bindLong(1, alertRecord2.id);
        bindValues(statement, alertRecord2, 1);
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `alerts` SET `id`=?,`channel`=?,`type`=?,`action`=?,`expectedValue`=?,`status`=?,`createdTime`=? WHERE `id`=?";
    }

    @Override
    public final ModelSaver<AlertRecord2> createSingleModelSaver() {
        // AutoIncrementModelSaver is DBFlow's saver for tables with a generated key; it relies on
        // getAutoIncrementingId and updateAutoIncrement above.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `alerts` WHERE `id`=?";
    }
}
