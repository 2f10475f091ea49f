// Stands in for the Mobile Ads SDK's ad metadata callback.
package unnamed;

public interface AdCloseCallback {
    void onAdMetadata(AdMetadata adMetadata);
}
