/*
 * Holds a RecyclerView and the SearchPresenter.LoadingState handler that a subclass binds; the 1
 * passed to super reserves one observed slot.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBinding2 extends ViewDataBinding {
  public final RecyclerView recyclerView;
  protected SearchPresenter.LoadingState handler;

  protected RecyclerBinding2(Object _bindingComponent, View _root,
   RecyclerView recyclerView
 ) {
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }

}
