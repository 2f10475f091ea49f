package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Interstitial loaded ahead of time; the caller shows it through ad once it has loaded.
 */
public final class InterstitialPrompt {
    public final InterstitialAd ad;

    public InterstitialPrompt(Context context) {
        ad = new InterstitialAd(context);
    }

    // The message is the ad unit this interstitial loads from.
    public void setMessage(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void loadAd(AdRequest request) {
        ad.loadAd(request);
    }
}
