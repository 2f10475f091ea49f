/*
 * Holds the container and auto-complete text view of a bound layout for its generated subclass.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class AutoCompleteBinding extends ViewDataBinding {
    public final LinearLayoutCompat container;
    public final AutoCompleteTextView autoCompleteView;

    protected AutoCompleteBinding(final Object o, final View view, final LinearLayoutCompat container, final AutoCompleteTextView autoCompleteView) {
        // 0 observed slots: this layout registers no observable model.
        super(o, view, 0);
        this.container = container;
        this.autoCompleteView = autoCompleteView;
    }
}
