/*
 * Contract for objects that hold a drawable and expose it for replacement.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableHolder {
    void setDrawable(Drawable dr);

    Drawable getDrawable();
}
