/*
 * Singleton provider that returns a new, unshared ColorPickerViewModel on every get call.
 */
package unnamed;

public final class ColorPickerViewModelFactory
        implements ComponentProvider<ColorPickerViewModel> {

    private static final ColorPickerViewModelFactory INSTANCE = new ColorPickerViewModelFactory();

    public static ColorPickerViewModelFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public final ColorPickerViewModel get() {
        return new ColorPickerViewModel();
    }
}
