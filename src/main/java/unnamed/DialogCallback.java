package unnamed;

/**
 * Implemented by callers that need the dialog fragment instance handed back.
 */
public interface DialogCallback {
    void onDialogReady(BaseDialogFragment dialogFragment);
}
