/*
 * Query result holding the cursor and the single model read from it; toString prints both for
 * debugging.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public class SingleQueryResult<TModel> implements QueryResult<TModel>
{
	private final FlowCursor cursor;
	public TModel model;

	public SingleQueryResult(FlowCursor cursor, TModel model)
	{
		this.cursor = cursor;
		this.model = model;
	}

	@Override
	public String toString()
	{
		return "QuerySingleResult{mCursorResult=" + cursor + ", mModel=" + model + "}";
	}

	@Override
	public final FlowCursor getCursor()
	{
		return cursor;
	}
}
