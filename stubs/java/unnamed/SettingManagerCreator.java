// Stands in for the Mobile Ads SDK's helper that builds the settings manager from the client factory.
package unnamed;

import android.content.Context;

public class SettingManagerCreator {
    private final AdClientFactory factory;

    public SettingManagerCreator(AdClientFactory factory, Context context) {
        this.factory = factory;
    }

    public Object create(Context context, boolean remote) {
        return factory.newSettingManager();
    }
}
