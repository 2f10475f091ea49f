// Stands in for the Mobile Ads SDK's start-up with an app id; starts no ad service.
package unnamed;

import android.content.Context;

public final class AdsInitializer {
    public static String appId;

    public static void init(Context context, String applicationId) {
        appId = applicationId;
    }
}
