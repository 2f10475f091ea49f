// Stand-in for a Mobile Ads SDK internal (compile only; nothing creates it).
package unnamed;

import android.content.Context;

public final class Manager {
    public Manager(WebViewFactory webViewFactory, Context context, NetworkClient networkClient, Scheduler scheduler,
            AdRequestConfig adRequestConfig, AdConfigHolder adConfigHolder, ClientEventLog eventLog,
            AdRequestMonitor adRequestMonitor) {}
}
