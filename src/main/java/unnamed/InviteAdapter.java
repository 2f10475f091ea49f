/*
 * Maps Invite objects to the `invites` table for DBFlow, with invitationId as the primary key and
 * featureName as the only other column. DBFlow calls the bind methods to fill statement
 * placeholders in column order, and loadFromCursor to rebuild an Invite from a row.
 * getPrimaryConditionClause and exists, both built from buildContentValues, find a row by its id.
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

public final class InviteAdapter extends ModelAdapter
{
    public static final Property<String> invitationIdColumn;
    public static final Property<String> featureNameColumn;
    public static final IProperty[] allColumns;

    public InviteAdapter(final DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    /**
     * The lookup condition uses invitationId alone, matching the table's primary key.
     */
    private static OperatorGroup buildContentValues(final Invite invite) {
        final OperatorGroup values = OperatorGroup.clause();
        values.and(InviteAdapter.invitationIdColumn.eq(invite.invitationId));
        return values;
    }

    @Override
    public final String getCreationQuery() {
        // ON CONFLICT IGNORE means that inserting an invitationId already stored leaves the
        // existing row unchanged, featureName included.
        return "CREATE TABLE IF NOT EXISTS `invites`(`invitationId` TEXT, `featureName` TEXT, PRIMARY KEY(`invitationId`) ON CONFLICT IGNORE)";
    }

    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `invites`(`invitationId`,`featureName`) VALUES (?,?)";
    }

    @Override
    public final Class<Invite> getModelClass() {
        return Invite.class;
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(final Object o) {
        return buildContentValues((Invite)o);
    }

    @Override
    public final Object newInstance() {
        return new Invite();
    }

    @Override
    public final void bindToInsertStatement(final DatabaseStatement statement, final Object o) {
        final Invite invite = (Invite)o;
        // Positions 1 and 2 follow the column order of the insert query.
        statement.bindStringOrNull(1, invite.invitationId);
        statement.bindStringOrNull(2, invite.featureName);
    }

    @Override
    public final void loadFromCursor(final FlowCursor flowCursor, final Object o) {
        final Invite invite = (Invite)o;
        // An absent or NULL column falls back to the cursor's default string.
        invite.invitationId = flowCursor.getStringOrDefault("invitationId");
        invite.featureName = flowCursor.getStringOrDefault("featureName");
    }

    @Override
    public final boolean exists(final Object o, final DatabaseWrapper databaseWrapper) {
        // True when a row with this invitationId is stored.
        return SQLite.selectCountOf().from(Invite.class).where(new SQLOperator[] { buildContentValues((Invite)o) }).hasData(databaseWrapper);
    }

    @Override
    public final String getTableName() {
        return "`invites`";
    }

    @Override
    public final void bindToUpdateStatement(final DatabaseStatement statement, final Object o) {
        final Invite invite = (Invite)o;
        statement.bindStringOrNull(1, invite.invitationId);
        statement.bindStringOrNull(2, invite.featureName);
        // Position 3 is the WHERE invitationId. Because it gets the same id as position 1, the row
        // is rewritten in place and only featureName can actually change.
        statement.bindStringOrNull(3, invite.invitationId);
    }

    @Override
    public final void bindToDeleteStatement(final DatabaseStatement statement, final Object o) {
        // The delete query has a single placeholder, so only the id is bound.
        statement.bindStringOrNull(1, ((Invite)o).invitationId);
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `invites` SET `invitationId`=?,`featureName`=? WHERE `invitationId`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `invites` WHERE `invitationId`=?";
    }

    static {
        invitationIdColumn = new Property<String>(Invite.class, "invitationId");
        featureNameColumn = new Property<String>(Invite.class, "featureName");
        allColumns = new IProperty[] { InviteAdapter.invitationIdColumn, InviteAdapter.featureNameColumn };
    }
}
