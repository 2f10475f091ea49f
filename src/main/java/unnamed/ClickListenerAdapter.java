/*
 * Adapts a View click into a ClickHandler call that carries a fixed action id. One handler can
 * then tell several buttons apart by the id given to each adapter at construction.
 */
package unnamed;

import android.view.View;

public final class ClickListenerAdapter implements View.OnClickListener{
    final ClickHandler owner;
    final int actionId;
    public ClickListenerAdapter(ClickHandler owner, int actionId) {
        this.owner = owner;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View v) {
        owner.handleClick(actionId, v);
    }

    public interface ClickHandler {
        void handleClick(int actionId, View v);
    }
}
