// Stand-in for a Mobile Ads SDK internal (compile only; nothing creates it).
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceComponent {
    public ServiceComponent(AdConfig adConfig, AdSettings adSettings, AdStorage adStorage, AdLoader adLoader,
            AdDispatcher adDispatcher, Executor executor, AdEventSource adEventSource, AppConfig appConfig,
            Logger2 logger, SignalSource signalSource, UtilityHelper utility, Scheduler scheduler, ViewHolder view) {}
}
