package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-shot pre-draw listener: removes itself from the view before the next draw, then runs the
 * action. The draw goes ahead.
 */
public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final View view;
    private final Runnable action;

    public PreDrawListener(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public boolean onPreDraw() {
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        action.run();
        return true;
    }
}
