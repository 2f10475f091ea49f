package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * Gets its cursor from a CursorProvider, so no subclass is needed. getCursor is called once per
 * load on the loader thread.
 */
public final class SimpleFlowQueryLoader<TModel, TResult extends QueryResult> extends FlowQueryLoader<TModel, TResult>
{
	private final CursorProvider cursorProvider;

	public SimpleFlowQueryLoader(Context context, Class<TModel> modelClass, Class<TResult> resultClass, CursorProvider cursorProvider, Uri notificationUri)
	{
		super(context, modelClass, resultClass, notificationUri);
		this.cursorProvider = cursorProvider;
	}

	@Override
	protected final FlowCursor createCursor()
	{
		return cursorProvider.getCursor();
	}
}
