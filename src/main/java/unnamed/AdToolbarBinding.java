/*
 * Holds the views of a layout with an ad banner, a frame container and a toolbar, and keeps a
 * ChannelsPresenter.ChannelsModel as the handler variable for a subclass to bind; the 1 passed to
 * super reserves one observed slot.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

public abstract class AdToolbarBinding extends ViewDataBinding {
  public final AdView adView;
  public final FrameLayout container;
  public final Toolbar toolbar;
  protected ChannelsPresenter.ChannelsModel handler;

  protected AdToolbarBinding(Object _bindingComponent, View _root,
   AdView adView
 , FrameLayout container
 , Toolbar toolbar
 ) {
    super(_bindingComponent, _root, 1);
    this.adView = adView;
    this.container = container;
    this.toolbar = toolbar;
  }

}
