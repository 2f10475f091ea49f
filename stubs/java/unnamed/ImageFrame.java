// Stand-in for the frame type of the (unserved) Play Services vision library: grayscale (luminance)
// bytes with width, height and rotation.
package unnamed;

import java.nio.ByteBuffer;

public class ImageFrame {
    private final ByteBuffer data;
    private final Metadata metadata;

    private ImageFrame(ByteBuffer data, Metadata metadata) {
        this.data = data;
        this.metadata = metadata;
    }

    public ByteBuffer getImageData() {
        return data;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public static class Metadata {
        int width;
        int height;
        int rotation;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public int getRotation() {
            return rotation;
        }
    }

    public static class Builder {
        private ByteBuffer data;
        private final Metadata metadata = new Metadata();

        public Builder setImageData(ByteBuffer data, int width, int height) {
            this.data = data;
            metadata.width = width;
            metadata.height = height;
            return this;
        }

        public Builder setRotation(int rotation) {
            metadata.rotation = rotation;
            return this;
        }

        /**
         * This builds even when no image data was set, leaving getImageData null, whereas the
         * vision library's Frame.Builder throws IllegalStateException then.
         */
        public ImageFrame build() {
            return new ImageFrame(data, metadata);
        }
    }
}
