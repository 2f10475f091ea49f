/*
 * Gates image sharing and image picking behind storage permissions for a ShareImageActivity. Each
 * entry point acts at once when the permission is held, and otherwise shows a rationale dialog or
 * asks the system. onRequestPermissionsResult, which the activity must forward, finishes the job
 * by request code: 4 for write, 5 for read. A read request is kept in a static field until its
 * result arrives, so only one can be outstanding.
 */
package unnamed;

import android.Manifest;
import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.cyretra.ytb.R;

import com.cyretra.ytb.ui.shareimage.ShareImageActivity;

import java.lang.ref.WeakReference;

public final class ShareImagePermissionHelper {

  private static final String[] WRITE_STORAGE_PERMISSIONS = new String[] {
      Manifest.permission.WRITE_EXTERNAL_STORAGE
  };

  private static final String[] READ_STORAGE_PERMISSIONS = new String[] {
      Manifest.permission.READ_EXTERNAL_STORAGE
  };

  /**
   * Holds the latest pending image pick; a newer read request replaces it, and it is cleared on
   * every code-5 result.
   */
  private static ReadStorageRequest pendingRequest;

  public static void requestWriteStorage(ShareImageActivity activity) {
    if (PermissionUtils.hasPermissions((Context) activity, WRITE_STORAGE_PERMISSIONS)) {
      activity.share();
    } else if (PermissionUtils.shouldShowRationale(activity, WRITE_STORAGE_PERMISSIONS)) {
      // The rationale dialog's callback either asks again or, when cancelled, shares anyway.
      DialogHelper.buildErrorDialog(activity, R.string.permission_rationale_save_image,
          new WriteStorageRequest(activity)).show();
    } else {
      ActivityCompat.requestPermissions(activity, WRITE_STORAGE_PERMISSIONS, 4);
    }
  }

  public static void requestReadStorage(ShareImageActivity activity, int requestCode) {
    if (PermissionUtils.hasPermissions((Context) activity, READ_STORAGE_PERMISSIONS)) {
      activity.pickImage(requestCode);
    } else {
      // Stored before the dialog or system prompt, so the same request serves both the dialog's
      // retry and the later result.
      pendingRequest = new ReadStorageRequest(activity, requestCode);
      if (PermissionUtils.shouldShowRationale(activity, READ_STORAGE_PERMISSIONS)) {
        DialogHelper.buildErrorDialog(activity, R.string.permission_rationale_pick_image,
            pendingRequest).show();
      } else {
        ActivityCompat.requestPermissions(activity, READ_STORAGE_PERMISSIONS, 5);
      }
    }
  }

  public static void onRequestPermissionsResult(ShareImageActivity activity, int requestCode,
      int[] grantResults) {

    switch (requestCode) {
      case 4:
        // Sharing goes ahead whether or not the permission was granted.
        if (PermissionUtils.hasGrantedResults(grantResults)) {
          activity.share();
        } else if (!PermissionUtils.shouldShowRationale(activity, WRITE_STORAGE_PERMISSIONS)) {
          activity.share();
        } else {
          activity.share();
        }
        break;
      case 5:
        if (PermissionUtils.hasGrantedResults(grantResults) && pendingRequest != null) {
          pendingRequest.resume();
        }
        // Cleared even on denial, so a denied pick is dropped rather than retried on a later
        // result.
        pendingRequest = null;
        break;
    }
  }

  static final class ReadStorageRequest implements RetryCallback {

    /**
     * The weak reference means a pending request does not keep a finished activity alive; once the
     * activity is collected, the callbacks do nothing.
     */
    private final WeakReference<ShareImageActivity> activityRef;
    private final int requestCode;

    private ReadStorageRequest(ShareImageActivity activity, int requestCode) {
      activityRef = new WeakReference<>(activity);
      this.requestCode = requestCode;
    }

    public void resume() {
      ShareImageActivity activity = activityRef.get();
      if (activity == null) return;
      activity.pickImage(requestCode);
    }

    @Override public void retry() {
      ShareImageActivity activity = activityRef.get();
      if (activity == null) return;
      ActivityCompat.requestPermissions(activity, READ_STORAGE_PERMISSIONS, 5);
    }

    /**
     * Cancelling the dialog drops the pick; pendingRequest stays set until the next code-5 result.
     */
    @Override public void cancel() {

    }
  }

  static final class WriteStorageRequest implements RetryCallback {

    private final WeakReference<ShareImageActivity> activityRef;

    private WriteStorageRequest(ShareImageActivity activity) {
      activityRef = new WeakReference<>(activity);
    }

    @Override public void cancel() {
      ShareImageActivity activity = activityRef.get();
      if (activity == null) return;
      activity.share();
    }

    @Override public void retry() {
      ShareImageActivity activity = activityRef.get();
      if (activity == null) return;
      ActivityCompat.requestPermissions(activity, WRITE_STORAGE_PERMISSIONS, 4);
    }
  }
}
