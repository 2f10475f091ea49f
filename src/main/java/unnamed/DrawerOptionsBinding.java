/*
 * Binds a drawer options layout to a MainPresenter.MainViewState. It picks the dark-mode icon from
 * the saved dark-mode preference, hides a premium label once a state is set, and routes three row
 * clicks to the presenter's MainView. Views come from mapBindings by index, observed state changes
 * set bits in dirtyFlags, and executeBindings consumes those bits to decide which views to touch.
 * setVm registers the state, marks it dirty and schedules a rebind, while invalidateAll schedules
 * the listener wiring.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.BaseApplication;

public final class DrawerOptionsBinding extends NavFooterMainBinding implements ClickListenerAdapter.ClickHandler {

    // region Binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id table and no includes, mapBindings fills the array from the layout's binding tags
     * alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // endregion

    // region Fields
    private final LinearLayoutCompat darkModeRow;

    private final AppCompatTextView premiumLabel;
    // endregion

    // region Callbacks
    private final View.OnClickListener qrCodeClickListener;
    private final View.OnClickListener goPremiumClickListener;
    private final View.OnClickListener darkModeClickListener;
    // endregion

    // region View State
    private long dirtyFlags = -1;
    // endregion

    public DrawerOptionsBinding(final DataBindingComponent bindingComponent,
                                final View root) {
        // 6 is the bindings array length, and indices 0 to 5 are each cast once below. Four go to
        // the superclass constructor, and 1 and 3 are kept in this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    // region Constructors
    private DrawerOptionsBinding(final DataBindingComponent bindingComponent,
                                 final View root, final Object[] bindings) {

        // region Init

        super(bindingComponent, root, (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[5], (LinearLayoutCompat) bindings[0],
                (AppCompatImageView) bindings[4]);

        // Clearing the tags removes the binding markers that mapBindings read, so they do not stay
        // on the views after mapping.
        icon.setTag(null);
        title.setTag(null);
        darkModeRow = (LinearLayoutCompat) bindings[1];
        darkModeRow.setTag(null);
        premiumLabel = (AppCompatTextView) bindings[3];
        premiumLabel.setTag(null);
        header.setTag(null);
        closeIcon.setTag(null);

        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // endregion

        // Listeners (click ids: 1 dark mode, 2 QR code, 3 go premium)
        qrCodeClickListener = new ClickListenerAdapter(this, 2);
        goPremiumClickListener = new ClickListenerAdapter(this, 3);
        darkModeClickListener = new ClickListenerAdapter(this, 1);

        // Replaces the initial -1 with bit 8 alone and requests the first pass, which attaches the
        // listeners. With no state yet, that pass also sets icon resource 0 and label visibility
        // 0.
        invalidateAll();
    }
    // endregion

    // region State Callback

    private boolean onStateChanged(int fieldId) {

        // Bits are: 1 for the whole state or setVm, 2 for field 23, 4 for field 3, and 8 for
        // invalidateAll. Returning true tells ViewDataBinding the change matters, so it requests a
        // rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 3) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }

            return true;
        } else {
            return false;
        }
    }
    // endregion

    // region Handle Click
    @Override
    public final void handleClick(int clickId, View view) {

        // Each branch reads vm.presenter.view, casts it to MainView, and does nothing when the
        // state or that view is null. Ids with no branch are ignored.
        boolean applied;
        if (clickId == 2) {
            MainPresenter.MainViewState vm = this.vm;
            applied = vm != null;
            if (applied) {
                MainPresenter presenter = vm.presenter;
                MainView view2 = (MainView) presenter.view;
                if (view2 != null) {
                    view2.onQrCodeButtonClicked(view);
                    return;
                }
            }
        } else if (clickId == 3) {
            MainPresenter.MainViewState vm = this.vm;
            applied = vm != null;
            if (applied) {
                MainPresenter presenter = vm.presenter;
                MainView view2 = (MainView) presenter.view;
                if (view2 != null) {
                    view2.onGoPremiumButtonClicked(view);
                    return;
                }
            }
        } else if (clickId == 1) {

            MainPresenter.MainViewState vm = this.vm;
            applied = vm != null;
            if (applied) {
                MainPresenter presenter = vm.presenter;
                MainView view2 = (MainView) presenter.view;
                if (view2 != null) {
                    view2.onDarkModeButtonClicked(view);
                }
            }
        }
    }
    // endregion

    // region Properties
    /**
     * Sets the view state of the binding.
     *
     * @param vm View state
     */
    @Override
    public final void setVm(MainPresenter.MainViewState vm) {

        // Registering under local field 0 is what routes later state changes through onFieldChange
        // to onStateChanged.
        updateRegistration(0, vm);
        // vm is inherited rather than declared here, and executeBindings and handleClick read that
        // same field.
        this.vm = vm;

        synchronized (this) {
            // Bit 1 lies in both the 0xB and 0xD masks, so a new state refreshes the icon and the
            // premium label, but not the listeners.
            dirtyFlags |= 1L;
        }

        // Notifies observers of this binding under id 90 before scheduling the rebind.
        notifyPropertyChanged(90);
        super.requestRebind();
    }
    // endregion

    // region Lifecycle
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onStateChanged(fieldId);
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Only BR.model is accepted, and the cast throws ClassCastException when another type is
        // passed under that id.
        if (variableId != BR.model) {
            return false;
        }
        setVm((MainPresenter.MainViewState) variable);
        return true;
    }

    @Override
    public final void executeBindings() {

        int iconRes = 0;
        int goPremiumVisibility = 0;
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags under the lock means a change arriving mid-pass sets
            // fresh bits and schedules another pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean applied;
        MainPresenter.MainViewState vm = this.vm;

        // 0xF covers every bit, 0xB covers the icon inputs (bits 1, 2, 8) and 0xD covers the label
        // inputs (bits 1, 4, 8). For example, when field 3 changes, dirtyFlags is 4, so only the
        // 0xD blocks run and only the premiumLabel visibility is rewritten.
        if ((dirtyFlags & 0xFL) != 0L) {
            if ((dirtyFlags & 0xBL) != 0L) {
                boolean applied2 = vm != null;
                if (applied2) {
                    // The mode is read from preferences on each pass rather than from vm, so a
                    // preference change shows only after bit 1, 2 or 8 is set.
                    int mode = AppPreferences.getDarkMode(BaseApplication.getInstance());
                    // modes 0 and 2 show the dark variant of the icon
                    applied2 = mode == 0 || mode == 2;
                    iconRes = applied2 ? 2131230880 : 2131230881;
                }
            }

            if ((dirtyFlags & 0xDL) != 0L) {
                if (vm != null) {
                    applied = true;
                } else {
                    applied = false;
                }

                // With any state set the label is GONE, and with none it keeps 0, which is
                // View.VISIBLE.
                if (applied) {
                    goPremiumVisibility = View.GONE;
                }
            }
        }

        if ((dirtyFlags & 0xBL) != 0L) {
            BindingAdapters.setImageRes(this.icon, iconRes);
        }

        // Bit 8 comes only from invalidateAll, so the three listeners are attached on the first
        // pass and again after each full invalidation.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.title.setOnClickListener(goPremiumClickListener);
            this.darkModeRow.setOnClickListener(darkModeClickListener);
            this.closeIcon.setOnClickListener(qrCodeClickListener);
        }

        if ((dirtyFlags & 0xDL) != 0L) {
            this.premiumLabel.setVisibility(goPremiumVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so earlier pending bits are dropped. Bit 8 alone still
            // passes the 0xB and 0xD tests, so the icon and label are recomputed anyway.
            dirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Nonzero flags mean executeBindings still has work to do.
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
    // endregion
}
