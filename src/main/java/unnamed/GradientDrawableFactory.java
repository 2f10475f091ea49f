/*
 * Builds a vertical fade as a PaintDrawable whose color stops rise on a cubic alpha curve, and
 * caches up to ten of them in an LRU cache. Repeated calls with the same color return the same
 * instance, so every user shares its bounds and state.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.util.LruCache;

/**
 * Creates cached vertical gradients fading from transparent at the top to the given color at the bottom.
 */
public final class GradientDrawableFactory {
    
    private static final LruCache<Integer, Drawable> cache = new LruCache<>(10);

    public static Drawable getGradientDrawable(final int sourceColor) {

        final int radius = 10;
        final int steps = 80;
        // HashCode based on parameters
        int hashCode = sourceColor;
        hashCode = 31 * hashCode + radius;
        hashCode = 31 * hashCode + steps;
        // From cache
        final Drawable cachedDrawable = cache.get(hashCode);
        if (cachedDrawable != null) return cachedDrawable;
        // Create new
        final int numSteps = Math.max(radius, 2);
        final int max = numSteps - 1;
        final PaintDrawable gradientDrawable = new PaintDrawable();
        gradientDrawable.setShape(new RectShape());
        final int[] gradientColors = new int[numSteps];
        final int red = Color.red(sourceColor);
        final int green = Color.green(sourceColor);
        final int blue = Color.blue(sourceColor);
        final int alpha = Color.alpha(sourceColor);
        for (int i = 0; i < numSteps; i++) {
            final float effect = (float) i / max;
            // Stop i gets (i/9)^3 of the source alpha. For alpha 255, stop 0 is 0, stop 3 is about
            // 9 and stop 9 is 255, so the fade stays faint near the top and sharpens near the
            // bottom.
            gradientColors[i] = Color.argb((int) (Math.max(0.0f, Math.min(1.0f, (float) Math.pow(effect, 3.0))) * alpha), red, green, blue);
        }
        gradientDrawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            private final float startX = 0.0f;
            private final float startY = 0.0f;
            private final float endX   = 0.0f;
            private final float endY   = 1.0f;
            
            @Override
            public final Shader resize(final int width, final int height) {
                
                // Scales the unit fractions by the current size, giving a line from (0,0) to
                // (0,height); CLAMP extends the end colors past it.
                return new LinearGradient(startX * width, startY * height, endX * width, endY * height, gradientColors, null, Shader.TileMode.CLAMP);
            }
        });
        // Put into cache
        cache.put(hashCode, gradientDrawable);
        return gradientDrawable;
    }
}
