/*
 * Runs ChangeBounds, ChangeTransform and the platform image transform at the same time, and adds
 * CircularClip when asked. CircularClip's animator writes a radius that an outline provider reads,
 * and invalidates the outline on each frame. When the animation ends, it removes the clip and
 * restores the background outline.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.transition.ChangeBounds;
import android.transition.ChangeTransform;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.transition.TransitionValues;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

/**
 * Shared-element transition for an image: bounds, transform and image matrix change together.
 * With startCircular the view starts clipped to a circle that opens into its full rectangle.
 */
public class ChangeImageTransform extends TransitionSet {

    public ChangeImageTransform() {
        this(false);
    }

    public ChangeImageTransform(boolean startCircular) {
        // Together ordering makes all parts start at once, so bounds, transform, matrix and clip
        // move in step.
        setOrdering(ORDERING_TOGETHER);
        addTransition(new ChangeBounds());
        addTransition(new ChangeTransform());
        addTransition(new android.transition.ChangeImageTransform());
        if (startCircular) {
            addTransition(new CircularClip());
        }
    }

    /**
     * Animates a rounded outline clip from a circle (radius half the shorter side) to square corners.
     */
    static final class CircularClip extends Transition {
        private static final String PROP_WIDTH = "changeImageTransform:width";

        @Override
        public void captureStartValues(TransitionValues values) {
            // The width is recorded at both ends so this view has captured start and end values.
            values.values.put(PROP_WIDTH, values.view.getWidth());
        }

        @Override
        public void captureEndValues(TransitionValues values) {
            values.values.put(PROP_WIDTH, values.view.getWidth());
        }

        @Override
        public Animator createAnimator(ViewGroup sceneRoot, TransitionValues startValues, TransitionValues endValues) {
            // Without both ends there is nothing to animate, so no animator is made.
            if (startValues == null || endValues == null) return null;
            final View view = endValues.view;
            // A one-element array lets the update listener write a value that the outline provider
            // reads.
            final float[] radius = {0f};
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            animator.addUpdateListener(animation -> {
                // The fraction runs from 1 to 0. On a 200x120 view the radius starts at 60,
                // reaches 30 halfway and ends at 0.
                radius[0] = (float) animation.getAnimatedValue() * Math.min(view.getWidth(), view.getHeight()) / 2f;
                view.invalidateOutline();
            });
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View v, Outline outline) {
                    outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius[0]);
                }
            });
            view.setClipToOutline(true);
            animator.addListener(new android.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Dropping the clip and returning to the background outline stops the custom
                    // provider from clipping the view after the animation.
                    view.setClipToOutline(false);
                    view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
                }
            });
            return animator;
        }
    }
}
