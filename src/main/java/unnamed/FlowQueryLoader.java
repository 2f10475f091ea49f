/*
 * Loader that turns a DBFlow cursor into a ListQueryResult or SingleQueryResult with the model
 * adapter of the model class; subclasses supply only createCursor. It keeps the last result in the
 * inherited result field, delivers it again on start, reloads when content changed or nothing is
 * held, and closes the cursor of any result it replaces, cancels or resets.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public abstract class FlowQueryLoader<TModel, TResult extends QueryResult> extends QueryResultLoader
{
	private final ModelAdapter modelAdapter;

	public FlowQueryLoader(Context context, Class modelClass, Class resultClass, Uri notificationUri)
	{
		super(context, modelClass, resultClass, notificationUri);
		// Looked up once here; createResult reuses it on every background load.
		modelAdapter = FlowManager.getModelAdapter(modelClass);
	}

	private void releaseResult(QueryResult result)
	{
		if(result != null && result.getCursor() != null)
		{
			FlowCursor cursor = result.getCursor();
			if(!cursor.isClosed())
			{
				cursor.close();
			}
		}
		if(result == this.result)
		{
			this.result = null;
		}
	}

	@Override
	public final void onStartLoading()
	{
		if(result != null)
		{
			deliverResult(result);
		}
		if(takeContentChanged() || result == null)
		{
			forceLoad();
		}
	}

	@Override
	public final void onReset()
	{
		super.onReset();
		cancelLoad();
		releaseResult(result);
	}

	@Override
	protected final QueryResult createResult(FlowCursor cursor)
	{
		// Only the exact SingleQueryResult class gives a single model; any other result class,
		// including a custom one, gets a list.
		if(resultClass == SingleQueryResult.class)
		{
			return new SingleQueryResult<>(cursor, modelAdapter.loadSingle(cursor));
		}
		else
		{
			return new ListQueryResult<>(cursor, modelAdapter.loadList(cursor));
		}
	}

	@Override
	public final void deliverResult(QueryResult result)
	{
		if(isReset())
		{
			releaseResult(result);
			return;
		}
		if(result != null)
		{
			QueryResult oldResult = this.result;
			this.result = result;
			// Delivery here is gated only on isStarted, not also on isAbandoned as in
			// QueryResultLoader.
			if(isStarted())
			{
				super.deliverResult(result);
			}
			if(oldResult != null && oldResult != result)
			{
				releaseResult(oldResult);
			}
		}
	}

	@Override
	public final void onCanceled(Object data)
	{
		releaseResult((QueryResult) data);
	}

	@Override
	public final void closeResult(QueryResult result)
	{
		releaseResult(result);
	}

	@Override
	public final void deliverResult(Object data)
	{
		deliverResult((QueryResult) data);
	}

	@Override
	public final void onStopLoading()
	{
		cancelLoad();
	}
}
