// Stands in for the Mobile Ads SDK's logger: Logcat.
package unnamed;

import android.util.Log;

public final class AdsLogger {
    public static void warn(String message) {
        Log.w("Ads", message);
    }

    public static void error(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
