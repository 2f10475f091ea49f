/*
 * Holds the image button, the RotatableViewContainer and the SummaryListModel for a subclass that
 * binds the model's labels, visibility and direction onto them.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.base.ui.components.RotatableViewContainer;

public abstract class RotatableButtonBindingBase extends ViewDataBinding {
  public final AppCompatImageButton button;
  public final RotatableViewContainer container;
  protected SummaryListModel model;

  protected RotatableButtonBindingBase(Object _bindingComponent, View _root,
      AppCompatImageButton button, RotatableViewContainer container) {
    super(_bindingComponent, _root, 1);
    this.button = button;
    this.container = container;
  }
}
