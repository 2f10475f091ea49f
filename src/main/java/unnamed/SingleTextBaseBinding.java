/*
 * Base for a binding with one text view and a TextItemModel item, whose single observation slot
 * lets a subclass watch that item, as UserNameBinding does.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBaseBinding extends ViewDataBinding {

    public final AppCompatTextView nameText;

    protected TextItemModel item;

    protected SingleTextBaseBinding(final Object bindingComponent,
                                    final View root, final AppCompatTextView nameText) {
        super(bindingComponent, root, 1);
        this.nameText = nameText;
    }
}
