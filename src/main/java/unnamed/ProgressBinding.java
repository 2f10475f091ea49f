/*
 * Wraps a layout with a ProgressBar inside a LinearLayoutCompat root. It stores a SimpleItem model
 * but binds nothing from it, so each pass only clears the dirty flags.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.R;

public final class ProgressBinding extends ProgressBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the progress bar is found by id, into slot 1; the root container is slot 0.
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    private final LinearLayoutCompat container;
    private long mDirtyFlags = -1L;

    public ProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[1]
            );
        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public final boolean setVariable(int variableId, Object variable)  {
        // No variable id is checked: any id stores the value as model and returns true, and the
        // model is neither registered for changes nor marked dirty.
        model = (SimpleItem) variable;
        return true;
    }

    @Override
    public final void invalidateAll() {
        // 0x2 only records that a pass is due; executeBindings does not look at which bits are
        // set.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
        }
        return false;
    }
    private boolean onChangeModel(int fieldId) {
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
        // Clearing the flags is the whole pass, so hasPendingBindings turns false after the first
        // rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
