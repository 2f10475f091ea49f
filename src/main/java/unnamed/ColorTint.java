/*
 * ARGB integer color helpers built on ColorUtils: lightness scaling in HSL, alpha replacement,
 * luminance-based contrast adjustment and a darkness test.
 */
package unnamed;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

public final class ColorTint {

    // 调节明暗
    public static int scaleLightness(int color, float scale) {
        float[] hsl = new float[3];
        ColorUtils.colorToHSL(color, hsl);
        hsl[2] = MathHelper.clampUnit(hsl[2] * scale);
        return ColorUtils.HSLToColor(hsl);
    }

    // 调节alpha
    public static int withAlpha(int color, int alpha) {
        // Only the low 8 bits of alpha reach the top byte. For example, alpha 0x80 on 0xFF336699
        // gives 0x80336699.
        return (alpha << 24) | (color & 0x00FFFFFF);
    }

    // 如果颜色太亮或太暗，自动做对比度补偿，防止文字发灰或看不清
    public static int ensureContrast(int color, boolean isTextColor) {
        final double lightness = ColorUtils.calculateLuminance(color);
        if (isTextColor && lightness < 0.25) {
            // Luminance exactly 0 returns gray, because scaling black's zero lightness would leave
            // it black.
            if (lightness == 0.0) {
                // pure black falls back to gray
                return Color.GRAY;
            } else {
                // Text with luminance 0.1 gets scale 1 + 0.65 = 1.65.
                return scaleLightness(color, 1 + (float) (0.75 - lightness));
            }
        } else if (!isTextColor && lightness > 0.75) {
            // A non-text color with luminance 0.9 gets scale 1 - 0.35 = 0.65.
            return scaleLightness(color,
                    1 - (float) (1.25 - lightness));
        } else {
            return color;
        }
    }

    // 判断颜色是否偏暗
    public static boolean isDark(int color) {
        return ColorUtils.calculateLuminance(color) < 0.5;
    }
}
