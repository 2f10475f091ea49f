/*
 * Holds transition helpers; ListenerAdapter implements all five Transition.TransitionListener
 * callbacks with empty bodies.
 */
package unnamed;

import android.transition.Transition;

/**
 * Transition helpers.
 */
public final class TransitionUtils {

    /**
     * A private constructor stops instances from being made; the class only carries its nested
     * type.
     */
    private TransitionUtils() {
    }

    /**
     * Transition listener with empty callbacks; subclasses override the ones they need.
     */
    public static class ListenerAdapter implements Transition.TransitionListener {
        /**
         * Each override is empty, so a subclass that skips one gets no behaviour for that event.
         */
        @Override
        public void onTransitionStart(Transition transition) {
        }

        @Override
        public void onTransitionEnd(Transition transition) {
        }

        @Override
        public void onTransitionCancel(Transition transition) {
        }

        @Override
        public void onTransitionPause(Transition transition) {
        }

        @Override
        public void onTransitionResume(Transition transition) {
        }
    }
}
