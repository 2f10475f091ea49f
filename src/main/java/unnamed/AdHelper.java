/*
 * Decides when a non-premium user sees an interstitial ad and builds the request and banner
 * listener the ads need. maybeShowInterstitial raises a stored counter on each call and, when it
 * reaches a multiple of five, moves to the main thread, where showInterstitialPrompt loads an ad
 * and shows it only while the app is in the foreground.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdHelper
{
	public static AdRequest createAdRequest()
	{
		return new AdRequest.Builder().build();
	}

	public static AdListener createAdListener(final View view)
	{
		return new BannerAdListener(view);
	}
	
	public static void maybeShowInterstitial(final Context context)
	{
		if(BaseApplication.isPremium()) return;
		int counter = AppPreferences.getInterstitialCounter(context);
		// Pre-increment stores the new value, so a stored 4 becomes 5 and passes the check below,
		// while 6 through 9 return early.
		AppPreferences.setIntPref(context, "interstitialCounter", ++counter);
		if(counter % 5 != 0) return;
		AppUtils.runOnMainThread(()-> showInterstitialPrompt(context));
	}

	private static void showInterstitialPrompt(final Context context)
	{
		final InterstitialAd ad = new InterstitialAd(context);
		ad.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
		ad.setAdListener(new AdListener()
			{
				@Override
				public final void onAdLoaded()
				{
					if(BaseApplication.fromContext(context).inForeground)
					{
						ad.show();
					}
					else
					{
						// Not shown, so this attempt does not count
						int counter = AppPreferences.getInterstitialCounter(context);
						// A stored 5 goes back to 4 here, so the next maybeShowInterstitial call
						// raises it to 5 and prompts again.
						AppPreferences.setIntPref(context, "interstitialCounter", --counter);

					}
				}
			});
		ad.loadAd(createAdRequest());
	}
}
