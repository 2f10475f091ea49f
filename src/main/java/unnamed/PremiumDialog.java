/*
 * Shows a single upgrade prompt whose positive button opens PremiumActivity. show() looks the
 * dialog up by the "PremiumDialog" tag, creates it only when absent, and passes a non-empty
 * message through the arguments bundle. onCreate reads that message and an optional requestCode,
 * and onCreateDialog builds the alert, using a default message when none was given. The builder
 * and the click handler use the context stored in onAttach, and onDetach clears it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.cyretra.ytb.ui.premium.PremiumActivity;

public final class PremiumDialog extends DialogFragment {
    private String dialogMessage;
    private Integer requestCode;
    private Context context;

    private void onUpgradeClicked(DialogInterface dialog, int which) {
        // With a requestCode argument, the activity is started for a result. show() never sets
        // one, so dialogs created by show() take the plain startActivity path.
        if (requestCode != null)
            startActivityForResult(new Intent(context, PremiumActivity.class), requestCode);
        else {
            Intent intent = new Intent(context, PremiumActivity.class);
            // Fails fast when the fragment is no longer hosted, since startActivity needs a host.
            if (getHost() == null) {
                throw new IllegalStateException("Fragment " + this + " not attached to Activity");
            }
            startActivity(intent);
        }

    }

    public static void show(FragmentActivity activity, String message) {
        FragmentManager manager = activity.getSupportFragmentManager();
        DialogFragment dialog = (DialogFragment)manager.findFragmentByTag("PremiumDialog");
        // A finishing activity gets no dialog. An existing dialog that is already added is left
        // alone, so a second copy is not shown.
        if(dialog == null) {
            if(!activity.isFinishing()) {
                dialog = new PremiumDialog();
                Bundle args = new Bundle();
                // Empty messages are not stored, which lets onCreateDialog fall back to its
                // default text.
                if(CommonUtils.isNotNullOrEmpty(message)) {
                    args.putString("dialogMessage", message);
                }

                dialog.setArguments(args);
                dialog.show(manager, "PremiumDialog");
            }

        } else if(!dialog.isAdded() && !activity.isFinishing()) {
            dialog.show(manager, "PremiumDialog");
        }
    }

    @Override
    public final void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if(CommonUtils.isNullOrEmpty(this.dialogMessage)) {
            this.dialogMessage = this.getString(2131886249);
        }

        return (new AlertDialogBuilder(this.context)).setIcon(2131230906).setTitle(this.getString(2131886278)).setMessage(this.dialogMessage).setNegativeButton(2131886311, null).setPositiveButton(2131886252, (dialog, which) -> {
            this.onUpgradeClicked((DialogInterface) dialog, which);
        }).create();
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.dialogMessage = args.getString("dialogMessage");
            if (args.containsKey("requestCode")) {
                this.requestCode = args.getInt("requestCode");
            }
        }
    }
}
