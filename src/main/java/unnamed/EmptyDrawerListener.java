/*
 * Drawer listener whose close callback is explicitly empty; other events keep
 * SimpleDrawerListener's defaults.
 */
package unnamed;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

public class EmptyDrawerListener extends DrawerLayout.SimpleDrawerListener {

    @Override
    public void onDrawerClosed(View drawerView) {
        // Nothing to do.
    }
}
