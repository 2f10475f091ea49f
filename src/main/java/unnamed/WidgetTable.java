/*
 * DBFlow model adapter that maps Widget to the `widgets` table. It builds the CREATE, INSERT,
 * UPDATE and DELETE statements, binds Widget fields to their ? placeholders by position, and reads
 * rows back into Widget objects. Only the channel's id is stored, as a foreign key into the
 * channel table; loading a row fetches the full Channel with a second query. The column order id,
 * channel, createdTime must stay the same across the SQL strings, the binding methods and
 * ALL_COLUMNS.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.IProperty;
import com.raizlabs.android.dbflow.sql.language.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class WidgetTable extends ModelAdapter {

    private static final String NAME = "`widgets`";
    /**
     * Typed column references for building queries; WidgetApi.deleteByIds uses ID for its IN
     * clause.
     */
    public static final Property<Integer> ID =
            new Property<>(Widget.class, "id");
    public static final Property<String> CHANNEL =
            new Property<>(Widget.class, "channel");
    public static final Property<Long> CREATED_TIME =
            new Property<>(Widget.class, "createdTime");
    public static final IProperty[] ALL_COLUMNS = {ID, CHANNEL, CREATED_TIME};

    public WidgetTable(DatabaseDefinition holder) {
        super(holder);
    }

    /**
     * Builds the WHERE condition id = widget.id that identifies one row.
     */
    private static OperatorGroup idCondition(Widget widget) {
        OperatorGroup values = OperatorGroup.clause();
        values.and(ID.eq(widget.id));
        return values;
    }

    @Override
    public String getCreationQuery() {
        // ON CONFLICT IGNORE on the primary key makes SQLite skip an insert whose id already
        // exists instead of failing, so the first row for an id stays.
        return "CREATE TABLE IF NOT EXISTS `widgets`(" +
                "`id` INTEGER, " +
                "`channel` TEXT, " +
                "`createdTime` INTEGER, " +
                "PRIMARY KEY(`id`) ON CONFLICT IGNORE, " +
                "FOREIGN KEY(`channel`) REFERENCES " +
                FlowManager.getTableName(Channel.class) +
                "(`channelId`) ON UPDATE NO ACTION ON DELETE NO ACTION" +
                ");";
    }

    @Override
    public String getInsertStatementQuery() {
        //noinspection StringBufferReplaceableByString
        return new StringBuilder("INSERT INTO ")
                .append(NAME)
                .append("(")
                .append("`id`")
                .append(",")
                .append("`channel`")
                .append(",")
                .append("`createdTime`")
                .append(")")
                .append(" VALUES ")
                .append("(?,?,?)")
                .toString();
    }

    @Override
    public Class<Widget> getModelClass() {
        return Widget.class;
    }

    @Override
    public OperatorGroup getPrimaryConditionClause(Object model) {
        return idCondition((Widget) model);
    }

    @Override
    public Widget newInstance() {
        return new Widget();
    }

    @Override
    public void bindToInsertStatement(DatabaseStatement statement, Object model) {
        Widget widget = (Widget) model;
        statement.bindLong(1, widget.id);
        // Stores only the channel's channelId; a widget with no channel gets a NULL column.
        if (widget.channel != null) {
            statement.bindString(2, widget.channel.channelId);
        } else {
            statement.bindNull(2);
        }
        statement.bindLong(3, widget.createdTime);
    }

    @Override
    public void loadFromCursor(FlowCursor cursor, Object model) {
        Widget widget = (Widget) model;
        // A missing or null id column yields the default value from getIntOrDefault.
        widget.id =
                cursor.getIntOrDefault("id");
        int columnIndex = cursor.getColumnIndex("channel");
        // Runs one extra query per row to load the Channel by its id; a missing column, a NULL
        // value or no matching channel row leaves channel null.
        widget.channel = columnIndex != -1 && !cursor.isNull(columnIndex)
                ? SQLite.select().from(Channel.class).where()
                .and(ChannelAdapter.channelIdProperty.eq(cursor.getString(columnIndex)))
                .querySingle()
                : null;
        widget.createdTime =
                cursor.getLongOrDefault("createdTime");
    }

    @Override
    public boolean exists(Object model, DatabaseWrapper databaseWrapper) {
        // Checks for a row with this widget's id.
        return SQLite.selectCountOf()
                .from(Widget.class).where(idCondition((Widget) model))
                .hasData(databaseWrapper);
    }

    @Override
    public String getTableName() {
        return NAME;
    }

    @Override
    public void bindToUpdateStatement(DatabaseStatement statement, Object model) {
        Widget widget = (Widget) model;
        // Indexes 1 to 3 fill the SET list, and index 4 fills the WHERE id, so the same id is
        // bound twice.
        statement.bindLong(1, widget.id);
        if (widget.channel != null) {
            statement.bindString(2, widget.channel.channelId);
        } else {
            statement.bindNull(2);
        }
        statement.bindLong(3, widget.createdTime);
        statement.bindLong(4, widget.id);
    }

    @Override
    public void bindToDeleteStatement(DatabaseStatement statement, Object model) {
        // Fills the single ? in the DELETE statement's WHERE clause.
        statement.bindLong(1, ((Widget) model).id);
    }

    @Override
    public String getUpdateStatementQuery() {
        //noinspection StringBufferReplaceableByString
        return new StringBuilder("UPDATE ")
                .append(NAME)
                .append(" SET ")
                .append("`id`=?,")
                .append("`channel`=?,")
                .append("`createdTime`=?")
                .append(" WHERE ")
                .append("`id`=?")
                .toString();
    }

    @Override
    public String getDeleteStatementQuery() {
        //noinspection StringBufferReplaceableByString
        return new StringBuilder("DELETE FROM ")
                .append(NAME)
                .append(" WHERE ")
                .append("`id`=?")
                .toString();
    }
}
