package unnamed;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A no-op listener for places that require one.
 */
public class EmptyDrawerListener implements DrawerLayout.u2cb {

    @Override
    public void ˊ() {
        // Nothing to do.
    }
}
