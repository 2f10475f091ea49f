/*
 * Binds a TitleItem to a LinearLayoutCompat holding one text view, whose text is set by passing
 * the item's titleRes to BindingAdapters.setTextWithArgs. setVariable registers the item in
 * observable slot 0 and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings rebinds when
 * either bit is set. The item field and titleText come from the TextBinding superclass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class TextRowBinding extends TextBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null, so the root and titleText are found through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayoutCompat rootLayout;

    /**
     * The constructor's invalidateAll replaces this with bit 0x2.
     */
    private long dirtyFlags = -1L;

    public TextRowBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout, 1 is titleText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextRowBinding(DataBindingComponent bindingComponent, View root,
                           Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        switch (localFieldId) {
            case 0: {
                return setDirtyBit(fieldId);
            }
        }
        return false;
    }

    private boolean setDirtyBit(int fieldId) {
        // Only id 0, a change to all of the item's properties, marks the row dirty; any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        TitleItem dataHolder = (TitleItem) variable;
        updateRegistration(0, dataHolder);
        this.dataHolder = dataHolder;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        // This local snapshot shadows the field; clearing the field under the lock lets later
        // changes start a new pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TitleItem dataHolder = this.dataHolder;
        int dataHolderTitleRes = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no item, titleRes stays 0 and that 0 is still passed to setTextWithArgs.
            if (dataHolder != null) {
                dataHolderTitleRes = dataHolder.titleRes;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Only the resource id changes between calls; the other arguments are fixed.
            BindingAdapters.setTextWithArgs(this.titleText, dataHolderTitleRes, null, 0, 0, 0);
        }
    }
}
