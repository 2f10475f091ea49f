/*
 * BasePresenter with a dialog-dismiss callback that by default only logs when verbose logging is
 * on.
 */
package unnamed;

public class DismissablePresenter<T extends ViewHost> extends BasePresenter<T> implements DismissableView<T> {
    @Override
    public void onDialogDismiss() {
        if (Logger3.LogFlags.isVerbose()) {
            Logger3.info("lifeCycle", getClass().getSimpleName() + " onDialogDismiss");
        }
    }
}
