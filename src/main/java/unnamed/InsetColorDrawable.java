/*
 * Wraps a view's existing background and draws a solid color strip over its top, as tall as the
 * top system window inset. applyInsets installs the wrapper on first use and afterwards reuses it,
 * updating the strip height. setBackgroundColor only recolors a wrapper that is already installed.
 * Alpha, color filter and bounds are passed on to both layers, and setBounds always recomputes the
 * strip from the current inset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Background drawable that paints a color over the top inset area of a wrapped background.
 */
public final class InsetColorDrawable extends Drawable {
    
    private final ColorDrawable colorDrawable;
    private final Drawable      wrappedDrawable;
    private int                 inset;

    /**
     * Does nothing unless the background is already this drawable, so a call before the first
     * applyInsets changes nothing.
     */
    public static void setBackgroundColor(final View view, final int color) {

        final Drawable backgroundDrawable = view.getBackground();
        if (backgroundDrawable instanceof InsetColorDrawable) {
            final InsetColorDrawable insetBackground = (InsetColorDrawable) backgroundDrawable;
            insetBackground.colorDrawable.setColor(color);
            insetBackground.invalidateSelf();
        }
    }

    public static void applyInsets(final View view, final WindowInsetsCompat insets, final int color) {

        final Drawable backgroundDrawable = view.getBackground();
        final InsetColorDrawable drawable;
        if (backgroundDrawable instanceof InsetColorDrawable) {
            drawable = (InsetColorDrawable) backgroundDrawable;
        } else {
            // The first call keeps the view's current background, which may be null, as the layer
            // under the strip.
            drawable = new InsetColorDrawable(color, backgroundDrawable);
            ViewCompat.setBackground(view, drawable);
        }
        // The strip height is applied through setBounds; invalidateSelf alone only redraws
        // with the old bounds.
        drawable.inset = insets.getSystemWindowInsetTop();
        drawable.setBounds(drawable.getBounds());
        drawable.invalidateSelf();
    }
    
    private InsetColorDrawable(final int backgroundColor, final Drawable backgroundDrawable) {

        colorDrawable = new ColorDrawable(backgroundColor);
        wrappedDrawable = backgroundDrawable;
    }
    
    @Override
    public final void draw(final Canvas canvas) {

        // The wrapped background is drawn first so the strip paints over its top.
        if (wrappedDrawable != null) wrappedDrawable.draw(canvas);
        colorDrawable.draw(canvas);
    }
    
    @Override
    public final int getOpacity() {

        // Only an opaque wrapped background covers the whole area; the strip alone never does.
        return wrappedDrawable != null && wrappedDrawable.getOpacity() == PixelFormat.OPAQUE
                ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
    
    @Override
    public final void setAlpha(final int alpha) {

        if (wrappedDrawable != null) wrappedDrawable.setAlpha(alpha);
        colorDrawable.setAlpha(alpha);
    }
    
    @Override
    public final void setBounds(final int left, final int top, final int right, final int bottom) {

        // The wrapped drawable fills the full bounds while the strip spans top to top + inset. For
        // example, bounds 0,0,1080,2000 with inset 63 give a strip of 0,0,1080,63.
        super.setBounds(left, top, right, bottom);
        if (wrappedDrawable != null) {
            wrappedDrawable.setBounds(left, top, right, bottom);
        }
        colorDrawable.setBounds(left, top, right, top + inset);
    }
    
    @Override
    public final void setColorFilter(final ColorFilter colorFilter) {

        if (wrappedDrawable != null) wrappedDrawable.setColorFilter(colorFilter);
        colorDrawable.setColorFilter(colorFilter);
    }
}
