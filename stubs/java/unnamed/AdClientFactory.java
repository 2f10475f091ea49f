// Stands in for the Mobile Ads SDK's client factory that creates the settings manager.
package unnamed;

public class AdClientFactory {
    public AdsSettingManager newSettingManager() {
        return new AdsSettingManager();
    }
}
