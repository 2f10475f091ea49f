/*
 * Dims everything except a centred rounded rectangle, and lays out the child with id
 * qrReaderBoundary exactly over that hole. onLayout computes the hole from the view's size and the
 * holeWidth and holeHeight attributes. onDraw then paints a cached mask bitmap filled with
 * maskColor, with the hole erased to transparent.
 */
package com.cyretra.ytb.ui.qr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.cyretra.ytb.R;


public class QRCodeReaderOverlay extends FrameLayout {
    private Bitmap maskBitmap;
    private View innerView;
    private final int cornerRadius;
    private final int holeHeight;
    private final int holeWidth;
    private final Paint clearPaint;
    private Rect holeRect = new Rect();
    private final int maskColor;

    public QRCodeReaderOverlay(Context context) {
        this(context, null);
    }

    public QRCodeReaderOverlay(Context context,
                               AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeReaderOverlay(Context context,
                               AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // FrameLayout skips onDraw by default, so this turns it on to let the mask be painted.
        setWillNotDraw(false);

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.QRCodeReaderOverlay, defStyleAttr, 0);

        try {
            // Indexes 0 to 3 read the styleable attributes. Dimensions default to 0 pixels and the
            // color defaults to 0, which is fully transparent.
            holeHeight = typedArray.getDimensionPixelSize(1, 0);
            holeWidth = typedArray.getDimensionPixelSize(2, 0);
            cornerRadius = typedArray.getDimensionPixelSize(0, 0);
            maskColor = typedArray.getColor(3, 0);

            clearPaint = new Paint();
            // CLEAR makes every pixel this paint covers fully transparent, which is how the hole
            // is cut into the mask.
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Built once, on the first draw, from the size and holeRect of that moment, and reused for
        // every later draw.
        if (maskBitmap == null) {
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

            Canvas maskCanvas = new Canvas(maskBitmap);
            maskBitmap.eraseColor(Color.TRANSPARENT);
            maskCanvas.drawColor(maskColor);

            RectF rectF = new RectF(holeRect);
            maskCanvas.drawRoundRect(rectF, cornerRadius, cornerRadius, clearPaint);
        }
        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // onLayout lays out this child without a null check, so the inflated layout must contain a
        // view with this id.
        innerView = findViewById(R.id.qrReaderBoundary);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        // Starts as the view's own bounds in its local coordinates, then gets replaced by a
        // holeWidth x holeHeight rect centred on them. Example: bounds 0,0,1080,1920 with a
        // 600x600 hole give 240,660,840,1260.
        holeRect.set(0, 0, r - l, b - t);

        Rect rect = new Rect(0, 0, holeWidth, holeHeight);
        rect.offset(holeRect.centerX() - rect.centerX(), holeRect.centerY() - rect.centerY());

        holeRect = rect;

        // Places the child over the hole itself, replacing the position that super.onLayout gave
        // it.
        innerView.layout(
                holeRect.left,
                holeRect.top,
                holeRect.right,
                holeRect.bottom);
    }
}
