/*
 * Shows a title and message in an alert dialog with one OK button that only dismisses it.
 * newInstance stores both strings in the fragment arguments, onCreate reads them back into fields,
 * and onCreateDialog builds the dialog from those fields and the context captured in onAttach. The
 * arguments therefore have to be set before the fragment is created, and a fragment made without
 * newInstance shows a null title and message.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public final class DependencyDialogFragment
    extends DialogFragment {

  private String message;
  private Context context;
  private String title;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    return new AlertDialog.Builder(this.context)
        .setTitle(this.title)
        .setMessage(this.message)
        .setPositiveButton(android.R.string.ok, null)
        .create();
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    this.context = context;
  }

  public static DependencyDialogFragment newInstance(String title, String message) {
    DependencyDialogFragment dialogFragment = new DependencyDialogFragment();
    Bundle arguments = new Bundle();
    arguments.putString("title", title);
    arguments.putString("message", message);
    dialogFragment.setArguments(arguments);
    return dialogFragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final Bundle arguments = getArguments();
    if (null != arguments) {
      this.title = arguments.getString("title");
      this.message = arguments.getString("message");
    }
    // Keeps the instance across configuration changes so the copied title and message survive,
    // while onAttach supplies the new context.
    setRetainInstance(true);
  }

  @Override public void onDestroyView() {
    // Dropped with the view so a retained instance does not keep the old context after its view is
    // torn down.
    this.context = null;
    super.onDestroyView();
  }
}
