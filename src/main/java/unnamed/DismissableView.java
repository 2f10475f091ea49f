/*
 * Lifecycle contract that also receives a dialog-dismiss callback.
 */
package unnamed;

public interface DismissableView<V extends ViewHost> extends LifecycleView<V> {
    void onDialogDismiss();
}
