/*
 * Abstract base for the form binding: the subclass resolves the form's views and passes them up,
 * and this class exposes them as final fields alongside the FeedbackObserver variable. The 1
 * passed to the ViewDataBinding constructor reserves one observable slot, which is the slot 0 the
 * subclass listens on.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseFormBinding extends ViewDataBinding {
    public final CoordinatorLayout rootLayout;
    public final AppCompatCheckBox checkBox;
    public final AppCompatEditText editText;
    public final AppCompatButton saveButton;
    public final LinearLayout formContainer;
    public final Toolbar toolbar;

    protected FeedbackPresenter.FeedbackObserver vm;

    protected BaseFormBinding(Object bindingComponent, View root, CoordinatorLayout rootLayout,
            AppCompatCheckBox checkBox, AppCompatEditText editText, AppCompatButton button,
            LinearLayout formContainer, Toolbar toolbar) {
        super(bindingComponent, root, 1);

        this.rootLayout = rootLayout;
        this.checkBox = checkBox;
        this.editText = editText;
        // The button parameter is stored as saveButton; callers use the field names here, not the
        // parameter names.
        saveButton = button;
        this.formContainer = formContainer;
        this.toolbar = toolbar;
    }
}
