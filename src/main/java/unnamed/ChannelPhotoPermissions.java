/*
 * Makes sharing a channel photo wait on the storage read and write permissions.
 * checkPermissionsThen shares at once when both are held; otherwise it either shows an error
 * dialog or requests them directly under request code 6, and handlePermissionResult receives the
 * answer for that code. Granted, denied and cancelled outcomes all end in startSharing.
 */
package unnamed;

import androidx.core.app.ActivityCompat;

import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.channelphoto.ViewChannelPhotoActivity;

import java.lang.ref.WeakReference;

public final class ChannelPhotoPermissions {

    private static final String[] PERMISSIONS = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public static void checkPermissionsThen(ViewChannelPhotoActivity activity) {
        if (PermissionUtils.hasPermissions(activity, PERMISSIONS)) {
            activity.startSharing();
        } else {
            // Used when the system says an explanation is due; the dialog's callback then chooses
            // between asking again and going on.
            if (PermissionUtils.shouldShowRationale(activity, PERMISSIONS)) {
                DialogHelper.buildErrorDialog(activity, R.string.error_permissions_storage,
                        new PermissionCallback(activity)).show();
            } else {
                ActivityCompat.requestPermissions(activity, PERMISSIONS, 6);
            }
        }
    }

    public static void handlePermissionResult(ViewChannelPhotoActivity activity,
                                              int requestCode, int[] grantResults) {
        // Only request code 6, the code both request paths in this class use, is handled; any
        // other code is ignored.
        switch (requestCode) {
            case 6: {
                if (PermissionUtils.hasGrantedResults(grantResults)) {
                    // User has granted storage permission. Proceed with sharing
                    activity.startSharing();
                } else {
                    if (!PermissionUtils.shouldShowRationale(activity, PERMISSIONS)) {
                        // Without the permission the shared photo can't be saved,
                        // so share without the save option.
                        activity.startSharing();
                    } else {
                        activity.startSharing();
                    }
                }
                return;
            }
        }
    }

    /**
     * Holds the activity weakly so a pending dialog does not keep a destroyed activity reachable;
     * both actions return early once it has been collected.
     */
    static final class PermissionCallback implements RetryCallback {

        private final WeakReference<ViewChannelPhotoActivity> activityRef;

        private PermissionCallback(ViewChannelPhotoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public final void retry() {
            ViewChannelPhotoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Reuses request code 6 so the answer is matched by the same case in
            // handlePermissionResult.
            ActivityCompat.requestPermissions(activity, PERMISSIONS, 6);
        }

        @Override
        public final void cancel() {
            ViewChannelPhotoActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            // User refused to grant permission. Proceed with sharing
            activity.startSharing();
        }
    }
}
