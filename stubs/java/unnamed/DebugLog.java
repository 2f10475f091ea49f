// Stands in for the Mobile Ads SDK's internal debug logger (used by PopupHelper): writes to logcat.
package unnamed;

import android.util.Log;

public final class DebugLog {
    public static void log(String message) {
        Log.d("Ads", message);
    }
}
