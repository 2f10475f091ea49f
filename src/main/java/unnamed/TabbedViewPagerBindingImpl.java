package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabbedViewPagerBindingImpl extends TabbedViewPagerBinding {
  private static final ViewDataBinding.u2ca sIncludes;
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

  public TabbedViewPagerBindingImpl(BindingComponent bindingComponent, View root) {
    // 4 is the slot count. Index 0 is the root layout, and 1 to 3 are the indices listed in
    // sViewsWithIds.
    this(bindingComponent, root, ˊ(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TabbedViewPagerBindingImpl(BindingComponent bindingComponent, View root, Object[] bindings) {
    super(
        bindingComponent,
        root,
        (TabLayout) bindings[2],
        (Toolbar) bindings[1],
        (ViewPager2) bindings[3]);
    rootLayout = (CoordinatorLayout) bindings[0];
    rootLayout.setTag(null);

    ˊ(root);
    // Sets only bit 0b10, the full-rebind bit, replacing the all-set start value.
    ˎ();
  }

  private final CoordinatorLayout rootLayout;

  /** Sets the dirty bit when any property of the bound state changes. */
  private boolean markDirtyForField(int fieldId) {
    // Only id 0 marks the state dirty; every other id returns false.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0b1;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean ˊ(int localFieldId, int fieldId) {
    switch (localFieldId) {
      case 0:
        return markDirtyForField(fieldId);
    }
    return false;
  }

  /**
   * Stores the state without setting a dirty bit. A value of another type throws
   * ClassCastException.
   */
  @Override
  public final boolean ˊ(Object variableValue) {
    vm = (ColorPickerViewModel.ColorPickerState) variableValue;
    return true;
  }

  /**
   * This pass sets no view. It only clears the pending bits, so ˏ reports false afterwards.
   */
  @Override
  public final void ˋ() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public final void ˎ() {
    synchronized (this) {
      mDirtyFlags = 0b10;
    }
    ᐝ();
  }

  @Override
  public final boolean ˏ() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
