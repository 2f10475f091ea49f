// Stands in for Firebase Remote Config's internals (the FirebaseRemoteConfig instance and its caches): defaults are
// kept, nothing is ever fetched from a server, so the active values stay the defaults.
package unnamed;

import android.content.Context;

import com.cyretra.ytb.BaseApplication;

import java.util.concurrent.Executor;

public final class RemoteConfig {
    private static RemoteConfig instance;
    public final Context context;
    public final Executor executor = Runnable::run;
    public final ConfigCache defaultConfigsCache = new ConfigCache();
    public final ConfigCache fetchedConfigsCache = new ConfigCache();
    public final ConfigCache activatedConfigsCache = new ConfigCache();
    public final ConfigMetadata metadata;
    public final ConfigFetchHandler fetchHandler;

    private RemoteConfig(Context context) {
        this.context = context;
        this.metadata = new ConfigMetadata(context);
        this.fetchHandler = new ConfigFetchHandler(fetchedConfigsCache, executor);
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig(BaseApplication.getInstance());
        return instance;
    }
}
