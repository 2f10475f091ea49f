package unnamed;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Runs the delegate on the original frame and on a color-inverted copy,
 * starting with the variant that produced detections last time.
 */
public final class MultiOrientationDetector extends FrameDetector<BarcodeResult> {

    // the detector that does the actual work
    private final FrameDetector<BarcodeResult> delegate;
    // index of the frame variant that last produced detections
    private int lastSuccessIndex;

    /**
     * lastSuccessIndex starts at 0, so the original frame is tried first.
     */
    public MultiOrientationDetector(@NonNull FrameDetector<BarcodeResult> delegate) {
        super();
        this.delegate = delegate;
    }

    @NonNull
    @Override
    public SparseArray<BarcodeResult> detect(@NonNull ImageFrame originalFrame) {
        // original frame first, then the inverted one
        final Function0[] elements = new Function0[]{
                new OriginalFrameSupplier(originalFrame),
                new InvertedFrameSupplier(originalFrame)
        };
        // 把一个数组转换成 ——固定大小的 List（Fixed-size List）
        final List<Function0> frameSuppliers = Arrays.asList(elements);
        // the index that succeeded last time is tried first
        final List<Integer> lastSuccessIndexRange = Collections.singletonList(lastSuccessIndex);

        // all other indices in order, with the first occurrence of the last successful one removed
        final List<Integer> framesToTryAfterInitialFailure = new ArrayList<>();
        // Example: if the last success was index 1, the order is [1, 0]; if it was 0, the order is
        // [0, 1].
        boolean skipped = false;
        for (int index = 0; index < frameSuppliers.size(); index++) {
            if (!skipped && index == lastSuccessIndex) {
                skipped = true;
                continue;
            }
            framesToTryAfterInitialFailure.add(index);
        }

        final List<Integer> indicesToTry = new ArrayList<>();
        indicesToTry.addAll(lastSuccessIndexRange);
        indicesToTry.addAll(framesToTryAfterInitialFailure);
        for (Integer currentIndex : indicesToTry) {
            // Suppliers build their frame only when invoked, so a hit on the first variant skips
            // the inverted copy.
            ImageFrame frame = (ImageFrame) frameSuppliers.get(currentIndex).invoke();
            SparseArray<BarcodeResult> detections = delegate.detect(frame);
            // Only a non-empty result moves lastSuccessIndex. If both variants fail it keeps its
            // value.
            if (detections.size() != 0) {
                lastSuccessIndex = currentIndex;
                return detections;
            }
        }
        return new SparseArray<>();
    }
}
