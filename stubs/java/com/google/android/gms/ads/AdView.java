// Stands in for the Google Mobile Ads SDK's banner AdView (com.google.android.gms.ads): an empty FrameLayout that loads no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    public AdView(Context context) { super(context); }

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void loadAd(AdRequest adRequest) {}

    public void setAdListener(AdListener adListener) {}
}
