/*
 * Host side of a presenter pair: shows a message by resource id and starts a transition with a
 * callback.
 */
package unnamed;

public interface ViewHost<T extends LifecycleView> {
    void showMessage(int messageId);

    void showTransition(WeakLoaderCallback callback);
}
