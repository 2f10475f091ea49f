// Stands in for the Mobile Ads SDK's listener registration: a listener with the executor its calls run on.
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackDispatcher<T> {
    public CallbackDispatcher(T listener, Executor executor) {}
}
