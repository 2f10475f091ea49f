/*
 * Shows a TextItemModel's text inside a format string taken from resources, on one text view
 * through BindingAdapters.setLinkedText. setVariable registers the item as observed slot 0, and
 * changes to it set bits in dirtyFlags. executeBindings rebuilds the text whenever any bit is set.
 */
package unnamed;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class UserNameBinding extends SingleTextBaseBinding {

    // region Binding
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * With no id table, both views come from binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // endregion

    // region Fields
    private final LinearLayoutCompat container;
    // endregion

    // region View State
    private long dirtyFlags = -1;
    // endregion

    public UserNameBinding(final DataBindingComponent bindingComponent,
                           final View root) {
        // 2 slots: index 0 is the LinearLayoutCompat root and index 1 is the name text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                sIncludes, sViewsWithIds));
    }

    // region Constructors
    private UserNameBinding(final DataBindingComponent bindingComponent,
                            final View root, final Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);

        this.container = (LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    // endregion

    // region Callbacks

    private boolean onChangeItem(int fieldId) {
        // Bits are: 1 for the whole item or setVariable, 2 for field 83, and 4 for invalidateAll.
        // All three lead to the same text rebuild.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 83) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }

            return true;
        } else {
            return false;
        }
    }
    // endregion

    // region Lifecycle
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return this.onChangeItem(fieldId);
        }

        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.model) {
            return false;
        }
        TextItemModel item = (TextItemModel) variable;
        // Slot 0 makes later item changes reach onChangeItem through onFieldChange.
        this.updateRegistration(0, item);
        this.item = item;

        synchronized (this) {
            this.dirtyFlags |= 1L;
        }

        // Notifies observers of this binding under id 90 before scheduling the rebind.
        this.notifyPropertyChanged(90);
        super.requestRebind();

        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        String text = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        TextItemModel item = this.item;
        // 0x7 covers every bit in use, so any pending change rebuilds the text, and this test and
        // the one below always agree.
        if ((dirtyFlags & 0x7L) != 0) {
            String it;
            Resources res;
            boolean applied;
            if (item != null) {
                applied = true;
            } else {
                applied = false;
            }

            if (applied) {
                // A null item passes null as the format argument rather than skipping the update.
                it = item.text;
            } else {
                it = null;
            }

            // Resources come from the text view itself, so the format string follows that view's
            // configuration.
            res = this.nameText.getResources();
            it = String.format(res.getString(2131886307), it);
            text = it;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setLinkedText(this.nameText, text, true);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone falls inside 0x7, which is enough to format and set the text on the
            // first pass.
            dirtyFlags = 0x4L;
        }

        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }
    // endregion
}
