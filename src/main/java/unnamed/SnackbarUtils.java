/*
 * Builds Material Snackbars whose message view is allowed up to three lines, with an optional
 * variant that adds an action.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarUtils {
    public static Snackbar makeSnackbar(View view, int textResId, int duration) {
        Snackbar snackbar = Snackbar.make(view, textResId, duration);
        ((TextView) snackbar.getView().findViewById(2131427839)).setMaxLines(3);
        return snackbar;
    }

    public static Snackbar makeSnackbarWithAction(View view, View.OnClickListener onClickListener) {
        // The 4000 passed here is replaced by setDuration below, so the returned snackbar uses
        // 6000 milliseconds.
        Snackbar makeSnackbar = makeSnackbar(view, 2131886298, 4000);
        // With a null listener no action is added, and the snackbar shows only its message.
        if (onClickListener != null) {
            makeSnackbar.setAction(2131886386, onClickListener);
        }
        makeSnackbar.setDuration(6000);
        return makeSnackbar;
    }
}
