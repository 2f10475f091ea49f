/*
 * Binds a RecentUploadsGroup to a row whose nested RecyclerView shows the group's items.
 * setVariable installs the group in observable slot 0 and marks bit 1, and a change of the group's
 * property 0 also marks bit 1. executeBindings clears the bits under the lock and hands the
 * group's adapter to BindingAdapters.setAdapterWithSnap, or null when no group is set. Changes to
 * any other property of the group return false and schedule nothing.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cyretra.ytb.R;

public final class ListItemBinding2 extends RecyclerTextBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Supplies only slot 2, the text view; slot 0 is the root container and slot 1 is the
     * RecyclerView, and both are located through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private final LinearLayoutCompat container;

    /**
     * Starts at -1 so every bit is set and the first executeBindings pass rebinds everything. Bit 1 is set when
     * the item is replaced or its property 0 changes. Bit 2 is set by invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.person_name, 2);
    }

    public ListItemBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private ListItemBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (RecyclerView) objArr[1], (AppCompatTextView) objArr[2]);
        this.recyclerView.setTag(null);
        this.container = (LinearLayoutCompat) objArr[0];
        this.container.setTag(null);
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
        RecentUploadsGroup recentUploadsGroup = (RecentUploadsGroup) obj;
        // Re-registers slot 0 on the new group before storing it, so changes to the old group stop
        // reaching onFieldChange.
        updateRegistration(0, recentUploadsGroup);
        this.item = recentUploadsGroup;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Announces property 90 on this binding; the pass itself comes from requestRebind.
        notifyPropertyChanged(90);
        super.requestRebind();
        return true;
    }

    @Override
    public final void executeBindings() {
        long j;
        NestedItemAdapter<RecentUploadItem> nestedItemAdapter = null;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RecentUploadsGroup recentUploadsGroup = this.item;
        // Worked case: after invalidateAll the flags are 2, and 2 & 3 is 2, so the adapter is
        // applied again even when the group and its adapter are unchanged.
        long j2 = j & 3;
        if (!(j2 == 0 || recentUploadsGroup == null)) {
            nestedItemAdapter = recentUploadsGroup.items;
        }
        if (j2 != 0) {
            // Runs on every pass that has a bit set, so with no group the call still happens and
            // receives null instead of being skipped.
            BindingAdapters.setAdapterWithSnap(this.recyclerView, nestedItemAdapter, false);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This replaces all pending bits with bit 2 instead of OR-ing, and bit 2 still falls
            // inside executeBindings' mask of 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings takes the flags and zeroes them under the same lock.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }
}
