// Stand-in for the per-result tracker of the (unserved) Play Services vision library.
package unnamed;

public abstract class BarcodeProcessor {
    public abstract void processResult(Object o);
}
