package unnamed;

import android.view.MotionEvent;

/**
 * Observes touch events of a container without consuming them.
 */
public interface TouchInterceptor {
    void intercept(MotionEvent motionEvent);
}
