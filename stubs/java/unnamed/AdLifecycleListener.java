// Stands in for the Mobile Ads SDK's ad response listener.
package unnamed;

public interface AdLifecycleListener {
    void onAdResponse(AdResponse adResponse);
}
