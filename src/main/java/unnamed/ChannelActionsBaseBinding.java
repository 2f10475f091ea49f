/*
 * Typed view holder for a channel action panel's data binding: favorite, alert and share buttons,
 * two action rows, a floating root layout, a title and an icon, plus the ChannelInfoViewModel that
 * a concrete subclass reads when binding and handling clicks. The constructor only assigns views a
 * subclass has already looked up, and every field is final, so the set of views never changes
 * after construction.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.base.ui.components.FloatingChildLayout;

public abstract class ChannelActionsBaseBinding extends ViewDataBinding {
  protected ChannelInfoFragment.ChannelInfoViewModel mViewModel;

  public final AppCompatImageButton favoriteButton;

  public final AppCompatImageButton alertButton;

  public final LinearLayoutCompat firstActionsLayout;

  public final LinearLayoutCompat secondActionsLayout;

  public final FloatingChildLayout floatingLayout;

  public final AppCompatImageButton shareButton;

  public final AppCompatTextView titleText;

  public final AppCompatImageView iconView;

  protected ChannelActionsBaseBinding(Object _bindingComponent, View _root,
      AppCompatImageButton favoriteButton, AppCompatImageButton alertButton,
      LinearLayoutCompat firstActionsLayout, LinearLayoutCompat secondActionsLayout,
      FloatingChildLayout floatingLayout, AppCompatImageButton shareButton,
      AppCompatTextView titleText, AppCompatImageView iconView) {
    // The last argument gives the binding one local observable slot, which the subclass uses to
    // watch the view model.
    super(_bindingComponent, _root, 1);
    this.favoriteButton = favoriteButton;
    this.alertButton = alertButton;
    this.firstActionsLayout = firstActionsLayout;
    this.secondActionsLayout = secondActionsLayout;
    this.floatingLayout = floatingLayout;
    this.shareButton = shareButton;
    this.titleText = titleText;
    this.iconView = iconView;
  }
}
