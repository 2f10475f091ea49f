/*
 * Adapts a View long click into a LongClickHandler call. The handler's boolean result goes back to
 * Android to report whether the long click was consumed.
 */
package unnamed;

import android.view.View;

public final class LongClickListenerAdapter implements View.OnLongClickListener{
    final LongClickHandler owner;
    final int actionId;
    public LongClickListenerAdapter(LongClickHandler owner, int actionId) {
        this.owner = owner;
        this.actionId = actionId;
    }

    @Override
    public final boolean onLongClick(View v) {
        return owner.handleLongClick(v);
    }

    public interface LongClickHandler {
        boolean handleLongClick(View v);
    }
}
