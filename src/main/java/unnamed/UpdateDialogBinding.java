/*
 * Binds a dialog to a ChannelStatsPresenter2.ComponentHolder. The title is a formatted string
 * resource, and the negative button is hidden when the presenter's dependency returns true for
 * "updateMandatory" under "sp_update". Each button forwards clicks to the presenter's view. Clicks
 * reach handleClick through two ClickListenerAdapter instances with action ids 1 (negative) and 2
 * (positive). setVariable observes the handler in slot 0 and sets 0x1, and invalidateAll sets 0x2,
 * which wires the listeners and the title. executeBindings takes a snapshot of the mask and clears
 * it under the lock before applying them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.cyretra.ytb.R;

public final class UpdateDialogBinding extends DialogButtonsBinding implements ClickListenerAdapter.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iconView and messageView are found by id and placed at indexes 4 and 5.
        sViewsWithIds.put(R.id.iconView, 4);
        sViewsWithIds.put(R.id.messageView, 5);
    }

    private final androidx.appcompat.widget.AppCompatTextView titleView;
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
    /**
     * mCallback2 carries action id 1 and goes on the negative button; mCallback1 carries id 2 and
     * goes on the positive button.
     */
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public UpdateDialogBinding(DataBindingComponent component, View root) {
        // 6 covers the root, title, both buttons and the two views found by id.
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private UpdateDialogBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Index 5 is the message, 2 the negative button, 4 the icon and 3 the positive button,
        // matching the base constructor's parameter order.
        super(component, root
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        );
        this.negativeButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.positiveButton.setTag(null);
        setRootTag(root);
        // Each listener is created once per binding and reused; they are attached only in passes
        // where bit 0x2 is set.
        mCallback2 = new ClickListenerAdapter(this, 1);
        mCallback1 = new ClickListenerAdapter(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is tested on its own for listeners and title, so only invalidateAll rewires
                // them; a new handler (0x1) only re-evaluates the negative button's visibility.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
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
        ChannelStatsPresenter2.ComponentHolder handler = (ChannelStatsPresenter2.ComponentHolder) variable;
        updateRegistration(0, handler);
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeHandler(fieldId);
    }

    private boolean onChangeHandler(int fieldId) {
        // Only the whole-object change (field 0) is observed, and it re-evaluates visibility just
        // as a new handler does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With no handler the "later" (negative) button is left visible.
        ChannelStatsPresenter2.ComponentHolder handler = mHandler;
        // The "later" (negative) button is hidden while an update is mandatory.
        int handlerDependencyForServiceIsEnabledUpdateMandatorySpUpdateInt8Int =
                (dirtyFlags & 0x3L) != 0 && handler != null
                        && handler.presenter.dependency.getBoolean2("updateMandatory", "sp_update")
                        ? android.view.View.GONE : android.view.View.VISIBLE;

        // Example: setVariable alone gives flags 0x1, so the flag is read again and the visibility
        // set, while listeners and title are untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            this.negativeButton.setOnClickListener(mCallback2);
            AppCompatTextView view = this.titleView;
            // The title is one format string filled with a second string resource, both read from
            // the view's resources.
            TextViewBindingAdapter.setText(view,
                    String.format(view.getResources().getString(2131886439), titleView.getResources().getString(2131886142)));
            this.positiveButton.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.negativeButton.setVisibility(handlerDependencyForServiceIsEnabledUpdateMandatorySpUpdateInt8Int);
        }
    }

    @Override
    public final void handleClick(int actionId, android.view.View v) {
        // Id 1 comes from the negative button and calls hideProgress, and id 2 comes from the
        // positive button and calls showAlreadyOwned; any other id does nothing.
        if (actionId != 1) {
            if (actionId == 2) {
                // The handler is read at click time, so a click before setVariable, or after a
                // null was set, is ignored.
                ChannelStatsPresenter2.ComponentHolder handler = mHandler;
                if (handler != null) {
                    ((ChannelStatsView) handler.presenter.view).showAlreadyOwned();
                }
            }
        } else {
            // The presenter's view is cast to ChannelStatsView, so a view of any other type throws
            // ClassCastException.
            ChannelStatsPresenter2.ComponentHolder handler = mHandler;
            if (handler != null) {
                ((ChannelStatsView) handler.presenter.view).hideProgress();
            }
        }
    }
}
