/*
 * Query result that exposes the cursor it was read from, so it can be closed.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public interface QueryResult<T>
{
	FlowCursor getCursor();
}
