/*
 * Holds the views of a header layout for a data binding: final references to an app bar, a
 * toolbar, title and subtitle text views, a drag-to-dismiss frame, a KonfettiView and a square
 * image. It also has a protected vm slot of ChannelHeaderViewModel.ChannelHeaderState that
 * subclasses fill. The constructor only stores the views it is handed and passes the rest to
 * ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.cyretra.ytb.base.ui.components.ElasticDragDismissFrameLayout;
import com.cyretra.ytb.base.ui.components.SquareImageView;

import nl.dionsegijn.konfetti.KonfettiView;

public abstract class ConfettiBinding extends ViewDataBinding {
  protected ChannelHeaderViewModel.ChannelHeaderState vm;
  public final AppBarLayout appBarLayout;
  public final AppCompatTextView titleView;
  public final ElasticDragDismissFrameLayout dragDismissLayout;
  public final KonfettiView konfettiView;
  public final SquareImageView imageView;
  public final AppCompatTextView subtitleView;
  public final Toolbar toolbar;

  protected ConfettiBinding(
      Object bindingComponent,
      View root,
      AppBarLayout appBarLayout,
      AppCompatTextView titleView,
      ElasticDragDismissFrameLayout dragDismissLayout,
      KonfettiView konfettiView,
      SquareImageView imageView,
      AppCompatTextView subtitleView,
      Toolbar toolbar) {
    // The third argument is the local field count, so ViewDataBinding keeps one observable slot,
    // index 0, for a registration.
    super(bindingComponent, root, 1);
    this.appBarLayout = appBarLayout;
    this.titleView = titleView;
    this.dragDismissLayout = dragDismissLayout;
    this.konfettiView = konfettiView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
  }
}
