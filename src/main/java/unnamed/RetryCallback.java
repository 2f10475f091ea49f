package unnamed;

/**
 * Answer of an error dialog or retry snackbar: retry() for the positive action, cancel() for the
 * negative one.
 */
public interface RetryCallback {
    void retry();

    void cancel();
}
