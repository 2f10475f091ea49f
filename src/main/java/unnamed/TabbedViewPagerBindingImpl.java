/*
 * Concrete binding for the tabbed pager layout: it maps the inflated root into four views, hands
 * three to the base and keeps the CoordinatorLayout root itself. No pass writes to any view, so
 * its state is only the dirty bits that invalidateAll sets and executeBindings clears, plus the vm
 * that setVariable stores.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.cyretra.ytb.R;

public final class TabbedViewPagerBindingImpl extends TabbedViewPagerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tab_layout, 2);
    sViewsWithIds.put(R.id.view_pager, 3);
  }

  /** Dirty bits of the bound properties; all set until the first binding pass. */
  private long mDirtyFlags = -1L;

  public TabbedViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 4 entries, one past the highest slot, 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TabbedViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (TabLayout) bindings[2],
        (Toolbar) bindings[1],
        (ViewPager2) bindings[3]);
    rootLayout = (CoordinatorLayout) bindings[0];
    // Clears the tag mapBindings used to find the root, now that it is resolved.
    rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }

  private final CoordinatorLayout rootLayout;

  /** Sets the dirty bit when any property of the bound state changes. */
  private boolean markDirtyForField(int fieldId) {
    // Id 0, the data binding id for all properties, sets bit 0b1; any other property id is ignored
    // and reports false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b1;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return markDirtyForField(fieldId);
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variableValue) {
    if (variableId != BR.model) {
        return false;
    }
    // Only vm is stored here; no dirty bit is set and no rebind is requested.
    vm = (ColorPickerViewModel.ColorPickerState) variableValue;
    return true;
  }

  /**
   * This pass sets no view. It only clears the pending bits, so hasPendingBindings reports false afterwards.
   */
  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning rather than OR-ing replaces the start value -1 with bit 0b10 before any pass
      // runs.
      mDirtyFlags = 0b10;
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
}
