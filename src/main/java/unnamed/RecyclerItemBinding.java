/*
 * Binds a ListSectionModel to a layout whose only view is a RecyclerView, putting the model's rows
 * adapter into the list. setVariable and onFieldChange set dirty bits, and executeBindings
 * reinstalls the adapter whenever any bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerItemBinding extends RecyclerBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1L;

  public RecyclerItemBinding(DataBindingComponent bindingComponent, View root) {
    // The single tagged view, the RecyclerView, is also the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private RecyclerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((RecyclerView) bindings[0])
    );
    this.list.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Null clears the model, and the next pass installs a null adapter.
    ListSectionModel Model = (ListSectionModel) variable;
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return setDirtyBit(fieldId);
    }
    return false;
  }

  // fieldId values come from the generated BR class
  private boolean setDirtyBit(int fieldId) {
    // Bits: 0x1 whole model, 0x2 field 15, 0x4 full invalidation; any other field returns false.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 15) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock so that a change arriving during the pass keeps its bit
    // for the next one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    NestedItemAdapter<RowModel> modelRows = null;
    ListSectionModel model = this.model;

    // 0x7 covers every bit, so a new model, a field 15 change or a full invalidation each rereads
    // rows and sets the adapter again, even when the rows object is unchanged.
    if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    modelRows = model.rows;
                }
    }

    if ((dirtyFlags & 0x7L) != 0) {

        BindingAdapters.setAdapterWithSnap(this.list, modelRows, true);
    }
  }
}
