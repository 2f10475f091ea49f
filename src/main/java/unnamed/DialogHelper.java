/*
 * Builds snackbars and AlertDialogs for retry, error, delete and confirm flows. It also opens the
 * store listing, shows dialog fragments and gates the add-alert dialog behind premium status.
 * Retry and error UIs forward clicks to a RetryCallback through private handlers: the snackbar
 * action and the positive button call retry, and the negative button calls cancel. Deleting an
 * alert goes through the app component's channel alert manager. The premium gate counts stored
 * alerts with a DBFlow SQLite query.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.google.android.material.snackbar.Snackbar;
import com.cyretra.ytb.BaseApplication;

public final class DialogHelper {

    public static Snackbar showRetrySnackbar(@NonNull View view, @NonNull RetryCallback retryListener) {
        // The snackbar is indefinite, so it stays until dismissed or its action runs retry. The
        // caller must call show() on the returned snackbar.
        return Snackbar.make(view, 2131886334, Snackbar.LENGTH_INDEFINITE)
                .setAction(android.R.string.ok,
                        v -> onSnackbarAction(retryListener, v));
    }

    public static AlertDialog buildErrorDialog(@NonNull Context context,
                                               @StringRes int errorMessageResId,
                                               @NonNull RetryCallback retryListener) {
        // The dialog is created but not shown; the caller decides when to show it.
        return new AlertDialogBuilder(context)
                .setTitle(2131886332)
                .setMessage(errorMessageResId)
                .setIcon(2131230929)
                .setPositiveButton(2131886312,
                        (dialog, which) -> onConfirmClick(retryListener, dialog, which))
                .setNegativeButton(2131886150,
                        (dialog, which) -> onCancelClick(retryListener, dialog, which))
                .create();
    }

    public static AlertDialog buildDeleteAlertDialog(@NonNull Context context, AlertRecord2 alertRecord) {
        // A null record returns null instead of a dialog, so callers must null-check before
        // calling show().
        if (alertRecord == null) {
            return null;
        }

        return new AlertDialogBuilder(context)
                .setIcon(2131230917)
                .setTitle(2131886153)
                .setMessage(context.getString(2131886152, alertRecord.channel.title))
                .setNegativeButton(2131886301, null)
                .setPositiveButton(2131886455, (dialog, which) -> onDeleteAlertConfirmed(context, alertRecord, null, dialog, which))
                .create();
    }

    public static AlertDialog buildConfirmDialog(@NonNull Context context,
                                                 @NonNull String title,
                                                 DialogInterface.OnClickListener okClickListener) {
        return new AlertDialogBuilder(context)
                .setIcon(2131230895)
                .setTitle(2131886155)
                .setMessage(context.getString(2131886154, title))
                .setNegativeButton(2131886301, null)
                .setPositiveButton(2131886455, okClickListener)
                .create();
    }

    public static void openPlayStore(@NonNull Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getStoreWebUrl(context))));
        }
    }

    /**
     * The alert is deleted before okListener runs. buildDeleteAlertDialog always passes null here.
     */
    private static void onDeleteAlertConfirmed(Context context, AlertRecord2 alertRecord,
                                          DialogInterface.OnClickListener okListener,
                                          DialogInterface dialog, int which) {
        // The removal uses the ChannelAlertManager reached through the context's BaseApplication
        // component.
        BaseApplication.fromContext(context).
                getAppComponent().getChannelAlertManager().removeAlert(alertRecord);
        if (okListener != null) {
            okListener.onClick(dialog, which);
        }
    }

    public static void sendEvent(@NonNull DialogFragment dialogFragment, @NonNull FragmentManager fragmentManager) {
        // The fragment is shown under its own current tag, which is null for a fragment that has
        // never been added.
        String eventEntry = dialogFragment.getTag();
        dialogFragment.show(fragmentManager, eventEntry);
    }

    /**
     * Non-premium users who already have 2 or more alerts get the premium dialog instead. Nothing
     * is shown unless the context is a FragmentActivity.
     */
    public static void onPremiumGate(Channel channel, @NonNull View relativeView) {
        Context ctx = relativeView.getContext();
        if (ctx == null) {
            return;
        }
        if (!BaseApplication.isPremium()) {
            // Counts every row the AlertQuery builds on a fresh select. This query runs on the
            // calling thread each time the gate is checked.
            long count = AlertRecord2.AlertQuery.buildAlertQuery(SQLite.select()).count();
            if (count >= 2) {
                if (ctx instanceof FragmentActivity) {
                    final String feature = ctx.getString(2131886248);
                    PremiumDialog.show((FragmentActivity) ctx, feature);
                }
                // This return stops a gated user from reaching the add dialog even when the
                // context is not a FragmentActivity.
                return;
            }
        }
        if (ctx instanceof FragmentActivity) {
            AddAlertDialogFragment.showAddChannelDialog((FragmentActivity) ctx, channel);
        }
    }

    private static void onCancelClick(RetryCallback retryListener,
                                      DialogInterface dialog,
                                      int which) {
        retryListener.cancel();
    }

    private static void onSnackbarAction(RetryCallback retryListener,
                                         View snackbarView) {
        retryListener.retry();
    }

    public static String getStoreWebUrl(Context context) {
        return "https://play.google.com/store/apps/details?id=" + context.getPackageName();
    }

    private static void onConfirmClick(RetryCallback retryListener,
                                       DialogInterface dialog,
                                       int which) {
        retryListener.retry();
    }
}
