/*
 * Binds a ChannelListModel to a layout holding a title view and a RecyclerView, setting the
 * recycler's adapter from the model's items with snapping on. Only the model itself is observed: a
 * new model or a whole-object change (id 0) sets bit 0x1, and invalidateAll sets 0x2.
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

public final class RecyclerLayoutBinding extends RecyclerTextBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The title view is found by id into slot 2; no binding below writes to it.
    sViewsWithIds.put(R.id.title_view, 2);
  }
  // views
  private final LinearLayoutCompat rootLayout;

  public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills slots 0 to 2: the root layout, the recycler and the title.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]
        , (AppCompatTextView) bindings[2]
        );
    this.rootLayout = (LinearLayoutCompat) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-refresh bit; mask 0x3 in executeBindings tests it together with the model
      // bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  // binds the item variable
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (variableId != BR.model) {
        return false;
    }
    ChannelListModel item = (ChannelListModel) variable;
  updateRegistration(0, item);
    this.item = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
    return true;
  }

  // field change callback; only local field 0 (the item) is observed
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeItem(fieldId);
  }
  private boolean onChangeItem(int fieldId) {
    // Only id 0 is handled, so a change to a single property of the model does not rebind the
    // adapter.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    NestedItemAdapter<FeatureChannelItem> itemItems = null;
        ChannelListModel item = this.item;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model passes a null adapter, with snapping still true.
        if (item != null) {
          // read item.items
          itemItems = item.items;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        BindingAdapters.setAdapterWithSnap(this.recyclerView, itemItems, true);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
