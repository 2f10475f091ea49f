package unnamed;

import android.Manifest;

import com.cyretra.ytb.ui.feedback.FeedbackActivity;

import java.lang.ref.WeakReference;

/**
 * Asks for storage permissions before picking a feedback screenshot, keeping the pending pick in a
 * static field until the result arrives.
 */
public final class FeedbackPermissionHelper {

  private static final String[] PERMISSIONS = {
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE};

  private static PermissionCallback pendingCallback;

  public static void checkPermissionAndPick(FeedbackActivity activity, int requestCode) {
    if (PermissionChecks.hasPermissions(activity, PERMISSIONS)) {
      activity.pickScreenshot(requestCode);
    } else {
      // Stored before any prompt so the result handler or the snackbar retry can continue the
      // pick.
      pendingCallback = new PermissionRequestCallback(activity, requestCode);
      if (PermissionChecks.shouldShowRationale(activity, PERMISSIONS)) {
        final RetrySnackbar snackbar = DialogHelper.showRetrySnackbar(
                ((FeedbackViewBinder) activity.binding).rootLayout,
                pendingCallback);
        snackbar.show();
      } else {
        // Request code 0 must match the check in onRequestPermissionsResult.
        PermissionRequester.requestPermissions(activity, PERMISSIONS, 0);
      }
    }
  }

  public static void onRequestPermissionsResult(FeedbackActivity activity,
                                                int requestCode, int[] grantResults) {
    if (requestCode == 0) {
      if (PermissionChecks.isGranted(grantResults)) {
        if (pendingCallback != null) {
          pendingCallback.onPermissionGranted();
        }
      } else if (!PermissionChecks.shouldShowRationale(activity, PERMISSIONS)) {
        activity.showPermissionDenied();
      }
      // Cleared for every result with this code, granted or not.
      pendingCallback = null;
    }
  }

  static final class PermissionRequestCallback implements PermissionCallback {

    private final int requestCode;
    /**
     * Weak so a pending callback does not keep a finished activity alive; the action is dropped
     * once it is collected.
     */
    private final WeakReference<FeedbackActivity> activityRef;

    @Override public void onPermissionGranted() {
      FeedbackActivity activity = activityRef.get();
      if (null == activity) return;
      activity.pickScreenshot(requestCode);
    }

    @Override public void onPermissionRationale() {
      FeedbackActivity activity = activityRef.get();
      if (null == activity) return;
      PermissionRequester.requestPermissions(activity, PERMISSIONS, 0);
    }

    @Override public void onPermissionDenied() {
    }

    private PermissionRequestCallback(FeedbackActivity activity, int requestCode) {
      this.activityRef = new WeakReference<>(activity);
      this.requestCode = requestCode;
    }
  }
}
