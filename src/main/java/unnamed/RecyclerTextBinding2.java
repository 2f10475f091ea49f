/*
 * Holds a RecyclerView and a title view for layouts binding a ChannelListModel, which subclasses
 * keep in item and observe through the one slot passed to super.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerTextBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;
  public final AppCompatTextView titleView;
  protected ChannelListModel item;

  protected RecyclerTextBinding2(Object _bindingComponent, View _root,
   RecyclerView recyclerView
 , AppCompatTextView titleView
 ) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

}
