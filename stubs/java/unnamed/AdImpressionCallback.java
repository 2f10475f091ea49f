// Stands in for the Mobile Ads SDK's ad impression callback.
package unnamed;

public interface AdImpressionCallback {
    void onAdImpression();
}
