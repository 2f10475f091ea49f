/*
 * Delivers each scan result to the hosting Context, which the constructor requires to be a
 * BarcodeUpdateListener and casts once, failing fast otherwise.
 */
package unnamed;

import android.content.Context;

public final class BarcodeScanProcessor extends BarcodeProcessor {

    private BarcodeUpdateListener listener;

    BarcodeScanProcessor(Context context) {
        if (!(context instanceof BarcodeUpdateListener)) {
            throw new RuntimeException("Hosting activity must implement BarcodeUpdateListener");
        }
        listener = (BarcodeUpdateListener) context;
    }

    @Override
    public final void processResult(Object o) {
        // The cast throws ClassCastException if anything but a BarcodeResult arrives.
        BarcodeResult barcodeResult = (BarcodeResult) o;
        listener.onBarcodeUpdated(barcodeResult);
    }

    public interface BarcodeUpdateListener {
        void onBarcodeUpdated(BarcodeResult result);
    }
}
