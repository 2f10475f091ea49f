/*
 * Shows a camera preview in a TextureView child that is scaled to cover this view and cropped
 * evenly on the side that overflows. The camera starts only when two flags are both true.
 * startRequested is set from outside along with cameraSource, and surfaceAvailable is set by the
 * surface listener. Both the surface callback and every layout pass call startCameraIfReady, so
 * whichever of the two comes last starts the camera, and the request is then cleared.
 */
package com.cyretra.ytb.ui.qr.camera;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;
import android.view.ViewGroup;

import java.io.IOException;

import unnamed.Logger3;
import unnamed.CameraSource;
import unnamed.PreviewSize;

public class CameraSourcePreview extends ViewGroup {
    private Context context;
    private TextureView textureView;
    private boolean surfaceAvailable;
    /**
     * Must be non-null whenever startRequested is true, because startCameraIfReady calls start on
     * it without a check.
     */
    public CameraSource cameraSource;
    public boolean startRequested;

    /**
     * Tracks the TextureView's surface so that startCameraIfReady can tell whether there is a
     * SurfaceTexture to render into.
     */
    final class PreviewSurfaceListener implements TextureView.SurfaceTextureListener {
        private PreviewSurfaceListener() {
        }

        PreviewSurfaceListener(byte b) {
            this();
        }

        @Override
        public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
            surfaceAvailable = true;
            try {
                // If a start was already requested, the camera starts here. Failures are logged
                // rather than thrown, because this framework callback cannot throw checked
                // exceptions.
                startCameraIfReady();
            } catch (SecurityException e) {
                Logger3.error("CameraSourcePreview", "Do not have permission to start the camera", e);
            } catch (IOException e2) {
                Logger3.error("CameraSourcePreview", "Could not start camera source.", e2);
            }
        }

        @Override
        public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
            surfaceAvailable = false;
            // Returning false tells TextureView not to release the SurfaceTexture itself, and the
            // camera source is not stopped here.
            return false;
        }

        @Override
        public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
        }

        @Override
        public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        }
    }


    public CameraSourcePreview(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        startRequested = false;
        surfaceAvailable = false;
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(new PreviewSurfaceListener((byte) 0));
        addView(textureView);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        PreviewSize size;
        CameraSource source = cameraSource;
        // Fallback size, used until a camera source with a preview size is set.
        int previewWidth = 320;
        int previewHeight = 240;
        if (!(source == null || (size = source.previewSize) == null)) {
            previewWidth = size.width;
            previewHeight = size.height;
        }
        int orientation = context.getResources().getConfiguration().orientation;
        boolean portrait = true;
        // Configuration orientation 2 is landscape and 1 is portrait. Any other value is treated
        // as landscape.
        if (orientation == 2) {
            portrait = false;
        } else if (orientation != 1) {
            Log.d("CameraSourcePreview", "isPortraitMode returning false by default");
            portrait = false;
        }
        // In landscape the two sides are swapped, so previewHeight is always matched against the
        // view width and previewWidth against the view height.
        if (!portrait) {
            int swap = previewWidth;
            previewWidth = previewHeight;
            previewHeight = swap;
        }
        int viewWidth = right - left;
        int viewHeight = bottom - top;
        float widthRatio = (float) viewWidth / (float) previewHeight;
        float heightRatio = (float) viewHeight / (float) previewWidth;
        int childWidth;
        int childHeight;
        int offsetX;
        int offsetY;
        // Scale the preview to fill the view and center the overflow
        if (widthRatio > heightRatio) {
            childHeight = (int) (previewWidth * widthRatio);
            offsetY = (childHeight - viewHeight) / 2;
            childWidth = viewWidth;
            offsetX = 0;
        } else {
            childWidth = (int) (previewHeight * heightRatio);
            offsetX = (childWidth - viewWidth) / 2;
            offsetY = 0;
            childHeight = viewHeight;
        }
        for (int index = 0; index < getChildCount(); index++) {
            // The negative offsets push the overflow equally past both edges, which keeps the
            // middle of the preview centred.
            getChildAt(index).layout(offsetX * -1, offsetY * -1, childWidth - offsetX, childHeight - offsetY);
        }
        try {
            // A layout pass may be the last thing to happen before both flags are true, so it also
            // tries to start the camera.
            startCameraIfReady();
        } catch (SecurityException e) {
            Logger3.error("CameraSourcePreview", "Do not have permission to start the camera", e);
        } catch (IOException e2) {
            Logger3.error("CameraSourcePreview", "Could not start camera source.", e2);
        }
    }

    public final void stop() {
        CameraSource source = cameraSource;
        if (source != null) {
            source.stop();
        }
    }

    // Starts the camera once a start was requested and the surface is available.
    public final void startCameraIfReady() throws IOException, SecurityException {
        if (startRequested && surfaceAvailable) {
            cameraSource.start(textureView.getSurfaceTexture());
            // Cleared only after start returns. A failed start leaves the request pending for the
            // next layout or surface callback, and a successful start is not repeated on later
            // layouts.
            startRequested = false;
        }
    }
}
