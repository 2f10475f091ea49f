/*
 * Animates a spark line from its previous y values to its new ones, drawing each in-between line
 * into a shared Path and passing it to the view through setAnimationPath. It wraps one
 * ValueAnimator that runs from 0 to 1, and the timing getters and setters delegate to it.
 * createAnimator rewires that animator's listeners for the current points and returns the inner
 * animator, not this object. The public morph flag picks the mode; when it is off, the new y
 * values are only recorded, so a later morph starts from them.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.Path;

import com.robinhood.spark.SparkView;

import java.util.List;

/**
 * Morph from the previous line to the new path.
 * This assumes that the new line spans the same area and that the bounds are shared.
 */
public final class LineMorphAnimator extends Animator implements SparkAnimatorFactory {

    private final ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    /**
     * Holds the y values the next morph starts from. It is set when a morph ends or when
     * createAnimator runs with morph off, and it is null until then.
     */
    private List<Float> previousYPoints;
    private Path path = new Path();

    public boolean morph;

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
        // A negative duration is ignored and the current one is kept; the inner animator is
        // returned either way.
        if (duration >= 0) {
            animator.setDuration(duration);
        }
        return animator;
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
        final List<Float> xPoints = sparkView.getXPoints();
        final List<Float> yPoints = sparkView.getYPoints();
        if (xPoints.isEmpty() || yPoints.isEmpty()) {
            // Without points there is nothing to animate.
            return null;
        }

        if (morph) {
            // Both listener kinds are cleared first so that repeated calls don't stack listeners
            // that would still draw older point lists.
            animator.removeAllUpdateListeners();
            animator.removeAllListeners();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public final void onAnimationUpdate(final ValueAnimator animation) {
                    final float progress = (Float) animation.getAnimatedValue();
                    path.reset();
                    final int size = xPoints.size();
                    for (int i = 0; i < size; i++) {
                        final float previousYPoint;
                        if (previousYPoints != null && previousYPoints.size() > i) {
                            previousYPoint = previousYPoints.get(i);
                        } else {
                            previousYPoint = 0f;
                        }

                        // Each point moves linearly from its old y to its new y: an old y of 10, a
                        // new y of 30 and progress 0.25 give 10 + 20 * 0.25 = 15. Points past the
                        // end of the old list start from 0.
                        final float yPoint = previousYPoint + ((yPoints.get(i) - previousYPoint) * progress);
                        if (i == 0) {
                            path.moveTo(xPoints.get(i), yPoint);
                        } else {
                            path.lineTo(xPoints.get(i), yPoint);
                        }
                    }

                    sparkView.setAnimationPath(path);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(final Animator animation) {
                    previousYPoints = yPoints;
                }
            });

            return animator;
        } else {
            previousYPoints = yPoints;
            return null;
        }
    }
}
