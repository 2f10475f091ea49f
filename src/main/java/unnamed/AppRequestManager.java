/*
 * Glide request manager whose builders are all TranscodeRequestBuilder and whose stored options
 * are always AppRequestOptions. Because the inherited asBitmap, asFile and load build through the
 * overridden as, the typed helpers can cast what those return.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;
import com.bumptech.glide.Glide;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

public final class AppRequestManager extends RequestManager
{
	public AppRequestManager(Glide imageLoader, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context)
	{
		super(imageLoader, lifecycle, treeNode, context);
	}

	public final TranscodeRequestBuilder<Bitmap> asBitmapRequest()
	{
		return (TranscodeRequestBuilder<Bitmap>) super.asBitmap();
	}

	@Override
	public final RequestBuilder as(Class resourceClass)
	{
		// Building the subtype here is what the casts in asBitmapRequest, loadDrawable and
		// asFileRequest depend on; TranscodeRequestBuilder's package-private constructor is
		// reachable from this package.
		return new TranscodeRequestBuilder<>(glide, this, resourceClass, context);
	}

	@Override
	public final RequestBuilder load(Object model)
	{
		return loadDrawable(model);
	}

	@Override
	public final void setRequestOptions(RequestOptions requestOptions)
	{
		if(requestOptions instanceof AppRequestOptions)
		{
			super.setRequestOptions(requestOptions);
		}
		else
		{
			// Any other options type is copied onto a fresh AppRequestOptions through apply, so
			// the stored options keep this type.
			super.setRequestOptions(new AppRequestOptions().applyOptions(requestOptions));
		}
	}

	public final TranscodeRequestBuilder<Drawable> loadDrawable(Object model)
	{
		return (TranscodeRequestBuilder<Drawable>) super.load(model);
	}

	public final TranscodeRequestBuilder<File> asFileRequest()
	{
		return (TranscodeRequestBuilder<File>) super.asFile();
	}
}
