/*
 * Base binding for an item layout showing a SubscriberCountLabel, which subclasses keep in mItem.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseItemBinding extends ViewDataBinding {
  protected SubscriberCountLabel mItem;

  protected BaseItemBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 1);
  }
}
