package unnamed;

import android.content.res.Resources;

public final class DisplayUtils {
    // Width of the whole display in pixels, independent of any window.
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
}
