/*
 * Ad listener for a banner view: a loaded ad brings the view in front of its siblings, and a
 * failed load logs the error code.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

public final class BannerAdListener extends AdListener
{
	final View view;

	public BannerAdListener(final View view)
	{
		super();
		this.view = view;
	}

	@Override
	public final void onAdLoaded()
	{
		super.onAdLoaded();
		view.bringToFront();
	}

	@Override
	public final void onAdFailedToLoad(int errorCode)
	{
		super.onAdFailedToLoad(errorCode);
		Log.e("AdUtils", "Failed to load AdMob banner: " + errorCode);
	}
}
