/*
 * Binds a SearchPresenter.LoadingState to a RecyclerView inside a relative layout: it adds the
 * presenter's load-more scroll listener, installs its results adapter and scrolls to a pending
 * position. Three bits track a new handler or id 0 (0x1), id 11 (0x2) and id 108 (0x4), and 0x8
 * marks a full refresh; executeBindings clears them and runs just the steps whose masks match.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class RelativeRecyclerBinding extends RecyclerBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * With no id map, mapBindings finds both views by binding tag alone.
   */
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final RelativeLayout rootLayout;

  public RelativeRecyclerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private RelativeRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // 0x8 is in every step's mask, so a full refresh runs all three steps.
      mDirtyFlags = 0x8L;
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

  // binds the handler variable
  @Override
  public final boolean setVariable(int variableId, Object variable) {
    if (variableId != BR.model) {
        return false;
    }
    SearchPresenter.LoadingState handler = (SearchPresenter.LoadingState) variable;
  updateRegistration(0, handler);
    this.handler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(90);
    super.requestRebind();
    return true;
  }

  // field change callback; only local field 0 (the handler) is observed
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    if (localFieldId != 0) {
      return false;
    }
    return onChangeHandler(fieldId);
  }
  private boolean onChangeHandler(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 108) {
      synchronized (this) {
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
    SearchPresenter.LoadingState handler = this.handler;
    Integer handlerProgress = null;
    EndlessScrollListener handlerEndlessScrollListener = null;
    NestedItemAdapter presenterResults = null;



    if ((dirtyFlags & 0xfL) != 0) {


        // Mask 0xd makes the position read on a new handler, id 0, id 108 or a full refresh.
        if (((dirtyFlags & 0xdL) != 0) && handler != null) {
          // read handler.progress
          handlerProgress = handler.progress;
          // one-shot value, cleared once it has been read
          handler.progress = null;
        }
        // The adapter depends only on bit 0x1 and the full bit, so no single property id swaps it.
        if (((dirtyFlags & 0x9L) != 0) && handler != null) {
          // read handler.presenter
          SearchPresenter handlerPresenter = handler.presenter;


          if ((dirtyFlags & 0x9L) != 0) {
            // read handler.presenter.results
            presenterResults = handlerPresenter.adapter;
          }
        }
        if (((dirtyFlags & 0xbL) != 0) && handler != null) {
          // read handler.presenter
          SearchPresenter handlerPresenter = handler.presenter;


          // The listener is fetched through a static getter on SearchPresenter rather than a field
          // of the handler.
          if ((dirtyFlags & 0xbL) != 0) {
            // read the presenter's load-more listener
            handlerEndlessScrollListener = SearchPresenter.getScrollListener(handlerPresenter);
          }
        }
    }
    if ((dirtyFlags & 0xbL) != 0) {

        // Runs whenever 0xb matches: a new handler, id 0, id 11 or a full refresh.
        BindingAdapters.addListener(this.recyclerView, handlerEndlessScrollListener);
    }
    if ((dirtyFlags & 0x9L) != 0) {

        BindingAdapters.setAdapterWithSnap(this.recyclerView, presenterResults, false);
    }
    if ((dirtyFlags & 0xdL) != 0) {

        // Runs after the adapter is set, so the position applies to the current adapter; since the
        // read cleared handler.progress, a later pass of this step passes null.
        BindingAdapters.scrollToPosition(this.recyclerView, handlerProgress);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
