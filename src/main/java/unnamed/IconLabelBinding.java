/*
 * Binds a ViewCountItem to an icon and a label. setVariable registers the model for change events,
 * onChangeModel maps its property changes to dirty bits, and executeBindings pushes iconRes and
 * countText to the views whose bits are set. All three views are located without an id map, and
 * the root LinearLayoutCompat gets no value of its own.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class IconLabelBinding extends IconLabelBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With a null id map, mapBindings fills slots 0 to 2 without any id lookup.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayoutCompat root;
    /**
     * Bits: 0x1 is the whole model, 0x2 is field 67, 0x4 is field 112 and 0x8 is a full rebind; -1
     * reports pending work until the first pass.
     */
    private long mDirtyFlags = -1L;

    public IconLabelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IconLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.icon.setTag(null);
        this.root = (LinearLayoutCompat) bindings[0];
        this.root.setTag(null);
        this.label.setTag(null);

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
        if (variableId != BR.model) {
            return false;
        }
        ViewCountItem Model = (ViewCountItem) variable;
        // Registering in slot 0 makes model changes arrive as onFieldChange(0, ...); 0x1 then
        // refreshes both the icon and the label.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel(fieldId);
        }
        return false;
    }
    private boolean onChangeModel(int fieldId) {
        // Unlisted field ids return false, so they leave the bits unchanged and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelCountText = null;
        int modelIconRes = 0;
        ViewCountItem model = this.model;

        if ((dirtyFlags & 0xfL) != 0) {
                    // 0xb (full rebind, field 67 or whole model) gates the icon; 0xd swaps field
                    // 67 for field 112 and gates the label. Example: a field-112 change sets 0x4,
                    // so only the label text is rewritten.
                    if ((dirtyFlags & 0xbL) != 0 && model != null) {
                        modelIconRes = model.iconRes;
                    }
                    if ((dirtyFlags & 0xdL) != 0 && model != null) {
                        modelCountText = model.countText;
                    }
        }
        if ((dirtyFlags & 0xbL) != 0) {
                // With no model, the icon gets resource 0 and the label gets null text.
                BindingAdapters.setImageRes(this.icon, modelIconRes);
        }
        if ((dirtyFlags & 0xdL) != 0) {
                TextViewBindingAdapter.setText(this.label, modelCountText);
        }
    }
}
