// Stand-in for the camera source of the (unserved) Play Services vision library. This machine has no
// camera: start() opens nothing and no frame is ever delivered; frames reach the detector only through
// FrameDetector.receiveFrame.
package unnamed;

import android.graphics.SurfaceTexture;

import java.io.IOException;

public class CameraSource {
    public PreviewSize previewSize;
    public final FrameDetector<?> detector;
    private boolean flashOn;

    public CameraSource(FrameDetector<?> detector) {
        this.detector = detector;
    }

    public void start(SurfaceTexture texture) throws IOException {
    }

    public void stop() {
    }

    public void setFlashOn(boolean on) {
        flashOn = on;
    }

    public boolean isFlashOn() {
        return flashOn;
    }
}
