/*
 * Loader base class that runs a cursor query in the background and caches the result.
 * loadInBackground creates the cursor through createCursor, builds the result through
 * createResult, then watches the cursor for changes; a change forces a reload, and each replaced,
 * cancelled or reset result has its cursor closed.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.lang.reflect.Type;

public abstract class QueryResultLoader<TModel, TResult extends QueryResult> extends AsyncTaskLoader
{
	QueryResult<TModel> result;

	private final Type modelType;
	Class<TResult> resultClass;
	/**
	 * On a change this calls onContentChanged, which reloads while started and otherwise leaves a
	 * flag that takeContentChanged picks up in onStartLoading.
	 */
	private final Loader<QueryResult<TModel>>.ForceLoadContentObserver contentObserver;
	Uri notificationUri;

	public QueryResultLoader(Context context, Class<TModel> modelClass,
			Class<TResult> resultClass, Uri notificationUri)
	{
		super(context);
		modelType = modelClass;
		this.resultClass = resultClass;
		this.contentObserver = new ForceLoadContentObserver();
		this.notificationUri = notificationUri;
	}

	private QueryResult<TModel> loadResult()
	{
		FlowCursor cursor = createCursor();
		// The result is built before the checks below, so if they throw, the cursor is closed and
		// the result is dropped with the exception.
		QueryResult<TModel> result = createResult(cursor);
		if(cursor != null)
		{
			try
			{
				// Reading the count makes the cursor run its query here in the background rather
				// than on first access from the UI thread.
				cursor.getCount();
				cursor.setNotificationUri(getContext().getContentResolver(), notificationUri);
				cursor.registerContentObserver(contentObserver);
			}
			catch(RuntimeException e)
			{
				cursor.close();
				throw e;
			}
		}
		return result;
	}

	private void releaseResult(QueryResult result)
	{
		if((result != null) && (result.getCursor() != null))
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
	public void onStartLoading()
	{
		if(result != null)
		{
			deliverResult(result);
		}
		if((takeContentChanged()) || (result == null))
		{
			forceLoad();
		}
	}

	@Override
	public void onReset()
	{
		super.onReset();
		onStopLoading();
		releaseResult(result);
	}

	protected abstract QueryResult<TModel> createResult(FlowCursor cursor);

	public void deliverResult(QueryResult<TModel> result)
	{
		if(isReset())
		{
			releaseResult(result);
			return;
		}
		if(result != null)
		{
			QueryResult<TModel> oldResult = this.result;
			this.result = result;
			// An abandoned loader keeps the result but does not hand it to its listener.
			if((isStarted()) && (!isAbandoned()))
			{
				super.deliverResult(result);
			}
			if((oldResult != null) && (oldResult != result))
			{
				releaseResult(oldResult);
			}
		}
	}

	@Override
	public void onCanceled(Object data)
	{
		closeResult((QueryResult<TModel>) data);
	}

	public void closeResult(QueryResult<TModel> result)
	{
		releaseResult(result);
	}

	@Override
	public void deliverResult(Object data)
	{
		deliverResult((QueryResult<TModel>) data);
	}

	protected abstract FlowCursor createCursor();

	@Override
	public final Object loadInBackground()
	{
		return loadResult();
	}

	@Override
	public void onStopLoading()
	{
		cancelLoad();
	}
}
