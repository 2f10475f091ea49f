/*
 * Abstract base for the main screen binding. It holds final references to the app bar, drawer,
 * navigation view, search view, pager and the inset-handling containers, which the concrete
 * subclass pulls from its mapped view array, plus the MainViewState variable. The superclass is
 * told about one observable slot, which the subclass uses for the view state.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.lapism.searchview.widget.SearchView;
import com.cyretra.ytb.base.ui.components.LockableViewPager;
import com.cyretra.ytb.base.ui.components.WindowInsetsCoordinatorLayout;
import com.cyretra.ytb.base.ui.components.WindowInsetsFrameLayout;

public abstract class BaseMainBinding extends ViewDataBinding {
    public final AppBarLayout appBar;
    public final WindowInsetsCoordinatorLayout coordinator;
    public final DrawerLayout drawer;
    public final FrameLayout contentFrame;
    public final WindowInsetsFrameLayout insetsFrame;
    public final NavigationView navView;
    public final SearchView searchView;
    public final LockableViewPager viewPager;

    /**
     * The subclass's executeBindings reads this and hands it to the included footer binding; it is
     * null until a state is set.
     */
    protected MainPresenter.MainViewState vm;

    protected BaseMainBinding(Object bindingComponent, View root, AppBarLayout appBar,
            WindowInsetsCoordinatorLayout coordinator, DrawerLayout drawer,
            FrameLayout contentFrame, WindowInsetsFrameLayout insetsFrame, NavigationView navView,
            SearchView searchView, LockableViewPager viewPager) {
        super(bindingComponent, root, 1);

        this.appBar = appBar;
        this.coordinator = coordinator;
        this.drawer = drawer;
        this.contentFrame = contentFrame;
        this.insetsFrame = insetsFrame;
        this.navView = navView;
        this.searchView = searchView;
        this.viewPager = viewPager;
    }
}
