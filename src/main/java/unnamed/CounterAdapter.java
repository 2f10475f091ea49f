/*
 * Reads the rows of a query into ProgressCounters objects for DBFlow; as a QueryModelAdapter it
 * only loads and does not write a table. The static properties name the result columns id1, id2,
 * v1, date, v2 and difference, and loadFromCursor copies those columns into the counters' fields.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.Property;
import com.raizlabs.android.dbflow.structure.QueryModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class CounterAdapter extends QueryModelAdapter {
    public static final Property<Integer> idOneColumn;
    public static final Property<Integer> idTwoColumn;
    public static final Property<Long> valueOneColumn;
    public static final Property<Long> dateColumn;
    public static final Property<Long> valueTwoColumn;
    public static final Property<Integer> differenceColumn;

    public CounterAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<ProgressCounters> getModelClass() {
        return ProgressCounters.class;
    }

    @Override
    public final Object newInstance() {
        return new ProgressCounters();
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, Object object) {
        // Columns are matched by name, not by position, so the query feeding this adapter must
        // alias its results exactly as id1, id2, v1, date, v2 and difference. A column that is
        // absent leaves the cursor's default in the matching field.
        ProgressCounters counters = (ProgressCounters)object;
        counters.failedCount = cursor.getIntOrDefault("id1");
        counters.retryCount = cursor.getIntOrDefault("id2");
        counters.lastStartTime = cursor.getLongOrDefault("v1");
        counters.lastEndTime = cursor.getLongOrDefault("date");
        counters.lastUpdateTime = cursor.getLongOrDefault("v2");
        counters.pendingCount = cursor.getIntOrDefault("difference");
    }

    static {
        idOneColumn = new Property<Integer>(ProgressCounters.class, "id1");
        idTwoColumn = new Property<Integer>(ProgressCounters.class, "id2");
        valueOneColumn = new Property<Long>(ProgressCounters.class, "v1");
        dateColumn = new Property<Long>(ProgressCounters.class, "date");
        valueTwoColumn = new Property<Long>(ProgressCounters.class, "v2");
        differenceColumn = new Property<Integer>(ProgressCounters.class, "difference");
    }
}
