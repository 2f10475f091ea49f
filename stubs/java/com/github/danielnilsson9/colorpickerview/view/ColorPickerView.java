// Stand-in for ColorPickerView of the colour picker library (com.github.danielnilsson9.colorpickerview,
// not served): a saturation/value square above a hue bar; a touch picks the colour.
package com.github.danielnilsson9.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorPickerView extends View {

    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    private final float[] hsv = {0f, 1f, 1f};
    private final Paint paint = new Paint();
    private OnColorChangedListener listener;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    public void setColor(int color, boolean callback) {
        Color.colorToHSV(color, hsv);
        invalidate();
        if (callback && listener != null) listener.onColorChanged(color);
    }

    /**
     * The hue bar here is a horizontal strip over the bottom 15% of the view; the library's
     * ColorPickerView draws hue as a vertical bar to the right of the square.
     */
    private float hueBarTop() {
        return getHeight() * 0.85f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), top = hueBarTop();
        paint.setShader(new LinearGradient(0, 0, w, 0, Color.WHITE, Color.HSVToColor(new float[]{hsv[0], 1f, 1f}), Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, top, paint);
        paint.setShader(new LinearGradient(0, 0, 0, top, 0, Color.BLACK, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, w, top, paint);
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        paint.setShader(new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, top, w, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float w = Math.max(1, getWidth()), top = hueBarTop();
        float x = Math.max(0f, Math.min(1f, event.getX() / w));
        if (event.getY() >= top) {
            hsv[0] = x * 360f;
        } else {
            hsv[1] = x;
            hsv[2] = 1f - Math.max(0f, Math.min(1f, event.getY() / Math.max(1f, top)));
        }
        invalidate();
        if (listener != null) listener.onColorChanged(getColor());
        return true;
    }
}
