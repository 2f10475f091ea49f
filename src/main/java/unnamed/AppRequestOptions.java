package unnamed;

public final class AppRequestOptions extends RequestOptions implements Cloneable
{
	@Override
	public final Object clone() throws CloneNotSupportedException
	{
		return (AppRequestOptions) super.cloneOptions();
	}

	public final AppRequestOptions applyOptions(BaseRequestOptions<?> options)
	{
		return (AppRequestOptions) super.apply(options);
	}

	/**
	 * Goes through applyOptions so the combined options come back typed as AppRequestOptions.
	 */
	@Override
	public final BaseRequestOptions apply(BaseRequestOptions options)
	{
		return applyOptions(options);
	}
}
