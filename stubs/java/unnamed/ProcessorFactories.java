// Stand-in for the processor factory of the (unserved) Play Services vision library.
package unnamed;

public final class ProcessorFactories {
    private ProcessorFactories() {
    }

    public interface ProcessorFactory<T> {
        BarcodeProcessor create();
    }
}
