/*
 * Binds the add-alert form to an AddAlertViewState. setVariable stores the state, observes it in
 * slot 0 and marks bit 0x1. onFieldChange turns property ids into dirty bits. executeBindings
 * clears the flags under the lock and updates the hint, the error, and the spinners with their
 * listeners, each group gated by its own mask. A new state (0x1) or a full rebind (0x8) updates
 * every group.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cyretra.ytb.R;

public final class FormBindingImpl extends FormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayoutCompat rootLayout;

    /**
     * Bit 0x1 is a new state or property 0, 0x2 the formatted range (36) or the selected type (72),
     * 0x4 the error (58) and 0x8 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public FormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 5 views: the root at index 0, then the layout, section spinner,
        // type spinner and input, in the order super takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextInputLayout) bindings[1], (AppCompatSpinner) bindings[2],
                (AppCompatSpinner) bindings[3], (TextInputEditText) bindings[4]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInputLayout.setTag(null);
        this.sectionSpinner.setTag(null);
        this.typeSpinner.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces every other bit with 0x8. Bit 0x8 is in all three masks, so everything is
            // rebound.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        AddAlertPresenter.AddAlertViewState state = (AddAlertPresenter.AddAlertViewState) variable;
        // Slot 0 is the single observed field declared in FormBinding. Changes on the state arrive
        // in onFieldChange with localFieldId 0.
        updateRegistration(0, state);
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 90 is the value of BR.model.
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        long bit;
        if (fieldId == 0) {
            bit = 0x1L;
        } else if (fieldId == 36 || fieldId == 72) {
            bit = 0x2L;
        } else if (fieldId == 58) {
            bit = 0x4L;
        } else {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= bit;
        }
        return true;
    }

    @Override
    protected final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final AddAlertPresenter.AddAlertViewState state = this.state;
        // 0xb is 0x1, 0x2 and 0x8 together. An error change alone sets 0x4, and 0x4 & 0xb is 0, so
        // the hint is left untouched.
        if ((dirtyFlags & 0xbL) != 0) {
            // The hint shows the current count of the selected type: views for type 100,
            // subscribers otherwise.
            String current = null;
            if (state != null) {
                boolean views = state.selectedType != null && state.selectedType.type == 100;
                // Type 100 reads index 1 of formattedRange and any other type index 0. With no
                // state, current stays null and the add_alert string is used.
                current = state.formattedRange[views ? 1 : 0];
            }
            BindingAdapters.setHintFormatted(this.searchInputLayout,
                    current != null ? R.string.add_alert_hint : R.string.add_alert,
                    new Object[] {current});
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // 0xd is 0x1, 0x4 and 0x8 together. A null state passes 0 as the error resource.
            BindingAdapters.setErrorRes(this.searchInputLayout, state != null ? state.filterMode : 0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // 0x9 is 0x1 and 0x8 together, so adapters and listeners are set again only for a new
            // state object or a full rebind, not for property changes. A null state clears all of
            // them, including the text watcher.
            BindingAdapters.setSpinnerAdapter(this.sectionSpinner, state != null ? state.sectionAdapter : null);
            BindingAdapters.setSpinnerAdapter(this.typeSpinner, state != null ? state.typeAdapter : null);
            this.sectionSpinner.setOnItemSelectedListener(state != null ? state.sectionSelectedListener : null);
            this.typeSpinner.setOnItemSelectedListener(state != null ? state.typeSelectedListener : null);
            // The lambda captures the state bound at this pass. A later setVariable swaps it out
            // on the next rebind.
            TextViewBindingAdapter.setTextWatcher(this.searchInput, null,
                    state == null ? null : (text, start, before, count) -> state.onSearchTextChanged(text),
                    null, null);
        }
    }
}
