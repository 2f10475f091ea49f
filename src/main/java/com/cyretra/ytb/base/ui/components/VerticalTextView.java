/*
 * Measures the text with the width and height specs swapped, then draws that layout turned a
 * quarter turn anticlockwise, so lines run upward.
 */
package com.cyretra.ytb.base.ui.components;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view drawn rotated by 90 degrees, reading from bottom to top. Width and height are swapped
 * when measuring.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // super.onDraw is skipped, so the text colour and drawable state are put on the paint by
        // hand.
        getPaint().setColor(getCurrentTextColor());
        getPaint().drawableState = getDrawableState();
        canvas.save();
        // Moving the origin to the bottom-left corner and rotating by -90 degrees makes the
        // layout's x axis point up and its y axis point right.
        canvas.translate(0, getHeight());
        canvas.rotate(-90);
        canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
    }
}
