/*
 * Requests camera, read-storage and write-storage permissions for the QR code activity, running
 * the matching action at once when already granted. When the system says a rationale is due, an
 * error dialog explains it and its retry callback requests again; otherwise the system prompt is
 * shown with request codes 1, 2 and 3. The activity must forward onRequestPermissionsResult so
 * that a grant for those codes runs the same action. The callbacks hold the activity weakly, so a
 * dialog outliving it does nothing.
 */
package unnamed;

import android.content.Context;

import androidx.core.app.ActivityCompat;

import com.cyretra.ytb.R;

import com.cyretra.ytb.ui.qr.QRCodeCodeActivity;

import java.lang.ref.WeakReference;

public final class QRCodePermissions {
    /**
     * Single-permission arrays shared by the requests and the retry callbacks, so both ask for
     * identical permission sets.
     */
    private static final String[] cameraPermission = new String[]{"android.permission.CAMERA"};
    private static final String[] readStoragePermission = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
    private static final String[] writeStoragePermission = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};


    /**
     * Granted: start the camera directly. Rationale due: show the dialog, whose retry requests
     * again with code 1. Otherwise request with code 1 and wait for the result.
     */
    public static void requestCameraPermission(QRCodeCodeActivity activity) {
        if (PermissionUtils.hasPermissions((Context) activity, cameraPermission)) {
            activity.startCamera();

        } else if (PermissionUtils.shouldShowRationale(activity, cameraPermission)) {
            int i = R.string.rationale_camera;
            RetryCallback rationaleCallback = new CameraPermissionCallback(activity);
            DialogHelper.buildErrorDialog(activity, i, rationaleCallback).show();
        } else {
            // Code 1 ties the result back to the camera branch of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, cameraPermission, 1);
        }
    }

    /**
     * Same three-way choice as the camera request, opening the image picker when granted and using
     * request code 2.
     */
    public static void requestReadStoragePermission(QRCodeCodeActivity activity) {
        if (PermissionUtils.hasPermissions((Context) activity, readStoragePermission)) {
            activity.openImagePicker();
            return;
        }

        if (PermissionUtils.shouldShowRationale(activity, readStoragePermission)) {
            int i = R.string.rationale_storage_read;
            RetryCallback rationaleCallback = new ReadStorageCallback(activity);
            DialogHelper.buildErrorDialog(activity, i, rationaleCallback).show();
        } else {
            ActivityCompat.requestPermissions(activity, readStoragePermission, 2);
        }
    }

    /**
     * Uses request code 3; when already granted it calls showAlreadyOwned.
     */
    public static void requestWriteStoragePermission(QRCodeCodeActivity activity) {
        if (PermissionUtils.hasPermissions((Context) activity, writeStoragePermission)) {
            activity.showAlreadyOwned();
            return;
        }

        if (PermissionUtils.shouldShowRationale(activity, writeStoragePermission)) {
            int i = R.string.rationale_storage_write;
            RetryCallback rationaleCallback = new WriteStorageCallback(activity);
            DialogHelper.buildErrorDialog(activity, i, rationaleCallback).show();
        } else {
            ActivityCompat.requestPermissions(activity, writeStoragePermission, 3);
        }

    }

    /**
     * Codes 1 and 2 act only on a grant, and a denial does nothing. Code 3 calls showAlreadyOwned
     * in every branch, granted or not. Unknown codes are ignored.
     */
    public static void onRequestPermissionsResult(QRCodeCodeActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != 1) {
            if (requestCode != 2) {
                if (requestCode == 3) {
                    if (PermissionUtils.hasGrantedResults(grantResults)) {
                        activity.showAlreadyOwned();
                        return;
                    } else if (!PermissionUtils.shouldShowRationale(activity, writeStoragePermission)) {
                        activity.showAlreadyOwned();
                        return;
                    } else {
                        activity.showAlreadyOwned();
                        return;
                    }
                }
            } else if (PermissionUtils.hasGrantedResults(grantResults)) {
                activity.openImagePicker();
                return;
            }
        } else if (PermissionUtils.hasGrantedResults(grantResults)) {
            activity.startCamera();
            return;
        }
    }

    /**
     * Retry repeats the camera request with code 1; cancel does nothing, so declining the
     * rationale leaves the camera off.
     */
    static final class CameraPermissionCallback implements RetryCallback {
        private final WeakReference<QRCodeCodeActivity> activityRef;

        private CameraPermissionCallback(QRCodeCodeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void retry() {
            QRCodeCodeActivity activity = this.activityRef.get();
            // The activity may have been collected while the dialog was open, in which case the
            // retry is dropped.
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, QRCodePermissions.cameraPermission, 1);
        }

        @Override
        public final void cancel() {

        }
    }

    /**
     * Read-storage counterpart: retry requests again with code 2 and cancel does nothing.
     */
    static final class ReadStorageCallback implements RetryCallback {
        private final WeakReference<QRCodeCodeActivity> activityRef;

        private ReadStorageCallback(QRCodeCodeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void retry() {
            QRCodeCodeActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, QRCodePermissions.readStoragePermission, 2);
        }

        @Override
        public final void cancel() {

        }
    }

    /**
     * Write-storage counterpart: retry requests with code 3, and unlike the others its cancel
     * still calls showAlreadyOwned.
     */
    static final class WriteStorageCallback implements RetryCallback {
        private final WeakReference<QRCodeCodeActivity> activityRef;

        private WriteStorageCallback(QRCodeCodeActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void retry() {
            QRCodeCodeActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, QRCodePermissions.writeStoragePermission, 3);
        }

        @Override
        public final void cancel() {
            QRCodeCodeActivity activity = this.activityRef.get();
            if (activity == null) {
                return;
            }
            activity.showAlreadyOwned();
        }
    }
}
