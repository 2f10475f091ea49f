/*
 * FlowQueryLoader whose cursor comes from a DBFlow Where query given at construction; each
 * background load runs the query again, so a reload after a content change sees current rows.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.raizlabs.android.dbflow.sql.language.Where;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SimpleFlowQueryLoader<TModel, TResult extends QueryResult> extends FlowQueryLoader<TModel, TResult>
{
	private final Where cursorProvider;

	public SimpleFlowQueryLoader(Context context, Class<TModel> modelClass, Class<TResult> resultClass, Where cursorProvider, Uri notificationUri)
	{
		super(context, modelClass, resultClass, notificationUri);
		this.cursorProvider = cursorProvider;
	}

	@Override
	protected final FlowCursor createCursor()
	{
		return cursorProvider.query();
	}
}
