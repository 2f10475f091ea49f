/*
 * Glide request options whose clone and apply return this type; apply passes to applyOptions,
 * which calls the inherited apply directly, so the two never call each other in a loop.
 */
package unnamed;

import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestOptions extends RequestOptions implements Cloneable
{
	@Override
	public final AppRequestOptions clone()
	{
		return (AppRequestOptions) super.clone();
	}

	public final AppRequestOptions applyOptions(BaseRequestOptions<?> options)
	{
		return (AppRequestOptions) super.apply(options);
	}

	@Override
	public final RequestOptions apply(BaseRequestOptions<?> options)
	{
		return applyOptions(options);
	}
}
