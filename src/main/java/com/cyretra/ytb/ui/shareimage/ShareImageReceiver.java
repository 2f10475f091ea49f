/*
 * Turns a notification action into opening ShareImageActivity. createIntent builds the broadcast
 * with the share-image action, a notification id and the share arguments. onReceive checks that
 * action, cancels that notification, strips the id, and then starts the activity on top of its
 * declared parent stack.
 */
package com.cyretra.ytb.ui.shareimage;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;


public class ShareImageReceiver extends BroadcastReceiver {
    public static Intent createIntent(Context context, String title, String thumb, String banner,
                                      long subscribers, int notificationId) {
        final Intent i = new Intent(context, ShareImageReceiver.class);
        i.setAction("com.cyretra.ytb.intent.action.SHARE_IMAGE");
        i.putExtra("notificationId", notificationId);
        final Bundle args = ShareImageActivity.buildArguments(title, thumb, banner, subscribers);
        i.putExtras(args);
        return i;
    }
    @Override
    public void onReceive(Context ctx, Intent intent) {
        final Bundle extras = intent.getExtras();
        // Intents with no extras, or with any other action, are ignored.
        if (extras == null || !"com.cyretra.ytb.intent.action.SHARE_IMAGE".equals(intent.getAction())) {
            return;
        }
        // A missing id reads as 0.
        final int notificationId = extras.getInt("notificationId");
        // dismiss notification from shade
        final NotificationManager notificationManager = (NotificationManager)
                ctx.getSystemService(Context.NOTIFICATION_SERVICE); if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
        // remove notificationId from extras
        extras.remove("notificationId");
        final Intent i = new Intent(ctx, ShareImageActivity.class);
        // pass extras supplied in intent
        i.putExtras(extras);
        // build navigation stack
        final TaskStackBuilder launcher = TaskStackBuilder.create(ctx);
        // The explicit-class constructor normally fills the component, so resolveActivity is only
        // a fallback; with no component, no parent stack is added.
        ComponentName component = i.getComponent();
        if (component == null) {
            component = i.resolveActivity(ctx.getPackageManager());
        }
        if (component != null) {
            launcher.addParentStack(component);
        }
        launcher.addNextIntent(i);
        launcher.startActivities();
    }
}
