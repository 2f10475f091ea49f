// Stands in for Firebase Remote Config's in-memory/on-disk config cache: here in memory only.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class ConfigCache {
    private volatile ConfigContainer cached;

    public Task<ConfigContainer> put(ConfigContainer container) {
        cached = container;
        return Tasks.forResult(container);
    }

    public Task<ConfigContainer> get() {
        return Tasks.forResult(cached);
    }

    public ConfigContainer getCached() {
        return cached;
    }
}
