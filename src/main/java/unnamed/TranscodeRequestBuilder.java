/*
 * Glide request builder that narrows the return type of the chained builder and option methods by
 * casting what the inherited method returns back to this class. The casts depend on each inherited
 * call returning this builder or a clone of it; AppRequestManager.as creates every builder as this
 * class, and clone keeps the runtime class. Several methods have a second name that returns the
 * exact generic type, and where both exist the overridden method delegates to the typed one, which
 * alone makes the base call.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

@SuppressWarnings("unchecked")
public final class TranscodeRequestBuilder<TranscodeType> extends RequestBuilder implements Cloneable
{
	/**
	 * Package-private, so builders are created from inside this package, as AppRequestManager.as
	 * does.
	 */
	TranscodeRequestBuilder(final Glide glide, final RequestManager requestManager, final Class resultType, final Context context)
	{
		super(glide, requestManager, resultType, context);
	}

	@Override
	public final RequestBuilder clone()
	{
		// The cast holds because clone keeps the runtime class of this builder.
		return (TranscodeRequestBuilder<TranscodeType>) super.clone();
	}

	@Override
	public final BaseRequestOptions centerCrop()
	{
		// Like the other option overrides, this only recasts the base result, so a chain such as
		// centerCrop then placeholder keeps this class's typed helpers in reach.
		return (TranscodeRequestBuilder<TranscodeType>) super.centerCrop();
	}

	@Override
	public final BaseRequestOptions fitCenter()
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.fitCenter();
	}

	@Override
	public final BaseRequestOptions centerInside()
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.centerInside();
	}

	@Override
	public final BaseRequestOptions circleCrop()
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.circleCrop();
	}

	public final RequestBuilder cloneRequest()
	{
		// Same call as clone under another name; both return the copy as a RequestBuilder.
		return (TranscodeRequestBuilder<TranscodeType>) super.clone();
	}

	@Override
	public final RequestBuilder thumbnail(final float sizeMultiplier)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
	}

	@Override
	public final RequestBuilder load(final Uri uri)
	{
		// Calls the base load directly, unlike the Integer and String overloads, which go through
		// typed helpers.
		return (TranscodeRequestBuilder<TranscodeType>) super.load(uri);
	}

	@Override
	public final RequestBuilder load(final Integer id)
	{
		// Delegates to loadFromResourceId so the resource-ID overload and its typed helper share
		// one call to the base load.
		return loadFromResourceId(id);
	}

	@Override
	public final RequestBuilder load(final Object model)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.load(model);
	}

	@Override
	public final RequestBuilder load(final String string)
	{
		// Delegates to loadFromString, the typed helper that passes the string to the base load.
		return loadFromString(string);
	}

	@Override
	public final RequestBuilder listener(final RequestListener requestListener)
	{
		// Replaces any listeners already set, unlike addListener, which adds one to them.
		return (TranscodeRequestBuilder<TranscodeType>) super.listener(requestListener);
	}

	@Override
	public final RequestBuilder thumbnail(final RequestBuilder thumbnailRequest)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequest);
	}

	public final RequestBuilder applyRequestOptions(final BaseRequestOptions requestOptions)
	{
		// applyOptions calls super.apply. Calling this override from there would
		// recurse.
		return applyOptions(requestOptions);
	}

	@Override
	public final BaseRequestOptions placeholder(final int resourceId)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.placeholder(resourceId);
	}

	@Override
	public final BaseRequestOptions override(final int width, final int height)
	{
		// Routed to resize, which calls the base override; the typed name is the one that reaches
		// the base class, so no loop forms.
		return resize(width, height);
	}

	@Override
	public final BaseRequestOptions placeholder(final Drawable drawable)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.placeholder(drawable);
	}

	@Override
	public final BaseRequestOptions decode(final Class resourceClass)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.decode(resourceClass);
	}

	@Override
	public final BaseRequestOptions downsample(final DownsampleStrategy strategy)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.downsample(strategy);
	}

	@Override
	public final BaseRequestOptions diskCacheStrategy(final DiskCacheStrategy diskCacheStrategy)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
	}

	@Override
	public final BaseRequestOptions priority(final Priority priority)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.priority(priority);
	}

	@Override
	public final BaseRequestOptions set(final Option option, final Object value)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.set(option, value);
	}

	@Override
	public final BaseRequestOptions format(final DecodeFormat format)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.format(format);
	}

	@Override
	public final BaseRequestOptions signature(final Key signature)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.signature(signature);
	}

	@Override
	public final BaseRequestOptions transform(final Transformation transformation)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.transform(transformation);
	}

	@Override
	public final BaseRequestOptions skipMemoryCache(final boolean skip)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.skipMemoryCache(skip);
	}

	public final TranscodeRequestBuilder<TranscodeType> resize(final int width, final int height)
	{
		// Makes the base override call for both override(width, height) and direct callers,
		// returning the exact generic type.
		return (TranscodeRequestBuilder<TranscodeType>) super.override(width, height);
	}

	public final TranscodeRequestBuilder<TranscodeType> loadFromResourceId(final Integer resourceId)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.load(resourceId);
	}

	public final TranscodeRequestBuilder<TranscodeType> loadFromString(final String url)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.load(url);
	}

	@Override
	public final RequestBuilder addListener(final RequestListener requestListener)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.addListener(requestListener);
	}

	@Override
	public final BaseRequestOptions sizeMultiplier(final float sizeMultiplier)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
	}

	@Override
	public final BaseRequestOptions override(final int size)
	{
		// Same pattern as the two-argument override: overrideSize makes the base call.
		return overrideSize(size);
	}

	@Override
	public final BaseRequestOptions error(final Drawable drawable)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.error(drawable);
	}

	@Override
	public final RequestBuilder apply(final BaseRequestOptions requestOptions)
	{
		// apply is sent to super.apply through applyOptions.
		return applyOptions(requestOptions);
	}

	@Override
	public final BaseRequestOptions onlyRetrieveFromCache(final boolean flag)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(flag);
	}

	public final TranscodeRequestBuilder<TranscodeType> withoutAnimation()
	{
		// Calls the base dontAnimate, so it matches the dontAnimate override below but returns the
		// exact generic type.
		return (TranscodeRequestBuilder<TranscodeType>) super.dontAnimate();
	}

	/**
	 * The one place where options reach the base apply; apply and applyRequestOptions both end
	 * here.
	 */
	public final TranscodeRequestBuilder<TranscodeType> applyOptions(final BaseRequestOptions<?> requestOptions)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.apply(requestOptions);
	}

	public final BaseRequestOptions cloneOptions()
	{
		// Cloning the options copies the whole request through clone, not just its options.
		return (TranscodeRequestBuilder<TranscodeType>) super.clone();
	}

	public final TranscodeRequestBuilder<TranscodeType> overrideSize(final int size)
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.override(size);
	}

	@Override
	public final BaseRequestOptions lock()
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.lock();
	}

	@Override
	public final BaseRequestOptions dontAnimate()
	{
		// Same base call as withoutAnimation; this is the one reached through the base type.
		return (TranscodeRequestBuilder<TranscodeType>) super.dontAnimate();
	}

	@Override
	public final BaseRequestOptions optionalCenterCrop()
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.optionalCenterCrop();
	}

	@Override
	public final BaseRequestOptions dontTransform()
	{
		return (TranscodeRequestBuilder<TranscodeType>) super.dontTransform();
	}
}
