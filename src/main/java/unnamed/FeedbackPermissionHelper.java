/*
 * Ensures the storage read and write permissions are held before a screenshot is picked for
 * feedback. checkPermissionAndPick picks at once when both are granted. Otherwise it stores a
 * pending callback and either shows a retry snackbar or requests the permissions with request code
 * 0. The activity must forward onRequestPermissionsResult, which resumes the pick through that
 * callback on a grant and clears the callback for any result with code 0.
 */
package unnamed;

import android.Manifest;

import androidx.core.app.ActivityCompat;

import com.google.android.material.snackbar.Snackbar;

import com.cyretra.ytb.ui.feedback.FeedbackActivity;

import java.lang.ref.WeakReference;

public final class FeedbackPermissionHelper {

  private static final String[] PERMISSIONS = {
          Manifest.permission.READ_EXTERNAL_STORAGE,
          Manifest.permission.WRITE_EXTERNAL_STORAGE};

  /**
   * Shared across calls; holds the pick to resume after the permission dialog, and each new check
   * replaces the previous one.
   */
  private static PermissionRequestCallback pendingCallback;

  public static void checkPermissionAndPick(FeedbackActivity activity, int requestCode) {
    if (PermissionUtils.hasPermissions(activity, PERMISSIONS)) {
      activity.pickScreenshot(requestCode);
    } else {
      pendingCallback = new PermissionRequestCallback(activity, requestCode);
      if (PermissionUtils.shouldShowRationale(activity, PERMISSIONS)) {
        final Snackbar snackbar = DialogHelper.showRetrySnackbar(
                ((BaseFormBinding) activity.binding).rootLayout,
                pendingCallback);
        snackbar.show();
      } else {
        ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
      }
    }
  }

  public static void onRequestPermissionsResult(FeedbackActivity activity,
                                                int requestCode, int[] grantResults) {
    if (requestCode == 0) {
      if (PermissionUtils.hasGrantedResults(grantResults)) {
        if (pendingCallback != null) {
          pendingCallback.resume();
        }
      } else if (!PermissionUtils.shouldShowRationale(activity, PERMISSIONS)) {
        activity.showPermissionDenied();
      }
      pendingCallback = null;
    }
  }

  static final class PermissionRequestCallback implements RetryCallback {

    private final int requestCode;
    /**
     * Weak, so the callback kept in the static field does not keep a finished activity alive;
     * resume and retry do nothing once it is collected.
     */
    private final WeakReference<FeedbackActivity> activityRef;

    public void resume() {
      FeedbackActivity activity = activityRef.get();
      if (null == activity) return;
      activity.pickScreenshot(requestCode);
    }

    @Override public void retry() {
      FeedbackActivity activity = activityRef.get();
      if (null == activity) return;
      ActivityCompat.requestPermissions(activity, PERMISSIONS, 0);
    }

    @Override public void cancel() {
    }

    private PermissionRequestCallback(FeedbackActivity activity, int requestCode) {
      this.activityRef = new WeakReference<>(activity);
      this.requestCode = requestCode;
    }
  }
}
