package unnamed;

public class DismissablePresenter<T extends ViewHost> extends BasePresenter<T> implements DismissableView<T> {
    @Override
    public void onDialogDismiss() {
        if (AppLog.LogFlags.isVerbose()) {
            AppLog.info("lifeCycle", getClass().getSimpleName() + " onDialogDismiss");
        }
    }
}
