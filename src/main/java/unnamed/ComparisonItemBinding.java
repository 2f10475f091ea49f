/*
 * Binds one StatRowModel to a row of an icon, a label and a comparison view, rebinding only the
 * views whose source fields changed. setVariable stores and observes the model, and onFieldChange
 * turns each property change into a bit in mDirtyFlags. Later, executeBindings takes and clears
 * those bits and pushes just the affected values into the views. The constructor's invalidateAll
 * call makes the first pass bind everything.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cyretra.ytb.base.ui.components.TextViewForComparison;

public final class ComparisonItemBinding extends ComparisonBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final LinearLayoutCompat root;

  /**
   * Starts with all bits set; the constructor's invalidateAll narrows it to 0x20, the bit that
   * means bind everything.
   */
  private long mDirtyFlags = -1L;

  public ComparisonItemBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings collects the layout's four tagged views into an array in tag order: root, icon,
    // label, comparison.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ComparisonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, ((TextViewForComparison) bindings[3])
        , ((AppCompatImageView) bindings[1])
        , ((AppCompatTextView) bindings[2])
    );
    this.root = (LinearLayoutCompat) bindings[0];
    // Tags are cleared once the views are found, and setRootTag then attaches this binding to the
    // root view.
    this.root.setTag(null);
    this.comparison.setTag(null);
    this.icon.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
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
    // A value of another type throws ClassCastException here. Null clears the model, and
    // executeBindings then binds defaults: icon id 0, null texts and false.
    StatRowModel Model = (StatRowModel) variable;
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
    // Bits: 0x1 is the whole model (also set by setVariable), 0x2 the icon, 0x4 the text, 0x8 the
    // label and 0x10 positive. An unknown field returns false and rebinds nothing.
    if (fieldId == 0) {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    else if (fieldId == 67) {
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    else if (fieldId == 112) {
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    else if (fieldId == 20) {
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }
    else if (fieldId == 50) {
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
    // Snapshotting and clearing under the lock means a change that arrives after this point keeps
    // its bit for the next pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int modelIconResId = 0;
    String modelText = null;
    String modelLabel = null;
    boolean modelPositive = false;
    StatRowModel model = this.model;

    // Each mask is the field's own bit plus 0x1 and 0x20, since a new model or a full invalidation
    // needs every value. For example, a field 112 change sets 0x4, so 0x4 & 0x25 rereads text and
    // updates the label view, while 0x4 & 0x23 is zero and the icon is left alone.
    if ((dirtyFlags & 0x3fL) != 0) {



        if ((dirtyFlags & 0x23L) != 0) {

                if (model != null) {
                    modelIconResId = model.iconResId;
                }
        }
        if ((dirtyFlags & 0x25L) != 0) {

                if (model != null) {
                    modelText = model.text;
                }
        }
        if ((dirtyFlags & 0x29L) != 0) {

                if (model != null) {
                    modelLabel = model.label;
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

                if (model != null) {
                    modelPositive = model.positive;
                }
        }
    }

    if ((dirtyFlags & 0x29L) != 0) {

        TextViewBindingAdapter.setText(this.comparison, modelLabel);
    }
    if ((dirtyFlags & 0x31L) != 0) {

        BindingAdapters.setComparisonPositive(this.comparison, modelPositive);
    }
    if ((dirtyFlags & 0x23L) != 0) {

        BindingAdapters.setImageRes(this.icon, modelIconResId);
    }
    if ((dirtyFlags & 0x25L) != 0) {

        TextViewBindingAdapter.setText(this.label, modelText);
    }
  }
}
