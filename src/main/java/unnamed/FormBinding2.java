/*
 * Binding for a form screen whose layout has no binding expressions. The constructor resolves the
 * views by id into the base class fields and schedules one pass, and each pass only clears the
 * dirty flags. setVariable accepts only BR.model and stores the FeedbackObserver without
 * registering it or requesting a rebind, so replacing it schedules no pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.cyretra.ytb.R;

/**
 * Form binding with no view expressions. vm is stored, but executeBindings never reads it and only clears the
 * flags.
 */
public final class FormBinding2 extends BaseFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the array that mapBindings fills. Slot 0 holds the root, which is
     * found by its tag rather than by an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * -1 marks everything dirty until the first executeBindings pass. invalidateAll later overwrites this with 2.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.editText_help, 2);
        sViewsWithIds.put(R.id.editText_text, 3);
        sViewsWithIds.put(R.id.button_save, 4);
        sViewsWithIds.put(R.id.checkbox, 5);
    }

    public FormBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private FormBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (CoordinatorLayout) objArr[0], (AppCompatCheckBox) objArr[5],
                (AppCompatEditText) objArr[2], (AppCompatButton) objArr[3],
                (LinearLayout) objArr[4], (Toolbar) objArr[1]);

        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets bit 1 for property 0 of the object observed in slot 0. Any other id is reported as not
     * handled, so no rebind follows.
     */
    private boolean onChangeVm(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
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
        // No dirty bit or rebind request follows, because executeBindings does not read vm and a
        // pass would change nothing.
        vm = (FeedbackPresenter.FeedbackObserver) obj;
        return true;
    }

    @Override
    public final void executeBindings() {
        // There is nothing to bind, so clearing the flags is the whole pass, and it makes hasPendingBindings return
        // false.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the next executeBindings
            // clears it, since no pass looks at which bits are set.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
