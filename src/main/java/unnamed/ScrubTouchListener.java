package unnamed;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * An OnTouchListener, which calls listeners when the user scrubs.
 */
public final class ScrubTouchListener implements View.OnTouchListener {

    private final Handler handler;
    private final ScrubCallbacks callback;

    /**
     * The Y when the user first touched down.
     */
    private float downY;

    /**
     * The X when the user first touched down.
     */
    private float downX;

    /**
     * Set when the finger moved past the touch slop before the long press time.
     */
    private boolean canceled;

    /**
     * The touch slop. If, before the long press time has passed, the finger moves by at least
     * this much to the right or downwards, the pending long press is canceled and the gesture
     * is no longer tracked.
     */
    private final float touchSlop;

    /**
     * Enabled if {@link ScrubTouchListener} is invoking scrub callbacks.
     */
    public boolean enabled;

    /**
     * The long time that the user must hold for a long press.
     */
    private static final float LONG_HOLD_TIME = 250.0F;

    /**
     * The handler decides which thread runs the long-press callback.
     */
    public ScrubTouchListener(final ScrubCallbacks callback, final Handler handler, final float touchSlop) {
        this.callback = callback;
        this.handler = handler;
        this.touchSlop = touchSlop;
    }

    /**
     * Fires after a hold with little movement. It reports the X where the finger went down, not
     * the current X.
     */
    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public final void run() {
            callback.onScrubMove(downX);
        }
    };

    /**
     * Returns {@code true} if this call was handled, otherwise, {@code false}.
     *
     * @param view The view the touch event has been dispatched to.
     * @param event The touch event.
     * @return whether the event was handled.
     */
    @Override
    public final boolean onTouch(final View view, final MotionEvent event) {
        // Returning false while disabled leaves the events to the view's other handling.
        if (!this.enabled) return false;

        final float x = event.getX();
        final float y = event.getY();

        switch (event.getActionMasked()) {

            case MotionEvent.ACTION_DOWN:
                // Remember the down position and post a long press event
                downX = x;
                downY = y;
                canceled = false;
                // This 250 ms must match LONG_HOLD_TIME, so change both together.
                this.handler.postDelayed(this.longPressRunnable, 250L);
                // Consuming ACTION_DOWN is needed to receive the later MOVE and UP events.
                return true;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel the long press events and raise the end scrub event
                this.handler.removeCallbacks(longPressRunnable);
                // Raised on every up or cancel, including a quick tap where no scrub move
                // happened.
                this.callback.onScrubEnd();

                // We've handled this event
                return true;

            case MotionEvent.ACTION_MOVE:
                if (canceled) break;
                // Long press is triggered
                if (event.getEventTime() - event.getDownTime() >= LONG_HOLD_TIME) {
                    // Once the hold time is reached, moves report the live X. The timed runnable
                    // is removed so it cannot report the stale down X afterwards.
                    this.handler.removeCallbacks(longPressRunnable);
                    this.callback.onScrubMove(x);
                    return true;
                    // Moved too far before the long press: stop tracking
                } else if (x - downX >= touchSlop || y - downY >= touchSlop) {
                    this.handler.removeCallbacks(longPressRunnable);
                    canceled = true;
                    // Leads to return false for this event. No hold-timeout callback will fire.
                    break;
                } else {
                    // Small moves before the hold time are consumed, and the long press stays
                    // pending.
                    return true;
                }
        }

        // Other actions, such as extra pointers, are not handled.
        return false;
    }

    /**
     * Intermediary used to invoke the scrub events when the user moves their finger along the screen
     * and when they release it/cancel the events.
     */
    public interface ScrubCallbacks {

        /**
         * Called when the user scrubs to a position.
         *
         * @param x The position of the user's finger along the x-axis.
         */
        void onScrubMove(float x);

        /**
         * Called when the user stops touching the screen.
         */
        void onScrubEnd();
    }
}
