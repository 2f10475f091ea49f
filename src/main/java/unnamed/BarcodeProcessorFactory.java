/*
 * Produces barcode processors that forward scan results to the Context given at construction,
 * which must implement the update listener.
 */
package unnamed;

import android.content.Context;

public final class BarcodeProcessorFactory implements ProcessorFactories.ProcessorFactory<BarcodeResult> {
    private Context context;

    public BarcodeProcessorFactory(Context context) {
        this.context = context;
    }

    @Override
    public final BarcodeProcessor create() {
        return new BarcodeScanProcessor(this.context);
    }
}
