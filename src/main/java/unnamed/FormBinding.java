package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base for the add-alert form: the amount field, its layout and the section and type spinners.
 */
public abstract class FormBinding extends ViewDataBinding {
    public final TextInputLayout searchInputLayout;
    public final AppCompatSpinner sectionSpinner;
    public final AppCompatSpinner typeSpinner;
    public final TextInputEditText searchInput;

    protected AddAlertPresenter.AddAlertViewState state;

    protected FormBinding(Object bindingComponent, View root, TextInputLayout searchInputLayout,
            AppCompatSpinner sectionSpinner, AppCompatSpinner typeSpinner,
            TextInputEditText searchInput) {
        // One observed local field, the view state in slot 0.
        super(bindingComponent, root, 1);
        this.searchInputLayout = searchInputLayout;
        this.sectionSpinner = sectionSpinner;
        this.typeSpinner = typeSpinner;
        this.searchInput = searchInput;
    }
}
