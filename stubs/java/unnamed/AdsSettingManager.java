// Stands in for the Mobile Ads SDK's settings manager: records the start-up calls, loads no ads.
package unnamed;

import android.os.RemoteException;

public class AdsSettingManager {
    public AdEventListener adapterListener;
    public String appId;

    public void setAdapterListener(AdEventListener listener) throws RemoteException {
        this.adapterListener = listener;
    }

    public void initialize() throws RemoteException {
    }

    public void initializeWithAppId(String appId, Runnable onInitialized) throws RemoteException {
        this.appId = appId;
        onInitialized.run();
    }
}
