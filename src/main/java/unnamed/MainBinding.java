/*
 * Binds a MainViewState to the main screen and drives the navigation footer, which comes from an
 * included layout with its own binding. The state is observed in slot 0: a new state or property 0
 * sets bit 1, property 40 sets bit 2, and invalidateAll sets bit 4. executeBindings clears the
 * bits under the lock, hands the state to the footer, updates the navigation menu from the state's
 * premium status, and then always runs the footer's own pending pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.lapism.searchview.widget.SearchView;
import com.cyretra.ytb.base.ui.components.LockableViewPager;
import com.cyretra.ytb.base.ui.components.WindowInsetsCoordinatorLayout;
import com.cyretra.ytb.base.ui.components.WindowInsetsFrameLayout;
import com.cyretra.ytb.R;

public final class MainBinding extends BaseMainBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    private static final SparseIntArray sViewsWithIds;

    private final NavFooterMainBinding mFooter;

    private long mDirtyFlags = -1;

    static {
        // The include sits under slot 1, the NavigationView. Its binding lands in slot 2 of the
        // nine-entry array, built from the footer layout.
        sIncludes.setIncludes(1, new String[] {"nav_footer_main"}, new int[] {2}, new int[] {
                        R.layout.nav_footer_main});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator, 3);
        sViewsWithIds.put(R.id.appBar, 4);
        sViewsWithIds.put(R.id.searchView, 5);
        sViewsWithIds.put(R.id.viewPager, 6);
        sViewsWithIds.put(R.id.contentFrame, 7);
        sViewsWithIds.put(R.id.insetsFrame, 8);
    }

    public MainBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private MainBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (AppBarLayout) objArr[4],
                (WindowInsetsCoordinatorLayout) objArr[3], (DrawerLayout) objArr[0],
                (FrameLayout) objArr[7], (WindowInsetsFrameLayout) objArr[8],
                (NavigationView) objArr[1], (SearchView) objArr[5],
                (LockableViewPager) objArr[6]);
        this.drawer.setTag(null);
        this.mFooter = (NavFooterMainBinding) objArr[2];
        // Registered as a contained binding, so the footer's rebind requests are routed to this
        // binding, whose pass runs the footer's pass last.
        setContainedBinding(this.mFooter);
        this.navView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeVm(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 40:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onFieldChange(int i, Object object, int i2) {
        switch (i) {
            case 0:
                return onChangeVm(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (variableId != BR.model) {
            return false;
        }
        MainPresenter.MainViewState mainViewState = (MainPresenter.MainViewState) obj;
        updateRegistration(0, mainViewState);
        this.vm = mainViewState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        PremiumState premiumState = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        MainPresenter.MainViewState mainViewState = this.vm;
        long j2 = j & 7;
        if (j2 != 0 && mainViewState != null) {
            premiumState = mainViewState.premiumStatus;
        }
        // Worked case: a change of property 40 alone leaves the flags at 2. Then 2 & 5 is 0 and
        // the footer keeps its state, while 2 & 7 still refreshes the menu. A new state (1) or a
        // full refresh (4) reaches both.
        if ((j & 5) != 0) {
            this.mFooter.setVm(mainViewState);
        }
        if (j2 != 0) {
            // premiumState stays null when no state is set, and it is passed on as null rather
            // than the call being skipped.
            BindingAdapters.setMenuVisibility(this.navView, premiumState);
        }
        executeBindingsOn(this.mFooter);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The footer is invalidated too, so a full refresh redraws it; its flags are then cleared
        // by executeBindingsOn at the end of this binding's pass.
        this.mFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending footer changes count as well, because the footer's pass runs only from inside
        // this binding's executeBindings.
        if (this.mFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }
}
