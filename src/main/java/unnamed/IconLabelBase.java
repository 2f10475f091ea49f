/*
 * Abstract binding base for an icon with a text label; it holds both views and the ViewCountItem
 * model, and declares one observable local-field slot to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBase extends ViewDataBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView label;
    protected ViewCountItem model;

    protected IconLabelBase(Object _bindingComponent, View _root,
        AppCompatImageView icon,
        AppCompatTextView label) {
        super(_bindingComponent, _root, 1);
        this.icon = icon;
        this.label = label;
    }
}
