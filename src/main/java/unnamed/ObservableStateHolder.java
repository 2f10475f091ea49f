package unnamed;

/**
 * Pairs an observable state with a boolean value. Both fields start null.
 */
final class ObservableStateHolder {
    ObservableState<?> observable;
    ObservableValue<Boolean> booleanField;
}
