// Stands in for the Mobile Ads SDK's ad click callback.
package unnamed;

public interface AdClickCallback {
    void onAdClicked();
}
