// Stand-in for the barcode result of the (unserved) Play Services vision library.
package unnamed;

public class BarcodeResult {
    public final String rawValue;

    public BarcodeResult(String rawValue) {
        this.rawValue = rawValue;
    }
}
