/*
 * Query result holding the cursor and the models read from it as a list; the cursor stays so the
 * loader can close it later.
 */
package unnamed;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

public class ListQueryResult<TModel> implements QueryResult<List<TModel>>
{
	private final FlowCursor cursor;
	public List<TModel> models;

	public ListQueryResult(FlowCursor cursor, List<TModel> models)
	{
		this.cursor = cursor;
		this.models = models;
	}

	@Override
	public final FlowCursor getCursor()
	{
		return cursor;
	}
}
