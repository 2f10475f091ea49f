/*
 * Abstract binding base holding one AppCompatTextView and a StyledItem view model, declaring one
 * observable local-field slot to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TextViewBase extends ViewDataBinding {
    public final AppCompatTextView textView;
    protected StyledItem viewModel;

    protected TextViewBase(Object _bindingComponent, View _root,
        AppCompatTextView textView) {
        super(_bindingComponent, _root, 1);
        this.textView = textView;
    }
}
