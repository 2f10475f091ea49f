// Stands in for Firebase Remote Config's fetch step: with no config server the fetch yields what is already fetched.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchContinuation implements Continuation<ConfigContainer, Task<ConfigContainer>> {
    private final ConfigFetchHandler handler;

    public FetchContinuation(ConfigFetchHandler handler, boolean developerMode, long cacheExpirationSeconds) {
        this.handler = handler;
    }

    @Override
    public Task<ConfigContainer> then(Task<ConfigContainer> cached) {
        return Tasks.forResult(handler.fetchedConfigsCache.getCached());
    }
}
