// Stand-in for the detector base class of the (unserved) Play Services vision library. Results of
// receiveFrame go to a processor made by the factory set with setProcessorFactory.
package unnamed;

import android.util.SparseArray;

public abstract class FrameDetector<T> {
    private ProcessorFactories.ProcessorFactory<T> factory;

    public abstract SparseArray<T> detect(ImageFrame frame);

    public void setProcessorFactory(ProcessorFactories.ProcessorFactory<T> factory) {
        this.factory = factory;
    }

    public void receiveFrame(ImageFrame frame) {
        SparseArray<T> results = detect(frame);
        for (int i = 0; factory != null && i < results.size(); i++) {
            factory.create().processResult(results.valueAt(i));
        }
    }
}
