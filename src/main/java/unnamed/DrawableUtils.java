/*
 * Tints a drawable in place or builds a filled oval from a color, picking the tint call by
 * platform level.
 */
package unnamed;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;

public final class DrawableUtils {

    public static Drawable tintDrawable(Drawable d, int color) {
        if (d == null) return null;
        // Below API 21, a SRC_IN color filter paints the color over the drawable's shape; later
        // levels use the support tint call. The same drawable is returned.
        if (Build.VERSION.SDK_INT < 21) {
            d.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        } else {
            DrawableCompat.setTint(d, color);
        }
        return d;
    }

    /**
     * A circle filled with the given colour.
     */
    public static Drawable getGradientDrawable(Integer color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        // The Integer is unboxed here, so a null color throws.
        drawable.setColor(color);
        return drawable;
    }
}
