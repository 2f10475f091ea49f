// Stand-in for the barcode detector of the (unserved) Play Services vision library: the decoding is
// done by ZXing on the frame's luminance bytes.
package unnamed;

import android.util.SparseArray;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

public class BarcodeDetector extends FrameDetector<BarcodeResult> {

    @Override
    public SparseArray<BarcodeResult> detect(ImageFrame frame) {
        SparseArray<BarcodeResult> results = new SparseArray<>();
        int width = frame.getMetadata().getWidth();
        int height = frame.getMetadata().getHeight();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(
                frame.getImageData().array(), width, height, 0, 0, width, height, false);
        try {
            results.put(0, new BarcodeResult(new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText()));
        } catch (ReaderException e) {
            // no code in this frame
        }
        return results;
    }
}
