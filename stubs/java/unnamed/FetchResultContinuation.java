// Stands in for Firebase Remote Config's step that turns a fetch response into an empty success.
package unnamed;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class FetchResultContinuation implements SuccessContinuation<Object, Void> {
    public static final FetchResultContinuation INSTANCE = new FetchResultContinuation();

    @Override
    public Task<Void> then(Object result) {
        return Tasks.forResult(null);
    }
}
