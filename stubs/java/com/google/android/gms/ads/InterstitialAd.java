// Stands in for the Google Mobile Ads SDK's InterstitialAd (com.google.android.gms.ads): loads no ads, so it is never loaded or shown.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {}

    public void setAdListener(AdListener adListener) {}

    public void loadAd(AdRequest adRequest) {}

    public boolean isLoaded() { return false; }

    public void show() {}
}
