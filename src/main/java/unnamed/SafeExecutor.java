/*
 * Runs a throwing supplier and maps any Exception to null. A null result is indistinguishable from
 * the supplier returning null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class SafeExecutor<T> {

    @Nullable
    public static <T> T runOrNull(@NonNull Callables.ThrowingSupplier<T> supplier) {
        try {
            return supplier.func();
        } catch (Exception e) {
            // Ignored.
            return null;
        }
    }
}
