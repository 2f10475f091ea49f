/*
 * Draws the spark line progressively from its start, as if it were being traced. createAnimator
 * measures the view's spark line Path once. On each frame of the wrapped 0-to-1 ValueAnimator, it
 * cuts the leading part of that length and passes it to setAnimationPath. The inner animator is
 * what gets returned and started.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;

import com.robinhood.spark.SparkView;

/**
 * The line drawing animation for redrawing the spark line.
 */
public final class LinePathRevealAnimator extends Animator implements SparkAnimatorFactory {

    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);

    @Override
    public final long getDuration() {
        return animator.getDuration();
    }

    @Override
    public final long getStartDelay() {
        return animator.getStartDelay();
    }

    @Override
    public final boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public final Animator setDuration(final long duration) {
        return animator.setDuration(duration);
    }

    @Override
    public final void setInterpolator(final TimeInterpolator value) {
        animator.setInterpolator(value);
    }

    @Override
    public final void setStartDelay(final long startDelay) {
        animator.setStartDelay(startDelay);
    }

    @Override
    public final Animator createAnimator(final SparkView sparkView) {
        final Path path = sparkView.getSparkLinePath();
        final PathMeasure pathMeasure = new PathMeasure(path, false);
        final float length = pathMeasure.getLength();
        if (length <= 0) {
            // If the path length is 0, then the user cannot see the animation anyways.
            return null;
        }

        // Only update listeners are cleared, so earlier calls don't leave frames that draw an
        // older path.
        animator.removeAllUpdateListeners();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(final ValueAnimator animation) {
                // The animated fraction scales the full length, so for a path 200 long and a value
                // of 0.5, the first 100 units are drawn.
                final float distance = (Float) animation.getAnimatedValue() * length;
                path.reset();
                pathMeasure.getSegment(0, distance, path, true);
                sparkView.setAnimationPath(path);
            }
        });

        return animator;
    }
}
