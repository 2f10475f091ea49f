/*
 * Binds one row model to a card with three text views: the model's tag, its label, and its value
 * together with args. setVariable observes the model as local field 0 and stores it in the
 * inherited model field. onFieldChange maps each watched property to a dirty bit, and
 * executeBindings sets again only the text views whose bits changed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class ChannelItemBinding extends SingleModelBindingBase {

    /**
     * There are no included layouts and no views found by id, so all four views are found by tag
     * in slots 0 to 3.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final MaterialCardView card;
    private final AppCompatTextView duration;
    private final AppCompatTextView subtitle;
    private final AppCompatTextView title;
    /**
     * Bits: 0x1 for model replacement, 0x2 for property 105, 0x4 for property 107, 0x8 for
     * property 25, 0x10 for property 6 and 0x20 for a full rebind.
     */
    private long mDirtyFlags = -1L;

    public ChannelItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ChannelItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The card has no bound values; it is mapped here only so that its tag is cleared.
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.duration = (AppCompatTextView) bindings[3];
        this.duration.setTag(null);
        this.subtitle = (AppCompatTextView) bindings[2];
        this.subtitle.setTag(null);
        this.title = (AppCompatTextView) bindings[1];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return updateRegistrationItem(fieldId);
        }
        return false;
    }

    // field ids are the generated binding ids of the item's properties
    private boolean updateRegistrationItem(int fieldId) {
        // Unrecognized property ids return false and mark no bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The model is registered in local field 0, the only slot here, which moves observation to the
     * new object. Bit 0x1 is part of every mask, so all three texts refresh on the next pass.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        RowModel item = (RowModel) variable;
        updateRegistration(0, item);
        this.model = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Object itemTag = null;
        Object itemTitle = null;
        Object itemValue = null;
        Object[] itemArgs = null;
        RowModel item = model;

        // Example: a change to property 6 sets 0x10, which only the 0x39 mask matches. Value and
        // args are then re-read, and only the duration view is set again.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x39L) != 0) {
                    if (item != null) {
                        // read item.value
                        itemValue = item.value;
                        // read item.args
                        itemArgs = item.args;
                    }
                }
                if ((dirtyFlags & 0x23L) != 0) {
                    if (item != null) {
                        // read item.tag
                        itemTag = item.tag;
                    }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                    if (item != null) {
                        // read item.title
                        itemTitle = item.label;
                    }
                }
        }
        // The title view shows the model's tag and the subtitle view shows its label. Only the
        // duration call passes an args array.
        if ((dirtyFlags & 0x23L) != 0) {
            BindingAdapters.setTextWithArgs(this.title, itemTag, null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            BindingAdapters.setTextWithArgs(this.subtitle, itemTitle, null, 0, 0, 0);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            BindingAdapters.setTextWithArgs(this.duration, itemValue, itemArgs, 0, 0, 0);
        }
    }

    /**
     * Sets just 0x20, which every mask in executeBindings includes, so the next pass sets all
     * three texts.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
}
