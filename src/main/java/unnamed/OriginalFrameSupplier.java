/*
 * Returns the captured frame unchanged. It is tried first until the inverted variant succeeds.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the original frame unchanged.
 */
final class OriginalFrameSupplier extends Lambda<Object> implements Function0<Object> {
    final ImageFrame frame;

    OriginalFrameSupplier(ImageFrame frame) {
        super(0);
        this.frame = frame;
    }

    @Override
    public Object invoke() {
        return frame;
    }
}
