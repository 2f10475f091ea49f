/*
 * Receives Firebase Cloud Messaging messages and turns those carrying a notification payload into
 * local notifications. onMessageReceived picks an id and lets an app/update message record update
 * flags through handleAppUpdate. It stops there when the data has a silent key; otherwise it takes
 * a builder from buildNotification, fills the title and text from localized data keys or the
 * payload, optionally downloads an image, and posts the notification if the user allows
 * notifications. The notification id counter lives in default SharedPreferences, and the update
 * flags live in the sp_update file.
 */
package com.cyretra.ytb.services;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.main.MainActivity;

import java.util.Locale;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.CommonUtils;
import unnamed.ErrorReporter;
import unnamed.NotificationUtils;
import unnamed.PrefsHelper;
import com.bumptech.glide.Glide;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {

        // Messages without a notification part are ignored entirely, including any app update data
        // they carry.
        RemoteMessage.Notification firebaseNotification = remoteMessage.getNotification();

        if (firebaseNotification != null) {
            // Taken before the silent check, so the stored counter advances even for messages that
            // are never shown.
            int notificationId = nextNotificationId(remoteMessage.getCollapseKey());

            String messageId = remoteMessage.getMessageId();

            Map<String, String> data = remoteMessage.getData();

            String type = getDataValue("type", data);
            String subType = getDataValue("subType", data);
            // Only type "app" with subType "update" triggers an action; any other pair falls
            // through.
            if (type != null && subType != null) {
                switch (type) {
                    case "app":
                        switch (subType) {
                            case "update":
                                handleAppUpdate(data);
                                break;
                        }
                        break;
                }
            }

            // Any value under silent suppresses the notification, after the update handling above
            // has already run.
            String silent = getDataValue("silent", data);
            if(silent != null)
                return;


            NotificationCompat.Builder builder = buildNotification(notificationId, data);

            RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();

            // A localized key such as title_fr wins over plain title; if both are missing or
            // empty, the payload's own title or body is used.
            String title = getLocalizedValue("title", data);
            String contentText =  getLocalizedValue("contentText", data);

            if(!CommonUtils.isNotNullOrEmpty(title)){
                if(remoteNotification != null)
                    title = remoteNotification.getTitle();
                else title = getApplicationContext().getString(R.string.app_name) ;

            }

            if(!CommonUtils.isNotNullOrEmpty(contentText)){
                if(remoteNotification != null)
                    contentText = remoteNotification.getBody();
                else contentText = null;
            }

            builder.setContentTitle(title);

            builder.setContentText(contentText);

            // The text style lets long content expand; it is replaced below when an image becomes
            // a big picture.
            builder.setStyle(
                    new NotificationCompat
                            .BigTextStyle()
                            .setBigContentTitle(title)
                            .setSummaryText(contentText));
            String imageUrl = getDataValue("imageUrl", data);
            String promotion = getDataValue("promotion", data);
            // Glide's get blocks this thread until the image loads, which Glide does not allow on
            // the main thread; onMessageReceived runs on a background thread.
            if (imageUrl != null) {
                try {
                    Bitmap img = Glide.with(this)
                            .asBitmap()
                            .load(imageUrl)
                            .thumbnail(0.1f)
                            .submit()
                            .get();

                    // With a promotion key, the picture and texts go into the notification_image
                    // layout as the collapsed view; otherwise the image becomes a big picture
                    // style.
                    if (promotion != null) {
                        RemoteViews remoteView = new RemoteViews(getPackageName(), R.layout.notification_image);
                        remoteView.setTextViewText(R.id.notification_title, title);
                        remoteView.setTextViewText(R.id.notification_content, contentText);
                        remoteView.setImageViewBitmap(R.id.notification_image, img);

                        // custom layout with the image and texts
                        builder.setCustomContentView(remoteView);
                    } else {
                        builder.setStyle(new NotificationCompat.BigPictureStyle()
                                .bigPicture(img)
                                .setBigContentTitle(title)
                                .setSummaryText(contentText)
                        );
                    }
                } catch (Exception e) {
                    // If the download fails, the notification is still posted with the text style.
                    ErrorReporter.report(e);
                }
            }


            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            // When the user has turned off notifications for the app, nothing is posted.
            if (notificationManager.areNotificationsEnabled()) {
                Notification notification = builder.build();

                notificationManager.notify(notificationId, notification);

            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("MyMessagingService", "Refreshed token: " + token);
    }

    private static String getDataValue(String key, Map<String, String> data) {
        // Returns null both when the map is null and when the key is absent.
        if (data != null && data.containsKey(key))
            return data.get(key);

        return null;
    }

    private static String getLocalizedValue(String key, Map<String, String> data) {

        // Example: key "title" with default language "de" gives "title_de", which is tried before
        // the plain key.
        String local_key = String.format(key + "_%s", Locale.getDefault().getLanguage());

        if (data != null){
            if (data.containsKey(local_key)) {
                return data.get(local_key);
            }else if(data.containsKey(key)){
                return data.get(key);
            }
        }

        return null;
    }

    private NotificationCompat.Builder buildNotification(int notificationId, Map<String, String> data) {
        Intent intent =
                new Intent(this, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Every data pair is copied into the intent as a string extra, so MainActivity receives
        // the message contents.
        if (data != null && data.size() > 0) {
            for (Map.Entry<String, String> entry : data.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
            }
        }


        // The notification id is the request code, so notifications with different ids keep
        // separate pending intents; FLAG_UPDATE_CURRENT refreshes extras on a matching one, and
        // FLAG_ONE_SHOT lets it fire only once.
        PendingIntent pendingIntent =
                PendingIntent.getActivity(
                        this,
                        notificationId,
                        intent,
                        PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // The stored index is appended, e.g. index 2 gives "firebase_notifications@2", so a
        // different index means a different channel.
        String channelId = "firebase_notifications" + "@" +
                AppPreferences.getNotificationChannelIndex(this);

        NotificationUtils.createChannel(this, channelId, "Critical app alerts");

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(this, channelId);

        // Loads the launcher icon at 75 by 75 pixels, again blocking until Glide returns.
        try {
            Bitmap largeIcon =
                    Glide.with(this)
                    .asBitmap()
                    .load(R.mipmap.ic_launcher)
                    .override(75, 75)
                    .submit()
                    .get();

            // show compact view
            builder.setLargeIcon(largeIcon);
        } catch (Exception ignored) {
            // the notification is shown without a large icon
        }

        // Sound, light color and vibration come from app preferences; the light blinks 2000 ms on
        // and 2000 ms off, and auto-cancel dismisses the notification when tapped.
        builder
                .setSmallIcon(R.drawable.ic_stat_app)
                .setAutoCancel(true)
                .setSound(AppPreferences.getNotificationRingtone(this))
                .setLights(AppPreferences.getNotificationLightColor(this), 2000, 2000)
                .setVibrate(AppPreferences.getNotificationVibratePattern(this))
                .setContentIntent(pendingIntent);

        // Priority ranks the notification on versions before notification channels; from Android 8
        // the channel's importance applies instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
            builder.setPriority(NotificationCompat.PRIORITY_MAX);

        return builder;
    }


    private NotificationCompat.Builder handleAppUpdate(Map<String, String> data){

        String updatedVersionCode = getDataValue("updatedVersionCode", data);

        if (CommonUtils.isNotNullOrEmpty(updatedVersionCode)) {

            // A code that fails to parse stays -1 and, like any code up to 21000, stores nothing.
            int versionCode = -1;
            try {
                versionCode = Integer.parseInt(updatedVersionCode);
            } catch (NumberFormatException ignored) {}

                if (versionCode > 21000) {

                    PrefsHelper prefs =
                            BaseApplication.fromContext(this)
                                    .getAppComponent().getPrefsHelper();

                    // The flag is stored through PrefsHelper, while the version code is written
                    // directly to the sp_update SharedPreferences file in private mode (0).
                    prefs.putBoolean("appUpdateNeeded", true, "sp_update");

                    SharedPreferences.Editor editor = prefs.context.getSharedPreferences("sp_update", 0).edit();
                    editor.putInt("updatedVersionCode", versionCode);
                    editor.apply();

                    String updateMandatory = getDataValue("updateMandatory", data);
                    // updateMandatory is only ever written as true; "false" or any other text
                    // leaves an earlier stored value in place.
                    if (updateMandatory != null) {
                        try {
                            boolean updateMandatoryValue = Boolean.parseBoolean(updateMandatory);

                            if(updateMandatoryValue)
                            prefs.putBoolean("updateMandatory", updateMandatoryValue, "sp_update");
                        } catch (Exception ignored) {
                        }
                    }

                }

            }

        // Always returns null; onMessageReceived ignores the result.
        return null;
    }

    /**
     * Returns the stored counter and saves counter + 1 modulo Integer.MAX_VALUE, so after
     * MAX_VALUE − 1 it wraps to 0. A collapse key that parses as an integer replaces the id, e.g.
     * "42" gives 42 while the counter still moves on. Messages sharing that key therefore replace
     * one notification.
     */
    private int nextNotificationId(String collapseKey) {

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);

        int notificationId =
                prefs.getInt("lastNotificationId", 0);

        prefs.edit().putInt("lastNotificationId", (notificationId + 1) % Integer.MAX_VALUE).apply();

        if(collapseKey != null && !collapseKey.isEmpty()){
            try {
                notificationId = Integer.parseInt(collapseKey);
            } catch (NumberFormatException ignored) {}
        }
        return notificationId;
    }
}
