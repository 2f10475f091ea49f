package unnamed;

import android.animation.Animator;

import com.robinhood.spark.SparkView;

/**
 * The implementations here return their own single ValueAnimator, not a new one per call.
 */
public interface SparkAnimatorFactory {

    /**
     * Returns an animator for the given spark view, or null if there is nothing to animate.
     */
    Animator createAnimator(final SparkView sparkView);
}
