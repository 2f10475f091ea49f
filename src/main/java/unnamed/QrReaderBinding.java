/*
 * Concrete binding for the QR reader layout that locates its three views and accepts a ReaderState
 * without binding anything from it. The dirty-flag methods follow the data binding contract, but
 * executeBindings only resets mDirtyFlags, so a rebind pass leaves every view as it was.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.ui.qr.view.QRCodeReaderOverlay;
import com.cyretra.ytb.ui.qr.view.QRCodeTargetFinder;

public final class QrReaderBinding extends QrReaderBaseBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The overlay and target finder are found by id at slots 1 and 2; slot 0 is the tagged root
    // container.
    sViewsWithIds.put(com.cyretra.ytb.R.id.overlay, 1);
    sViewsWithIds.put(com.cyretra.ytb.R.id.targetFinder, 2);
  }

  private long mDirtyFlags = -1L;

  public QrReaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private QrReaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (FrameLayout) bindings[0], (QRCodeReaderOverlay) bindings[1],
        (QRCodeTargetFinder) bindings[2]);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // Bit 1 stands for a full rebind; bit 0 is set by onFieldChange for slot 0.
          mDirtyFlags = 0x2L;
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

  private boolean markDirtyForField(int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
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
  public final boolean setVariable(int variableId, Object variable) {
    // Other ids return false, the library's sign that this binding does not hold the variable.
    if (variableId != BR.model) {
        return false;
    }
    // Only stores the state; no observable registration and no rebind request follow.
    this.mViewModelState = (QrCodeReaderPresenter.ReaderState) variable;
    return true;
  }

  @Override
  public final void executeBindings() {
    // nothing is bound from the state, only the flags are cleared
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
