/*
 * Creates notification channels from the user's sound, light and vibration preferences, and
 * rebuilds existing channels under new ids. refreshNotificationChannels raises a stored index,
 * then deletes each channel whose id contains "@". It recreates each through createChannel,
 * swapping the text after the last "@" for the index. createChannel does nothing below API 26 or
 * when the id or name is empty.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.os.Build;
import android.util.Log;

public final class NotificationUtils {
    public static void refreshNotificationChannels(Context context) {
        // The platform keeps a created channel's sound, light and vibration settings, so new
        // preferences take effect only under a fresh id. The index read in the loop is the one
        // stored after this increment.
        AppPreferences.setIntPref(context, "notificationChannelIndex", AppPreferences.getNotificationChannelIndex(context) + 1);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (manager != null && Build.VERSION.SDK_INT >= 26) {
            for (final NotificationChannel channel : manager.getNotificationChannels()) {
                String oldId = channel.getId();

                if (oldId.contains("@")) {
                    CharSequence name = channel.getName();

                    manager.deleteNotificationChannel(oldId);

                    // The pattern matches the trailing run of non-"@" characters, so "alerts@3"
                    // becomes "alerts@4" when the index is now 4. The old name is reused.
                    createChannel(context, oldId.replaceFirst("[^@]*$", String.valueOf(AppPreferences.getNotificationChannelIndex(context))), name);
                } else {
                    // Ids without "@" are left in place and only logged.
                    Log.d("NotificationUtils", "Malformed id for channel: " + oldId);
                }
            }
        }
    }

    public static void createChannel(Context context, String id, CharSequence name) {
        if (Build.VERSION.SDK_INT >= 26 && !CommonUtils.isNullOrEmpty(name) && !CommonUtils.isNullOrEmpty(id)) {
            // The sound, light color and vibration pattern are read from preferences once, at
            // creation time.
            NotificationChannel channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
            channel.setSound(AppPreferences.getNotificationRingtone(context), new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setFlags(1 | 4)
                    .build());
            channel.enableLights(true);
            channel.setLightColor(AppPreferences.getNotificationLightColor(context));
            channel.enableVibration(true);
            channel.setVibrationPattern(AppPreferences.getNotificationVibratePattern(context));
            // Private visibility shows the notification on a secure lock screen with its content
            // hidden.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            // If number badges are allowed.
            channel.setShowBadge(true);

            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null) manager.createNotificationChannel(channel);
        }
    }
}
