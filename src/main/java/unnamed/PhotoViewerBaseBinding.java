/*
 * Base binding for a photo viewer layout: a coordinator root holding a PhotoView, an image view, a
 * progress bar and a toolbar, all exposed as final fields. mHandler holds the
 * ChannelDetailsViewModel.ChannelDetailsState whose thumbnail and channel title PhotoViewerBinding
 * shows, and getHandler returns it.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;

public abstract class PhotoViewerBaseBinding extends ViewDataBinding {
  public final CoordinatorLayout rootLayout;
  public final PhotoView photoView;
  public final AppCompatImageView imageView;
  public final ProgressBar progressBar;
  public final Toolbar toolbar;
  protected ChannelDetailsViewModel.ChannelDetailsState mHandler;

  protected PhotoViewerBaseBinding(Object _bindingComponent,
      View _root, CoordinatorLayout rootLayout, PhotoView photoView,
      AppCompatImageView imageView, ProgressBar progressBar, Toolbar toolbar) {
    super(_bindingComponent, _root, 1);
    this.rootLayout = rootLayout;
    this.photoView = photoView;
    this.imageView = imageView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  public final ChannelDetailsViewModel.ChannelDetailsState getHandler() {
    return mHandler;
  }
}
