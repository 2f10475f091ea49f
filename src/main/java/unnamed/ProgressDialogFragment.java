/*
 * Shows and hides a single spinner dialog, found by a fixed tag in the activity's support fragment
 * manager. show reuses a fragment already registered under that tag and skips finishing
 * activities, while dismiss acts only on an added one. The fragment is retained across
 * configuration changes and builds its dialog from the context stored while attached.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentManager;

import com.cyretra.ytb.R;

public final class ProgressDialogFragment extends AppCompatDialogFragment {

    private Context context; // References a GUI context. May be null.

    public static void show(AppCompatActivity host) {
        FragmentManager mgr = host.getSupportFragmentManager();
        AppCompatDialogFragment progress = (AppCompatDialogFragment) mgr.findFragmentByTag("ProgressDialogFragment");
        if (progress == null) {
            if (!host.isFinishing()) {
                new ProgressDialogFragment().show(mgr, "ProgressDialogFragment");
            }
        } else if (!progress.isAdded() && !host.isFinishing()) {
            progress.show(mgr, "ProgressDialogFragment");
        }
    }

    public static void dismiss(AppCompatActivity host) {
        FragmentManager mgr = host.getSupportFragmentManager();
        AppCompatDialogFragment progress = (AppCompatDialogFragment) mgr.findFragmentByTag("ProgressDialogFragment");
        if (progress != null && progress.isAdded()) {
            progress.dismiss();
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Depends on onAttach having stored the context; onDetach clears it.
        View view = LayoutInflater.from(context).inflate(R.layout.progress_spinner2, null, false);
        return new AlertDialog.Builder(context)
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
        setStyle(STYLE_NORMAL, 0);
        // Retaining keeps the same instance across recreation, so the tag lookup finds it again.
        setRetainInstance(true);
    }
}
