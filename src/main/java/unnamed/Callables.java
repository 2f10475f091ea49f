/*
 * Declares a supplier interface whose single method may throw checked exceptions.
 */
package unnamed;

public final class Callables {

    @FunctionalInterface
    public interface ThrowingSupplier<T> {
        T func() throws Exception;
    }
}
