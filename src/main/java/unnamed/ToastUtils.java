package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

/**
 * Short toasts for a context or for the context of a fragment.
 */
public final class ToastUtils {
    private final Context context;

    private ToastUtils(Context context) {
        this.context = context;
    }

    public static ToastUtils forContext(Context context) {
        return new ToastUtils(context);
    }

    public static ToastUtils forContext(Fragment fragment) {
        return new ToastUtils(fragment.getContext());
    }

    public void show(int resId) {
        // A fragment that is no longer attached has no context; nothing is shown then.
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }
}
