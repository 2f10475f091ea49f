// Stands in for the Mobile Ads SDK's internal platform check (used by PopupHelper): the popup needs
// API 14 or later, and no device is on a block list here.
package unnamed;

import android.os.Build;

public final class VersionChecker {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 14;
    }

    public static boolean isBlocked() {
        return false;
    }
}
