// Stands in for the Google Mobile Ads SDK's AdRequest (com.google.android.gms.ads): a plain stand-in, it carries no targeting.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {}

    public static final class Builder {
        public AdRequest build() { return new AdRequest(); }
    }
}
