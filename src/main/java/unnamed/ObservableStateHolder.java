/*
 * Plain holder pairing an observable field with an observable Boolean; no behavior.
 */
package unnamed;

import androidx.databinding.ObservableField;

final class ObservableStateHolder {
    ObservableField<?> observable;
    ObservableField<Boolean> booleanField;
}
