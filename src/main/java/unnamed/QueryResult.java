package unnamed;

/**
 * Exposes the cursor so the loader can close it when the result is released.
 */
public interface QueryResult<T>
{
	FlowCursor getCursor();
}
