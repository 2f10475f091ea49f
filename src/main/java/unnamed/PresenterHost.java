/*
 * View host that is also told when it has been displayed.
 */
package unnamed;

public interface PresenterHost<T extends LifecycleView> extends ViewHost<T> {
    void onDisplayed();
}
