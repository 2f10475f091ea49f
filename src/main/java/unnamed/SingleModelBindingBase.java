/*
 * Holds a RowModel for a subclass; it exposes no views and reserves a single observed slot.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleModelBindingBase extends ViewDataBinding {
  protected RowModel model;

  protected SingleModelBindingBase(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
