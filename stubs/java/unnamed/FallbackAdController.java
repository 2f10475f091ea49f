// Stands in for the Mobile Ads SDK's controller used when its start-up feature is unavailable.
package unnamed;

public class FallbackAdController {
    public final MobileAdsManager manager;

    public FallbackAdController(MobileAdsManager manager) {
        this.manager = manager;
    }
}
