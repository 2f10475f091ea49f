// Stands in for the Mobile Ads SDK's ad load callback.
package unnamed;

public interface AdLoadCallback {
    void onAdLoaded();

    void onAdFailedToLoad(int errorCode);
}
