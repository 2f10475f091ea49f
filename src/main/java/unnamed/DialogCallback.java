/*
 * Callback that receives a DialogFragment through onDialogReady.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;

public interface DialogCallback {
    void onDialogReady(DialogFragment dialogFragment);
}
