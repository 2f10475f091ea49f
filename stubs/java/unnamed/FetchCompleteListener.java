// Stands in for Firebase Remote Config's listener that records the last fetch status.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class FetchCompleteListener implements OnCompleteListener<Object> {
    private final RemoteConfig config;

    public FetchCompleteListener(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public void onComplete(Task<Object> task) {
        config.metadata.prefs.edit().putInt("last_fetch_status", task.isSuccessful() ? 0 : 1).apply();
    }
}
