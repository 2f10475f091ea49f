// Stands in for the Google Mobile Ads SDK's AdListener (com.google.android.gms.ads): the stand-in ads never call it.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(int errorCode) {}
}
