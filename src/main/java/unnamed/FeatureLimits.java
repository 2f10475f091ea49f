/*
 * Computes per-feature free-use limits and shows a dialog that leads to the invites screen to
 * unlock a feature. getLimit maps a feature name to one of the static base counts and subtracts
 * the number of stored Invite rows for that name. UnlockFeatureDialog reads the name from its
 * arguments in onCreate, computes the limit there, shows it in the message, and passes the same
 * name to openInvites when the positive button is pressed. showUnlockDialog is the entry point and
 * needs an AppCompatActivity context.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.cyretra.ytb.R;
import com.cyretra.ytb.ui.invites.GoogleAppInvitesActivity;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

public final class FeatureLimits {
    /**
     * Base counts per feature. They are public and mutable, so any assignment changes getLimit's
     * results from then on.
     */
    public static int featuredChannels = 3;
    public static int recentVideos = 3;
    public static int unlimitedAlerts = 2;
    public static int statistics = 5;
    public static int unlimitedWidgets = 2;
    public static int darkMode = 5;
    public static int refreshRate = 1;

    public static int getLimit(String name) {
        int limit = 0;
        // Switching on a null name throws NullPointerException. A name with no case keeps a base
        // of 0, so its result is zero or negative. For example, "statistics" with 2 stored invites
        // returns 5 - 2 = 3.
        switch (name) {
            case "featuredChannels":
                limit = featuredChannels;
                break;
            case "recentVideos":
                limit = recentVideos;
                break;
            case "unlimitedAlerts":
                limit = unlimitedAlerts;
                break;
            case "statistics":
                limit = statistics;
                break;
            case "unlimitedWidgets":
                limit = unlimitedWidgets;
                break;
            case "darkMode":
                limit = darkMode;
                break;
            case "refreshRate":
                limit = refreshRate;
                break;
        }
        // Each stored invite for this feature lowers the remaining limit.
        return (int) (limit - SQLite.selectCountOf().from(Invite.class).where(new SQLOperator[]{InviteAdapter.featureNameColumn.eq(name)}).count());
    }

    public static void showUnlockDialog(Context context, String featureName) {
        // The cast throws ClassCastException when the context is not an AppCompatActivity. The tag
        // names the fragment in the support fragment manager.
        UnlockFeatureDialog.newInstance(featureName).show(((AppCompatActivity) context).getSupportFragmentManager(), "UnlockFeatureDialog");
    }

    static void openInvites(Context context, String featureName) {
        GoogleAppInvitesActivity.launch(context, featureName);
    }

    public static final class UnlockFeatureDialog extends AppCompatDialogFragment {
        /**
         * Set in onAttach(Context) and cleared in onDetach(), so onConfirm and dialog creation rely on running
         * between those two calls.
         */
        private Context context;
        private String featureName;
        /**
         * Stays 0 when arguments are missing or the name is empty, and the message then shows 0.
         */
        private int featureLimit;

        @Override
        public void onAttach(Context context) {
            this.context = context;
            super.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            final Bundle args = getArguments();

            if (args != null) {
                featureName = args.getString("featureName");

                if (!TextUtils.isEmpty(featureName)) {
                    // Computed when the fragment is created, so invites stored while the dialog is
                    // open do not change the number shown.
                    featureLimit = FeatureLimits.getLimit(featureName);
                }
            }
        }

        @Override
        public void onDetach() {
            context = null;
            super.onDetach();
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Builds on the context kept by onAttach. The negative button gets no listener.
            return new AlertDialogBuilder(context)
                    .setIcon(R.drawable.ic_notifications_white_24dp)
                    .setTitle(getString(R.string.unlock_feature))
                    .setMessage(getString(R.string.free_features_number, new Object[]{featureLimit}))
                    .setNegativeButton(R.string.no_thanks, null)
                    .setPositiveButton(R.string.invite_friends, this::onConfirm)
                    .create();
        }

        /**
         * The name is stored under "featureName", the same key onCreate(Bundle) reads back.
         */
        public static UnlockFeatureDialog newInstance(String featureName) {
            final UnlockFeatureDialog fragment = new UnlockFeatureDialog();
            Bundle arguments = new Bundle();
            arguments.putString("featureName", featureName);
            fragment.setArguments(arguments);

            return fragment;
        }

        private void onConfirm(DialogInterface dialog, int which) {
            // featureName is null when the fragment had no arguments, and it is passed on
            // unchanged.
            openInvites(context, featureName);
        }
    }
}
