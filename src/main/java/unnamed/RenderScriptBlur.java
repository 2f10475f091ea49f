package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * This instance does a simple RenderScript based blur and manages the memory of the
 * the intermediary {@link Bitmap}s and {@link Allocation}s.
 */
public final class RenderScriptBlur implements AutoCloseable {

    /**
     * The RenderScript instance.
     */
    public RenderScript renderScript;

    /**
     * The instance of the blurring script.
     */
    public ScriptIntrinsicBlur blurScript;

    /**
     * Output bitmap.  It has the size of {@link #blurRect} and is drawn into through
     * {@link #canvas}.
     */
    public Bitmap outputBitmap;

    /**
     * The actual bitmap we feed into the blur script.  The bitmap is the size of the
     * downscaled *and rounded up to nearest multiple of 16* canvas.
     */
    public Bitmap inputBitmap;

    /**
     * The RenderScript allocation created from the input.
     */
    public Allocation inputAllocation;

    /**
     * The canvas drawing into the output bitmap, scaled down by the downscale factor.
     */
    public Canvas canvas;

    /**
     * A paint to handle boosting the result of the blur.
     */
    public Paint paint;

    /**
     * The full screen rect.
     */
    public Rect fullRect;

    /**
     * Used to draw rects to the canvas.
     */
    public Rect scaledRect;

    /**
     * The rect actually rendered to the {@link #blurScript}.
     */
    private Rect blurRect;

    /**
     * The initial screen size.
     */
    private int width, height;

    /**
     * The downscale factor.
     */
    private float scale;

    /**
     * The radius of the blur.
     */
    private float radius;

    /**
     * Private constructor. Callers go through obtain(), which rejects unusable sizes, scales and
     * radii.
     */
    private RenderScriptBlur(
            final int width,
            final int height,
            final float scale,
            final float radius,
            final RenderScript renderScript) {

        this.width = width;
        this.height = height;
        this.scale = scale;
        this.radius = radius;
        this.renderScript = renderScript;

        // The full screen rect
        this.fullRect = new Rect();
        this.fullRect.right = this.width;
        this.fullRect.bottom = this.height;

        // Create the scaled rect
        this.scaledRect = new Rect(fullRect);
        // The cast truncates. For example, 1080 wide at scale 4 gives 270.
        this.scaledRect.right = (int) (this.width / this.scale);
        this.scaledRect.bottom = (int) (this.height / this.scale);

        /*
            Now we want to adjust the scaled rect up to the nearest 16-px.  Note the
            dimensions with how many pixels we guarantee for our use (some may be wasted).
         */
        this.blurRect = new Rect(this.scaledRect);
        // Continuing the example, 270 becomes 272 and a height of 480 stays 480. Both bitmaps are
        // then 272 x 480, and some columns stay unused.
        this.blurRect.right = roundUp16(blurRect.right);
        this.blurRect.bottom = roundUp16(blurRect.bottom);

        // Next up, create the bitmap that we will actually render to
        this.inputBitmap = Bitmap.createBitmap(blurRect.right, blurRect.bottom, Bitmap.Config.ARGB_8888);

        // Make the render script allocation we zip this into
        this.inputAllocation = Allocation.createFromBitmap(this.renderScript, inputBitmap);

        // Make the output bitmap
        this.outputBitmap = Bitmap.createBitmap(blurRect.right, blurRect.bottom, Bitmap.Config.ARGB_8888);

        // Now the render script blur runner
        this.blurScript = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));

        // Set the blur radius
        float blurRadius = this.radius;
        // Keeps the radius in the 1 to 25 range the intrinsic blur accepts. For example, 30
        // becomes 25 and 0.5 becomes 1.
        if (blurRadius < 1) blurRadius = 1;
        else if (blurRadius > 25) blurRadius = 25;
        this.blurScript.setRadius(blurRadius);

        // Create the paint to render the bitmap onto itself, with a color filter that doubles the alpha
        this.paint = new Paint();
        final ColorMatrix matrix = new ColorMatrix();
        // RGB is left as is and alpha is multiplied by 2. For example, alpha 100 becomes 200, and
        // higher values saturate at 255.
        matrix.setScale(1, 1, 1, 2);
        this.paint.setColorFilter(new ColorMatrixColorFilter(matrix));

        // Make the canvas
        this.canvas = new Canvas(outputBitmap);
        // Lets callers draw in full-size coordinates. At scale 4, a point at (400, 800) lands at
        // (100, 200) in the output bitmap.
        this.canvas.scale(1 / this.scale, 1 / this.scale);
    }

    /**
     * Rounds the {@code value} up to the nearest multiple of 16.
     *
     * @param value A raw value to round up.
     * @return Returns the valued rounded up to the nearest multiple of 16.
     */
    private static int roundUp16(final int value) {
        // Examples: 17 becomes 32, 32 stays 32, 0 stays 0.
        return (int) (16.0 * Math.ceil(value / (double) 16.0));
    }

    /**
     * Obtain a created blur or generate one if the blur does not exist.
     *
     * @param current The existing blur.
     * @param context The {@link Context} to generate from.
     * @param width The width of the blurred result.
     * @param height The height of the blurred result.
     * @param scale the downscaling factor. Greater values make the blurred bitmaps smaller.
     * @param radius The blur radius. It must be greater than 0 and is clamped to [1, 25].
     * @return Returns an existing blur if it matches, otherwise a new blur, or null if the parameters are not usable.
     */
    public static RenderScriptBlur obtain(
            RenderScriptBlur current,
            final Context context,
            final int width,
            final int height,
            final float scale,
            final float radius) {

        // Do we need a new object?
        if (current != null
                && current.width == width
                && current.height == height
                && current.scale == scale
                && current.radius == radius) {

            // Yes we do not need a new object
            return current;
        }

        // Delete our old buffers
        if (current != null) current.close();

        // If there's not enough pixels, just return
        if (width < 16
                || width < scale
                || height < 16
                || height < scale
                || !(scale >= 1)
                || !(radius > 0)) {
            // The negated comparisons also reject NaN for scale and radius.
            current = null;
            // By this point the old instance is closed. Callers must always replace their
            // reference with the returned value, even when it is null.
            return null;
        }

        // Make the renderscript
        final RenderScript renderScript = RenderScript.create(context);
        // The Context is used only to create the RenderScript.
        current = new RenderScriptBlur(width, height, scale, radius, renderScript);
        return current;
    }

    @Override
    public final void close() {
        // Frees the native memory held by the bitmaps and RenderScript objects. The instance must
        // not be used after this call.
        if (this.inputBitmap != null) this.inputBitmap.recycle();
        if (this.outputBitmap != null) this.outputBitmap.recycle();
        if (this.inputAllocation != null) this.inputAllocation.destroy();
        if (this.blurScript != null) this.blurScript.destroy();
        if (this.renderScript != null) this.renderScript.destroy();
    }

    @Override
    protected final void finalize() {
        // Releases native resources if no caller closed the instance first.
        close();
    }
}
