/*
 * Base binding for a layout with an app bar, a search view and a content frame. It exposes each as
 * a final field and keeps a SharePresenter.ComponentHolder in mHandler for SearchBarBinding to
 * set.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.lapism.searchview.widget.SearchView;

public abstract class SearchBarBaseBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;
  public final FrameLayout contentFrame;
  public final SearchView searchView;
  protected SharePresenter.ComponentHolder mHandler;

  protected SearchBarBaseBinding(Object _bindingComponent,
      View _root, AppBarLayout appBarLayout, FrameLayout contentFrame,
      SearchView searchView) {
    super(_bindingComponent, _root, 1);
    this.appBarLayout = appBarLayout;
    this.contentFrame = contentFrame;
    this.searchView = searchView;
  }
}
