// Stands in for the Mobile Ads SDK's process-wide manager that BaseApplication's start-up block fills; loads no ads.
package unnamed;

import android.content.Context;

public final class MobileAdsManager {
    public static final Object lock = new Object();
    private static final MobileAdsManager instance = new MobileAdsManager();
    public AdsSettingManager settingManager;
    public FallbackAdController fallbackController;
    public boolean initialized;

    public static MobileAdsManager getInstance() {
        return instance;
    }

    public void notifyInitialized(Context context) {
        initialized = true;
    }
}
