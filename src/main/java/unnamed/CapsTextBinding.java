/*
 * Binds one StyledItem to a single text view: value becomes the text, selected sets all-caps, and
 * color and secondaryColor feed compound drawables and text color. Changes flow through a
 * dirty-bit mask. setVariable and the item's property notifications set bits, and executeBindings
 * takes a snapshot of the mask and clears it under the lock. It then reapplies only the view
 * properties whose bits are set. Bit 0x1 means a new item, 0x2 to 0x10 mark single fields, and
 * 0x20 is the full refresh from invalidateAll.
 */
package unnamed;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class CapsTextBinding extends TextViewBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x20, which
     * still forces every view update on the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CapsTextBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 1, sIncludes, sViewsWithIds));
    }

    private CapsTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask executeBindings tests (0x3f, 0x2d, 0x31, 0x23, 0x29),
                // so this refreshes all view properties.
                mDirtyFlags = 0x20L;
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
        // Only the model variable is accepted; other ids return false to report that they were not
        // handled.
        if (variableId != BR.model) {
            return false;
        }
        StyledItem item = (StyledItem) variable;
        // Observes the new item in slot 0, so its property changes arrive in onFieldChange.
        updateRegistration(0, item);
        this.viewModel = item;
        synchronized(this) {
            // 0x1 marks the whole item as replaced and is part of every view mask in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item registered in setVariable, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeItem(fieldId);
    }

    // Each observed field of the item marks its own dirty bit.
    private boolean onChangeItem(int fieldId) {
        // Field id 0 reports that the item changed as a whole, so it sets 0x1 just as setVariable
        // does. Fields 94, 67, 45 and 13 set the bits that executeBindings uses for all-caps,
        // color, secondaryColor and value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Other fields return false, so they schedule no rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so changes that arrive while views
            // update set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Object capsItemText = null;
        int colorInt = 0;
        boolean allCapsCapsItem = false;
        int colorTextViewAndroidColorColor = 0;
        StyledItem capsItem = viewModel;

        // With a null item the locals keep their defaults: null text, no all-caps and 0 for both
        // colors.
        if ((dirtyFlags & 0x3fL) != 0) {
                // Example: a change to secondaryColor alone gives flags 0x8. 0x8 & 0x2d is
                // nonzero, so both colors are read and the drawables and text color are reapplied;
                // text (0x31) and all-caps (0x23) are skipped.
                if ((dirtyFlags & 0x2dL) != 0 && capsItem != null) {
                    colorInt = capsItem.color;
                    colorTextViewAndroidColorColor = capsItem.secondaryColor;
                }

                if ((dirtyFlags & 0x31L) != 0 && capsItem != null) {
                    capsItemText = capsItem.value;
                }

                if ((dirtyFlags & 0x23L) != 0 && capsItem != null) {
                    allCapsCapsItem = capsItem.selected;
                }
        }

        // setAllCaps needs API 14, so older devices skip it.
        if ((dirtyFlags & 0x23L) != 0 && Build.VERSION.SDK_INT >= 14) {
            this.textView.setAllCaps(allCapsCapsItem);
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            BindingAdapters.setCompoundDrawables(this.textView, colorInt, 0, colorTextViewAndroidColorColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            BindingAdapters.setTextWithArgs(this.textView, capsItemText, null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Text color depends only on secondaryColor, so a change to color alone (0x4) does not
            // pass the 0x29 mask.
            BindingAdapters.setTextColorFromAttr(this.textView, 0, colorTextViewAndroidColorColor);
        }
    }
}
