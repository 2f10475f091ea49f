/*
 * Holds the action button, the RecyclerView and the ChannelStatsHandler for a subclass that binds
 * them. The 1 passed up reserves the single observed slot that the handler is registered in.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListActionBindingBase extends ViewDataBinding {
  public final AppCompatButton actionButton;
  public final RecyclerView itemList;
  protected ChannelStatsPresenter.ChannelStatsHandler model;

  protected ListActionBindingBase(Object _bindingComponent, View _root,
      AppCompatButton actionButton, RecyclerView itemList) {
    super(_bindingComponent, _root, 1);
    this.actionButton = actionButton;
    this.itemList = itemList;
  }
}
