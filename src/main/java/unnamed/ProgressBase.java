/*
 * Abstract binding base holding one ProgressBar and a SimpleItem model, with one observable
 * local-field slot declared to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBase extends ViewDataBinding {
    public final ProgressBar progressBar;
    protected SimpleItem model;

    protected ProgressBase(Object _bindingComponent, View _root,
        ProgressBar progressBar) {
        super(_bindingComponent, _root, 1);
        this.progressBar = progressBar;
    }
}
