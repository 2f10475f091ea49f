/*
 * Holds a RecyclerView and the ListSectionModel whose rows it shows, with one observed slot for a
 * subclass that registers the model.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  public final RecyclerView list;
  protected ListSectionModel model;

  protected RecyclerBindingBase(Object _bindingComponent, View _root,
      RecyclerView list) {
    super(_bindingComponent, _root, 1);
    this.list = list;
  }
}
