// Stands in for Firebase Remote Config's listener run after activation; nothing in the app reads the values.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ActivationListener implements OnCompleteListener<ConfigContainer> {
    private final RemoteConfig config;

    public ActivationListener(RemoteConfig config) {
        this.config = config;
    }

    @Override
    public void onComplete(Task<ConfigContainer> task) {
    }
}
