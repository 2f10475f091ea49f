/*
 * Binds a ChannelStatsHandler to a screen with a RecyclerView and an action button. The
 * presenter's item adapter goes into the list, its scroll observer is added as a listener, and the
 * button is hidden when the item list is empty. setVariable and onFieldChange set bits in
 * mDirtyFlags, and executeBindings applies only the parts those bits cover.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collection;

public final class ListActionBinding extends ListActionBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final CoordinatorLayout coordinatorLayout;

  private long mDirtyFlags = -1L;

  public ListActionBinding(DataBindingComponent bindingComponent, View root) {
    // Three tagged views: index 0 is the CoordinatorLayout root, 1 the RecyclerView and 2 the
    // button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ListActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((AppCompatButton) bindings[2])
        , ((RecyclerView) bindings[1])
    );
    this.actionButton.setTag(null);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.itemList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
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
    // Null clears the handler; executeBindings then passes a null adapter and a null observer and
    // leaves the button visible.
    ChannelStatsPresenter.ChannelStatsHandler Model = (ChannelStatsPresenter.ChannelStatsHandler) variable;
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
    // Bits: 0x1 is the whole handler, 0x2 (field 11) is read only for the observer, 0x4 (field 30)
    // only for the button visibility, and 0x8 is a full invalidation.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 11) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == 30) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
    ChannelStatsPresenter.ChannelStatsHandler model = this.model;
    EndlessScrollListener modelItemsObserver = null;
    NestedItemAdapter modelItems;
    int actionButtonVisibility;

    if ((dirtyFlags & 0xfL) != 0) {
        // The adapter mask 0x9 holds no field bit, so only a new handler or a full invalidation
        // swaps the adapter. A field 30 change (0x4) recomputes just the visibility.
        modelItems = (dirtyFlags & 0x9L) != 0 && model != null ? model.presenter.items : null;
        // the action button is hidden while the list has no items
        actionButtonVisibility = (dirtyFlags & 0xdL) != 0 && model != null
            && !CommonUtils.isNotEmpty((Collection) model.presenter.items.items)
            ? View.GONE : View.VISIBLE;
        if ((dirtyFlags & 0xbL) != 0 && model != null) {
            modelItemsObserver = model.presenter.itemsObserver;
        }
    }
    else {
        // These defaults are never applied, because with no dirty bits every check below fails.
        modelItems = null;
        actionButtonVisibility = 0;
    }

    if ((dirtyFlags & 0xdL) != 0) {

        this.actionButton.setVisibility(actionButtonVisibility);
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Called with a null observer when there is no handler.
        BindingAdapters.addListener(this.itemList, modelItemsObserver);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        // Passes false here, where RecyclerItemBinding passes true to the same adapter call.
        BindingAdapters.setAdapterWithSnap(this.itemList, modelItems, false);
    }
  }
}
