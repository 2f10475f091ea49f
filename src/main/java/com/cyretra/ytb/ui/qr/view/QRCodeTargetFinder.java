/*
 * Draws four L-shaped brackets at the corners of the view. Each bracket is two strokes,
 * cornerLength pixels long, that meet at the corner, using the stroke color and width from the
 * view's attributes. One Path is rewound and reused for every bracket, so onDraw allocates no new
 * objects.
 */
package com.cyretra.ytb.ui.qr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.cyretra.ytb.R;

public class QRCodeTargetFinder extends View {
    private final int cornerLength;
    /**
     * Shared by all four brackets; rewind empties it while keeping its storage.
     */
    private final Path cornerPath = new Path();
    private final Paint strokePaint;

    public QRCodeTargetFinder(Context context) {
        this(context, null);
    }

    public QRCodeTargetFinder(Context context,
                              AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QRCodeTargetFinder(Context context,
                              AttributeSet attrs,
                              int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray typedArray =
                context.obtainStyledAttributes(
                        attrs, R.styleable.QRCodeTargetFinder, defStyleAttr, 0);
        int strokeColor;
        int strokeWidth;
        try {
            strokeColor = typedArray.getColor(0, 0);
            strokeWidth = typedArray.getDimensionPixelSize(2, 0);
            cornerLength = typedArray.getDimensionPixelSize(1, 0);
            strokePaint = new Paint();
            strokePaint.setColor(strokeColor);
            // STROKE draws only along each path, centred on the line, so half the stroke width
            // along each edge lies outside the view's bounds.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(strokeWidth);
        } finally {
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int h = getHeight();
        int w = getWidth();

        cornerPath.rewind();
        cornerPath.moveTo(0, cornerLength);
        cornerPath.lineTo(0, 0);
        cornerPath.lineTo(cornerLength, 0);
        canvas.drawPath(cornerPath, strokePaint);

        cornerPath.rewind();
        // Example on a 200x200 view with cornerLength 30: this bracket runs from (170,0) to
        // (200,0) and then down to (200,30).
        cornerPath.moveTo(w - cornerLength, 0);
        cornerPath.lineTo(w, 0);
        cornerPath.lineTo(w, cornerLength);
        canvas.drawPath(cornerPath, strokePaint);

        cornerPath.rewind();
        cornerPath.moveTo(w, h - cornerLength);
        cornerPath.lineTo(w, h);
        cornerPath.lineTo(w - cornerLength, h);
        canvas.drawPath(cornerPath, strokePaint);

        cornerPath.rewind();
        cornerPath.moveTo(cornerLength, h);
        cornerPath.lineTo(0, h);
        cornerPath.lineTo(0, h - cornerLength);
        canvas.drawPath(cornerPath, strokePaint);
    }
}
