/*
 * Shared, stateless animation timing curves that any animator can reuse through these static
 * fields.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.PathInterpolator;

/**
 * PathInterpolator needs a newer platform level than some devices may have, so the NewApi lint
 * check is suppressed for the whole class.
 */
@SuppressLint({"NewApi"})
public final class Interpolators {
    public static final Interpolator ACCELERATE = new AccelerateInterpolator();
    public static final Interpolator ACCELERATE_DECELERATE = new AccelerateDecelerateInterpolator();
    public static final Interpolator DECELERATE = new DecelerateInterpolator();
    // Each PathInterpolator takes two control points (x1, y1, x2, y2) of a cubic curve fixed at
    // (0,0) and (1,1). For example, EASE_IN keeps the second point at (1,1), so the curve starts
    // slowly and ends straight.
    public static final Interpolator EASE_IN = new PathInterpolator(0.42f, 0.0f, 1.0f, 1.0f);
    public static final Interpolator EASE_IN_OUT = new PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f);
    public static final Interpolator EASE_IN_OUT_QUAD = new PathInterpolator(0.5f, 0.0f, 0.0f, 1.0f);
    // Both control points have x of 0, so the value rises steeply at once and flattens toward the
    // end.
    public static final Interpolator EASE_OUT_SHARP = new PathInterpolator(0.0f, 0.0f, 0.0f, 1.0f);
    public static final Interpolator EASE_OUT_SOFT = new PathInterpolator(0.0f, 0.0f, 0.58f, 1.0f);
    public static final Interpolator LINEAR = new LinearInterpolator();
}
