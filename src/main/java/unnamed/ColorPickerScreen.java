/*
 * Empty view contract that types the color picker presenter's view.
 */
package unnamed;

public interface ColorPickerScreen extends ViewHost {
}
