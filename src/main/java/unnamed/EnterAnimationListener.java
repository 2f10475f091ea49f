package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * One-shot global layout listener: removes itself from the view on the first layout, then runs the
 * action.
 */
public final class EnterAnimationListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View view;
    private final Runnable action;

    public EnterAnimationListener(View view, Runnable action) {
        this.view = view;
        this.action = action;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        action.run();
    }
}
