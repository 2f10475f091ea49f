/*
 * Checks a channel alert against the latest channel statistics and, when its predicate holds,
 * posts a goal notification with a share action, then records the alert's status through the
 * channel alert manager. The alert type picks which statistic is compared. The notification
 * channel id is built from a stored channel index. The channel's thumbnail is fetched
 * synchronously with Glide before posting. Two helpers run inside asynchronous DBFlow
 * transactions: they count rows in the alert and widget tables and start the alert worker while
 * either table has a row, or cancel it once both are empty.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.cyretra.ytb.BaseApplication;
import com.cyretra.ytb.services.MyAlertWorker;
import com.cyretra.ytb.ui.main.MainActivity;
import com.cyretra.ytb.ui.shareimage.ShareImageReceiver;

import java.text.NumberFormat;
import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import androidx.core.app.NotificationCompat;
import com.bumptech.glide.request.RequestOptions;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

final public class AlertsUtil {

	/**
	 * Cancels the worker only when both tables count zero rows; a single alert or widget row keeps
	 * it scheduled.
	 */
	private static void stopAlertWorkerIfIdle(final DatabaseWrapper alertRecord) {

		final boolean keepAlerting = SQLite.selectCountOf().from(AlertRecord2.class).count(alertRecord) > 0
				|| SQLite.selectCountOf().from(Widget.class).count(alertRecord) > 0;
		if (!keepAlerting) {
			MyAlertWorker.cancelAlerts();
		}
	}

	/**
	 * Mirrors the idle check: enqueues the worker when at least one alert or widget row exists,
	 * and does nothing otherwise.
	 */
	private static void startAlertWorkerIfActive(final DatabaseWrapper alertRecord) {

		final boolean keepAlerting = SQLite.selectCountOf().from(AlertRecord2.class).count(alertRecord) > 0
				|| SQLite.selectCountOf().from(Widget.class).count(alertRecord) > 0;
		if (keepAlerting) {
			MyAlertWorker.enqueueAlertWork();
		}
	}

	/**
	 * Returns whether the predicate held, even if building or posting the notification then
	 * failed; failures in either phase are reported and logged rather than thrown.
	 */
	public static boolean triggerAlertNotification(final Context context, final AlertRecord2 alert, final Channel channel, final ChannelStats channelStats) {

		boolean shouldNotify = false;
		try {
			// Stays -1 for any type other than 0 (subscribers) or 100 (views), and is passed to
			// the predicate as is.
			long count = -1;
			switch (alert.type) {
				case 0:
					count = channelStats.subscriberCount;
				    break;
				case 100:
					count = channelStats.viewCount;
				    break;
			}
			// If anything here throws, such as a null stats object, shouldNotify stays false and
			// nothing is posted.
			shouldNotify = AlertRecord2.alertPredicate.apply(alert.state, count, alert.threshold);
		} catch (Exception ignored) {
			ErrorReporter.report(new Throwable("AlertsUtil - error occurred while trying to check if alert notification is needed"));
			Logger3.errorMessage("AlertsUtil", "AlertsUtil - error occurred while trying to check if alert notification is needed");
		}
		if (shouldNotify) {
			try {
				String bannerUrl = null;
				final ChannelResource.BrandingSettings brandingSettings = channel.brandingSettings;
				if (brandingSettings != null) {
					final ChannelResource.BrandingSettings.BrandingImages brandingImages = brandingSettings.image;
					if (brandingImages != null) {
						// Prefers the HD mobile banner and otherwise takes the standard one;
						// bannerUrl stays null when there are no branding or image settings.
						if (CommonUtils.isNotNullOrEmpty(brandingImages.bannerMobileHdImageUrl))
							bannerUrl = brandingImages.bannerMobileHdImageUrl;
						else
							bannerUrl = brandingImages.bannerMobileImageUrl;
					}
				}
				// The alert id, narrowed to int, is both the PendingIntent request code and the
				// notification id, so a repeat of the same alert replaces its earlier notification
				// instead of stacking.
				final int id = (int) alert.id;
				final String channelId = channel.channelId;
				final String channelTitle = channel.title;
				final String thumbnailUrl = channel.highThumbnail;
				final long limit = alert.threshold;
				final Intent intent = new Intent(context, MainActivity.class);
				intent.putExtra("channelId", channelId);
				// With SINGLE_TOP, a MainActivity already on top gets the channelId through
				// onNewIntent instead of a second instance being started.
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				final PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, 0);
				final String title = context.getString(2131886128);
				final String content = context.getString(2131886127, channelTitle,
						NumberFormat.getInstance().format(limit),
						context.getString(AlertRecord2.getTitleRes(alert.type)));
				final String channelPrefix = "channel_goal_alerts";
				final String notificationChannel = String.valueOf(AppPreferences.getNotificationChannelIndex(context));
				// Joins the fixed prefix and the stored index; for example, index 3 gives
				// "channel_goal_alerts@3". A new index therefore targets a new channel, which is
				// created below before posting.
				final String notificationChannelId = channelPrefix + "@" + notificationChannel;
				final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, notificationChannelId);
				builder.setContentTitle(title);
				builder.setContentText(content);
				builder.setContentIntent(pendingIntent);
				builder.setLights(AppPreferences.getNotificationLightColor(context), 1000, 1000);
				builder.setVibrate(AppPreferences.getNotificationVibratePattern(context));
				builder.setSound(AppPreferences.getNotificationRingtone(context));
				builder.setAutoCancel(true);
				// From Lollipop on, the small icon depends on the alert type; older versions get
				// one fixed icon.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
					builder.setSmallIcon(AlertRecord2.getIconRes(alert.type));
				} else {
					builder.setSmallIcon(2131230975);
				}
				builder.setTicker(content);
				builder.setStyle(new NotificationCompat.BigTextStyle().bigText(content));
				builder.setColor(ContextCompat.getColor(context, 2131099702));
				// Priority only takes effect from API 16, and on Android O and later the channel's
				// importance governs instead.
				if (Build.VERSION.SDK_INT >= 16) {
					builder.setPriority(Notification.PRIORITY_MAX);
				}
				final Intent shareIntent = ShareImageReceiver.createIntent(context, channelTitle, thumbnailUrl, bannerUrl, limit, id);
				// The alert id as request code gives each alert its own share PendingIntent, and
				// FLAG_UPDATE_CURRENT refreshes its extras when the same alert fires again.
				final PendingIntent sharePendingIntent = PendingIntent.getBroadcast(context, id, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				builder.addAction(2131230931, context.getString(2131886114), sharePendingIntent);
				// Replaces the style set above with one that also carries the expanded title.
				builder.setStyle(new NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(content));
				if (thumbnailUrl != null) {
					try {
						final RequestOptions requestOptions = new RequestOptions().centerCrop().placeholder(2131755008);
						// submit().get() blocks until Glide delivers the bitmap, so this must run
						// off the main thread. A failed load only drops the large icon; the
						// notification is still posted.
						final Bitmap avatar = Glide.with(context).asBitmap().load(thumbnailUrl).apply(requestOptions).submit().get();
						if (avatar != null) {
							builder.setLargeIcon(avatar);
						}
					} catch (final Exception e) {
						ErrorReporter.report("Failed to load image for notification, message: " + e.getMessage());
					}
				}
				// Created right before notify so the builder's channel id exists on Android O and
				// later.
				NotificationUtils.createChannel(context, notificationChannelId, "Goal notifications");
				final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
				if (notificationManager != null) {
					notificationManager.notify(id, builder.build());
				}
				// Reached only if every step above ran without an exception; otherwise the alert's
				// status stays unchanged.
				BaseApplication.fromContext(context).getAppComponent().getChannelAlertManager().updateAlertStatus(alert.id);
			} catch (Exception ignored) {
				ErrorReporter.report(new Throwable("AlertsUtil - error occurred while trying to notify a new alert notification"));
				Logger3.errorMessage("AlertsUtil", "AlertsUtil - error occurred while trying to notify a new alert notification");
			}
		}
		return shouldNotify;
	}

	public static void startActiveAlertWorkers() {

		// The count and the worker decision run in an asynchronous transaction on the app
		// database, so this returns at once.
		FlowManager.getDatabase(DatabaseSetup.class).beginTransactionAsync(AlertsUtil::startAlertWorkerIfActive).build().schedule();
	}

	public static void stopIdleAlertWorkers() {

		FlowManager.getDatabase(DatabaseSetup.class).beginTransactionAsync(AlertsUtil::stopAlertWorkerIfIdle).build().schedule();
	}
}
