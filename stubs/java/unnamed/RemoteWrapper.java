// Stands in for the Mobile Ads SDK's wrapper of a callback for its remote service; here it is the callback itself.
package unnamed;

public final class RemoteWrapper {
    public static Runnable wrap(Runnable runnable) {
        return runnable;
    }
}
