/*
 * When invoked, builds a color-inverted copy of an ImageFrame; MultiOrientationDetector uses it as
 * the alternative variant.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.nio.ByteBuffer;

/* 负责将帧进行反转（反转帧数据） */
final class InvertedFrameSupplier extends Lambda<Object> implements Function0<Object> {

    final ImageFrame frame;

    InvertedFrameSupplier(ImageFrame frame) {
        super(0);
        this.frame = frame;
    }

    @Override
    public Object invoke() {
        // Reads the frame buffer's backing array, so the buffer must be array-backed. The whole
        // array is inverted regardless of the buffer's position or limit.
        final byte[] frameBytes = frame.getImageData().array();
        // Java bytes are signed, but the cast keeps only the low 8 bits, so 0x00 becomes 0xFF and
        // 0xFF (-1) becomes 0x00.
        final int frameLength = frameBytes.length;
        // 反色帧的数据缓存
        final byte[] invertBytes = new byte[frameLength];
        // 做反色统一修改
        for (int i = 0; i < frameLength; i++) {
            // 255 - frameBytes[i]：反色操作
            invertBytes[i] = (byte) (255 - frameBytes[i]);
        }
        final ByteBuffer buffer
                = ByteBuffer.wrap(invertBytes);
        // Width, height and rotation are copied from the original metadata so the inverted frame
        // lines up with it.
        final ImageFrame invertedImage
                = new ImageFrame.Builder()
                .setImageData(buffer,
                        frame.getMetadata().getWidth(),
                        frame.getMetadata().getHeight())
                .setRotation(frame.getMetadata().getRotation())
                .build();
        return invertedImage;
    }
}
