/*
 * Takes the starting color from the screen arguments when the view is created and binds an empty
 * observable state as the layout's model.
 */
package unnamed;

import android.os.Bundle;

import androidx.databinding.BaseObservable;
import androidx.databinding.ViewDataBinding;

public final class ColorPickerViewModel extends BasePresenter<ColorPickerScreen> {

    public final class ColorPickerState extends BaseObservable {
    }

    public int color = 0xFF000000;

    private ColorPickerState state;

    @Override
    public final void onViewCreated(Bundle savedInstanceState, Bundle args) {
        super.onViewCreated(savedInstanceState, args);
        state = new ColorPickerState();

        if (args != null) {
            // getInt returns 0, fully transparent, when the bundle lacks the key, replacing the
            // opaque-black default.
            color = args.getInt("color");
        }
    }

    @Override
    public final <D extends ViewDataBinding> void onBindingCreated(D binding) {
        super.onBindingCreated(binding);
        binding.setVariable(BR.model, state);
    }
}
