/*
 * Holds the frame container, image and separator shared by layouts that bind an ItemModel;
 * subclasses fill them from mapped views, keep the bound model in item and observe it through the
 * one slot passed to super.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameImageBinding extends ViewDataBinding {
  public final FrameLayout container;
  public final AppCompatImageView imageView;
  public final View separatorView;
  protected ItemModel item;

  protected FrameImageBinding(Object _bindingComponent, View _root,
   FrameLayout container
 , AppCompatImageView imageView
 , View separatorView
 ) {
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.imageView = imageView;
    this.separatorView = separatorView;
  }

}
