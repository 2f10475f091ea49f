// Stands in for Firebase Remote Config's fetch handler: there is no config server, so a fetch brings nothing new.
package unnamed;

import java.util.concurrent.Executor;

public final class ConfigFetchHandler {
    public final ConfigCache fetchedConfigsCache;
    public final Executor executor;

    ConfigFetchHandler(ConfigCache fetchedConfigsCache, Executor executor) {
        this.fetchedConfigsCache = fetchedConfigsCache;
        this.executor = executor;
    }
}
