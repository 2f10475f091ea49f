/*
 * Gives a card layout's data binding typed access to its card, its image view, the image's
 * fixed-aspect-ratio container and its title text, plus a protected FeatureChannelItem for a
 * subclass to bind. The constructor only stores the views it is handed.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.cyretra.ytb.base.ui.components.FixedAspectRatioFrameLayout;

public abstract class CardItemBaseBinding extends ViewDataBinding {
  protected FeatureChannelItem mDataItem;

  public final MaterialCardView cardView;

  public final AppCompatImageView imageView;

  public final FixedAspectRatioFrameLayout imageContainer;

  public final AppCompatTextView titleText;

  protected CardItemBaseBinding(Object _bindingComponent, View _root,
      MaterialCardView cardView, AppCompatImageView imageView,
      FixedAspectRatioFrameLayout imageContainer, AppCompatTextView titleText) {
    // The last argument reserves one local observable slot in ViewDataBinding.
    super(_bindingComponent, _root, 1);
    this.cardView = cardView;
    this.imageView = imageView;
    this.imageContainer = imageContainer;
    this.titleText = titleText;
  }
}
