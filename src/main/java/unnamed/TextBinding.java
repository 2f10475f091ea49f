/*
 * Binding base for a layout with one title text view, bound to the TitleItem in dataHolder; the 1
 * passed to super reserves one observed local field.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBinding extends ViewDataBinding {

    public final AppCompatTextView titleText;

    protected TitleItem dataHolder;

    protected TextBinding(final Object bindingComponent,
                          final View root, final AppCompatTextView titleText) {
        super(bindingComponent, root, 1);
        this.titleText = titleText;
    }
}
