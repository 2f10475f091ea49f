/*
 * Shows a bottom menu of share targets and turns the chosen item into a share action.
 * showShareDialog keys each item by a string resource id and routes each pick to
 * handleShareOption. That method logs analytics and either launches the invites screen or calls
 * shareWith with a package prefix, an optional file and an optional image uri. shareWith builds
 * one ACTION_SEND intent and sends it to the first installed activity whose package starts with
 * the prefix. If none matches, it opens the store page instead; with no prefix, it opens a system
 * chooser.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.cyretra.ytb.R;

import com.cyretra.ytb.ui.invites.GoogleAppInvitesActivity;

import java.io.File;
import java.io.IOException;

public final class ShareUtils {
    private static void shareWith(Context context, final String pkgName, File file, Uri stream) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);

        // An existing file is attached through the FileProvider authority "<package>.provider"
        // with a wildcard type. If that lookup throws, a toast is shown and nothing is started.
        if (file != null && file.exists()) {
            try {
                intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
                intent.setType("*/*");
            } catch (Exception e) {
                Toast.makeText(context, R.string.installation_file_error, Toast.LENGTH_SHORT).show();
                e.printStackTrace();
                return;
            }
        } else {
            intent.putExtra(Intent.EXTRA_TEXT, String.format(context.getString(R.string.share_me_text),
                    DialogHelper.getStoreWebUrl(context)));
            intent.setType("text/plain");

            if (stream != null) {
                intent.putExtra(Intent.EXTRA_STREAM, stream);
                intent.setType("image/*");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        }

        if (CommonUtils.isNotNullOrEmpty(pkgName)) {
            boolean resolved = false;

            // Package names are lowercased before the prefix test, so a prefix only matches when
            // it is itself lowercase. The first match wins.
            for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
                if (!resolveInfo.activityInfo.packageName.toLowerCase().startsWith(pkgName)) {
                    continue;
                }

                intent.setPackage(resolveInfo.activityInfo.packageName);
                resolved = true;
                break;
            }

            // With no matching app, the store page for the prefix opens through the market:
            // scheme. If nothing handles that scheme, the web address is used instead.
            if (!resolved) {
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkgName)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkgName)));
                }
            } else {
                context.startActivity(intent);
            }
        } else {
            // With a null or empty prefix, the user picks the target from a chooser titled with
            // the share string.
            context.startActivity(Intent.createChooser(intent, context.getResources().getText(R.string.share)));
        }
    }

    /**
     * Shows the share options menu.
     *
     * @param activity Activity the menu is shown in.
     */
    public static void showShareDialog(final BaseActivity activity) {
        // Each item's id is the same string resource as its label, and handleShareOption switches
        // on that id.
        final BottomMenuDialog dialog = new BottomMenuDialog.Builder()
                .addItem(R.string.share_email_sms, R.drawable.ic_email, activity.getString(R.string.share_email_sms))
                .addItem(R.string.facebook, R.drawable.ic_facebook, activity.getString(R.string.facebook))
                .addItem(R.string.instagram, R.drawable.ic_instagram, activity.getString(R.string.instagram))
                .addItem(R.string.twitter, R.drawable.ic_twitter, activity.getString(R.string.twitter))
                .addItem(R.string.share_bluetooth, R.drawable.ic_bluetooth, activity.getString(R.string.share_bluetooth))
                .addItem(R.string.share_more, R.drawable.ic_share, activity.getString(R.string.share_more))
                .build();

        // The lambda captures the activity, so each pick is handled against the activity the menu
        // was built for.
        dialog.listener = (dialogOption, extras) -> handleShareOption(activity, dialogOption, extras);

        activity.onDialogReady(dialog);
    }

    private static void handleShareOption(final BaseActivity activity, int option,
                                          Bundle metadata) {
        // Ids that match no case are ignored.
        switch (option) {
            case R.string.twitter: {
                AnalyticsEvent.logClick("shareTwitter");
                AnalyticsEvent.logShare(activity.getString(R.string.twitter), "shareTwitter", "ShareUtils");
                final String pkgName = "com.twitter.android";
                shareWith(activity, pkgName, null, null);
                break;
            }
            case R.string.instagram: {
                AnalyticsEvent.logClick("shareInstagram");
                AnalyticsEvent.logShare(activity.getString(R.string.instagram), "shareInstagram", "ShareUtils");
                final String pkgName = "com.instagram.android";
                // The only case that attaches an image, taken from AppUtils.buildResourceUri.
                shareWith(activity, pkgName, null, AppUtils.buildResourceUri(activity));
                break;
            }
            case R.string.share_more: {
                AnalyticsEvent.logClick("shareMore");
                // A null prefix sends shareWith down the chooser path.
                shareWith(activity, null, null, null);
                break;
            }
            case R.string.share_email_sms: {
                AnalyticsEvent.logClick("shareEmailSMS");
                AnalyticsEvent.logShare(activity.getString(R.string.share_email_sms), "shareEmailSMS", "ShareUtils");
                // Opens the invites screen with a null feature name, where
                // FeatureLimits.openInvites passes one.
                GoogleAppInvitesActivity.launch(activity, null);
                break;
            }
            case R.string.share_bluetooth: {
                AnalyticsEvent.logClick("shareBluetooth");
                AnalyticsEvent.logShare(activity.getString(R.string.share_bluetooth), "shareBluetooth", "ShareUtils");
                final String pkgName = "com.android.bluetooth";
                try {
                    // The installed package file is copied to base.apk in the external cache, and
                    // that copy is shared as a file. If the copy throws, the error is only printed
                    // and nothing is shared.
                    File app = new File(activity.getApplicationInfo().sourceDir);
                    File share = new File(activity.getExternalCacheDir(), "base.apk");

                    CommonUtils.copyFile(app, share);
                    shareWith(activity, pkgName, share, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                break;
            }
            case R.string.facebook: {
                AnalyticsEvent.logClick("shareFacebook");
                AnalyticsEvent.logShare(activity.getString(R.string.facebook), "shareFacebook", "ShareUtils");
                final String pkgName = "com.facebook.katana";
                shareWith(activity, pkgName, null, null);
                break;
            }
        }
    }
}
