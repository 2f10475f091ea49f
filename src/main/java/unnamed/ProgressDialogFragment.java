package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Single progress spinner dialog found by tag, so repeated show calls do not stack copies.
 */
public final class ProgressDialogFragment extends AppDialogFragment {

    private Context context; // References a GUI context. May be null.

    public static void show(AppCompatBase host) {
        AppFragmentManager mgr = host.getSupportFragmentManager();
        AppDialogFragment progress = (AppDialogFragment) mgr.findFragmentByTag("ProgressDialogFragment");
        if (progress == null) {
            // Nothing is shown while the activity is finishing.
            if (!host.isFinishing()) {
                new ProgressDialogFragment().show(mgr, "ProgressDialogFragment");
            }
        } else if (!progress.isShowing && !host.isFinishing()) {
            progress.show(mgr, "ProgressDialogFragment");
        }
    }

    public static void dismiss(AppCompatBase host) {
        AppFragmentManager mgr = host.getSupportFragmentManager();
        AppDialogFragment progress = (AppDialogFragment) mgr.findFragmentByTag("ProgressDialogFragment");
        // Does nothing when the dialog is absent, hidden or already dismissed.
        if (progress != null && progress.isShowing && !progress.isDismissed()) {
            progress.dismissInternal(false, false);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The context is set in onAttach, which runs before onCreateDialog.
        View view = LayoutInflater.from(context).inflate(R.layout.progress_spinner2, null, false);
        return new AlertDialog2.Builder(context)
                .setView(view)
                .create();
    }

    @Override
    public final void onAttach(Context context) {
        this.context = context;
        super.onAttach(context);
    }

    @Override
    public final void onDetach() {
        this.context = null;
        super.onDetach();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0);
        // Retained, so one instance serves the tag across configuration changes.
        retainInstance();
    }
}
