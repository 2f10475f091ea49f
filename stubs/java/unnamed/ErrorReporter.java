// Stands in for Fabric Crashlytics (the crash kit and its logException/log calls): reports go to Logcat only.
package unnamed;

import android.util.Log;

public final class ErrorReporter {
    private static final String TAG = "ErrorReporter";

    public static void report(Throwable throwable) {
        Log.w(TAG, "reported", throwable);
    }

    public static void report(String message) {
        Log.w(TAG, message);
    }
}
