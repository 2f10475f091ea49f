/*
 * Holds the three views of a comparison row (comparison text, icon, label) and the StatRowModel
 * they show, for a subclass that maps the views and binds the model's fields onto them.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.cyretra.ytb.base.ui.components.TextViewForComparison;

public abstract class ComparisonBindingBase extends ViewDataBinding {
  public final TextViewForComparison comparison;
  public final AppCompatImageView icon;
  public final AppCompatTextView label;
  protected StatRowModel model;

  protected ComparisonBindingBase(Object _bindingComponent, View _root,
      TextViewForComparison comparison, AppCompatImageView icon, AppCompatTextView label) {
    // The 1 is the count of observed slots; the subclass registers the model in slot 0 so its
    // property changes reach onFieldChange.
    super(_bindingComponent, _root, 1);
    this.comparison = comparison;
    this.icon = icon;
    this.label = label;
  }
}
