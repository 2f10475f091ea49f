// Stands in for the Mobile Ads SDK's experiment flag: a flag with the value it has when no experiment sets it.
package unnamed;

public final class Flag<T> {
    final T defaultValue;

    public Flag(T defaultValue) { this.defaultValue = defaultValue; }
}
