/*
 * Binds a SummaryListModel to an expandable row: a title from dateLabel, a subtitle from
 * timeLabel, and a RotatableViewContainer. The container's visibility depends on the child count
 * and its direction follows the expanded flag. A click on the row toggles expanded through
 * handleClick and refreshes the container. Changes set bits in mDirtyFlags, and executeBindings
 * rebinds only the affected views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyretra.ytb.base.ui.components.RotatableViewContainer;
import com.cyretra.ytb.R;

public final class RotatableItemBinding extends RotatableButtonBindingBase implements ClickListenerAdapter.ClickHandler {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The button has an id but no binding tag, so it is found by id and placed at index 5.
    sViewsWithIds.put(R.id.button, 5);
  }

  private final FrameLayout frame;

  private final LinearLayoutCompat row;

  private final TextView titleText;

  private final TextView subtitleText;

  private final View.OnClickListener clickListener;

  private long mDirtyFlags = -1L;

  public RotatableItemBinding(DataBindingComponent bindingComponent, View root) {
    // Indices: 0 frame root, 1 row, 2 title, 3 subtitle, 4 container, 5 button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private RotatableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((AppCompatImageButton) bindings[5])
        , ((RotatableViewContainer) bindings[4])
    );
    this.frame = (FrameLayout) bindings[0];
    this.frame.setTag(null);
    this.row = (LinearLayoutCompat) bindings[1];
    this.row.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[3];
    this.subtitleText.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    // listeners
    this.clickListener = new ClickListenerAdapter(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x20L;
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
    SummaryListModel Model = (SummaryListModel) variable;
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
    // Bits: 0x1 whole model, 0x2 field 105 for the title, 0x4 field 25 for the subtitle, 0x8 field
    // 110 for visibility, 0x10 field 84 for direction, 0x20 full invalidation.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 105) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == 25) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == 110) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 84) {
        synchronized(this) {
            mDirtyFlags |= 0x10L;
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
    SummaryListModel model = this.model;
    int containerVisibility;
    String modelTimeLabel;
    Object modelDateLabel;
    int containerDirection;

    if ((dirtyFlags & 0x3fL) != 0) {
        // For example, an empty children list gives GONE, three children give VISIBLE, and a null
        // model also gives VISIBLE.
        containerVisibility = (dirtyFlags & 0x29L) != 0 && model != null && model.children.size() <= 0
            ? View.GONE : View.VISIBLE;
        modelTimeLabel = (dirtyFlags & 0x25L) != 0 && model != null ? model.timeLabel : null;
        // Direction is 1 when expanded, and 0 when collapsed or when there is no model.
        containerDirection = (dirtyFlags & 0x31L) != 0 && model != null ? (model.expanded ? 1 : 0) : 0;
        modelDateLabel = (dirtyFlags & 0x23L) != 0 && model != null ? model.dateLabel : null;
    }
    else {
        modelTimeLabel = null;
        modelDateLabel = null;
        containerDirection = 0;
        containerVisibility = 0;
    }
    // The listener is set only on the full-invalidation pass, since it never changes.
    if ((dirtyFlags & 0x20L) != 0) {

        this.row.setOnClickListener(clickListener);
    }

    if ((dirtyFlags & 0x23L) != 0) {

        BindingAdapters.setTextWithArgs(this.titleText, modelDateLabel, null, 0, 0, 0);
    }
    if ((dirtyFlags & 0x25L) != 0) {

        TextViewBindingAdapter.setText(this.subtitleText, modelTimeLabel);
    }
    if ((dirtyFlags & 0x29L) != 0) {

        this.container.setVisibility(containerVisibility);
    }
    // A field 84 change sets only 0x10, so it triggers just this call and leaves the labels and
    // visibility untouched.
    if ((dirtyFlags & 0x31L) != 0) {

        this.container.setViewDirection(containerDirection);
    }
  }
  // Listener Stub Implementations

  @Override
  public final void handleClick(int sourceId , View callbackArg_0) {
    // The model is read at click time, so a click before setVariable does nothing.
    SummaryListModel model = this.model;
    if (model != null) {
        RotatableViewContainer container = this.container;
        // toggle the expanded state and let the container follow it
        model.setExpanded(!model.expanded);
        container.refresh();
    }
  }
}
