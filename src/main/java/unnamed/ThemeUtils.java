/*
 * Reads theme colors and drawables, toggles the light status-bar flag, sets night mode from
 * preferences, and animates bars to the preferred primary color. animateSystemBars picks a start
 * color and runs a 750 ms ARGB animation. Each frame goes to applyAnimatedColor, which colors
 * every given view by its type and then sets the window's status and navigation bar colors.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ImageViewCompat;

import com.cyretra.ytb.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.cyretra.ytb.base.ui.components.WindowInsetsCoordinatorLayout;
import com.cyretra.ytb.ui.main.MainActivity;

public final class ThemeUtils {

    public static int getThemeColor(Context context, int resId) {
        // Resolves one attribute from the theme; a missing attribute yields the default 0. The
        // array is recycled before returning.
        final TypedArray array = context.getTheme().obtainStyledAttributes(new int[]{resId});
        int color = array.getColor(0, 0);
        array.recycle();

        return color;
    }

    public static Drawable getThemeDrawable(Context context) {
        final TypedArray array = context.obtainStyledAttributes(new int[]{R.attr.background});
        final Drawable drawable;

        // finally recycles the array even when reading throws. The result is null if the attribute
        // is not set.
        try {
            drawable = array.getDrawable(0);
        } finally {
            array.recycle();
        }

        return drawable;
    }

    /**
     * Switches the status bar icons to a dark color.
     */
    public static void setLightStatusBar(View view) {
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void animateSystemBars(final AppCompatActivity activity, int statusColor, final View[] systemBars) {
        if (systemBars == null || systemBars.length <= 0) return;

        // The start color is the background color of the first view with a ColorDrawable
        // background, kept only when it is non-zero; otherwise statusColor is used. If that is 0
        // as well, the run starts at the target color. For example, statusColor 0 with no
        // ColorDrawable backgrounds animates from the primary color to itself.
        int colorFrom = statusColor, defaultColor = statusColor;

        for (final View view : systemBars) {
            if (view.getBackground() instanceof ColorDrawable) {
                defaultColor = ((ColorDrawable) view.getBackground()).getColor();
                break;
            }
        }

        if (defaultColor != 0) {
            colorFrom = defaultColor;
        }

        int colorTo = AppPreferences.getPrimaryColor(activity);

        colorFrom = colorFrom == 0 ? colorTo : colorFrom;
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), colorFrom, colorTo);
        // Every frame recolors all views, so the work in applyAnimatedColor repeats for the whole
        // 750 ms.
        colorAnimation.addUpdateListener(valueAnimator -> applyAnimatedColor(systemBars, activity, valueAnimator));

        colorAnimation.setDuration(750);
        colorAnimation.start();
    }

    private static void applyAnimatedColor(View[] systemBars, AppCompatActivity activity, ValueAnimator valueAnimator) {
        // The value in between the two colors, as an ARGB int.
        int accent = (int) valueAnimator.getAnimatedValue();
        final int stepScale = ColorTint.scaleLightness(accent, 0.86f);
        final boolean lightAccent = ColorTint.isDark(accent);
        boolean modifyStatusBar = true;

        for (final View view : systemBars) {
            if (view == null) continue;

            // An inset layout draws the status-bar area through its insets helper, so
            // modifyStatusBar turns false and the window color is left alone below. Before API 23,
            // with lightAccent false, it gets the scaled color.
            if (view instanceof WindowInsetsCoordinatorLayout) {
                int insetColor = !lightAccent && Build.VERSION.SDK_INT < 23 ? stepScale : accent;
                ((WindowInsetsCoordinatorLayout) view).getInsetsHelper().setColor(insetColor);
                modifyStatusBar = false;
            } else if (view instanceof NavigationView) {
                NavigationView navigationView = ((NavigationView) view);
                if (activity == null || navigationView == null) continue;

                int color = ColorTint.scaleLightness(accent, 0.86f);
                // A ColorStateList takes the first matching state set. The empty set matches
                // anything, so it must come after the checked state.
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_checked},
                        new int[]{}
                };

                int[] colors = new int[]{color, getThemeColor(activity, R.attr.colorControlNormal)};
                ColorStateList iconColors = new ColorStateList(states, colors);
                colors = new int[]{color, getThemeColor(activity, android.R.attr.textColorPrimary)};
                ColorStateList textColors = new ColorStateList(states, colors);
                // Checked items get the color at alpha 51 of 255; other items get the white_darker
                // color.
                colors = new int[]{ColorTint.withAlpha(color, 51), ContextCompat.getColor(activity, R.color.white_darker)};
                ColorStateList backgroundColors = new ColorStateList(states, colors);

                navigationView.setItemTextColor(textColors);
                navigationView.setItemIconTintList(iconColors);
                if (Build.VERSION.SDK_INT >= 21) {
                    // The state list is applied only when the first layer is a ripple whose first
                    // child is a gradient shape. The drawable is set on the view either way.
                    final LayerDrawable drawable = (LayerDrawable) ContextCompat.getDrawable(activity, R.drawable.nav_menu_item_background);
                    if (drawable != null) {
                        final Drawable layer = drawable.getDrawable(0);
                        if (layer instanceof RippleDrawable) {
                            final Drawable rippleChild = ((RippleDrawable) layer).getDrawable(0);
                            if (rippleChild instanceof GradientDrawable) {
                                ((GradientDrawable) rippleChild).setColor(backgroundColors);
                            }
                        }
                    }
                    navigationView.setItemBackground(drawable);
                }
            } else if (view instanceof FloatingActionButton) {
                FloatingActionButton fab = (FloatingActionButton) view;
                if (activity == null || fab == null) continue;

                ViewCompat.setBackgroundTintList(fab, ColorStateList.valueOf(accent));
                final boolean isDark = ColorTint.isDark(accent);

                // isDark picks ripple and icon tint resources that contrast with the new
                // background.
                fab.setRippleColor(ContextCompat.getColor(activity, isDark ? R.color.activatedFab : R.color.fabRipple));
                ImageViewCompat.setImageTintList(fab, ContextCompat.getColorStateList(activity, isDark ? R.color.iconTintInverse : R.color.iconTint));
            } else {
                // Any other view simply takes the color as its background.
                view.setBackgroundColor(accent);
            }
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Without an inset layout, the window status bar takes the scaled color. With one, API
            // 23 and later only flip the light-icon flag.
            if (modifyStatusBar) activity.getWindow().setStatusBarColor(stepScale);
            else if (Build.VERSION.SDK_INT >= 23) {
                if (!lightAccent) {
                    boolean shouldReturn = false;

                    if (activity instanceof MainActivity) {
                        MainActivity mainActivity = ((MainActivity) activity);
                        shouldReturn = mainActivity.getAnalyticsFragment() != null;
                    }

                    // A MainActivity showing its analytics fragment returns here. That leaves both
                    // the light-status flag and the navigation-bar color below unchanged for this
                    // frame.
                    if (shouldReturn) return;

                    ThemeUtils.setLightStatusBar(activity.getWindow().getDecorView());
                } else {
                    ThemeUtils.clearLightStatusBar(activity.getWindow().getDecorView());
                }
            }

            // The navigation bar is recolored only when the preference allows it.
            if (AppPreferences.isChangeNavColor(activity)) {
                activity.getWindow().setNavigationBarColor(stepScale);
            }
        }
    }

    public static void applyNightMode(Context context) {
        int mode = AppPreferences.getDarkMode(context);

        // 2 is the night mode, 1 the day mode.
        if (mode == 0) {
            // Mode 0 is saved as "2", so later reads see night mode. Every stored value other than
            // 2 selects day mode.
            AppPreferences.setStringPref(context, "darkMode", "2");
            mode = 2;
        }

        if (mode == 2) {
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            AppCompatDelegate.setDefaultNightMode(1);
        }
    }

    public static void clearLightStatusBar(final View view) {
        // Clears only the light-status-bar bit and keeps the other visibility flags.
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static boolean isNightMode(Context context) {
        return getUiMode(context) == Configuration.UI_MODE_NIGHT_YES;
    }

    private static int getUiMode(Context context) {
        // The mask isolates the night bits from the full uiMode value.
        return context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
    }
}
