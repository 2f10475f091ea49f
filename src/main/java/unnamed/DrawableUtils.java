package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;

public final class DrawableUtils {

    /**
     * Null-safe. Tints the given drawable in place and returns the same instance. Below API 21 it
     * uses an SRC_IN color filter.
     */
    public static Drawable tintDrawable(Drawable d, int color) {
        if (d == null) return null;
        if (Build.VERSION.SDK_INT < 21) {
            d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            ufb61.ˊ(d, color);
        }
        return d;
    }
}
