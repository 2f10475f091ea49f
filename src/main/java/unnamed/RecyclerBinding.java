/*
 * Binds a KeywordsGroup to a single RecyclerView that is the layout's root. The group is observed
 * in slot 0: setVariable or property 0 sets bit 1, property 15 sets bit 2, and invalidateAll sets
 * bit 4. Any of these makes executeBindings pass the group's keyword adapter to
 * BindingAdapters.setAdapterWithSnap, or null when there is no group.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding extends BaseRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id map, mapBindings yields one slot, the tagged root RecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1;

    public RecyclerBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    private RecyclerBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (RecyclerView) objArr[0]);
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private boolean onChangeItem(int i) {
        switch (i) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 15:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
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
                return onChangeItem(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (variableId != BR.model) {
            return false;
        }
        KeywordsGroup KeywordsGroup = (KeywordsGroup) obj;
        // Moves slot 0's observer to the new group first, so property changes on the group
        // replaced here no longer mark this binding dirty.
        updateRegistration(0, KeywordsGroup);
        this.item = KeywordsGroup;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        NestedItemAdapter<KeywordItem> nestedItemAdapter = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        KeywordsGroup keywordsGroup = this.item;
        // Worked case: a change of property 15 sets the flags to 2, and 2 & 7 is 2, so the adapter
        // is read again from the current group and reapplied.
        long j2 = j & 7;
        if (!(j2 == 0 || keywordsGroup == null)) {
            nestedItemAdapter = keywordsGroup.keywords;
        }
        if (j2 != 0) {
            // Every dirty pass calls this, even when the adapter object is the same as last time.
            BindingAdapters.setAdapterWithSnap(this.recyclerView, nestedItemAdapter, false);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces the pending bits with bit 4, which executeBindings' mask includes.
            this.mDirtyFlags = 4;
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
