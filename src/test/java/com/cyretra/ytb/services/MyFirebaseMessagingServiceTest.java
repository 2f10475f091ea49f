/*
 * Tests that feed synthetic Firebase Cloud Messaging messages to MyFirebaseMessagingService and
 * check what Robolectric's NotificationManager shadow recorded, as well as the "sp_update"
 * preferences. receive builds a RemoteMessage bundle holding a notification payload plus the data
 * pairs it is given, and calls onMessageReceived on its own thread, joining it before reading. The
 * list it returns holds every notification posted so far in the test, so a test that calls receive
 * twice reads by index or takes the last entry.
 */
package com.cyretra.ytb.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.cyretra.ytb.ApiServerRule;
import com.cyretra.ytb.R;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import unnamed.AppPreferences;
import unnamed.SocialRemoteManager;

/** Push messages: notification payloads become notifications; update data sets the "sp_update" flags; silent posts nothing. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    /**
     * The stub server serves the image URLs and any calls the service makes.
     */
    @ClassRule public static final ApiServerRule server = new ApiServerRule();

    Context app = RuntimeEnvironment.getApplication();

    List<Notification> receive(String... data) throws Exception {
        Bundle bundle = new Bundle();
        // The gcm.n.* keys are where RemoteMessage reads a notification payload from its bundle,
        // so each message carries a title and body besides its data.
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Payload title");
        bundle.putString("gcm.n.body", "Payload body");
        // Arguments are read as key, value pairs; an odd count would throw on data[i + 1].
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        // A new service instance is built and create() runs its onCreate for every message.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // messages arrive on a background thread, where Glide may load images synchronously
        Thread thread = new Thread(() -> service.onMessageReceived(new RemoteMessage(bundle)));
        thread.start();
        thread.join();
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    @Test public void notificationMessageIsShownOnItsChannelAndOpensMainWithTheData() throws Exception {
        List<Notification> posted = receive("title", "Data title", "key", "value");
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        // The data "title" is expected to replace the payload title, while the text stays the
        // payload body.
        assertEquals("Data title", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Payload body", n.extras.getString(Notification.EXTRA_TEXT));
        // The expected channel id is "firebase_notifications@" followed by the index stored in
        // AppPreferences.
        assertEquals("firebase_notifications@" + AppPreferences.getNotificationChannelIndex(app), n.getChannelId());
        // The data pairs come back as extras on the intent the notification opens.
        assertEquals("value", shadowOf(n.contentIntent).getSavedIntent().getStringExtra("key"));
    }

    @Test public void aMessageWithTheSameCollapseKeyOpensWithItsOwnData() throws Exception {
        receive("collapse_key", "7", "key", "first");
        List<Notification> posted = receive("collapse_key", "7", "key", "second");
        // Both messages share collapse key "7"; the last one posted must carry "second", not the
        // first message's data.
        Notification last = posted.get(posted.size() - 1);
        assertEquals("second", shadowOf(last.contentIntent).getSavedIntent().getStringExtra("key"));
    }

    @Test public void imageUrlGivesBigPictureOrPromotionLayout() throws Exception {
        // The image URL points at the stub server, whose base URL is read from the
        // BASE_URL_PROPERTY system property.
        String image = System.getProperty(SocialRemoteManager.BASE_URL_PROPERTY) + "images/promo.png";
        Notification picture = receive("imageUrl", image).get(0);
        assertNotNull(picture.extras.get(Notification.EXTRA_PICTURE));
        // Index 1 because the first receive call's notification is still in the list.
        Notification promotion = receive("imageUrl", image, "promotion", "1").get(1);
        assertEquals(R.layout.notification_image, promotion.contentView.getLayoutId());
    }

    @Test public void updateMessageSetsUpdateFlags() throws Exception {
        // Data values arrive as strings: "21001" is expected to be stored as an int and "true" as
        // a boolean.
        receive("type", "app", "subType", "update", "updatedVersionCode", "21001", "updateMandatory", "true", "silent", "1");
        SharedPreferences update = app.getSharedPreferences("sp_update", 0);
        assertTrue(update.getBoolean("appUpdateNeeded", false));
        assertEquals(21001, update.getInt("updatedVersionCode", 0));
        assertTrue(update.getBoolean("updateMandatory", false));
    }

    @Test public void silentMessagePostsNothing() throws Exception {
        assertEquals(0, receive("silent", "true").size());
    }
}
